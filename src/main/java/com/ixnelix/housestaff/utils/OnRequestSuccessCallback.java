package com.ixnelix.housestaff.utils;

public interface OnRequestSuccessCallback {
    /**
     * url is the API operation name and s is the raw response body.
     */
    void onSuccess(String url, String s);
    void onBeforeAnimate();
    void onErrorAnimate();
}
