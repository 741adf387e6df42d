/*
 * Robolectric tests of MainActivity, observed through its parts. They cover launch settings and
 * listeners, the permission request and denial toast, the file-chooser round trip, the progress
 * bar, and back-key order (video first, then history, then a two-press exit). They also cover
 * lifecycle forwarding and downloads. The fields pull out the WebView, its shadow, its chrome
 * client and the bar once, for use in every assertion.
 */
package com.brivofen.ai;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import c2.v0_2;

import java.util.ArrayList;
import java.util.List;

import listeners.WebDownloadListener;
import listeners.WebLongClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The order matters: assertArrayEquals expects the activity to request the permissions in
     * exactly this order.
     */
    private static final String[] ALL = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * JUnit makes a new instance for each test, so every test starts from a fresh activity; setup
     * runs create, start and resume.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    private final MainActivity activity = controller.setup().get();
    private final WebView webView = activity.webController.b.j;
    private final ShadowWebView page = shadowOf(webView);
    /**
     * The chrome client the activity installed; tests call it the way the WebView would.
     */
    private final WebChromeClient chrome = page.getWebChromeClient();
    private final v0_2 indicator = (v0_2) activity.webController.d.a;
    /**
     * Collects each answer the page receives from a file request, in order; a cancelled request
     * adds null.
     */
    private final List<Uri[]> answers = new ArrayList<>();
    /**
     * The shadow records every request enqueued by WebDownloadListener, so tests can read them
     * back.
     */
    private final ShadowDownloadManager downloads = shadowOf(activity.getSystemService(DownloadManager.class));

    /**
     * Simulates the page asking for a file: m wraps the plain GET_CONTENT intent from createIntent
     * in its chooser, and answers::add acts as the page's callback.
     */
    private void chooseFile() {
        chrome.onShowFileChooser(webView, answers::add, new WebChromeClient.FileChooserParams() {
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return null; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
        });
    }

    /**
     * Returns the URI of the last enqueued request; at least one request must exist.
     */
    private Uri lastDownload() {
        return shadowOf(downloads.getRequest(downloads.getRequestCount() - 1)).getUri();
    }

    /**
     * Checks the start address, and that the header map stored for its origin is a j.b_2 and is
     * the one sent with the load. It also checks JavaScript and DOM storage, the device model in
     * the user agent, the bar visible at 0, and both listeners.
     */
    @Test
    public void launchLoadsThePageWithItsHeadersSettingsAndListeners() {
        assertEquals("https://app.example", page.getLastLoadedUrl());
        Object headers = activity.webController.m.b.b.get("https://app.example");
        assertTrue(headers instanceof j.b_2);
        assertEquals(headers, page.getLastAdditionalHttpHeaders());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertTrue(webView.getSettings().getUserAgentString().contains("Pixel 4"));
        // h_2 adds the bar as GONE, so VISIBLE here means launch showed it before any progress
        // moved i from 0.
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals(0F, indicator.i, 0F);
        assertTrue(page.getOnLongClickListener() instanceof WebLongClickListener);
        assertTrue(page.getDownloadListener() instanceof WebDownloadListener);
    }

    /**
     * The first launch asks for all four permissions with code 100, and a launch with all four
     * granted asks for nothing. After that, every result that contains a denial shows one toast,
     * and an all-granted result shows none.
     */
    @Test
    public void permissionsAreRequestedUnlessAllGrantedAndDenialsShowAToast() {
        assertArrayEquals(ALL, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);

        // The grant applies to the whole application, so the next activity's check finds all four
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ALL);
        MainActivity granted = Robolectric.setupActivity(MainActivity.class);
        assertNull(shadowOf(granted).getLastRequestedPermission());

        int[] results = {PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED};
        granted.onRequestPermissionsResult(100, ALL, results);
        assertEquals(0, ShadowToast.shownToastCount());
        // Passes i = 0, 1 and 2 each deny one permission and then restore it. The count reaching i
        // + 1 each time shows that every partly denied result shows a toast, not just the first.
        for (int i = 0; i < 3; i++) {
            results[i] = PERMISSION_DENIED;
            granted.onRequestPermissionsResult(100, ALL, results);
            results[i] = PERMISSION_GRANTED;
            assertEquals(i + 1, ShadowToast.shownToastCount());
        }
        assertEquals("部分权限被拒绝，可能影响相关功能使用", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Runs four rounds. First, a picked file answers with its URI. Next, OK with no intent answers
     * with the camera URI and broadcasts a media scan for it. Then a cancel answers null and
     * clears filePathCallback, so a stray OK afterwards adds nothing. Last, OK with an intent that
     * has no data also answers with the camera URI.
     */
    @Test
    public void fileChooserAnswersThePageOnceForEachResult() {
        chooseFile();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        // The camera writes to the MediaStore entry that m inserted, which is the same URI the
        // fallback answers give.
        assertEquals(activity.cameraImageUri, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        Uri picked = Uri.parse("content://media/picked/1");
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[] {picked}, answers.get(0));

        chooseFile();
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[] {activity.cameraImageUri}, answers.get(1));
        // The scan is expected to be the application's second broadcast; any extra broadcast
        // earlier would shift this index.
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(activity.cameraImageUri, scan.getData());

        chooseFile();
        activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertNull(answers.get(2));
        assertNull(activity.filePathCallback);
        // With the callback cleared, this stray result must not add an answer; otherwise
        // answers.get(3) below would read the wrong round.
        activity.onActivityResult(1, Activity.RESULT_OK, null);

        chooseFile();
        // new Intent() carries no data, which should count the same as a camera shot.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent());
        assertArrayEquals(new Uri[] {activity.cameraImageUri}, answers.get(3));
    }

    /**
     * At 40, i becomes 40 and the bar stays shown; only exactly 100 hides it, because v0_2.a
     * receives newProgress == 100.
     */
    @Test
    public void progressMovesTheBarAndHidesItAtTheEnd() {
        chrome.onProgressChanged(webView, 40);
        assertEquals(40F, indicator.i, 0F);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        chrome.onProgressChanged(webView, 100);
        assertEquals(View.GONE, indicator.getVisibility());
    }

    /**
     * onShowCustomView reaches t0_2.b, which puts the video on the decor view and hides the
     * WebView. The first back press must leave full screen: the callback fires, the WebView
     * returns and the video is detached, with no toast and no finish.
     */
    @Test
    public void backLeavesFullScreenVideoFirst() {
        View video = new FrameLayout(activity);
        boolean[] hidden = {false};
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        assertEquals(View.GONE, webView.getVisibility());
        assertTrue(video.isAttachedToWindow());

        activity.onBackPressed();
        assertTrue(hidden[0]);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertFalse(video.isAttachedToWindow());
        // By now t0_2.d is null, so this late hide call does nothing.
        chrome.onHideCustomView();
        assertFalse(activity.isFinishing());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /**
     * With history, back calls goBack. Without history, the first press shows the exit hint, and
     * the press that follows within two seconds finishes the activity.
     */
    @Test
    public void backGoesBackInHistoryThenExitsOnASecondPressWithinTwoSeconds() {
        page.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());

        page.setCanGoBack(false);
        activity.onBackPressed();
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        // Subtracting 2500 ms makes the previous press look 2.5 s old, outside the two-second
        // window. This press therefore shows the hint again (toast count 2) instead of exiting,
        // and the immediate next press finishes.
        activity.lastBackPressTime -= 2500;
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Pause and resume must reach the WebView. Destroy must load about:blank, detach the WebView
     * from its parent and destroy it.
     */
    @Test
    public void lifecycleReachesTheWebViewAndDestroyTearsItDown() {
        controller.pause();
        assertTrue(page.wasOnPauseCalled());
        controller.resume();
        assertTrue(page.wasOnResumeCalled());
        controller.pause().stop().destroy();
        assertEquals("about:blank", page.getLastLoadedUrl());
        assertNull(webView.getParent());
        assertTrue(page.wasDestroyCalled());
    }

    /**
     * Calls the installed listener directly and checks that its URL becomes the URI of the
     * enqueued request.
     */
    @Test
    public void downloadsAreEnqueuedForTheirUrl() {
        page.getDownloadListener().onDownloadStart("https://app.example/f.pdf", "ua", null, "application/pdf", 10);
        assertEquals(Uri.parse("https://app.example/f.pdf"), lastDownload());
    }

    /**
     * A plain link (SRC_ANCHOR_TYPE) is declined and enqueues nothing; an image enqueues the URL
     * from its hit-test extra.
     */
    @Test
    public void longPressSavesImagesOnly() {
        page.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://app.example/a"));
        assertFalse(page.getOnLongClickListener().onLongClick(webView));
        assertEquals(0, downloads.getRequestCount());

        page.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "https://app.example/i.png"));
        assertTrue(page.getOnLongClickListener().onLongClick(webView));
        assertEquals(Uri.parse("https://app.example/i.png"), lastDownload());
    }
}
