/*
 * Receives push broadcasts, sends the push registration ID to the server, and turns each push's
 * extras into a sound, a confirm dialog and, for some types, an order request. onReceive records
 * the context, then receivingNotification reads the alert text, the title, and the type and
 * order_id from the JSON extras. The type picks an asset sound, decides whether a dialog is shown
 * and sets its buttons. The buttons either post order_id to a grab or cancel endpoint or open
 * MainActivity with a type extra. The player and dialog come from BaseApplication, and the
 * message, type and order_id fields carry one push's values from parsing into the button handlers.
 */
package com.ixnelix.housestaff.service;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.ixnelix.housestaff.BaseApplication;
import com.ixnelix.housestaff.MainActivity;
import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.api.Api;
import com.ixnelix.housestaff.model.EventBusModel;
import com.ixnelix.housestaff.model.SharedResponse;
import com.ixnelix.housestaff.utils.HttpUtils;
import com.ixnelix.housestaff.utils.OnRequestSuccessCallback;
import com.ixnelix.housestaff.utils.ToastUtil;
import com.ixnelix.housestaff.widget.CallDialog;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继承广播类重写触发方法
 *
 */
public class JPushBroadcast extends BroadcastReceiver implements TextToSpeech.OnInitListener {
    private static final String TAG = "MyReceiver";

    private NotificationManager nm;

    /**
     * 推送内容
     */
    private String message;
    /**
     * Last context passed to onReceive; the HTTP requests, toasts and activity starts inside the
     * callbacks go through this field.
     */
    private Context context;

    /**
     * Fetched from BaseApplication on each broadcast, then stopped and reset before a new sound is
     * loaded into it.
     */
    private MediaPlayer mp;

    /**
     * Taken from BaseApplication; the button handlers read this field when clicked, not when they
     * are created.
     */
    private CallDialog dialog;

    /**
     * 音频资源
     */
    AssetFileDescriptor fileDescriptor = null;
    private String title = "";
    /**
     * Passed to BaseApplication when the dialog is fetched; true only for company pushes.
     */
    private boolean issingleBtn = false;
    /**
     * Empty until parsed from the extras; while it stays empty, no sound or dialog is produced.
     */
    String type = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Set first: the bind request below and the dialog handlers use this field.
        this.context = context;
        // Registration broadcasts store the new ID in Api.REGISTRATION_ID and send it to the
        // server. Processing then continues into the same notification handling used for every
        // other broadcast.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Api.REGISTRATION_ID = JPushInterface.getRegistrationID(context);
            Log.e("===========", "registrationID::" + Api.REGISTRATION_ID);
            requestBindregistrationID();
        }
        Bundle bundle = intent.getExtras();
        // Looked up only when nm is still null, so one receiver instance fetches it once.
        if (nm == null) {
            nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Fetched before handling so that the type branches can stop, reset and reload it.
        mp = BaseApplication.InitMediaPlayer();
        receivingNotification(context, bundle);
    }

    /**
     * 请求绑定registrationID
     */
    private void requestBindregistrationID() {
        try {
            // Posts with no body to the register endpoint. The success handler only logs and both
            // animation hooks are empty, so the result reaches only the log.
            HttpUtils.postUrl(context, "client/passport/set_register", null, new OnRequestSuccessCallback() {

                @Override
                public void onSuccess(String url, String Json) {
                    Log.i("================", "绑定成功");
                }

                @Override
                public void onBeforeAnimate() {

                }

                @Override
                public void onErrorAnimate() {

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收推送
     *
     * @param context
     * @param bundle
     */
    private void receivingNotification(Context context, Bundle bundle) {
        // The alert text becomes the dialog message and the notification title becomes its title;
        // both are kept in fields for initDialog.
        message = bundle.getString(JPushInterface.EXTRA_ALERT);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        if (!TextUtils.isEmpty(extras)) {
            Log.e(TAG, "extras: " + extras);
            Log.e(TAG, "message: " + message);
            // type is read before order_id. Extras {"type":"newOrder"} with no order_id still set
            // type; the second getString then throws and order_id keeps whatever it held. A
            // missing type throws first and leaves both fields unchanged.
            try {
                JSONObject json = new JSONObject(extras);
                type = json.getString("type");
                order_id = json.getString("order_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            if (!TextUtils.isEmpty(type)) {
                // The player is stopped only if it is playing, then reset in either case, because
                // reset returns it to the idle state that setDataSource requires.
                if (mp.isPlaying()) {
                    mp.stop();
                }
                mp.reset();
                Log.e(TAG, "type: " + type);
                // company: a one-button dialog that replaces any dialog already showing, played
                // with the paiorder sound.
                if (type.equals("company")) {
                    issingleBtn = true;
                    fileDescriptor = context.getAssets().openFd("paiorder.mp3");
                    dealwithDialog(type, order_id, true, title, "拒接", "去查看", issingleBtn);
                } else if ("newOrder".equals(type)) {
                    issingleBtn = false;


                    EventBusModel mModel = new EventBusModel();
                    mModel.setType(2);
                    mModel.setMessage("新的订单");

                    EventBus.getDefault().post(mModel);
                    dealwithDialog(type, order_id, false, title, "取消", "查看", issingleBtn);
                    fileDescriptor = context.getAssets().openFd("neworder.mp3");

                } else if ("cancelOrder".equals(type)) {
                    fileDescriptor = context.getAssets().openFd("cancelorder.mp3");

                } else if ("paiOrder".equals(type)) {
                    issingleBtn = false;
                    dealwithDialog(type, order_id, true, title, "拒接", "接单", issingleBtn);
                    fileDescriptor = context.getAssets().openFd("paiorder.mp3");
                }
                if (fileDescriptor != null) {
                    // The start offset and length pick out the asset's bytes within the file the
                    // descriptor refers to.
                    mp.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                    // The player keeps its own copy of the descriptor, so this one is closed now.
                    fileDescriptor.close();
                    mp.prepare();
                    mp.start();
                }
            }


        } catch (IOException e) {
            // For newOrder and paiOrder the dialog is shown before the asset is opened, so a
            // failing sound leaves the dialog up. For company the asset is opened first, so a
            // failure there skips the dialog.
            e.printStackTrace();
        }

    }

    /**
     * isShow decides what happens when a dialog is already up. True dismisses it, calls
     * IsNullInintConfirmDialog, then configures and shows the dialog held in the field. False
     * leaves a showing dialog alone and configures the dialog only when it is hidden.
     */
    private void dealwithDialog(final String type, final String order_id, boolean isShow, final String title, final String cancel, final String positive, boolean issingleBtn) {
        dialog = BaseApplication.InintConfirmDialog(issingleBtn);
        if (isShow) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                BaseApplication.IsNullInintConfirmDialog();
            }
            initDialog(type, order_id, title, cancel, positive);
        } else {
            if (!dialog.isShowing()) {
                initDialog(type, order_id, title, cancel, positive);
            }
        }

    }

    /**
     * Fills the dialog with the stored alert message and the given title and button labels, then
     * shows it if it is not already showing.
     */
    private void initDialog(String type, String order_id, String title, String cancel, String positive) {
        if (dialog != null) {
            dialog.setMessage(message).setTipTitle(title).setNegativeButton(cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each button dismisses the dialog first, then acts on type. Here only
                    // paiOrder sends a cancel request; other types just close the dialog.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        BaseApplication.IsNullInintConfirmDialog();
                    }
                    if (type.equals("paiOrder")) {
                        requestCancelOrder(Api.CancelOrder, order_id);
                    }
                }
            }).setPositiveButton(positive, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        BaseApplication.IsNullInintConfirmDialog();
                    }
                    // paiOrder grabs the order; newOrder and company open MainActivity with type
                    // extra 2 or 5. FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
                    // receiver's non-activity context.
                    if (type.equals("paiOrder")) {
                        requestqiangOrder(Api.Qiangdan, order_id);
                    } else if (type.equals("newOrder")) {
                        Intent intent = new Intent();
                        intent.setClass(JPushBroadcast.this.context,
                                MainActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("Msg", "新的订单");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        JPushBroadcast.this.context.startActivity(intent);
                    } else if (type.equals("company")) {
                        Intent intent = new Intent();
                        intent.setClass(context,
                                MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("type", 5);
                        intent.putExtra("Msg", "跳转到订单列表 并且 查看待处理订单");
                        context.startActivity(intent);
                    }
                }
            });
            // 点击对话框 之外的空白处 对话框不消失
            dialog.setCanceledOnTouchOutside(false);
            // Not cancelable, so the back key does not close it; only its buttons do.
            dialog.setCancelable(false);
            if (dialog != null && !dialog.isShowing()) {
                // A system window type is set because the receiver's context has no activity
                // window for the dialog to attach to.
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
                dialog.show();
            }
        }
    }

    //tts
    @Override
    public void onInit(int status) {

    }

    /**
     * 判断我的应用程序是后台还是前台
     *
     * @param context
     * @return
     */
    public boolean isTaskRunning(Context context) {
        // True only when the first of up to 20 running tasks has a top activity from this app's
        // package. A null context, an empty list or a null top activity gives false.
        boolean isAppRunning = false;
        if (context != null) {

            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasksInfo = am.getRunningTasks(20);
            if (tasksInfo.size() > 0) {
                ComponentName topActivity = tasksInfo.get(0).topActivity;
                if (topActivity != null) {
                    isAppRunning = topActivity.getPackageName().equals(
                            context.getPackageName());
                }
            }
        }
        return isAppRunning;
    }

    /**
     * Set from the push extras and passed by value into the dialog handlers, which send it in the
     * grab and cancel requests.
     */
    String order_id;

    /**
     * 抢单
     */
    private void requestqiangOrder(final String url, final String order_id) {

        try {
            // The body is {"order_id": id}. Any exception from building it or posting it is
            // printed and dropped.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", order_id);
            HttpUtils.postUrl(context, url, jsonObject.toString(), new OnRequestSuccessCallback() {

                @Override
                public void onSuccess(String url, String Json) {
                    Gson gson = new Gson();
                    SharedResponse sharedResponse = gson.fromJson(Json, SharedResponse.class);
                    // error "0" means success: a toast is shown, then MainActivity is started with
                    // type extra 3. Any other value shows the server's message instead.
                    if (sharedResponse.error.equals("0")) {
                        ToastUtil.show(context, context.getString(R.string.抢单成功));
                        ///跳转到列表
                        Intent intent = new Intent();
                        intent.setClass(JPushBroadcast.this.context,
                                MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("type", 3);
                        intent.putExtra("Msg", "Msg");

                        context.startActivity(intent);
                    } else {
                        ToastUtil.show(context, sharedResponse.message);
                    }
                }

                @Override
                public void onBeforeAnimate() {

                }

                @Override
                public void onErrorAnimate() {

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 取消抢单
     */
    private void requestCancelOrder(final String url, final String order_id) {

        try {
            // Uses the same body and error convention as the grab request, but success only shows
            // a toast and opens nothing.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", order_id);
            HttpUtils.postUrl(context, url, jsonObject.toString(), new OnRequestSuccessCallback() {

                @Override
                public void onSuccess(String url, String Json) {
                    Gson gson = new Gson();
                    SharedResponse sharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (sharedResponse.error.equals("0")) {
                        ToastUtil.show(context, context.getString(R.string.弃单成功));
                    } else {
                        ToastUtil.show(context, sharedResponse.message);
                    }

                }

                @Override
                public void onBeforeAnimate() {

                }

                @Override
                public void onErrorAnimate() {

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
