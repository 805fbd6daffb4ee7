/*
 * Reports a permission request outcome: success, or the denied permissions.
 */
package com.ixnelix.housestaff.listener;

import java.util.List;

public interface PermissionListener {

    void onGranted();

    void onDenied(List<String> deniedPermissions);

}
