package com.albeza.albeza_v2.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.db.NewsDbHelper;

/**
 * 未读消息记录(news 表: user_id, news_id), 数据库为 {@link MyApplication#appHelper}
 */
public class NewsDao {

    /** @param values user_id 和 news_id */
    public static void insertNews(ContentValues values) {
        SQLiteDatabase db = MyApplication.appHelper.getWritableDatabase();
        db.insert(NewsDbHelper.TABLE_NEWS, null, values);
    }

    public static void deleteNews(String userId, String newsId) {
        SQLiteDatabase db = MyApplication.appHelper.getWritableDatabase();
        db.delete(NewsDbHelper.TABLE_NEWS, "user_id = ? and news_id = ?", new String[]{userId, newsId});
    }

    /** 该用户的这条消息是否还未读 */
    public static boolean isUnread(String userId, String newsId) {
        SQLiteDatabase db = MyApplication.appHelper.getReadableDatabase();
        Cursor cursor = db.query(NewsDbHelper.TABLE_NEWS, new String[]{"_id"}, "user_id = ? and news_id = ?",
                new String[]{userId, newsId}, null, null, null);
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }
}
