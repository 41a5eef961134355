/*
 * Stores won-bid records in the SQLite table bidding_win_record and reads them back, through a
 * database helper set once in the constructor. insert maps each record getter to a column. The
 * query methods bind their filter values as arguments, sort by create_time with the newest first,
 * and pass the cursor to cursorToList, which builds the record objects. The count, per-supplier
 * and average methods run raw aggregate SQL. Every method except the constructor catches any
 * exception, logs it with TAG and returns a fallback (-1, 0, an empty list or an empty map), so
 * callers cannot tell a failure from a table with no matching rows.
 */
package com.bravevan.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bravevan.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 竞价成功记录数据访问对象
 **/

public class BiddingWinDao {

    /**
     * Prefix added to every log message so this class's entries can be filtered.
     */
    private static final String TAG = "[BiddingWinDao]";
    /**
     * Every method opens its database through this helper; only cursors are closed here, never the
     * database handles.
     */
    private BiddingDatabaseHelper dbHelper;

    public BiddingWinDao(Context context) {
        this.dbHelper = BiddingDatabaseHelper.getInstance(context);
    }

    /**
     * 插入竞价成功记录
     */
    public long insert(BiddingWinRecord record) {
        // A null record throws NullPointerException on the first getter; the catch below turns
        // that into -1.
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("adspot_id", record.getAdspotId());
            values.put("supplier_id", record.getSupplierId());
            values.put("supplier_name", record.getSupplierName());
            values.put("ad_type", record.getAdType());
            values.put("win_price", record.getWinPrice());
            values.put("second_price", record.getSecondPrice());
            values.put("bid_ratio", record.getBidRatio());
            values.put("request_id", record.getRequestId());
            values.put("create_time", record.getCreateTime());
            values.put("create_date", record.getCreateDate());
            
            // 插入前三名供应商竞价信息
            values.put("first_supplier_name", record.getFirstSupplierName());
            values.put("first_supplier_price", record.getFirstSupplierPrice());
            values.put("second_supplier_name", record.getSecondSupplierName());
            values.put("second_supplier_price", record.getSecondSupplierPrice());
            values.put("third_supplier_name", record.getThirdSupplierName());
            values.put("third_supplier_price", record.getThirdSupplierPrice());

            // SQLiteDatabase.insert reports a failed insert by returning -1 rather than throwing,
            // so -1 from either path means nothing was stored; otherwise the value is the new row
            // ID.
            long id = db.insert("bidding_win_record", null, values);
            LogUtil.devDebug(TAG + "插入记录成功, id=" + id);
            return id;
        } catch (Exception e) {
            LogUtil.e(TAG + "插入记录失败: " + e.getMessage());
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 根据日期范围查询竞价成功记录
     * @param startDate 开始日期
     * @param endDate 结束日期
     */
    public List<BiddingWinRecord> queryByDateRange(String startDate, String endDate) {
        // Starts empty so a failed query still returns a usable list and never null.
        List<BiddingWinRecord> list = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            // Both ends are inclusive and create_date is compared as text, so the range only works
            // if dates are stored zero-padded in year-month-day order; with unpadded days, "10"
            // would sort before "9".
            String selection = "create_date >= ? AND create_date <= ?";
            String[] selectionArgs = {startDate, endDate};
            String orderBy = "create_time DESC";
            
            cursor = db.query("bidding_win_record",
                    null, selection, selectionArgs, null, null, orderBy);
            
            // The cursor is fully read here before the finally block closes it, so no record
            // depends on the open cursor.
            list = cursorToList(cursor);
        } catch (Exception e) {
            LogUtil.e(TAG + "查询失败: " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor even when the query or conversion throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 根据广告类型查询竞价成功记录
     * @param adType 广告类型
     */
    public List<BiddingWinRecord> queryByAdType(String adType) {
        List<BiddingWinRecord> list = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            // Exact, case-sensitive match under SQLite's default comparison, so "Banner" and
            // "banner" are different types.
            String selection = "ad_type = ?";
            String[] selectionArgs = {adType};
            String orderBy = "create_time DESC";
            
            cursor = db.query("bidding_win_record",
                    null, selection, selectionArgs, null, null, orderBy);
            
            list = cursorToList(cursor);
        } catch (Exception e) {
            LogUtil.e(TAG + "查询失败: " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 根据日期和广告类型查询
     */
    public List<BiddingWinRecord> queryByDateAndType(String startDate, String endDate, String adType) {
        List<BiddingWinRecord> list = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            String selection;
            String[] selectionArgs;
            
            // 如果广告类型为空、null或ALL，只按日期查询
            if (adType == null || adType.isEmpty() || "ALL".equals(adType)) {
                selection = "create_date >= ? AND create_date <= ?";
                selectionArgs = new String[]{startDate, endDate};
            } else {
                selection = "create_date >= ? AND create_date <= ? AND ad_type = ?";
                selectionArgs = new String[]{startDate, endDate, adType};
            }
            
            // The same newest-first order as the other queries, so callers can display results
            // from any of them the same way.
            String orderBy = "create_time DESC";
            
            cursor = db.query("bidding_win_record",
                    null, selection, selectionArgs, null, null, orderBy);
            
            list = cursorToList(cursor);
        } catch (Exception e) {
            LogUtil.e(TAG + "查询失败: " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 查询所有竞价成功记录
     */
    public List<BiddingWinRecord> queryAll() {
        List<BiddingWinRecord> list = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            String orderBy = "create_time DESC";
            // With no selection, every row of the table is loaded into memory in one list.
            cursor = db.query("bidding_win_record",
                    null, null, null, null, null, orderBy);
            list = cursorToList(cursor);
        } catch (Exception e) {
            LogUtil.e(TAG + "查询失败: " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 获取总记录数
     */
    public int getRecordCount() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        int count = 0;
        try {
            db = dbHelper.getReadableDatabase();
            // COUNT(*) always returns exactly one row, even for an empty table, so moveToFirst
            // succeeds whenever the query runs. count stays 0 only on an exception.
            String sql = "SELECT COUNT(*) FROM bidding_win_record";
            cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            LogUtil.e(TAG + "获取记录数失败: " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * 获取渠道胜利统计
     */
    public Map<String, Integer> getSupplierWinCount() {
        Map<String, Integer> result = new HashMap<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            // Each distinct supplier_name becomes one map key. Rows with a NULL name form one
            // group, which becomes a null key, since HashMap accepts null keys. The map carries no
            // order. For example, three rows for supplier A and one for B give {A=3, B=1}.
            String sql = "SELECT supplier_name, COUNT(*) as count FROM bidding_win_record GROUP BY supplier_name";
            cursor = db.rawQuery(sql, null);
            
            while (cursor.moveToNext()) {
                String supplierName = cursor.getString(0);
                int count = cursor.getInt(1);
                result.put(supplierName, count);
            }
        } catch (Exception e) {
            LogUtil.e(TAG + "获取渠道统计失败: " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 获取平均中标价格
     */
    public double getAverageWinPrice() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        double avgPrice = 0;
        try {
            db = dbHelper.getReadableDatabase();
            // AVG averages every row's win_price, for example 1.0 and 3.0 give 2.0. On an empty
            // table it returns a single NULL row.
            String sql = "SELECT AVG(win_price) FROM bidding_win_record";
            cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                avgPrice = cursor.getDouble(0);
            }
        } catch (Exception e) {
            LogUtil.e(TAG + "获取平均价格失败: " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return avgPrice;
    }

    /**
     * 删除指定日期的记录
     */
    public int deleteByDate(String date) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            // Matches one exact create_date string and returns how many rows were removed, or 0 on
            // error.
            String whereClause = "create_date = ?";
            String[] whereArgs = {date};
            return db.delete("bidding_win_record", whereClause, whereArgs);
        } catch (Exception e) {
            LogUtil.e(TAG + "删除记录失败: " + e.getMessage());
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 清空所有记录
     */
    public int clearAll() {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            // A null whereClause removes every row in the table.
            return db.delete("bidding_win_record", null, null);
        } catch (Exception e) {
            LogUtil.e(TAG + "清空记录失败: " + e.getMessage());
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 删除指定ID的记录
     * @param id 记录ID
     * @return 删除的行数
     */
    public int deleteById(long id) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            String whereClause = "id = ?";
            // The numeric id is passed as a string because the selection arguments are strings.
            String[] whereArgs = {String.valueOf(id)};
            return db.delete("bidding_win_record", whereClause, whereArgs);
        } catch (Exception e) {
            LogUtil.e(TAG + "删除记录失败: " + e.getMessage());
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Cursor转换为List
     */
    private List<BiddingWinRecord> cursorToList(Cursor cursor) {
        // moveToFirst rewinds to the first row whatever the cursor's prior position. The do-while
        // reads that row before advancing, so no row is skipped. An empty or null cursor yields an
        // empty list.
        List<BiddingWinRecord> list = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                BiddingWinRecord record = new BiddingWinRecord();
                // These base columns use getColumnIndexOrThrow. If one is missing, the
                // IllegalArgumentException reaches the calling query's catch, and that query
                // returns its original empty list, discarding every row.
                record.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                record.setAdspotId(cursor.getString(cursor.getColumnIndexOrThrow("adspot_id")));
                record.setSupplierId(cursor.getString(cursor.getColumnIndexOrThrow("supplier_id")));
                record.setSupplierName(cursor.getString(cursor.getColumnIndexOrThrow("supplier_name")));
                record.setAdType(cursor.getString(cursor.getColumnIndexOrThrow("ad_type")));
                record.setWinPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("win_price")));
                record.setSecondPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("second_price")));
                record.setBidRatio(cursor.getDouble(cursor.getColumnIndexOrThrow("bid_ratio")));
                record.setRequestId(cursor.getString(cursor.getColumnIndexOrThrow("request_id")));
                record.setCreateTime(cursor.getLong(cursor.getColumnIndexOrThrow("create_time")));
                record.setCreateDate(cursor.getString(cursor.getColumnIndexOrThrow("create_date")));
                
                // 读取前三名供应商竞价信息
                int firstSupplierNameIndex = cursor.getColumnIndex("first_supplier_name");
                // getColumnIndex returns -1 for a missing column, so each of the six top-three
                // fields is read only when its column exists. Otherwise the field keeps whatever
                // value a new BiddingWinRecord starts with, and the record is still added.
                if (firstSupplierNameIndex >= 0) {
                    record.setFirstSupplierName(cursor.getString(firstSupplierNameIndex));
                }
                int firstSupplierPriceIndex = cursor.getColumnIndex("first_supplier_price");
                if (firstSupplierPriceIndex >= 0) {
                    record.setFirstSupplierPrice(cursor.getDouble(firstSupplierPriceIndex));
                }
                int secondSupplierNameIndex = cursor.getColumnIndex("second_supplier_name");
                if (secondSupplierNameIndex >= 0) {
                    record.setSecondSupplierName(cursor.getString(secondSupplierNameIndex));
                }
                int secondSupplierPriceIndex = cursor.getColumnIndex("second_supplier_price");
                if (secondSupplierPriceIndex >= 0) {
                    record.setSecondSupplierPrice(cursor.getDouble(secondSupplierPriceIndex));
                }
                int thirdSupplierNameIndex = cursor.getColumnIndex("third_supplier_name");
                if (thirdSupplierNameIndex >= 0) {
                    record.setThirdSupplierName(cursor.getString(thirdSupplierNameIndex));
                }
                int thirdSupplierPriceIndex = cursor.getColumnIndex("third_supplier_price");
                if (thirdSupplierPriceIndex >= 0) {
                    record.setThirdSupplierPrice(cursor.getDouble(thirdSupplierPriceIndex));
                }
                
                // One record is added per cursor row, in the cursor's create_time order.
                list.add(record);
            } while (cursor.moveToNext());
        }
        return list;
    }
}
