/*
 * Receives results and loading-state hooks from HttpUtils request methods.
 */
package com.talrabex.houseStaff.utils;

public interface OnRequestSuccessCallback {
    void onSuccess(String url, String json);

    void onBeforeAnimate();

    void onErrorAnimate();
}
