package com.auto.autokennzeichen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Scanner;

/**
 * Opens the licence-plate database. On first use it creates and fills the country tables from
 * res/raw/kennzeichen.sql, one statement per ";".
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "autokennzeichen.db";
    private static final int DATABASE_VERSION = 1;

    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Scanner statements = new Scanner(context.getResources().openRawResource(R.raw.kennzeichen), "UTF-8")
                .useDelimiter(";\\s*");
        while (statements.hasNext()) {
            db.execSQL(statements.next());
        }
        statements.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists so far.
    }
}
