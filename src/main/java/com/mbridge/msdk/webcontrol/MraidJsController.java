/*
 * Caches an MRAID script in the internal MBRIDGE_OTHER folder without blocking the caller. The
 * constructor initializes DirectoryManager from the context. saveJs then hands the script to a
 * SaveJsTask on a new thread, which replaces mraid_js.txt.
 */
package com.mbridge.msdk.webcontrol;

import android.content.Context;

import com.mbridge.msdk.foundation.same.directory.DirectoryManager;
import com.mbridge.msdk.foundation.same.directory.DirectoryType;
import com.mbridge.msdk.foundation.tools.FileUtil;
import com.mbridge.msdk.foundation.tools.LogUtil;

import java.io.File;

public class MraidJsController {
    public MraidJsController(Context context) {
        // Each construction resets the shared static context in DirectoryManager, and run needs
        // that context to build the folder path.
        DirectoryManager.init(context);
    }

    // Caches the MRAID script to a file on a background thread.
    public void saveJs(String js) {
        // Returns at once, so the file holds the script only after the thread finishes; each call
        // starts its own thread.
        new Thread(new SaveJsTask(this, js)).start();
    }

    static final class SaveJsTask implements Runnable {
        final MraidJsController controller;
        final String js;

        SaveJsTask(MraidJsController controller, String js) {
            this.controller = controller;
            this.js = js;
        }

        @Override
        public final void run() {
            // Failures, including one from a null js, are only logged and never leave run.
            try {
                // Any earlier mraid_js.txt is deleted before writing; getBytes encodes the script with
                // the platform default charset.
                File file = new File(DirectoryManager.getDirectoryPath(DirectoryType.MBRIDGE_OTHER), "mraid_js.txt");
                if (file.exists()) {
                    file.delete();
                }
                FileUtil.writeToFile(this.js.getBytes(), file);
            } catch (Exception e) {
                LogUtil.log("MraidJSController", e.getMessage());
            }
        }
    }
}
