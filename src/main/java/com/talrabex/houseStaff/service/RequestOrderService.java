/*
 * Two loops run from onCreate until onDestroy: the AMap client reports a position every INTERVAL,
 * and mPollOrders asks for the order list on the same period. Both replies come back through
 * onSuccess, which tells them apart by URL. mAnnounced lives for the whole service, so an order id
 * is broadcast at most once in that time. onDestroy must remove the runnable and stop the client,
 * or both loops keep running.
 */
package com.talrabex.houseStaff.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.talrabex.houseStaff.api.Api;
import com.talrabex.houseStaff.model.OrderModel;
import com.talrabex.houseStaff.model.ResponseAddress;
import com.talrabex.houseStaff.model.ResponseOrderData;
import com.talrabex.houseStaff.utils.HttpUtils;
import com.talrabex.houseStaff.utils.OnRequestSuccessCallback;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Runs while the staff is at work: keeps Api.LAT/Api.LON on the current position and reports it
 * to the server, and raises the new-order notification when the waiting list holds an order it
 * has not announced yet.
 */
public class RequestOrderService extends Service implements AMapLocationListener, OnRequestSuccessCallback {
    /**
     * 60 000 ms, used both as the location interval and as the delay between order polls.
     */
    private static final long INTERVAL = 60 * 1000;
    /**
     * Created on the thread that builds the service, so each poll runs on that thread's Looper.
     */
    private final Handler mHandler = new Handler();
    /**
     * Never cleared, so it grows by one entry for each distinct order id seen.
     */
    private final Set<String> mAnnounced = new HashSet<>();
    private AMapLocationClient mLocationClient;

    private final Runnable mPollOrders = new Runnable() {
        @Override
        public void run() {
            requestOrders();
            // Rescheduled after the request, so the loop continues until onDestroy removes this
            // runnable.
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(INTERVAL);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
        // post rather than postDelayed, so the first poll runs at once instead of after a minute.
        mHandler.post(mPollOrders);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system may recreate the service after killing it; onCreate then starts both loops
        // again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mPollOrders);
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null fix or a non-zero error code leaves the previous Api.LAT/Api.LON in place and
        // uploads nothing.
        if (location == null || location.getErrorCode() != 0) {
            return;
        }
        Api.LAT = location.getLatitude();
        Api.LON = location.getLongitude();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("lat", Api.LAT);
            jsonObject.put("lng", Api.LON);
            HttpUtils.postUrl(this, Api.UpLoadAddress, jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestOrders() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Only page 1 is asked for on each poll.
            jsonObject.put("status", 1);
            jsonObject.put("page", 1);
            HttpUtils.postUrl(this, Api.ORDERINDEX, jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String url, String Json) {
        Gson gson = new Gson();
        // Both requests share this callback, so the url must equal the constant the request was
        // posted to.
        if (Api.UpLoadAddress.equals(url)) {
            ResponseAddress address = gson.fromJson(Json, ResponseAddress.class);
            Logger.d("position " + address.error + " " + address.message);
        } else if (Api.ORDERINDEX.equals(url)) {
            ResponseOrderData orders = gson.fromJson(Json, ResponseOrderData.class);
            // Any error other than "0", or a missing data or items, skips the whole reply.
            if (!"0".equals(orders.error) || orders.getData() == null || orders.getData().getItems() == null) {
                return;
            }
            boolean isNew = false;
            for (OrderModel order : orders.getData().getItems()) {
                // |= rather than || so every id gets added even after one is new. Example:
                // announced {A}, reply [A, B] gives false then true, so isNew is true; the same
                // reply next poll gives false, false.
                isNew |= mAnnounced.add(order.getOrder_id());
            }
            if (isNew) {
                // One broadcast per poll, however many new ids it held.
                sendBroadcast(new Intent(this, NewOrderBroadcastReceiver.class));
            }
        }
    }

    @Override
    public void onBeforeAnimate() {
    }

    @Override
    public void onErrorAnimate() {
    }
}
