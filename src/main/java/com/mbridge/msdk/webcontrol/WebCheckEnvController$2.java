package com.mbridge.msdk.webcontrol;

import com.mbridge.msdk.foundation.same.directory.DirectoryManager;
import com.mbridge.msdk.foundation.same.directory.DirectoryType;
import com.mbridge.msdk.foundation.tools.FileUtil;
import com.mbridge.msdk.foundation.tools.LogUtil;

import java.io.File;

final class WebCheckEnvController$2 implements Runnable {
    final WebCheckEnvController controller;
    final String js;

    WebCheckEnvController$2(WebCheckEnvController controller, String js) {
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
