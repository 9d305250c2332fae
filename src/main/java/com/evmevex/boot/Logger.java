/*
 * Writes each message at info level under the fixed tag Logger.
 */
package com.evmevex.boot;

import android.util.Log;

public class Logger {
    public static void log(String msg) {
        Log.i("Logger", msg);
    }
}
