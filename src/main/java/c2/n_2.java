/*
 * A WebViewClient that overrides nothing, so the WebView keeps its default page handling.
 */
package c2;

import android.content.Context;
import android.webkit.WebViewClient;

/** The page's WebViewClient. */
public final class n_2 extends WebViewClient {
    public n_2(Context context, int type) {
    }
}
