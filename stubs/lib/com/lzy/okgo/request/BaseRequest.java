// Stand-in for OkGo 2.x (com.lzy.okgo, not served by any registry), written from the app's calls.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request being built: URL, tag and parameters, sent by execute with OkGo's global settings.
 * R is the concrete request type, so the chained setters keep returning it.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected Object tag;
    /** Text parameters, in the order added; adding a key again replaces its value. */
    protected final Map<String, String> params = new LinkedHashMap<>();
    /** File parameters, in the order added. */
    protected final Map<String, File> fileParams = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    /** Tag given to the OkHttp request. */
    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** Adds a text parameter; a null value is left out. */
    public R params(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return self();
    }

    public R params(String key, double value) {
        params.put(key, String.valueOf(value));
        return self();
    }

    /** Adds a file parameter; a null file is left out. */
    public R params(String key, File file) {
        if (file != null) {
            fileParams.put(key, file);
        }
        return self();
    }

    /** Builds the OkHttp request from the URL, tag, common headers and parameters. */
    protected abstract Request buildRequest();

    /** A builder with the URL, tag and OkGo's common headers already set. */
    protected Request.Builder newRequestBuilder() {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> header : OkGo.getInstance().getCommonHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }

    /**
     * Calls callback.onBefore on this thread, sends the request in the background, then reports
     * onSuccess (2xx) or onError, followed by onAfter, on the Android main thread.
     */
    public void execute(final StringCallback callback) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        callback.onBefore(this);
        final Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(buildRequest());
        } catch (final RuntimeException e) { // e.g. a malformed URL
            mainThread.post(() -> {
                callback.onError(null, null, e);
                callback.onAfter(null, e);
            });
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mainThread.post(() -> {
                    callback.onError(call, null, e);
                    callback.onAfter(null, e);
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                final String body;
                try {
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                if (response.isSuccessful()) {
                    mainThread.post(() -> {
                        callback.onSuccess(body, call, response);
                        callback.onAfter(body, null);
                    });
                } else {
                    final Exception e = new IOException("HTTP " + response.code() + " " + response.message());
                    mainThread.post(() -> {
                        callback.onError(call, response, e);
                        callback.onAfter(null, e);
                    });
                }
            }
        });
    }
}
