// Stand-in for AndroidX AppCompat's Toolbar presenter: b is the expanded menu item, or null.
package androidx.appcompat.widget;

import g.q_2;

public class d3 {
    public q_2 b;
}
