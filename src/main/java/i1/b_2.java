/*
 * Attaches h_2's frame to its parent and installs the page's two clients from e_2, then sets a. b
 * must hold an h_2, or the cast in a throws. a must run only once: a second call would add the
 * frame again, and ViewGroup throws for a child that already has a parent.
 */
package i1;

import android.view.ViewGroup;
import android.webkit.WebView;

import c2.e_2;
import c2.h_2;

/** Readies the page held in b once: a is set when it is done. */
public final class b_2 {
    public boolean a;
    public final Object b;

    public b_2(Object b) {
        this.b = b;
    }

    public final void a() {
        h_2 helper = (h_2) b;
        e_2 settings = helper.a;
        // 未指定父容器时放入 Activity 的内容区
        ViewGroup parent = settings.b != null ? settings.b : settings.a.findViewById(android.R.id.content);
        parent.addView(helper.b, settings.d);
        WebView webView = helper.b.j;
        webView.setWebViewClient(settings.e);
        webView.setWebChromeClient(settings.f);
        a = true;
    }
}
