/*
 * Handles broadcasts from the JPush SDK. A registration broadcast stores the registration id in
 * Api and asks the server to bind it, and every broadcast then goes to receivingNotification. That
 * method reads the alert text, the title and a JSON extras string, then chooses an action from the
 * "type" key. For known types it plays a bundled mp3 through the MediaPlayer from BaseApplication
 * and may raise BaseApplication's confirm dialog. The dialog buttons either post the order id to
 * the server through requestqiangOrder or requestCancelOrder, or open MainActivity with a type
 * code.
 */
package com.talrabex.houseStaff.service;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.talrabex.houseStaff.BaseApplication;
import com.talrabex.houseStaff.MainActivity;
import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.api.Api;
import com.talrabex.houseStaff.model.EventBusModel;
import com.talrabex.houseStaff.model.SharedResponse;
import com.talrabex.houseStaff.utils.HttpUtils;
import com.talrabex.houseStaff.utils.OnRequestSuccessCallback;
import com.talrabex.houseStaff.utils.ToastUtil;
import com.talrabex.houseStaff.widget.CallDialog;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收极光广播
 */
public class JPushBroadcast extends BroadcastReceiver implements TextToSpeech.OnInitListener{
    private static final String TAG = "MyReceiver";
    /**
     * Taken from BaseApplication in dealwithDialog; the button listeners read this field rather
     * than a local when they dismiss the dialog.
     */
    private CallDialog dialog;
    private NotificationManager nm;
    /**
     * Set by the type branches in receivingNotification; the sound is loaded and played only when
     * this is non-null.
     */
    AssetFileDescriptor fileDescriptor = null;
    private String title = "";
    /**
     * Alert text of the last handled broadcast; initDialog uses it as the dialog body.
     */
    private String message;
    private boolean issingleBtn = false;
    private Context context;
    private MediaPlayer mp;
    /**
     * type and order_id are overwritten only when the extras parse, so an empty extras string
     * keeps the values from an earlier call on this instance.
     */
    String type = "";
    String order_id;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored so that the HTTP callbacks and dialog listeners, which run after onReceive
        // returns, can still reach a Context.
        this.context=context;
        // This branch does not return, so the registration intent also goes through
        // receivingNotification below.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Api.REGISTRATION_ID = JPushInterface.getRegistrationID(context);
            Log.e("===========", "registrationID::" + Api.REGISTRATION_ID);

            //拿到registrationID之后,传到后台服务器进行推送绑定
            requestBindregistrationID();
        }
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        // The player is fetched on every broadcast; receivingNotification stops and resets it
        // before loading a new sound, so a tone that is still playing is cut off instead of
        // overlapped.
        mp = BaseApplication.InitMediaPlayer();
        receivingNotification(context, bundle);
    }

    /**
     * 绑定极光推送
     */
    private void requestBindregistrationID() {
        try {
            // Passes null as the body argument. A failed bind only prints a stack trace, and
            // nothing retries it.
            HttpUtils.postUrl(context, "client/passport/set_register", null, new OnRequestSuccessCallback() {
                @Override
                public void onSuccess(String url, String Json) {
                    Log.i("================","绑定成功");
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

    private void receivingNotification(Context context, Bundle bundle){
        message =bundle.getString(JPushInterface.EXTRA_ALERT);
        String extras =bundle.getString(JPushInterface.EXTRA_EXTRA);
       title= bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        // A null or empty extras string skips parsing, so type and order_id keep their earlier
        // values.
        if (!TextUtils.isEmpty(extras)) {
            Log.e(TAG, "extras: " + extras);
            Log.e(TAG, "message: " + message);
            try {
                // getString throws JSONException when a key is missing, so a payload that has
                // "type" but no "order_id" updates type and keeps the old order_id.
                JSONObject json = new JSONObject(extras);
                type=json.getString("type");
                order_id=json.getString("order_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // Example: extras {"type":"paiOrder","order_id":"12"} stops any running sound, shows a
            // dialog with the buttons 拒接 and 接单, and then plays paiorder.mp3. "cancelOrder" only
            // plays a sound, and any other type matches none of the branches.
            if (!TextUtils.isEmpty(type)) {
                if (mp.isPlaying()) {
                    mp.stop();
                }
                // reset puts the player back in its idle state, which setDataSource requires;
                // without it, loading a second sound into the same player would fail.
                mp.reset();
                Log.e(TAG, "type: " + type);
                // "company" uses the single-button layout and passes isShow true, so it replaces a
                // dialog that is already showing.
                if (type.equals("company")) {
                    issingleBtn = true;
                    fileDescriptor = context.getAssets().openFd("paiorder.mp3");
                    dealwithDialog(type, order_id, true,title,"拒接","去查看",issingleBtn);

                } else if ("newOrder".equals(type)) {
                    issingleBtn=false;
                    EventBusModel mModel=new EventBusModel();
                    mModel.setType(2);
                    mModel.setMessage("新的订单");
                    EventBus.getDefault().post(mModel);
                    dealwithDialog(type, order_id, false,title,"取消","查看",issingleBtn);
                    fileDescriptor = context.getAssets().openFd("neworder.mp3");
                } else if ("cancelOrder".equals(type)) { //取消订单
                    fileDescriptor = context.getAssets().openFd("cancelorder.mp3");
                } else if ("paiOrder".equals(type)) {//派单
                    issingleBtn=false;
                    dealwithDialog(type, order_id, true,title,"拒接","接单",issingleBtn);
                    fileDescriptor = context.getAssets().openFd("paiorder.mp3");
                }
                if(fileDescriptor!=null) {
                    // openFd returns a descriptor into the packed APK file, so the offset and
                    // length pick out just this asset's bytes.
                    mp.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                    // The player keeps its own copy of the descriptor, so this one is closed now.
                    fileDescriptor.close();
                    // prepare runs synchronously, so start is called on a ready player. An
                    // IOException from opening or preparing is caught below and leaves the
                    // notification silent.
                    mp.prepare();
                    mp.start();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * When isShow is true, an open dialog is dismissed and BaseApplication's reference cleared
     * before the new content is set. When isShow is false, an open dialog is left alone, so a
     * newOrder push never covers a dispatch or company dialog that is already on screen.
     */
    private void dealwithDialog(String type, String order_id, boolean isShow, String title , String cancel,String positive, boolean issingleBtn) {
        dialog = BaseApplication.InintConfirmDialog(issingleBtn);
        if (isShow) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                BaseApplication.IsNullInintConfirmDialog();
            }
            initDialog(type, order_id,title,cancel,positive);
        } else {
            if (!dialog.isShowing()) {
                initDialog(type, order_id,title,cancel,positive);
            }
        }
    }

    /**
     * The buttons capture the final type and order_id, so each dialog acts on the order it was
     * raised for even if later broadcasts change the fields.
     */
    private void initDialog(final String type, final String order_id, final String title, final String cancel, final String positive ) {
        if (null != dialog) {
            dialog.setMessage(message)
                    .setTipTitle(title)
                    .setNegativeButton(cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each button first closes the dialog and tells BaseApplication to
                            // drop it. Refusing sends a request only for a paiOrder dialog.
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
                    // Accepting a dispatch asks the server to take the order. newOrder opens
                    // MainActivity with type 2 and company opens it with type 5.
                    // FLAG_ACTIVITY_NEW_TASK is needed because the context is not an Activity.
                    if (type.equals("paiOrder")) {
                        requestqiangOrder(Api.Qiangdan, order_id);
                    } else if (type.equals("newOrder")) {
                        Intent intent=new Intent();
                        intent.setClass(context,MainActivity.class);
                        intent.putExtra("type",2);
                        intent.putExtra("Msg","新的订单");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }else if (type.equals("company")){
                        Intent intent=new Intent();
                        intent.setClass(context,MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("type",5);
                        intent.putExtra("Msg","跳转到订单列表 并且 查看待处理订单");
                        context.startActivity(intent);

                    }
                }
            });

            // Neither a touch outside nor the Back key closes the dialog, so the user has to press
            // a button.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            if (null != dialog && !dialog.isShowing()) {
                Window window = dialog.getWindow();
                // A window raised from a receiver needs an overlay type. API 26 and above require
                // TYPE_APPLICATION_OVERLAY, while older releases use TYPE_SYSTEM_ALERT; both
                // depend on the overlay permission.
                if (Build.VERSION.SDK_INT >= 26) {
                    window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
                dialog.show();
            }
        }
    }

    @Override
    public void onInit(int status) {

    }

    private void requestqiangOrder(String requestUrl, String order_id) {
        try {
            // The body is a single pair, for example {"order_id":"12"}.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", order_id);
            HttpUtils.postUrl(context, requestUrl,jsonObject.toString(), new OnRequestSuccessCallback() {
                @Override
                public void onSuccess(String url, String Json) {
                    Gson gson = new Gson();
                    SharedResponse sharedResponse = gson.fromJson(Json, SharedResponse.class);
                    // An error of "0" means success: a toast, then MainActivity opened with type
                    // 3. Any other value shows the server's message instead.
                    if (sharedResponse.error.equals("0")) {
                        ToastUtil.show(context,context.getString(R.string.抢单成功));
                        Intent intent=new Intent();
                        intent.setClass(context,MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("type",3);
                        intent.putExtra("Msg","Msg");
                        context.startActivity(intent);
                    }else {
                        ToastUtil.show(context,sharedResponse.message);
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

    private void requestCancelOrder(String requestUrl, String order_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", order_id);
            // Uses the same body and the same "0" check as requestqiangOrder, but on success it
            // only shows a toast and opens nothing.
            HttpUtils.postUrl(context, requestUrl,jsonObject.toString(), new OnRequestSuccessCallback() {
                @Override
                public void onSuccess(String url, String Json) {
                    Gson gson = new Gson();
                    SharedResponse sharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (sharedResponse.error.equals("0")) {
                        ToastUtil.show(context,context.getString(R.string.弃单成功));
                    }else {
                        ToastUtil.show(context,sharedResponse.message);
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



    // 判断应用是否已经启动
    public boolean isTaskRunning(Context context) {
        boolean isAppRunning = false;
        if (context != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the first entry of up to 20 tasks is checked; the app counts as running when
            // that task's top activity belongs to this package.
            List<ActivityManager.RunningTaskInfo> info = activityManager.getRunningTasks(20);
            if (info.size() > 0) {
                ComponentName componentInfo = info.get(0).topActivity;
                if (componentInfo != null && componentInfo.getPackageName().equals(context.getPackageName())) {
                    isAppRunning = true;
                }
            }
        }
        return isAppRunning;
    }
}
