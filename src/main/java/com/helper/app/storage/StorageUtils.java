/*
 * Returns the app's internal files directory, which needs no external storage.
 */
package com.helper.app.storage;

import android.content.Context;

import java.io.File;

/**
 * 应用的存储目录
 */
public class StorageUtils {

    /**
     * @return 应用私有的文件目录(不需要外部存储)
     */
    public static File getAppDir(Context context) {
        return context.getFilesDir();
    }
}
