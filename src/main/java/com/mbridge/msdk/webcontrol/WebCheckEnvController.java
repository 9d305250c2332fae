/*
 * Caches a web-environment check script in the internal MBRIDGE_OTHER folder without blocking the
 * caller. The constructor initializes DirectoryManager from the context. saveJs then gives the
 * script to a SaveJsTask on a new thread, which replaces web_check_env_js_file.txt and logs any
 * failure under TAG.
 */
package com.mbridge.msdk.webcontrol;

import android.content.Context;

import com.mbridge.msdk.foundation.same.directory.DirectoryManager;
import com.mbridge.msdk.foundation.same.directory.DirectoryType;
import com.mbridge.msdk.foundation.tools.FileUtil;
import com.mbridge.msdk.foundation.tools.LogUtil;

import java.io.File;

public class WebCheckEnvController {
    /**
     * Public so that callers and tests can pick out this controller's log entries; run logs
     * failures under it.
     */
    public static final String TAG = "WebCheckEnvController";

    public WebCheckEnvController(Context context) {
        // Resets DirectoryManager's shared static context, which run needs when it builds the
        // folder path.
        DirectoryManager.init(context);
    }

    // Caches the web-check script to a file on a background thread.
    public void saveJs(String js) {
        // Returns immediately, so the file is written only once the thread has run; every call
        // starts a separate thread.
        new Thread(new SaveJsTask(this, js)).start();
    }

    static final class SaveJsTask implements Runnable {
        final WebCheckEnvController controller;
        final String js;

        SaveJsTask(WebCheckEnvController controller, String js) {
            this.controller = controller;
            this.js = js;
        }

        @Override
        public final void run() {
            // Exceptions, including one from a null js, are only logged under
            // WebCheckEnvController.TAG and never leave run.
            try {
                // Any earlier web_check_env_js_file.txt is deleted first; getBytes encodes with the
                // platform default charset.
                File file = new File(DirectoryManager.getDirectoryPath(DirectoryType.MBRIDGE_OTHER), "web_check_env_js_file.txt");
                if (file.exists()) {
                    file.delete();
                }
                FileUtil.writeToFile(this.js.getBytes(), file);
            } catch (Exception e) {
                LogUtil.log(WebCheckEnvController.TAG, e.getMessage());
            }
        }
    }
}
