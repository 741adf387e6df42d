/*
 * Acts as the WebView's long-click listener. It reads the hit test for the pressed spot and, only
 * for an image or a linked image, passes the image URL to WebDownloadListener.
 */
package listeners;

import android.view.View;
import android.webkit.WebView;

import com.brivofen.ai.MainActivity;

/** Saves the image under a long press; elsewhere the WebView keeps its own long press. */
public class WebLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public WebLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        WebView webView = (WebView) view;
        WebView.HitTestResult result = webView.getHitTestResult();
        if (result.getType() != WebView.HitTestResult.IMAGE_TYPE
                && result.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // Returning false leaves the long press to the WebView's own handling, such as text
            // selection.
            return false;
        }
        // 长按图片，保存图片
        new WebDownloadListener(activity).onDownloadStart(result.getExtra(),
                webView.getSettings().getUserAgentString(), null, null, 0);
        return true;
    }
}
