/*
 * Resolves one folder per type under the app's internal files directory, using a context that init
 * stores once.
 */
package com.mbridge.msdk.foundation.same.directory;

import android.content.Context;

import java.io.File;

public final class DirectoryManager {
    private static Context context;

    public static void init(Context context) {
        DirectoryManager.context = context.getApplicationContext();
    }

    // A folder for the type under the app's files dir, made if missing.
    public static String getDirectoryPath(DirectoryType type) {
        // init must have run first, or context is null here; the folder is named after the enum
        // constant.
        File dir = new File(context.getFilesDir(), type.name());
        dir.mkdirs();
        return dir.getPath();
    }
}
