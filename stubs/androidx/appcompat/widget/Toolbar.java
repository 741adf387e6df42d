// Stand-in for AndroidX AppCompat's Toolbar: a View whose L holds the expanded-item presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

/**
 * Extends View here, whereas the AndroidX Toolbar is a ViewGroup.
 */
public class Toolbar extends View {
    public d3 L;

    public Toolbar(Context context) {
        super(context);
    }
}
