/*
 * Checks that both controllers write the given script to their own file in the MBRIDGE_OTHER
 * folder and that a second save replaces the first. It also checks that a null script is logged
 * once rather than thrown. The saves happen on background threads, so every check polls.
 */
package com.mbridge.msdk.webcontrol;

import static org.junit.Assert.*;

import com.mbridge.msdk.foundation.same.directory.DirectoryManager;
import com.mbridge.msdk.foundation.same.directory.DirectoryType;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ControllersTest {
    // Waits up to five seconds for the background thread to leave js in the file.
    static String awaitFile(String name, String js) throws Exception {
        File file = new File(DirectoryManager.getDirectoryPath(DirectoryType.MBRIDGE_OTHER), name);
        String found = null;
        // Polls every 50 ms, at most 100 times, and stops once the content matches. A missing or
        // unreadable file reads as null. The last value read is returned, so a timeout shows up as
        // an assertion mismatch.
        for (int i = 0; i < 100 && !js.equals(found); i++) {
            Thread.sleep(50);
            try {
                // Decodes with the platform default charset, as getBytes in the writers encodes.
                found = new String(Files.readAllBytes(file.toPath()));
            } catch (Exception e) {
                found = null;
            }
        }
        return found;
    }

    @Test
    public void mraidScriptReplacesTheCachedFile() throws Exception {
        MraidJsController controller = new MraidJsController(RuntimeEnvironment.getApplication());
        controller.saveJs("window.mraid = {};");
        assertEquals("window.mraid = {};", awaitFile("mraid_js.txt", "window.mraid = {};"));
        controller.saveJs("m2");
        assertEquals("m2", awaitFile("mraid_js.txt", "m2"));
    }

    @Test
    public void webCheckScriptIsCachedAndFailuresLogged() throws Exception {
        WebCheckEnvController controller = new WebCheckEnvController(RuntimeEnvironment.getApplication());
        controller.saveJs("check();");
        assertEquals("check();", awaitFile("web_check_env_js_file.txt", "check();"));
        controller.saveJs(null);
        // A null js makes getBytes throw inside run, and the loop waits for that background log
        // entry.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag(WebCheckEnvController.TAG).isEmpty(); i++) Thread.sleep(50);
        // Exactly one entry, so the earlier successful save logged nothing under this tag.
        assertEquals(1, ShadowLog.getLogsForTag(WebCheckEnvController.TAG).size());
    }
}
