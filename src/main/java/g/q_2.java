/*
 * Collapsing clears a and returns true once; later calls return false.
 */
package g;

/** A menu item; a is set while its action view is expanded. */
public final class q_2 {
    public boolean a;

    // 收起展开的操作视图，返回是否收起
    public final boolean collapseActionView() {
        if (!a) {
            return false;
        }
        a = false;
        return true;
    }
}
