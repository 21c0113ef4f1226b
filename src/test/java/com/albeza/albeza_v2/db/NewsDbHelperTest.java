/*
 * Checks that NewsDbHelper's news table keeps a read mark per user. A row inserted with user_id
 * and news_id must come back from a user_id query under the _id that insert returned.
 */
package com.albeza.albeza_v2.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsDbHelperTest {

    @Test
    public void readNewsAreKeptPerUser() {
        SQLiteDatabase db = new NewsDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("user_id", "u1");
        row.put("news_id", "n7");
        long id = db.insert(NewsDbHelper.TABLE_NEWS, null, row);
        // The user_id=? selection binds u1 as a parameter; the count of 1 holds only if no other
        // row for that user exists.
        try (Cursor c = db.query(NewsDbHelper.TABLE_NEWS, null, "user_id=?", new String[]{"u1"}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // insert returns the new row's id, or -1 on failure, so matching it against _id also
            // proves the insert succeeded.
            assertEquals(id, c.getLong(c.getColumnIndex("_id")));
            assertEquals("n7", c.getString(c.getColumnIndex("news_id")));
        }
    }
}
