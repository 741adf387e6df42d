/*
 * Pairs a dialog's three button views with their prepared messages, all targeting K on the main
 * thread. When such a message runs, what 1 dismisses the dialog held in obj. Any other what calls
 * the listener held in obj with dialog b.
 */
package d;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * A dialog's buttons: k, o and s are the positive, negative and neutral buttons, m, q and u their
 * messages (null for a button without a listener). K does the work on the main thread.
 */
public final class g_2 {
    public final DialogInterface b;
    public View k;
    public Message m;
    public View o;
    public Message q;
    public View s;
    public Message u;
    public final Handler K = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // what 1 cannot clash with a button id, because the DialogInterface.BUTTON_* constants
            // are negative.
            if (msg.what == 1) {
                // 关闭对话框
                ((DialogInterface) msg.obj).dismiss();
            } else {
                // 按钮点击：what 为 DialogInterface.BUTTON_*
                ((DialogInterface.OnClickListener) msg.obj).onClick(b, msg.what);
            }
        }
    };

    public g_2(DialogInterface b) {
        this.b = b;
    }
}
