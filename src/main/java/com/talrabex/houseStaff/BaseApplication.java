/*
 * Process-wide setup and shared singletons: onCreate stores the application as the static context,
 * then sets up crash reporting, the OkGo HTTP client, the logger, Hawk storage, JPush and the
 * ZXing scanner. Static getters lazily create one cookie store, one MediaPlayer and one
 * CallDialog, and return that same instance on later calls. The cookie store is handed to OkGo,
 * and the login token read through Hawk decides whether push is resumed or stopped at startup.
 */
package com.talrabex.houseStaff;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;

import cn.jpush.android.api.JPushInterface;

import com.talrabex.houseStaff.api.Api;
import com.talrabex.houseStaff.widget.CallDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class BaseApplication  extends Application {
    public static Context context;
    public static String userAgent;
    private static MemoryCookieStore memoryCookieStore;
    private static MediaPlayer mp;
    private static  CallDialog confirmDialog ;
    /**
     * Created on the first call and reused after that, so OkGo and any other caller share the same
     * in-memory cookies; they are gone once the process ends.
     */
    public static MemoryCookieStore GetMemoryCookieStoreInstance() {
        if (memoryCookieStore == null) {
            memoryCookieStore = new MemoryCookieStore() ;
        }
        return memoryCookieStore;
    }
    public static Context getContext() {
        return context;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because getContext and the dialog factory read this static field; it stays
        // null until onCreate runs.
        context = this ;
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        // Order matters: initHawk must run before initJpush, because initJpush reads the login
        // token through Hawk.
        initOkGo();
        initLogger();
        initHawk();
        initJpush();
        inintzxing();
    }

    private void inintzxing() {
        ZXingLibrary.initDisplayOpinion(this);
    }

    private void initHawk() {
        // Values are encrypted with Hawk's MEDIUM method and kept in SQLite, so they survive
        // restarts, unlike the in-memory cookies.
        Hawk.init(this)
                .setEncryptionMethod(HawkBuilder.EncryptionMethod.MEDIUM)
                .setStorage(HawkBuilder.newSqliteStorage(this))
                .setLogLevel(LogLevel.FULL)
                .build();
    }




    private void initLogger() {
        Logger.init("jhroomservice")
                .setMethodCount(3)
                .hideThreadInfo()
                .setLogLevel(com.orhanobut.logger.LogLevel.FULL);

    }

    private void initOkGo() {
        //必须调用初始化
        OkGo.init(this);
        HttpHeaders headers = new HttpHeaders();
        headers.put("User-Agent",userAgent);
        try {
            // All three timeouts are 20000 ms, that is 20 s, and responses are never cached.
            OkGo.getInstance()
                .debug("OkGo")
                .setConnectTimeout(20000)               //全局的连接超时时间
                .setReadTimeOut(20000)
                .setWriteTimeOut(20000)
                .setCacheMode(CacheMode.NO_CACHE)    //不使用缓存
                .setCacheTime(-1 )   //缓存时间
                .setCookieStore(GetMemoryCookieStoreInstance())     //内存中保存cookie
                .addCommonHeaders(headers);//添加全局请求头
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化推送信息
     */
    private void initJpush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // A stored token marks a logged-in user: push is resumed for one, and stopped while no
        // token is stored.
        String token = Hawk.get(Api.TokenKey);
        if (token == null) {
            if (!JPushInterface.isPushStopped(getContext())) {
                JPushInterface.stopPush(getContext());
            }
        } else if (JPushInterface.isPushStopped(BaseApplication.getContext())) {
            JPushInterface.resumePush(BaseApplication.getContext());
        }
    }

    /**
     * One player is shared by all callers for the life of the process.
     */
    public static MediaPlayer InitMediaPlayer() {
        if (mp == null) {
            mp = new MediaPlayer();
        }
       return mp;
    }

    /**
     * The flag only matters when the dialog is first built, with the application context; later
     * calls return the cached dialog whatever flag is passed, until IsNullInintConfirmDialog drops
     * it.
     */
    public static CallDialog InintConfirmDialog(boolean issingleBtn) {
        if (confirmDialog == null) {
            confirmDialog = new CallDialog(context,issingleBtn);
        }
        return confirmDialog;
    }
    public static void IsNullInintConfirmDialog() {
           confirmDialog =null ;
    }
}
