/*
 * Swaps the page for a full-screen video view and back. b adds the view to the window's decor
 * view, so it covers the whole window, and hides the WebView. a removes the view, shows the
 * WebView again and notifies the page through the saved callback. d doubles as the in-full-screen
 * flag, so a call to a before b, or a second call, does nothing.
 */
package c2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/** Full-screen video: d is the full-screen view, or null when the page is shown. */
public final class t0_2 implements j0_2, k0_2 {
    public final Activity b;
    public final WebView c;
    public View d;
    public WebChromeClient.CustomViewCallback e;

    public t0_2(Activity b, WebView c) {
        this.b = b;
        this.c = c;
    }

    // 全屏显示视频，隐藏网页
    public final void b(View view, WebChromeClient.CustomViewCallback callback) {
        d = view;
        e = callback;
        ViewGroup decor = (ViewGroup) b.getWindow().getDecorView();
        decor.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        c.setVisibility(View.GONE);
    }

    // 退出全屏，重新显示网页
    public final void a() {
        if (d == null) {
            return;
        }
        View view = d;
        // d is cleared before the callback runs, so a call back into a during onCustomViewHidden
        // stops at the null check.
        d = null;
        ((ViewGroup) view.getParent()).removeView(view);
        c.setVisibility(View.VISIBLE);
        e.onCustomViewHidden();
    }
}
