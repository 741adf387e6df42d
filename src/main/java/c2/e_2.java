/*
 * A plain settings holder: h_2 reads c and i when it builds the parts, and i1.b_2 reads b, d, e
 * and f to attach the frame and install both clients.
 */
package c2;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

/** The page's settings, read by h_2 and i1.b_2. */
public final class e_2 {
    public final Activity a;
    // 父容器，为 null 时使用 Activity 的内容区
    public ViewGroup b;
    // 是否显示进度条
    public boolean c;
    public ViewGroup.LayoutParams d;
    public WebViewClient e;
    public WebChromeClient f;
    public int g;
    public g_2 h;
    // 网页容器
    public p0_2 i;
    public boolean j;
    public int k;
    public int l;

    public e_2(Activity a) {
        this.a = a;
    }
}
