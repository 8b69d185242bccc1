/*
 * Robolectric tests of MainActivity's launch intent and back-key handling: a helper builds the
 * activity with the "cdvStartInBackground" extra, and each test checks shadows of the activity and
 * of its WebView with id 100.
 */
package com.solrolia.sochinf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs the whole create, start and resume lifecycle, so the start page is already
     * loaded when a test reads it.
     */
    MainActivity start(boolean background) {
        Intent intent = new Intent().putExtra("cdvStartInBackground", background);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = start(false);
        assertEquals("file:///android_asset/www/index.html", shadowOf((WebView) activity.findViewById(100)).getLastLoadedUrl());
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        activity.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        activity.getPackageManager().getPermissionInfo(Manifest.permission.RECEIVE_ADM_MESSAGE, 0);
    }

    @Test
    public void startInBackground() {
        assertTrue(shadowOf(start(true)).isTaskMovedToBack());
    }

    @Test
    public void back() {
        MainActivity activity = start(false);
        WebView web = activity.findViewById(100);
        for (long time : new long[] {1000, 1300, 1401, 3000}) {
            // Loading an empty URL resets the last loaded URL, so each check sees only what
            // onKeyDown loaded.
            web.loadUrl("");
            KeyEvent event = new KeyEvent(time, time, 0, KeyEvent.KEYCODE_BACK, time == 3000 ? 1 : 0);
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, event));
            // Expected results: 1000 and 1401 inject JavaScript, while 1300 and the repeated event
            // at 3000 do not.
            assertEquals(time == 1000 || time == 1401, shadowOf(web).getLastLoadedUrl().startsWith("javascript:"));
        }
        // Non-back keys are not consumed.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(0, KeyEvent.KEYCODE_ENTER)));
    }
}
