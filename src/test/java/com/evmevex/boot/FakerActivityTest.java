/*
 * Launches the app's launcher activity under Robolectric and checks how it reacts to engine
 * callbacks, using logged tags and started intents. Some buttons open policy pages, other buttons
 * ask for three ad placements at most once per window of just over 2000 ms, and a few buttons do
 * nothing. One onSetActive message counts as a press. The ad service and the player both log
 * instead of showing anything, so the log is what the tests observe.
 */
package com.evmevex.boot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import com.evmevex.buin.activity.PrivacyPolicyActivity;
import com.unity3d.player.UnityPlayer;
import com.yxhd.jx2048.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FakerActivityTest {
    /**
     * The three placements, in order, that one ad request logs under the GameApi tag.
     */
    static final List<String> ADS = Arrays.asList("banneringame", "banneringametwo", "intervalgameover");
    FakerActivity activity;

    @Before
    public void launch() throws Exception {
        // Start the app as the device's launcher does.
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent resolves whichever activity the manifest marks as the launcher; the
        // cast then fails if that activity is not a FakerActivity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = (FakerActivity) Robolectric.buildActivity(Class.forName(
                intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // mAdlastTime is static, so it would carry over between tests; zeroing it, clearing the
        // log and advancing 2001 ms puts every test outside any ad window that launch opened.
        FakerActivity.mAdlastTime = 0;
        ShadowLog.clear();
        after(2001);
    }

    static void after(long ms) {
        // Runs the main-looper tasks that fall due within ms of virtual time; 0 runs only tasks
        // already due.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    static List<String> logs(String tag) {
        // Running due tasks first flushes logs posted to the main thread; clearing afterwards
        // makes each call return only new entries.
        after(0);
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) logs.add(item.msg);
        ShadowLog.clear();
        return logs;
    }

    @Test
    public void startsGameScreen() {
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
    }

    @Test
    public void keysGoToThePlayer() {
        // The back key goes to the player, which consumes it, so the activity does not finish and
        // the player logs the event once.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        assertEquals(1, logs("UnityPlayer").size());
    }

    @Test
    public void engineCallsAreLoggedOnTheMainThread() {
        activity.onJniCall("first");
        // The log is still empty before the looper runs, so onJniCall posts its logging to the
        // main thread instead of logging inline.
        assertTrue(ShadowLog.getLogsForTag("Logger").isEmpty());
        assertEquals(Arrays.asList("first"), logs("Logger"));
        activity.onJniCall2("second");
        assertTrue(logs("ads").contains("GameMainActivity callJava2 32423 ObjName:second"));
    }

    void assertOpensPolicyPage(String button, String title, int url) {
        activity.onJniCallButtonPress(button);
        // Policy buttons request no ads.
        assertEquals(0, logs("GameApi").size());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        PrivacyPolicyActivity page =
                Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        assertEquals(title, page.getTitle());
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The page loads the address from the given string resource, so the started intent must
        // carry both extras that PrivacyPolicyActivity reads.
        assertEquals(activity.getString(url), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void rateUsOpensServiceTerms() {
        assertOpensPolicyPage("RateUsButton", "服务协议", R.string.privacy_userhttp);
    }

    @Test
    public void moreGamesOpensPrivacyPolicy() {
        assertOpensPolicyPage("MoreGames", "隐私政策", R.string.privacy_prcyhttp);
    }

    @Test
    public void otherButtonsAskForAdsOncePerWindow() {
        activity.onJniCallButtonPress("Play");
        assertEquals(ADS, logs("GameApi"));
        // At 2000 ms after the first request a press is still refused, and at 2001 ms it is
        // allowed, so the window is longer than 2000 ms.
        after(2000);
        activity.onJniCallButtonPress("Play");
        assertEquals(0, logs("GameApi").size());
        after(1);
        activity.onJniCallButtonPress("Play");
        assertEquals(ADS, logs("GameApi"));
    }

    @Test
    public void someButtonsShowNoAds() {
        for (String name : new String[] {"Get", "Multiplier", "Kick", "Punch", "Dodge", ""}) {
            activity.onJniCallButtonPress(name);
            assertEquals(name, 0, logs("GameApi").size());
            // Presses are spaced 2001 ms apart, so a refusal cannot come from the ad window.
            after(2001);
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void onlyPunteggioActivatedCountsAsPress() {
        // Messages take the form name#==#flag; an empty flag, flag 0 or any other name must
        // request nothing, and only Punteggio with flag 1 counts.
        for (String msg : new String[] {"", "P#==#1", "Punteggio#==#", "Punteggio#==#0", "Play#==#1"}) {
            activity.onSetActive(msg);
            assertEquals(msg, 0, logs("GameApi").size());
        }
        activity.onSetActive("Punteggio#==#1");
        assertEquals(ADS, logs("GameApi"));
    }
}
