// Stand-in for the ad service: it shows no ad and logs which placement was asked for.
package celb.work;

import celb.utils.MLog;

public class GameApi {
    public static void showAd(String placement, String info) {
        MLog.debug("GameApi", placement);
    }
}
