/*
 * Sends form POSTs to the single Api.BASE_URL endpoint. The operation goes in the API parameter,
 * alongside client, location and token parameters taken from Api and Hawk. postUrl logs a masked
 * copy of the request and routes OkGo's callbacks to an OnRequestSuccessCallback: onBefore starts
 * onBeforeAnimate, a network failure ends in onErrorAnimate, and a response body goes to
 * onSuccess. The exception is error code 101 while a token is held; then the stored token is
 * cleared, push is stopped and MainActivity is opened. postImageUrl uploads a file the same way
 * but skips the 101 check.
 */
package com.ixnelix.housestaff.utils;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixnelix.housestaff.BaseApplication;
import com.ixnelix.housestaff.MainActivity;
import com.ixnelix.housestaff.api.Api;
import com.ixnelix.housestaff.model.SharedResponse;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class HttpUtils {

    /**
     * Shared OkGo singleton; headers added to it become common headers for every later request,
     * not just the current one.
     */
    static OkGo okGo = OkGo.getInstance();

    public static void postUrl(final Context context, final String url, final String paramsData, final OnRequestSuccessCallback onRequestSuccessCallback) {

        HttpHeaders headers = new HttpHeaders();
        // This set is registered as common headers below, so the User-Agent stays on all requests
        // made after the first call.
        headers.put("User-Agent", BaseApplication.userAgent);

        /*获取所有的请求地址*/
        String logurl = Api.BASE_URL + "?" + "API=" + url +
                "&CLIENT_API=STAFF" +
                "&REGISTER_ID=" + Api.REGISTRATION_ID +
                "&LAT=" + Api.LAT +
                "&LNG=" + Api.LON +
                "&CLIENT_OS=ANDROID" +
                "&CLIENT_VER=" + "1.0.0" +
                "&CITY_ID=0551" +
                "&TOKEN=***" +
                "&data=" + paramsData;
        // The logged string masks the token as *** so the log does not carry it, while still
        // showing the operation and data.
        Log.i("-------------", logurl);
        okGo.addCommonHeaders(headers);

        // Parameters go out as POST form fields, and the request is tagged with context so OkGo
        // can cancel requests by that tag.
        OkGo.post(Api.BASE_URL)
                .tag(context)
                .params("API", url)//上送参数
                .params("CLIENT_API", Api.CLIENT_API)
                .params("CLIENT_OS", Api.CLIENT_OS)
                .params("CLIENT_VER", Api.CLIENT_VER)
                .params("CITY_ID", Api.CITY_ID)
                .params("LAT", Api.LAT)
                .params("LNG", Api.LON)
                .params("REGISTER_ID", Api.REGISTRATION_ID)
                .params("TOKEN", (String) Hawk.get(Api.TokenKey))
                .params("data", paramsData == null ? "" : paramsData)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        Logger.json(result);
                        Gson gson = new Gson();
                        // Assumes the body parses to a SharedResponse with a non-null error field.
                        // For example, error "101" with Api.TOKEN "abc" takes the logout branch,
                        // while "101" with an empty Api.TOKEN falls through to onSuccess.
                        SharedResponse sharedResponse = gson.fromJson(result, SharedResponse.class);
                        if (sharedResponse.error.equals("101") && !TextUtils.isEmpty(Api.TOKEN)) {
                            Api.TOKEN = "";
                            // Clears both the in-memory token and its Hawk copy, so later postUrl
                            // calls no longer read the old token from Hawk.
                            Hawk.remove(Api.TokenKey);
                            // Api.TOKEN was emptied just above, so this only checks whether push
                            // is still running before stopping it.
                            if (TextUtils.isEmpty(Api.TOKEN) && !JPushInterface.isPushStopped(context.getApplicationContext())) {
                                JPushInterface.stopPush(context.getApplicationContext());
                            }
                            // Opens MainActivity with type 1. In this branch onSuccess is never
                            // called for this request, so onErrorAnimate ends what onBeforeAnimate
                            // started.
                            onRequestSuccessCallback.onErrorAnimate();
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("", "回到登录界面");
                            context.startActivity(intent);
                        } else {
                            onRequestSuccessCallback.onSuccess(url, result);
                        }
                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        String logurl = Api.BASE_URL + "?" + "API=" + url +
                                "&CLIENT_API=STAFF" +
                                "&REGISTER_ID=" + Api.REGISTRATION_ID +
                                "&LAT=" + Api.LAT +
                                "&LNG=" + Api.LON +
                                "&CLIENT_OS=ANDROID" +
                                "&CLIENT_VER=" + "1.0.0" +
                                "&CITY_ID=0551" +
                                "&TOKEN=***" +
                                "&data=" + paramsData;
                        Logger.d(logurl);
                        Log.i("-------------", logurl);
                        // Starts the caller's loading animation; it is ended by onErrorAnimate on
                        // failure or left to the caller's own handling in onSuccess.
                        onRequestSuccessCallback.onBeforeAnimate();
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Logs the exception message only when it is non-empty; onErrorAnimate
                        // runs either way.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            Logger.d(e.getMessage());
                        }
                        onRequestSuccessCallback.onErrorAnimate();
                    }
                });
    }
  //修改头像上传
    public static void postImageUrl(final Context context, final String url, String imagePath, final OnRequestSuccessCallback onRequestSuccessCallback) {


        HttpHeaders headers = new HttpHeaders();
        // Registers an empty header set, so this upload carries whatever common headers earlier
        // postUrl calls set.
        okGo.addCommonHeaders(headers);
        PostRequest postRequest = OkGo.post(Api.BASE_URL).tag(context);
        // Unlike postUrl, this sends Api.TOKEN from memory rather than the Hawk copy, and omits
        // LAT, LNG and REGISTER_ID.
        postRequest.params("API", url)//上送参数
                .params("CLIENT_API", Api.CLIENT_API)
                .params("CLIENT_OS", Api.CLIENT_OS)
                .params("CLIENT_VER", Api.CLIENT_VER)
                .params("CITY_ID", Api.CITY_ID)
                .params("TOKEN", Api.TOKEN);

        File file = new File(imagePath);
        // Adds the image as a file parameter named face, which OkGo sends as a multipart upload.
        postRequest.params("face", file);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                // The body is handed over as-is; no 101 token check is done here.
                onRequestSuccessCallback.onSuccess(url, result);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                onRequestSuccessCallback.onErrorAnimate();
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                onRequestSuccessCallback.onBeforeAnimate();
            }
        });
    }


}
