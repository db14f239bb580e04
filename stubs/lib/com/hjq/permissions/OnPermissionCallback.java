// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry serves here:
// the result callback of XXPermissions.request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Some or all of the requested permissions are granted; all is true when none was refused. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions were refused; never is true when the system will not ask again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
