/*
 * Draws one filled rectangle whose width follows i. m sets i and then calls a, and the invalidate
 * in a makes onDraw repaint at the new width.
 */
package c2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** The page's progress bar: i is the progress from 0 to 100. */
public final class v0_2 extends View {
    public float i;
    public final Paint j = new Paint();

    public v0_2(Context context) {
        super(context);
        j.setColor(0xFF1E88E5);
    }

    // 加载完成时隐藏，否则显示当前进度
    public final void a(boolean finished) {
        setVisibility(finished ? View.GONE : View.VISIBLE);
        invalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // Example: with a width of 1080 and i at 40, the bar fills 0 to 432 pixels.
        canvas.drawRect(0, 0, getWidth() * i / 100F, getHeight(), j);
    }
}
