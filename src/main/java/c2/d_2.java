/*
 * Two static pass-throughs to the framework's permission check and request; neither adds logic, so
 * their results and callbacks are exactly the platform's.
 */
package c2;

import android.app.Activity;
import android.content.Context;

/** Permission helpers. */
public final class d_2 {
    // 权限检查结果，已授权时为 0
    public static int l(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    // 申请权限，结果回到 onRequestPermissionsResult
    public static void w0(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
