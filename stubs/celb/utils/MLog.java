// Stand-in for the ad library's logger: it logs through android.util.Log.
package celb.utils;

import android.util.Log;

public class MLog {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
