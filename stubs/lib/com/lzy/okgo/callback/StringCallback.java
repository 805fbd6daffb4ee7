// Stand-in for OkGo 2.x (com.lzy.okgo, not served by any registry), written from the app's calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Receives the outcome of BaseRequest.execute. onBefore runs on the thread that called execute;
 * onSuccess or onError, then onAfter, run on the Android main thread.
 */
public abstract class StringCallback {

    /** Called before the request is sent. */
    public void onBefore(BaseRequest<?> request) {
    }

    /** Called with the response body of a 2xx response. */
    public abstract void onSuccess(String result, Call call, Response response);

    /**
     * Called when the request fails or the status is not 2xx. response is null when no response
     * arrived; its body has already been read.
     */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Called last: result is the body on success (else null), e the error (else null). */
    public void onAfter(String result, Exception e) {
    }
}
