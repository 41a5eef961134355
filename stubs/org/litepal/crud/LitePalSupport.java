// Stand-in for LitePal (not served): base of the mapped models; save/updateAll write rows with the values as SQL parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitePalSupport {

    /** Row id of this object once it is saved or loaded, 0 before. */
    private transient long baseObjId;

    /** Inserts this object, or updates its row if it was saved or loaded before. */
    public boolean save() {
        SQLiteDatabase db = Connector.getDatabase();
        String table = getClass().getSimpleName();
        // Only the basic-typed fields from Connector.columns are written; fields holding other
        // models are skipped, while the library also records associations to other saved models.
        ContentValues values = values(false);
        if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(table, null, values);
        if (id == -1) return false;
        baseObjId = id;
        setIdField(this, id);
        return true;
    }

    /**
     * Writes the fields that hold a non-default value (not 0, false or null) into every row the
     * conditions select ("videoId = ?", args...); no conditions means every row. Returns the rows changed.
     */
    public int updateAll(String... conditions) {
        ContentValues values = values(true);
        if (values.size() == 0) return 0;
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions != null && conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return Connector.getDatabase().update(getClass().getSimpleName(), values, where, args);
    }

    private ContentValues values(boolean changedOnly) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : Connector.columns(getClass())) {
                Object v = f.get(this);
                // No setToDefault exists here, so updateAll never writes 0, false or null; the
                // library writes those for fields named through setToDefault.
                if (changedOnly && (v == null || (f.getType().isPrimitive() && isZero(v)))) continue;
                if (v == null) cv.putNull(f.getName());
                else if (v instanceof Boolean) cv.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof String) cv.put(f.getName(), (String) v);
                else if (v instanceof Float || v instanceof Double) cv.put(f.getName(), ((Number) v).doubleValue());
                else cv.put(f.getName(), ((Number) v).longValue());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return cv;
    }

    private static boolean isZero(Object v) {
        return v instanceof Boolean ? !(Boolean) v : ((Number) v).doubleValue() == 0;
    }

    /** Loads the rows of cls's table that the conditions select, in id order (used by LitePal and FluentQuery). */
    public static <T> List<T> find(Class<T> cls, String[] conditions, String limit) {
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions != null && conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        List<Field> fields = Connector.columns(cls);
        List<T> list = new ArrayList<>();
        try (Cursor c = Connector.getDatabase().query(cls.getSimpleName(), null, where, args, null, null, "id", limit)) {
            Constructor<T> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (c.moveToNext()) {
                T item = ctor.newInstance();
                long id = c.getLong(c.getColumnIndexOrThrow("id"));
                if (item instanceof LitePalSupport) ((LitePalSupport) item).baseObjId = id;
                setIdField(item, id);
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || (c.isNull(i) && !f.getType().isPrimitive())) continue;
                    f.set(item, read(c, i, f.getType()));
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't build " + cls.getName() + " from its row", e);
        }
        return list;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        return c.getDouble(i);
    }

    /** Copies the row id into a model's own "id" field, if it declares one. */
    private static void setIdField(Object item, long id) {
        for (Class<?> c = item.getClass(); c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!"id".equalsIgnoreCase(f.getName())) continue;
                try {
                    f.setAccessible(true);
                    if (f.getType() == long.class || f.getType() == Long.class) f.set(item, id);
                    else if (f.getType() == int.class || f.getType() == Integer.class) f.set(item, (int) id);
                } catch (IllegalAccessException ignored) {
                }
                return;
            }
        }
    }
}
