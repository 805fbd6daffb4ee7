package com.ixnelix.housestaff.utils;

public interface OnRequestSuccessCallback {
    /**
     * url is the API operation name and json is the raw response body.
     */
    void onSuccess(String url, String json);
    void onBeforeAnimate();
    void onErrorAnimate();
}
