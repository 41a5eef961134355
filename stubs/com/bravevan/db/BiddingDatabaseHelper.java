// Stand-in for the AdvanceSDK bidding database: a real SQLiteOpenHelper holding the table BiddingWinDao uses.
package com.bravevan.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BiddingDatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "advance_bidding.db";
    private static final int DB_VERSION = 1;
    private static BiddingDatabaseHelper instance;

    private BiddingDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized BiddingDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new BiddingDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized void closeDatabase() {
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE bidding_win_record ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, adspot_id TEXT, supplier_id TEXT, supplier_name TEXT,"
                + " ad_type TEXT, win_price REAL, second_price REAL, bid_ratio REAL, request_id TEXT,"
                + " create_time INTEGER, create_date TEXT,"
                + " first_supplier_name TEXT, first_supplier_price REAL, second_supplier_name TEXT,"
                + " second_supplier_price REAL, third_supplier_name TEXT, third_supplier_price REAL)");
        db.execSQL("CREATE INDEX idx_bidding_win_date ON bidding_win_record(create_date)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
