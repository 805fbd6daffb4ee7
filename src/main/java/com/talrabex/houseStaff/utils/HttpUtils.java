/*
 * Sends POST requests to Api.BASE_URL through OkGo, naming each call by an "API" parameter and
 * adding fixed client fields, and reports back through an OnRequestSuccessCallback. postUrl sends
 * a data string with the token stored in Hawk and logs a copy of the request with the token
 * masked. On a "101" error, when Api.TOKEN is not empty, it clears the login and opens
 * MainActivity instead of passing the result on. postImageUrl uploads a file as "face" and passes
 * every successful body straight through. Both methods call onBeforeAnimate before sending and
 * onErrorAnimate on failure.
 */
package com.talrabex.houseStaff.utils;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.talrabex.houseStaff.BaseApplication;
import com.talrabex.houseStaff.MainActivity;
import com.talrabex.houseStaff.api.Api;
import com.talrabex.houseStaff.model.SharedResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class HttpUtils {

    /**
     * One OkGo singleton is shared by all calls, so headers added to it here stay in place for
     * every later request.
     */
    static OkGo okGo = OkGo.getInstance();

    public static void postUrl(final Context context, final String url, final String paramsData, final OnRequestSuccessCallback onRequestSuccessCallback) {

        HttpHeaders headers = new HttpHeaders();
        // The User-Agent is added to the common headers of the shared instance, not to this
        // request alone.
        headers.put("User-Agent", BaseApplication.userAgent);

        // The token is masked so it does not end up in the log
        String logurl = Api.BASE_URL + "?API=" + url + "&CLIENT_API=STAFF&REGISTER_ID=" + Api.REGISTRATION_ID + "&LAT=" + Api.LAT + "&LNG=" + Api.LON + "&CLIENT_OS=ANDROID&CLIENT_VER=1.0.0&CITY_ID=0551&TOKEN=***" + "&data=" + paramsData;
        Log.i("-------------", logurl);

        okGo.addCommonHeaders(headers);

        // Tagging with the context lets OkGo cancel every request from that context by its tag.
        OkGo.post(Api.BASE_URL)
                .tag(context)
                .params("API", url)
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

                        // Only the error field of the parsed response is checked here.
                        SharedResponse sharedResponse = gson.fromJson(result, SharedResponse.class);
                        // Error "101": the login has expired, so drop the token and return to the login screen
                        if (sharedResponse.error.equals("101") && !TextUtils.isEmpty(Api.TOKEN)) {
                            Api.TOKEN = "";
                            Hawk.remove(Api.TokenKey);
                            // Push is stopped only if it is still running, so no push messages
                            // arrive after the forced logout.
                            if (!JPushInterface.isPushStopped(context.getApplicationContext())) {
                                JPushInterface.stopPush(context.getApplicationContext());
                            }
                            // onSuccess is not called on this path, so onErrorAnimate ends what
                            // onBeforeAnimate started.
                            onRequestSuccessCallback.onErrorAnimate();
                            Intent intent = new Intent(context, MainActivity.class);
                            // MainActivity receives type 1 on this path.
                            intent.putExtra("type", 1);
                            intent.putExtra("", "回到登录界面");
                            // The request may come from a service, which starts activities in a new task only.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            // When Api.TOKEN is already empty, a "101" response also reaches this
                            // call, like any other result.
                            onRequestSuccessCallback.onSuccess(url, result);
                        }
                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        String logurl = Api.BASE_URL + "?API=" + url + "&CLIENT_API=STAFF&REGISTER_ID=" + Api.REGISTRATION_ID + "&LAT=" + Api.LAT + "&LNG=" + Api.LON + "&CLIENT_OS=ANDROID&CLIENT_VER=1.0.0&CITY_ID=0551&TOKEN=***" + "&data=" + paramsData;
                        Logger.d(logurl);
                        Log.i("-------------", logurl);
                        // This runs before the request is sent, so the caller's loading state
                        // begins before any result or error arrives.
                        onRequestSuccessCallback.onBeforeAnimate();
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The message is logged only when it is non-empty, but onErrorAnimate runs
                        // in either case.
                        if(!TextUtils.isEmpty(e.getMessage())){
                            Logger.d(e.getMessage());
                        }
                        onRequestSuccessCallback.onErrorAnimate();
                    }
                });
    }

    /**
     * Unlike postUrl, this method sends no LAT, LNG or REGISTER_ID fields, uses Api.TOKEN instead
     * of the Hawk value, and skips the "101" check.
     */
    public static void postImageUrl(final Context context, final String url, String imagePath, final OnRequestSuccessCallback onRequestSuccessCallback) {

        HttpHeaders headers = new HttpHeaders();
        // The headers object is empty, so this adds no header of its own.
        okGo.addCommonHeaders(headers);

        PostRequest postRequest = OkGo.post(Api.BASE_URL)
                .tag(context);

        postRequest.params("API", url)
                .params("CLIENT_API", Api.CLIENT_API)
                .params("CLIENT_OS", Api.CLIENT_OS)
                .params("CLIENT_VER", Api.CLIENT_VER)
                .params("CITY_ID", Api.CITY_ID)
                .params("TOKEN", Api.TOKEN);

        // The path is not checked first, and a null imagePath makes the File constructor throw
        // NullPointerException.
        File file = new File(imagePath);
        postRequest.params("face", file);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                // The body is passed on without being parsed.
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
