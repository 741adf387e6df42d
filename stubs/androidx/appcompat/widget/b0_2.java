// Stand-in for an AndroidX AppCompat class: holds the back handler's WebView (b) and video part (c_3).
package androidx.appcompat.widget;

public class b0_2 {
    public final Object b;
    public final Object c_3;

    public b0_2(Object b, int type, Object c_3) {
        this.b = b;
        this.c_3 = c_3;
    }
}
