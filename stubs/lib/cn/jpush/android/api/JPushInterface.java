// Stand-in for JPush's cn.jpush.android.api.JPushInterface (the push service itself cannot be had).
// Written from the app's calls only (BaseApplication, SplashActivity, LoginActivity,
// SettingActivity, service/JPushBroadcast). Push messages reach the app as the broadcasts named
// below; a run sends them itself.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;

public class JPushInterface {

    // Broadcast actions JPushBroadcast listens for.
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    // Extras JPushBroadcast reads from the broadcast's bundle.
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush";
    private static final String KEY_STOPPED = "push_stopped";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static volatile boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Prepares the stored state; the registration id is made here if there is none yet. */
    public static void init(Context context) {
        String id = getRegistrationID(context);
        log("init, registration id " + id + ", stopped " + isPushStopped(context));
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).commit();
        log("push stopped");
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).commit();
        log("push resumed");
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }

    /** A random id, made once and kept in the "jpush" preferences. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences sp = prefs(context);
        String id = sp.getString(KEY_REGISTRATION_ID, null);
        if (id == null || id.length() == 0) {
            byte[] bytes = new byte[10];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            id = sb.toString();
            sp.edit().putString(KEY_REGISTRATION_ID, id).commit();
        }
        return id;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void log(String msg) {
        if (debugMode) {
            Log.d(TAG, msg);
        }
    }
}
