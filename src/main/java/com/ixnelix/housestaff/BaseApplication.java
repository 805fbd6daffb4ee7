/*
 * Application subclass that, when the process starts, stores itself as a static Context and then
 * sets up, in order, crash reporting, the OkGo HTTP client, the logger, Hawk storage, JPush and
 * the QR code library. It also hands out lazily created, process-wide singletons: one in-memory
 * cookie store that OkGo shares, one MediaPlayer and one confirm dialog. initJpush reads the saved
 * token through Hawk, so initHawk must run before it.
 */
package com.ixnelix.housestaff;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;

import cn.jpush.android.api.JPushInterface;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;
import com.orhanobut.logger.Logger;
import com.ixnelix.housestaff.api.Api;
import com.ixnelix.housestaff.widget.CallDialog;
import com.tencent.bugly.crashreport.CrashReport;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class BaseApplication extends Application {
    /**
     * Sent as the User-Agent header on every OkGo request, using whatever value it holds when
     * initOkGo runs.
     */
    public static String userAgent;//平台标示，勿删
    private static MemoryCookieStore memoryCookieStore;//cookie 管理
    public static Context context;
    private static MediaPlayer mp;//音乐播放器
    private static CallDialog confirmDialog;//确认对话框

    /**
     * 返回记住cookie的对象
     */
    public static MemoryCookieStore GetMemoryCookieStoreInstance() {
        // Created on the first call only; initOkGo hands this same instance to OkGo, so callers of
        // this getter and the HTTP client share one set of cookies.
        if (memoryCookieStore == null) {
            memoryCookieStore = new MemoryCookieStore();
        }
        return memoryCookieStore;
    }

    //application的context对象
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, because getContext and InintConfirmDialog rely on this static
        // context.
        context = this;
        //bugly注册
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        //okgo初始化
        initOkGo();

        // Logs use the tag "jhroomservice", show three stack frames per entry and omit thread
        // info.
        initLogger();

        //初始化本地存储工具
        initHawk();

        //初始化极光
        initJpush();

        //初始化二维码
        inintzxing();

    }

    private void inintzxing() {
        ZXingLibrary.initDisplayOpinion(this);
    }


    private void initHawk() {
        Hawk.init(this)
                .setEncryptionMethod(HawkBuilder.EncryptionMethod.MEDIUM)
                .setStorage(HawkBuilder.newSqliteStorage(this))
                .setLogLevel(LogLevel.FULL)
                .build();
    }

    private void initLogger() {
        Logger
                .init("jhroomservice")                 // default PRETTYLOGGER or use just init()
                .setMethodCount(3)                 // default 2
                .hideThreadInfo()                // default shown
                .setLogLevel(com.orhanobut.logger.LogLevel.FULL);
    }

    private void initOkGo() {
        // OkGo is initialised before getInstance() is configured below.
        OkGo.init(this);
        HttpHeaders headers = new HttpHeaders();
        headers.put("User-Agent", userAgent);
        try {
            // Requests time out after 20 seconds for connect, read and write, and responses are
            // not cached.
            OkGo.getInstance().debug("OkGo")
                    .setConnectTimeout(20 * 1000)     //全局的连接超时时间
                    .setReadTimeOut(20 * 1000)           //全局的读取超时时间
                    .setWriteTimeOut(20 * 1000)          //全局的写入超时时间
                    .setCacheMode(CacheMode.NO_CACHE)
                    .setCacheTime(-1)
                    .setCookieStore(GetMemoryCookieStoreInstance())
                    .addCommonHeaders(headers);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The push service follows login state: with no saved token a running push service is stopped,
     * and with a token a stopped one is resumed.
     */
    private void initJpush() {
        JPushInterface.setDebugMode(true);//正式环境请注释掉此句
        JPushInterface.init(this);
        //检查token，停止或者开启极光推送服务
        String token = Hawk.get(Api.TokenKey);
        if (token == null) {
            if (!JPushInterface.isPushStopped(getContext())) {
                JPushInterface.stopPush(getContext());
            }
        } else {
            if (JPushInterface.isPushStopped(getContext())) {
                JPushInterface.resumePush(getContext());
            }
        }
    }


    /**
     * 返回音乐播放器
     */
    public static MediaPlayer InitMediaPlayer() {
        // Created on the first call; every caller then shares this one player.
        if (mp == null) {
            mp = new MediaPlayer();
        }
        return mp;
    }

    /**
     * 返回确认dialog
     */
    public static CallDialog InintConfirmDialog(boolean issingleBtn) {
        // Built once, using the first caller's issingleBtn; later calls get the same dialog
        // whatever flag they pass, until IsNullInintConfirmDialog drops it.
        if (confirmDialog == null) {
            confirmDialog = new CallDialog(context,issingleBtn);
        }
        return confirmDialog;
    }

    public static void IsNullInintConfirmDialog() {
        // The next InintConfirmDialog call then builds a new dialog with that call's flag.
        confirmDialog = null;
    }
}
