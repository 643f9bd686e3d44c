/*
 * Checks that UnityPlayer relays soft-keyboard reports to its input fields. Text is stored, a true
 * third argument clears the stored input, and a null string with type 1 closes the keyboard. The
 * reports take effect on the main looper, so the test idles it before each assertion.
 */
package com.unity3d.player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import support.TestEnv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SoftInputRelayTest {

    @Test
    public void relaysTextClearAndClose() {
        UnityPlayer player = ((UnityPlayerActivity) TestEnv.unity()).mUnityPlayer;

        player.reportSoftInputStr("hello", 0, false);
        ShadowLooper.idleMainLooper();
        assertEquals("hello", player.inputString);
        assertTrue(player.softInputOpen);

        player.reportSoftInputStr("ignored", 0, true);
        ShadowLooper.idleMainLooper();
        assertEquals("", player.inputString);

        player.reportSoftInputStr(null, 1, false);
        ShadowLooper.idleMainLooper();
        assertEquals("", player.inputString);
        assertFalse(player.softInputOpen);
    }
}
