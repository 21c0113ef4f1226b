/*
 * Turns an image content Uri into a file path by reading the MediaStore DATA column, choosing the
 * query method by API level. getRealPath dispatches by level: below 11 a direct ContentResolver
 * query, 11 to 18 a CursorLoader, and 19 or later a documents-aware lookup. That lookup falls back
 * to the direct query for non-document Uris. getDataPath is a separate single query that returns
 * the Uri's own path when no cursor comes back.
 */
package com.albeza.albeza_v2.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 根据Uri确定该Uri对应的文件路径
 */
public class UriPathResolver {

    public static String getDataPath(Context context, Uri contentURI) {
        Cursor cursor = context.getContentResolver().query(contentURI, new String[]{
                MediaStore.Images.Media.DATA}, null, null, null);
        String result;
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }

    /**
     * 根据不同的系统版本，获取真实的文件路径
     */
    public static String getRealPath(final Context context, Uri uri) {
        String filePath;
        if (Build.VERSION.SDK_INT < 11) {// SDK < Api11
            filePath = getPathFromContentResolver(context, uri);
        } else if (Build.VERSION.SDK_INT < 19) { // SDK>=11 && SDK<19
            filePath = getPathFromCursorLoader(context, uri);
        } else {// SDK >= 19
            filePath = getPathFromDocument(context, uri);
        }
        return filePath;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String getPathFromDocument(final Context context, Uri uri) {
        if (!DocumentsContract.isDocumentUri(context, uri)) {
            return getPathFromContentResolver(context, uri);
        }
        // Document ids split on ':', so "image:42" gives 42, which is then looked up by _ID in the
        // external images table; an id without a colon returns null.
        String wholeID = DocumentsContract.getDocumentId(uri);
        // 使用':'分割
        String[] split = wholeID.split(":");
        if (split.length < 2) {
            return null;
        }
        String id = split[1];
        String[] column = {MediaStore.Images.Media.DATA};
        String sel = MediaStore.Images.Media._ID + "=?";
        String[] selectionArgs = {id};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, sel, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        int columnIndex = cursor.getColumnIndex(column[0]);
        String filePath;
        // An id missing from the images table leaves the cursor empty and yields null.
        if (cursor.moveToFirst()) {
            filePath = cursor.getString(columnIndex);
        } else {
            filePath = null;
        }
        cursor.close();
        return filePath;
    }

    private static String getPathFromCursorLoader(final Context context, Uri uri) {
        String[] columns = {MediaStore.Images.Media.DATA};
        CursorLoader cursorLoader = new CursorLoader(context, uri, columns, null, null, null);
        // loadInBackground runs the query synchronously on the calling thread.
        Cursor cursor = cursorLoader.loadInBackground();
        String filePath;
        if (cursor != null) {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(columns[0]);
            filePath = cursor.getString(column_index);
            cursor.close();
        } else {
            filePath = null;
        }
        return filePath;
    }

    private static String getPathFromContentResolver(final Context context, Uri uri) {
        String filePath;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // Returns null both for an empty cursor and when the provider has no DATA column.
            filePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            cursor.close();
        } else {
            filePath = null;
        }
        return filePath;
    }
}
