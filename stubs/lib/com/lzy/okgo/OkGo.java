// Stand-in for OkGo 2.x (com.lzy.okgo, not served by any registry), written from the app's calls.
package com.lzy.okgo;

import android.content.Context;
import android.util.Log;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Global HTTP settings and the entry point for requests. The settings configure one shared
 * OkHttpClient, which is rebuilt the next time a request is made after a setting changes.
 */
public class OkGo {
    private static final long DEFAULT_TIMEOUT_MILLIS = 60000;
    private static final OkGo INSTANCE = new OkGo();

    private Context context;
    private String debugTag;
    private long connectTimeoutMillis = DEFAULT_TIMEOUT_MILLIS;
    private long readTimeoutMillis = DEFAULT_TIMEOUT_MILLIS;
    private long writeTimeoutMillis = DEFAULT_TIMEOUT_MILLIS;
    private MemoryCookieStore cookieStore;
    private final Map<String, String> commonHeaders = new LinkedHashMap<>();
    private OkHttpClient client;

    private OkGo() {
    }

    /** Keeps the application context; call once from Application.onCreate. */
    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** Starts a POST to url, sent with the global settings. */
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** Logs each request URL and response status under tag. */
    public synchronized OkGo debug(String tag) {
        debugTag = tag;
        client = null;
        return this;
    }

    public synchronized OkGo setConnectTimeout(long millis) {
        connectTimeoutMillis = millis;
        client = null;
        return this;
    }

    public synchronized OkGo setReadTimeOut(long millis) {
        readTimeoutMillis = millis;
        client = null;
        return this;
    }

    public synchronized OkGo setWriteTimeOut(long millis) {
        writeTimeoutMillis = millis;
        client = null;
        return this;
    }

    /** Accepted and ignored: the stand-in has no response cache, every request goes to the network. */
    public OkGo setCacheMode(CacheMode cacheMode) {
        return this;
    }

    /** Accepted and ignored, as there is no response cache. */
    public OkGo setCacheTime(long cacheTime) {
        return this;
    }

    /** Cookies from responses are kept in store and sent with later matching requests. */
    public synchronized OkGo setCookieStore(MemoryCookieStore store) {
        cookieStore = store;
        client = null;
        return this;
    }

    /** Adds headers sent with every later request; a header with the same name is replaced. */
    public synchronized OkGo addCommonHeaders(HttpHeaders headers) {
        commonHeaders.putAll(headers.toMap());
        return this;
    }

    /** Snapshot of the common headers. */
    public synchronized Map<String, String> getCommonHeaders() {
        return new LinkedHashMap<>(commonHeaders);
    }

    /** The shared client, built from the current settings. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS);
            if (cookieStore != null) {
                builder.cookieJar(cookieStore);
            }
            final String tag = debugTag;
            if (tag != null) {
                builder.addInterceptor(chain -> {
                    Request request = chain.request();
                    Log.d(tag, "--> " + request.method() + " " + request.url());
                    Response response = chain.proceed(request);
                    Log.d(tag, "<-- " + response.code() + " " + request.url());
                    return response;
                });
            }
            client = builder.build();
        }
        return client;
    }
}
