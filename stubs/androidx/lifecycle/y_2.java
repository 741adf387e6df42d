// Stand-in for an AndroidX class used as the header store: b maps "scheme://authority" to its header map.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class y_2 {
    public final Map b = new HashMap();
}
