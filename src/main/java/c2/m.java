/*
 * Routes WebView callbacks to the activity and to the parts h_2 built. Progress goes to the bar in
 * webController.d, but only when the bar exists. Full-screen requests go to the t0_2 in
 * webController.o. File requests launch a chooser under request code 1, so the answer comes back
 * through MainActivity.onActivityResult.
 */
package c2;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.brivofen.ai.MainActivity;

/** The page's WebChromeClient: file chooser, progress and full-screen video. */
public final class m extends WebChromeClient {
    public final MainActivity a;

    public m(MainActivity a) {
        this.a = a;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        i0_2 indicatorController = a.webController.d;
        if (indicatorController != null) {
            v0_2 indicator = (v0_2) indicatorController.a;
            // i is the bar's percentage, so 40 makes onDraw fill the left 40 percent after the
            // invalidate in a.
            indicator.i = newProgress;
            indicator.a(newProgress == 100);
        }
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        // Kept on the activity so its result handler can answer the page once the chooser returns.
        a.filePathCallback = filePathCallback;
        // 拍照保存到新的图库条目
        a.cameraImageUri = a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, a.cameraImageUri);
        // createIntent builds the picker the page asked for; a null title leaves the chooser's
        // title to the system.
        Intent chooser = Intent.createChooser(fileChooserParams.createIntent(), null);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {camera});
        a.startActivityForResult(chooser, 1);
        // Returning true tells WebView that the callback will be answered later, by the activity's
        // result handler.
        return true;
    }

    /**
     * The casts hold because h_2 always builds o as a t0_2.
     */
    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        ((t0_2) a.webController.o).b(view, callback);
    }

    @Override
    public final void onHideCustomView() {
        ((t0_2) a.webController.o).a();
    }
}
