/*
 * A FrameLayout that creates its own WebView and fills itself with it. h_2 and i1.b_2 reach that
 * WebView through j, and h_2 lays the progress bar on top of it.
 */
package c2;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

/** The page frame: creates and holds the WebView in j. */
public final class p0_2 extends FrameLayout {
    public final WebView j;

    public p0_2(Context context, int type) {
        super(context);
        j = new WebView(context);
        addView(j, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
