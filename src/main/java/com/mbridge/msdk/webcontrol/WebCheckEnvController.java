package com.mbridge.msdk.webcontrol;

import android.content.Context;

import com.mbridge.msdk.foundation.same.directory.DirectoryManager;

public class WebCheckEnvController {
    public static final String TAG = "WebCheckEnvController";

    public WebCheckEnvController(Context context) {
        DirectoryManager.init(context);
    }

    // Caches the web-check script to a file on a background thread.
    public void saveJs(String js) {
        new Thread(new WebCheckEnvController$2(this, js)).start();
    }
}
