/*
 * Logs every message at error level under the caller's tag.
 */
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class LogUtil {
    public static void log(String tag, String msg) {
        Log.e(tag, msg);
    }
}
