/*
 * Starts MainActivity through Robolectric's full launch sequence and prints, without asserting,
 * what launch produced: the loaded address, the headers, the user agent, the state of the bar and
 * the requested permissions. It fails only if a step throws.
 */
package com.brivofen.ai;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import c2.v0_2;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Start command: launches MainActivity and prints what the screen then holds. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        WebView webView = activity.webController.b.j;
        // This assumes the bar is enabled; without it d is null and this line throws.
        v0_2 indicator = (v0_2) activity.webController.d.a;
        System.out.println("address: " + shadowOf(webView).getLastLoadedUrl()
                + "\nheaders: " + shadowOf(webView).getLastAdditionalHttpHeaders()
                + "\nuser agent: " + webView.getSettings().getUserAgentString()
                + "\nindicator: " + (indicator.isShown() ? "shown" : "hidden") + " at " + indicator.i + "%"
                + "\npermissions asked: "
                + Arrays.toString(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }
}
