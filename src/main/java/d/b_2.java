/*
 * Routes clicks for three kinds of target through one listener, choosing the behavior by the int a
 * given at construction and casting b to match. Case 0 treats b as a g_2 whose views k, o and s
 * each map to an optional message, case 1 treats b as a Toolbar, and any other value treats b as a
 * material date picker.
 */
package d;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.d3;

import g.q_2;

public final class b_2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; b must have the type that branch casts to, or onClick throws
     * ClassCastException.
     */
    public final int a;
    public final Object b;

    public b_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void onClick(View view) {
        switch (a) {
            case 0: {
                g_2 controller = (g_2) b;
                Message msg = null;
                if (view == controller.k && controller.m != null) {
                    // Message.obtain copies the stored message, so the original stays available
                    // for later clicks.
                    msg = Message.obtain(controller.m);
                } else if (view == controller.o && controller.q != null) {
                    msg = Message.obtain(controller.q);
                } else if (view == controller.s && controller.u != null) {
                    msg = Message.obtain(controller.u);
                }

                if (msg != null) {
                    msg.sendToTarget();
                }
                // Sent on every click, whether or not one of the three views matched.
                controller.K.obtainMessage(1, controller.b).sendToTarget();
                break;
            }
            case 1: {
                d3 presenter = ((Toolbar) b).L;
                // A missing presenter or item makes the click do nothing.
                q_2 item = presenter == null ? null : presenter.b;
                if (item != null) {
                    item.collapseActionView();
                }
                break;
            }
            default: {
                com.google.android.material.datepicker.m picker = (com.google.android.material.datepicker.m) b;
                int selector = picker.X;
                // X toggles between 2 and 1 through K; any other value leaves the picker
                // unchanged.
                if (selector == 2) {
                    picker.K(1);
                } else if (selector == 1) {
                    picker.K(2);
                }
                break;
            }
        }
    }
}
