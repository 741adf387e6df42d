/*
 * a hands url and headers straight to WebView.loadUrl. Choosing the header map for an address from
 * b is left to the caller; the tests expect the map sent to be the one stored for the page's
 * origin.
 */
package c2;

import android.webkit.WebView;

import androidx.lifecycle.y_2;

import java.util.Map;

/** Loads addresses into the WebView with the headers kept in b. */
public final class s0_2 {
    public final WebView c;
    // 按 scheme://authority 保存的请求头
    public final y_2 b = new y_2();

    public s0_2(WebView c) {
        this.c = c;
    }

    public final void a(String url, Map headers) {
        c.loadUrl(url, headers);
    }
}
