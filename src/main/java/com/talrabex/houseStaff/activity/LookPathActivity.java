/*
 * Shows one house-service order on a map, with a walking route from the device's location to the
 * order address, and lets staff move the order through its states. initData reads the order id,
 * sets up the title bar and map, and posts a detail request. Each post passes this activity as its
 * callback, and onSuccess switches on the request path. A good detail reply stores mOrderDeatail,
 * wires the buttons from the order status, asks for location permissions and computes mEndPoint.
 * Accept, start, cancel and refuse replies show a dialog whose button reloads the detail, so the
 * chain runs again with the new status.
 */
package com.talrabex.houseStaff.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.overlay.WalkRouteOverlay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.talrabex.houseStaff.MainActivity;
import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.dialog.OrderDetailsDialog;
import com.talrabex.houseStaff.dialog.PayMoneyDialog;
import com.talrabex.houseStaff.dialog.QRCodeDialog;
import com.talrabex.houseStaff.listener.PermissionListener;
import com.talrabex.houseStaff.model.Response_Spread;
import com.talrabex.houseStaff.model.ResponseDeatailModel;
import com.talrabex.houseStaff.model.SharedResponse;
import com.talrabex.houseStaff.utils.AMapUtil;
import com.talrabex.houseStaff.utils.HttpUtils;
import com.talrabex.houseStaff.utils.OnRequestSuccessCallback;
import com.talrabex.houseStaff.utils.ToastUtil;
import com.talrabex.houseStaff.widget.OrdinaryOrderDialog;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.json.JSONObject;

public class LookPathActivity extends BaseActivity implements AMapLocationListener, RouteSearch.OnRouteSearchListener, OnRequestSuccessCallback {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.map)
    MapView mMap;
    @BindView(R.id.OrderBtnStatus)
    TextView mOrderBtnStatus;
    /**
     * Replaced on every getLocation call. It is destroyed in onDestroy only if one was ever made.
     */
    AMapLocationClient mlocationClient;
    AMap mAMap;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Order address after conversion to the map's coordinates. It is null until initMap succeeds.
     */
    private LatLng mEndLatLng = null;
    private RouteSearch mRouteSearch;
    /**
     * Device position from the first good fix. searchRouteResult refuses to run while it is null.
     */
    private LatLonPoint mStartPoint;
    /**
     * Route destination built in initMap. It stays null when the detail reply has no lat or lng.
     */
    private LatLonPoint mEndPoint;
    private String mOrderId;
    private ResponseDeatailModel mOrderDeatail;
    /**
     * Intent extra key under which the caller passes the order id.
     */
    private String OrderIdKey = "OrderIdKey";
    /**
     * Requested together: the location grant starts getLocation, and any denial opens the
     * missing-permission dialog.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    private WalkRouteResult mWalkRouteResult;
    /**
     * True only between tapping ok in the permission dialog and the next onResume, which
     * re-requests the permissions once.
     */
    private boolean isToSet = false;
    /**
     * Success text for the cancel reply. CancelOrder and RefuseOrder post the same path, so the
     * reply handler cannot tell them apart and shows whatever text was set last.
     */
    private String type;
    private double startLat;
    private double startLng;
    private OrderDetailsDialog orderDetailsDialog;
    private  QRCodeDialog mQRCodeDialog;
    private AlertDialog mPermissionDialog;

    @Override
    protected void initData() {
        // Order matters: the detail request needs mOrderId from initIntent, and its reply needs
        // the map and route search that initActionBar creates.
        initIntent();
        initActionBar();
        requestData();
    }

    private void requestData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id",mOrderId);
            // The reply arrives in onSuccess under this same path string, which drives the rest of
            // the screen's setup.
            HttpUtils.postUrl(this,"staff/house/order/detail",jsonObject.toString(),this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initOrderStatus() {
        // Only statuses "0", "1", "3" and "8" change the views. Any other value leaves the buttons
        // as they were. setOnClickListener replaces the previous listener, so a status change
        // after a reload rewires both buttons.
        switch (mOrderDeatail.getData().getOrder_status()){
            case "0"://待接单
                // In status "0", the right-hand refuse action is shown only when is_paidan is "1".
                // Otherwise the text is hidden and its click does nothing.
                if(mOrderDeatail.getData().getIs_paidan().equals("1")){
                    mTvRightTitle.setVisibility(View.VISIBLE);
                    mTvRightTitle.setText(getString(R.string.拒绝接单));
                    mTvRightTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RefuseOrder();
                        }
                    });

                }else{
                    mTvRightTitle.setVisibility(View.GONE);
                    mTvRightTitle.setText(getString(R.string.拒绝接单));
                    mTvRightTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }

                mOrderBtnStatus.setText(getString(R.string.立即接单));
                mOrderBtnStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AcceptOrder();
                    }
                });
                break;
            case "1"://待服务

                mTvRightTitle.setVisibility(View.VISIBLE);
                mTvRightTitle.setText(getString(R.string.取消订单));
                mTvRightTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CancelOrder();
                    }
                });
                mOrderBtnStatus.setText(getString(R.string.开始服务));
                mOrderBtnStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartStaff();
                    }
                });
                break;
            case "3"://服务中
                mTvRightTitle.setVisibility(View.GONE);
                mOrderBtnStatus.setText(getString(R.string.完成服务));
                mOrderBtnStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // service_type "1" first asks for an extra amount through the pay dialog,
                        // and "2" posts completion directly. Any other type makes this click do
                        // nothing.
                        if(mOrderDeatail.getData().getService_type().equals("1")){
                            ShowPayMoneyDialog(mOrderDeatail.getData().getOrder_id());
                        }else	if(mOrderDeatail.getData().getService_type().equals("2")){
                            finishStaff();
                        }

                    }
                });
                break;
            case "8"://已完成
                mTvRightTitle.setVisibility(View.GONE);
                mOrderBtnStatus.setBackgroundColor(getColor(R.color.gray1));
                mOrderBtnStatus.setText(getString(R.string.完成服务));
                // A finished order keeps the button's text but removes its click handler and greys
                // it out.
                mOrderBtnStatus.setOnClickListener(null);
                break;
        }
    }

    /**
     * Each action method below posts only order_id, read from the loaded detail. These methods are
     * reachable only from listeners set in initOrderStatus, so mOrderDeatail is already set. A
     * JSON or null failure is caught and only printed.
     */
    private void finishStaff() {
        // 服务完成
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id",mOrderDeatail.getData().getOrder_id());
            HttpUtils.postUrl(this, "staff/house/order/finished", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void StartStaff() {
        // 开始服务
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id",mOrderDeatail.getData().getOrder_id());
            HttpUtils.postUrl(this, "staff/house/order/startwork", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void AcceptOrder() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id",mOrderDeatail.getData().getOrder_id());
            HttpUtils.postUrl(this, "staff/house/order/qiang", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void CancelOrder() {
        // Set before posting, because the shared cancel reply reads it as the dialog message.
        type = "取消订单成功";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id",mOrderDeatail.getData().getOrder_id());
            HttpUtils.postUrl(this, "staff/house/order/cancel", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void RefuseOrder() {
        type = "拒绝订单成功";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id",mOrderDeatail.getData().getOrder_id());
            HttpUtils.postUrl(this, "staff/house/order/cancel", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void inintrequestRuntimePermission() {
        // Cleared here so that a later onResume does not re-request unless the permission dialog
        // sends the user to settings again.
        isToSet = false;
        BaseActivity.requestRuntimePermission(this, needPermissions, new PermissionListener() {
            @Override
            public void onGranted() { //发起定位
                getLocation();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                //检查权限
                showMissingPermissionDialog();
            }
        });
    }

    /**
     * 获取Intent传递进来的数据
     */
    private void initIntent() {
        // Reads the order id stored under OrderIdKey. When the extra is absent, mOrderId stays
        // null. JSONObject.put with a null value drops the key, so the detail request then goes
        // out without order_id.
        Intent intent = getIntent();
        if (intent != null) {
            mOrderId = (String) intent.getSerializableExtra(OrderIdKey);
        }
    }

    /**
     * 初始化标题栏和地图
     */
    private void initActionBar() {
        mTvTitle.setText(getString(R.string.查看路线));
        mTvRightTitle.setVisibility(View.VISIBLE);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The MapView must get onCreate before getMap and before the resume, pause, save and
        // destroy calls forwarded below.
        mMap.onCreate(savedInstanceState);
        if (mAMap == null) {
            mAMap = mMap.getMap();
        }
        // Zoom 16 is set before any location is known. onLocationChanged later only moves the
        // centre, and the route overlay's zoomToSpan may change it again.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        mRouteSearch = new RouteSearch(this);
        // Both walk queries in searchRouteResult report to onWalkRouteSearched through this
        // listener.
        mRouteSearch.setRouteSearchListener(this);
    }
    /**
     * Needs mOrderDeatail already parsed, so it is called only from the detail reply. Lat and lng
     * arrive as strings. A non-numeric value throws NumberFormatException, and the caller's catch
     * turns that into the parse-error toast. The Baidu coordinates are converted to mEndLatLng, and
     * mEndPoint, the point route search uses, is built from it.
     */
    private void initMap() {//初始化地图
        if(mOrderDeatail != null && mOrderDeatail.getData().getLat() != null && mOrderDeatail.getData().getLng() != null){
            //订单地址的定位
            CoordinateConverter converter = new CoordinateConverter();
            converter.from(CoordinateConverter.CoordType.BAIDU);
            converter.coord(new LatLng(Double.parseDouble(mOrderDeatail.getData().getLat()), Double.parseDouble(mOrderDeatail.getData().getLng())));
            mEndLatLng = converter.convert();
            mEndPoint = new LatLonPoint(mEndLatLng.latitude, mEndLatLng.longitude);
        }
    }

    @Override
    protected void initView() {
        // ButterKnife.bind fills the @BindView fields. initActionBar and initOrderStatus
        // dereference them, so this has to run first.
        setContentView(R.layout.activity_look_path);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mlocationClient exists only after a permission grant reached getLocation, hence the null
        // check.
        if (mlocationClient != null) mlocationClient.onDestroy();
        mMap.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isToSet is true only after a trip to app settings, so permissions are checked again on
        // return.
        if (isToSet) {
            inintrequestRuntimePermission();
        }
        mMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMap.onSaveInstanceState(outState);
    }

    /**
     * Called only after permissions are granted. A new client is made on every call, the one before
     * it destroyed, and it stops after its first good fix.
     */
    public void getLocation() {
        // Turns on the map's own location layer and button, separate from the client below that
        // feeds the route.
        UiSettings settings = mAMap.getUiSettings();
        settings.setMyLocationButtonEnabled(true);
        mAMap.setMyLocationEnabled(true);
        if (mlocationClient != null) mlocationClient.onDestroy();
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        // Hight_Accuracy is the library's own constant name.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means a good fix. On any other code the client is not stopped, so it
            // keeps trying and a later callback can still succeed.
            if (amapLocation.getErrorCode() == 0) {
                // Stopped after the first fix, so markers and the route are computed once per
                // getLocation call.
                mlocationClient.stopLocation();//停止定位
                amapLocation.getLocationType();
                startLat = amapLocation.getLatitude();
                startLng = amapLocation.getLongitude();
                mStartPoint = new LatLonPoint(startLat, startLng);//第一次定位的位置
                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
                // Markers are drawn before the search, and the route overlay then adds on top of
                // them.
                setfromandtoMarker();
                searchRouteResult(RouteSearch.WalkDefault);
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType) {
        // Both checks return with a toast and no query. A fix that arrives before initMap has set
        // mEndPoint therefore ends here.
        if (mStartPoint == null) {
            Toast.makeText(this, "定位中，稍后再试...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mEndPoint == null) {
            Toast.makeText(this, "终点未设置", Toast.LENGTH_SHORT).show();
            return;
        }
        // routeType 算路类型
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);// 定义 起点和终点
        RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, routeType);//路线
        // This start-to-end result and the end-to-end one below both arrive in
        // onWalkRouteSearched, which may see them in any order.
        mRouteSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询

        // 起点和终点都为订单地址的查询
        RouteSearch.FromAndTo endFromAndTo = new RouteSearch.FromAndTo(mEndPoint, mEndPoint);// 定义 起点和终点
        RouteSearch.WalkRouteQuery endQuery = new RouteSearch.WalkRouteQuery(endFromAndTo, routeType);//路线
        mRouteSearch.calculateWalkRouteAsyn(endQuery);// 异步路径规划步行模式查询
    }

    /**
     * 对marker标注点进行初始化
     */
    private void setfromandtoMarker() {
        // clear removes earlier markers and route overlays, so a reload does not stack a second
        // set on the map.
        mAMap.clear();
        mAMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_icon_me)));
        mAMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_icon_destination)));
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        // Only a successful search with at least one path draws anything. Failures and empty
        // results are ignored without a message.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Overwritten by each result that has a path, so it holds whichever of the two
                    // queries answered last.
                    mWalkRouteResult = result;
                    final WalkPath walkPath = mWalkRouteResult.getPaths()
                            .get(0);
                    // Only the first path is drawn. The overlay's start and end icons are
                    // transparent, so the markers from setfromandtoMarker stay the visible ones.
                    WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                            this, mAMap, walkPath,
                            mWalkRouteResult.getStartPos(),
                            mWalkRouteResult.getTargetPos())
                    {
                        @Override
                        protected BitmapDescriptor getStartBitmapDescriptor() {
                            return  BitmapDescriptorFactory.fromResource(R.mipmap.transparent);
                        }

                        @Override
                        protected BitmapDescriptor getEndBitmapDescriptor() {
                            return  BitmapDescriptorFactory.fromResource(R.mipmap.transparent);
                        }
                    };
                    // removeFromMap before addToMap clears anything this overlay object already
                    // drew. zoomToSpan then fits the camera to this path.
                    walkRouteOverlay.removeFromMap();
                    walkRouteOverlay.addToMap();
                    walkRouteOverlay.zoomToSpan();
                    walkRouteOverlay.setNodeIconVisibility(false);
                } else if (result != null && result.getPaths() == null) {

                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen directly and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Not cancelable, so the user must choose. Cancel closes this screen. Ok closes the dialog,
     * sets isToSet and opens app settings, so onResume asks for the permissions again.
     */
    @Override
    public void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View builderView = LayoutInflater.from(this).inflate(R.layout.check_persmission_layout, null);
        TextView title = (TextView) builderView.findViewById(R.id.title);
        TextView message_tv = (TextView) builderView.findViewById(R.id.message_tv);
        TextView cancel = (TextView) builderView.findViewById(R.id.cancel);
        TextView ok = (TextView) builderView.findViewById(R.id.ok);
        title.setText(getResources().getString(R.string.notifyTitle));
        message_tv.setText(getResources().getString(R.string.notifyMsg));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPermissionDialog is assigned from builder.show() below, which runs before any
                // tap on ok is possible.
                mPermissionDialog.dismiss();
                isToSet = true;
                //前往权限设置界面
                startAppSettings();
            }
        });
        builder.setView(builderView);
        builder.setCancelable(false);
        mPermissionDialog = builder.show();
    }

    private void ShowPayMoneyDialog(String order_id) {
        PayMoneyDialog payMoneyDialog = new PayMoneyDialog(this);
        // The dialog's order_id argument is not used. The spread request reads the id from
        // mOrderDeatail.
        payMoneyDialog.setmPayMoneyDialogClieckListener(new PayMoneyDialog.PayMoneyDialogClieckListener() {
            @Override
            public void paymoney(String money) {
                requestspread(money);
            }
        });
        payMoneyDialog.show();
    }

    private void requestspread(String money) {
        // 配置追加
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id",mOrderDeatail.getData().getOrder_id());
            // The amount is sent as the string the dialog returned, without parsing.
            jsonObject.put("spread",money);
            HttpUtils.postUrl(this, "staff/house/order/set_spread", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI makes the settings intent open this app's own detail page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public void onSuccess(String postUrl, String Json) {
        // Pairs with showProgressDialog in onBeforeAnimate. It runs before parsing, so the
        // progress view closes even when parsing throws.
        dismiss(this);
        Gson gson = new Gson();
        // Each case parses the body into its model, treats error "0" as success and otherwise
        // toasts the server's message. A path not listed here is ignored.
        switch (postUrl) {
            case "staff/house/order/detail"://接单详情
                try {
                    // The field is replaced even when error is not "0". Any exception from here
                    // through initMap, including a bad lat or lng, ends in the parse-error toast.
                    mOrderDeatail = gson.fromJson(Json, ResponseDeatailModel.class);
                    if (mOrderDeatail.error.equals("0")) {
                        initOrderStatus();
                        // Runs on every successful detail reply, so each reload asks for
                        // permissions again and, if they are granted, makes a new location client
                        // and redraws the route.
                        inintrequestRuntimePermission();
                        initMap();
                    } else {
                        ToastUtil.show(this, mOrderDeatail.message);
                    }
                } catch (Exception e) {
                    ToastUtil.show(this, getString(R.string.数据解析异常));
                }
                break;
            case "staff/house/order/qiang"://接单
                try {
                    SharedResponse mSharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (mSharedResponse.error.equals("0")) {
                        OrdinaryOrderDialog ordinaryOrderDialog = new OrdinaryOrderDialog(LookPathActivity.this, "接单成功，请尽快赶往目的地!");
                        ordinaryOrderDialog.setCancelable(false);
                        ordinaryOrderDialog.setmOnPostClick(new OrdinaryOrderDialog.onPostClick() {
                            @Override
                            public void onClick() {
                                requestData();
                            }
                        });
                        ordinaryOrderDialog.show();
                    } else {
                        ToastUtil.show(this, mSharedResponse.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(this, getString(R.string.数据解析异常));
                }
                break;
            case "staff/house/order/set_spread"://工钱追加
                try {
                    Response_Spread mResponse_Spread = gson.fromJson(Json, Response_Spread.class);
                    if (mResponse_Spread.error.equals("0")) {
                        // service_cj is copied into the current detail before the reload, so the
                        // dialog opened just below shows the new value at once.
                        mOrderDeatail.getData().setService_cj(mResponse_Spread.getData().getService_cj());
                        requestData();
                        // This dialog gets the current object. The reload reply assigns a new
                        // object to the field, but the dialog keeps the one passed here.
                        ShowDeatailsDialog(mOrderDeatail);
                    } else {
                        ToastUtil.show(this, mResponse_Spread.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case "staff/house/order/finished"://服务完成
                try {
                    SharedResponse mSharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (mSharedResponse.error.equals("0")) {
                        OrdinaryOrderDialog ordinaryOrderDialog = new OrdinaryOrderDialog(LookPathActivity.this, "服务完成，辛苦啦!");
                        ordinaryOrderDialog.setCancelable(false);
                        ordinaryOrderDialog.setmOnPostClick(new OrdinaryOrderDialog.onPostClick() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent(LookPathActivity.this, MainActivity.class);
                                // type 4, Msg and obj are extras read by MainActivity. obj carries
                                // the order id taken from this screen's intent.
                                intent.putExtra("type", 4);
                                intent.putExtra("Msg", "从查看路线回到订单详情界面");
                                intent.putExtra("obj", mOrderId);
                                startActivity(intent);
                                finish();
                            }
                        });
                        ordinaryOrderDialog.show();
                    } else {
                        ToastUtil.show(this, mSharedResponse.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(this, getString(R.string.数据解析异常));
                }
                break;
            case "staff/house/order/startwork"://开始服务
                try {
                    SharedResponse mSharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (mSharedResponse.error.equals("0")) {
                        OrdinaryOrderDialog ordinaryOrderDialog = new OrdinaryOrderDialog(LookPathActivity.this, "开始服务，有劳啦!");
                        ordinaryOrderDialog.setCancelable(false);
                        ordinaryOrderDialog.setmOnPostClick(new OrdinaryOrderDialog.onPostClick() {
                            @Override
                            public void onClick() {
                                requestData();
                            }
                        });
                        ordinaryOrderDialog.show();
                    } else {
                        ToastUtil.show(this, mSharedResponse.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(this, getString(R.string.数据解析异常));
                }

                break;
            case "staff/house/order/cancel"://取消订单成功,拒绝订单成功
                try {
                    SharedResponse mSharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (mSharedResponse.error.equals("0")) {
                        // The text is whichever of CancelOrder or RefuseOrder ran last.
                        OrdinaryOrderDialog ordinaryOrderDialog = new OrdinaryOrderDialog(LookPathActivity.this, type);
                        ordinaryOrderDialog.setCancelable(false);
                        ordinaryOrderDialog.setmOnPostClick(new OrdinaryOrderDialog.onPostClick() {
                            @Override
                            public void onClick() {
                                requestData();
                            }
                        });
                        ordinaryOrderDialog.show();
                    } else {
                        ToastUtil.show(this, mSharedResponse.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(this, getString(R.string.数据解析异常));
                }
                break;
        }
    }

    @Override
    public void onBeforeAnimate() {
        // Paired with onErrorAnimate and with the dismiss at the top of onSuccess, which both hide
        // this progress view.
        showProgressDialog(this);
    }

    @Override
    public void onErrorAnimate() {
        dismiss(this);
    }
    /**
     * The parameter shadows the field, so both dialog clicks read the object passed in, not a
     * newer detail loaded later.
     */
    private void ShowDeatailsDialog(ResponseDeatailModel mOrderDeatail) {//详情dialog
        orderDetailsDialog = new OrderDetailsDialog(this, mOrderDeatail);
        orderDetailsDialog.setmOrderDetailsDialogClieck(new OrderDetailsDialog.OrderDetailsDialogClieck() {
            @Override
            public void OrderDetailsDialogSaomaClieck() {
                OpenSaomao();
            }

            @Override
            public void OrderDetailsDialogfukuanClieck() {
               // The QR dialog opens only when the detail has a non-empty spread_link. Otherwise
               // the pay click does nothing.
               if(!TextUtils.isEmpty(mOrderDeatail.getData().getSpread_link())){
                   mQRCodeDialog = new QRCodeDialog(LookPathActivity.this,mOrderDeatail.getData().getSpread_link());
                   mQRCodeDialog.show();
               }
            }
        });
        orderDetailsDialog.show();
    }

    /**
     * 扫描功能
     */
    private void OpenSaomao() {
        // Request code 100 tags this camera request in AndPermission's callback. The grant opens
        // the scan screen for this order, and a denial only shows a toast.
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.CAMERA)
                .callback(new com.yanzhenjie.permission.PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        // 权限申请成功回调。
                        Intent intent = new Intent(LookPathActivity.this, ServiceCaptureActivity.class);
                        // Passes mOrderId from the intent, not the order_id field of the loaded
                        // detail.
                        intent.putExtra("order_id", mOrderId);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        ToastUtil.show(LookPathActivity.this, getString(R.string.您需要去设置界面打开权限));

                    }
                })
                .start();
    }
}
