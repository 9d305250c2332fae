package com.mbridge.msdk.webcontrol;

import android.content.Context;

import com.mbridge.msdk.foundation.same.directory.DirectoryManager;

public class MraidJsController {
    public MraidJsController(Context context) {
        DirectoryManager.init(context);
    }

    // Caches the MRAID script to a file on a background thread.
    public void saveJs(String js) {
        new Thread(new MraidJsController$2(this, js)).start();
    }
}
