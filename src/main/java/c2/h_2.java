/*
 * Assembles the page from an e_2 that is already filled in. It takes the frame from a.i and, when
 * a.c is set, lays an 8-pixel progress bar over the frame's top edge. It then wraps the frame's
 * single WebView for loading (m) and full-screen video (o). a.i must be set first, or reading b.j
 * throws.
 */
package c2;

import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.b0_2;

/** Builds the page's parts from the settings in a. */
public final class h_2 {
    public final e_2 a;
    // 网页容器
    public final p0_2 b;
    // 进度条，未开启时为 null
    public final i0_2 d;
    // 返回键处理，首次按返回键时创建
    public b0_2 g;
    public final s0_2 m;
    // WebView 生命周期
    public final i0_2 n;
    // 全屏视频
    public final k0_2 o;
    public j0_2 s;

    public h_2(e_2 a) {
        this.a = a;
        b = a.i;
        WebView webView = b.j;
        if (a.c) {
            v0_2 indicator = new v0_2(a.a);
            // The bar starts hidden; m.onProgressChanged shows it on the first report below 100.
            indicator.setVisibility(View.GONE);
            b.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 8, Gravity.TOP));
            d = new i0_2(indicator);
        } else {
            d = null;
        }
        n = new i0_2(webView);
        m = new s0_2(webView);
        o = new t0_2(a.a, webView);
    }
}
