package com.talrabex.houseStaff.listener;

import java.util.List;

/**
 * 权限申请回调
 */

public interface PermissionListener {
    /**
     * 成功处理回调
     */
    void onGranted();

    /**
     * 被拒绝的回调
     * @param permissions 被拒绝的权限数组
     */
    void onDenied(List<String> permissions);
}
