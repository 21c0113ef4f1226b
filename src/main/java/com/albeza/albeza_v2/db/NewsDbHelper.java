/*
 * Opens the SQLite database file named by DB_NAME at schema version 1. On first creation only, it
 * makes a single table whose rows pair a user id with a news id.
 */
package com.albeza.albeza_v2.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NewsDbHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "info.db";

    public static final String TABLE_NEWS = "news"; //------新建news表



    public static final int DB_VERSION = 1;

    public NewsDbHelper(Context context,String name,SQLiteDatabase.CursorFactory factory,int version) {
        super(context, name, factory, version);
    }

    /**
     * Uses the default cursor factory, so callers only pass a Context.
     */
    public NewsDbHelper(Context context) {
      this(context,DB_NAME,null,DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An integer primary key in SQLite stands in for the row id, so inserts that omit _id get
        // one assigned.
        db.execSQL("create table "+ TABLE_NEWS+" (_id integer primary key,user_id varchar(16),news_id varchar(16))");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
