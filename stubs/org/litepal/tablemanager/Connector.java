// Stand-in for LitePal (not served): opens the SQLite database named in assets/litepal.xml and makes a table per mapped class from its fields.
package org.litepal.tablemanager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class Connector {

    private static Context context;
    private static SQLiteOpenHelper helper;

    /** Keeps the context LitePal.initialize was given; the database opens on first use. */
    public static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        helper = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) has not been called");
            }
            helper = openHelper();
        }
        return helper.getWritableDatabase();
    }

    private static SQLiteOpenHelper openHelper() {
        String name = "litepal";
        int version = 1;
        final List<String> classes = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                // Tags other than dbname, version and mapping, such as cases and storage, are
                // ignored here; the library reads them.
                if (e != XmlPullParser.START_TAG) continue;
                if ("dbname".equals(p.getName())) {
                    name = p.getAttributeValue(null, "value").trim();
                } else if ("version".equals(p.getName())) {
                    version = Integer.parseInt(p.getAttributeValue(null, "value").trim());
                } else if ("mapping".equals(p.getName())) {
                    classes.add(p.getAttributeValue(null, "class").trim());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml can't be read", e);
        }
        if (!name.endsWith(".db")) name += ".db";
        return new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(db, classes);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Only adds tables and columns, so removed fields and unmapped classes keep their
                // columns and tables, which the library drops on upgrade.
                createTables(db, classes);
            }
        };
    }

    /** Creates missing tables, and adds the columns of fields new since the last version. */
    private static void createTables(SQLiteDatabase db, List<String> classes) {
        for (String name : classes) {
            Class<?> cls;
            try {
                cls = Class.forName(name);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("litepal.xml maps a missing class " + name, e);
            }
            String table = cls.getSimpleName();
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> have = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                while (c.moveToNext()) have.add(c.getString(1).toLowerCase(Locale.ROOT));
            }
            for (Field f : columns(cls)) {
                if (have.contains(f.getName().toLowerCase(Locale.ROOT))) continue;
                Class<?> t = f.getType();
                String type = t == String.class ? "TEXT"
                        : (t == float.class || t == Float.class || t == double.class || t == Double.class) ? "REAL" : "INTEGER";
                // Column annotations such as ignore, unique, nullable and defaultValue are not
                // read here, unlike the library.
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + f.getName() + " " + type);
            }
        }
    }

    /** The stored fields of a model: its own and its superclasses' up to LitePalSupport, the id field aside. */
    public static List<Field> columns(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                if ("id".equalsIgnoreCase(f.getName()) || !stored(f.getType())) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static boolean stored(Class<?> t) {
        // Date and byte[] fields are left unstored here, while the library stores them too.
        return t == String.class || t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class
                || t == float.class || t == Float.class || t == double.class || t == Double.class;
    }
}
