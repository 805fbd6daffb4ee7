/*
 * Shows a map with a walking route from the staff member's current location to an order's address,
 * and lets them move that order through its states. initData reads the order id, prepares the
 * toolbar, map and route search, then posts a detail request. onSuccess dispatches every reply by
 * its url; the detail reply sets the status buttons, asks for location permissions and converts
 * the order's coordinates into the end point. Once permission is granted, a location client's
 * first good fix sets the start point, places markers and starts a walk search drawn in
 * onWalkRouteSearched. Accept, cancel, refuse and start replies show a dialog that reloads the
 * details; finish moves to MainActivity.
 */
package com.ixnelix.housestaff.activity;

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
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.ixnelix.housestaff.MainActivity;
import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.dialog.OrderDetailsDialog;
import com.ixnelix.housestaff.dialog.PayMoneyDialog;
import com.ixnelix.housestaff.dialog.QRCodeDialog;
import com.ixnelix.housestaff.listener.PermissionListener;
import com.ixnelix.housestaff.model.Response_Spread;
import com.ixnelix.housestaff.model.ResponseDeatailModel;
import com.ixnelix.housestaff.model.SharedResponse;
import com.ixnelix.housestaff.utils.AMapUtil;
import com.ixnelix.housestaff.utils.HttpUtils;
import com.ixnelix.housestaff.utils.OnRequestSuccessCallback;
import com.ixnelix.housestaff.utils.ToastUtil;
import com.ixnelix.housestaff.widget.OrdinaryOrderDialog;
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
    /**
     * Replaced on each getLocation call, destroyed in onDestroy, and stays null if location
     * permission was never granted.
     */
    AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    AMap mAMap;
    //起点
    private LatLonPoint mStartPoint = null;
    //终点
    private LatLonPoint mEndPoint = null;
    /**
     * Read from the intent under OrderIdKey; sent with every detail request and handed to
     * MainActivity after the service is finished.
     */
    private String mOrderId;
    //路径对象
    private WalkRouteResult mWalkRouteResult;
    //路径规划
    private RouteSearch mRouteSearch;
    /**
     * The order's coordinates after conversion from Baidu coordinates; mEndPoint holds the same
     * values in the form RouteSearch needs.
     */
    private LatLng mEndLatLng = null;
    /**
     * Latest parsed detail reply. Every action method reads the order id from it, and only
     * initOrderStatus wires those actions, so they run only after a detail reply has been parsed.
     */
    private ResponseDeatailModel mOrderDeatail;
    /**
     * Message for the success dialog of the cancel endpoint. CancelOrder and RefuseOrder post to
     * the same url, so each sets this first and onSuccess case 2 shows it.
     */
    private String type;
    @BindView(R.id.OrderBtnStatus)
    TextView mOrderBtnStatus;
    private QRCodeDialog mQRCodeDialog;
    private AlertDialog mPermissionDialog;
    private String OrderIdKey ="OrderIdKey";
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };
    /**
     * True only after the user chose to open app settings from the permission dialog; onResume
     * then asks for permissions again on return.
     */
    private boolean isToSet=false;
    private OrderDetailsDialog orderDetailsDialog;
    /**
     * Coordinates of the last successful fix, also wrapped in mStartPoint for the route search.
     */
    private double startLat;
    private double startLng;

    @Override
    protected void initData() {
        // Order matters: mOrderId must be read before requestData sends it, and initActionBar
        // creates mAMap and mRouteSearch, which the detail and location callbacks use.
        initIntent();
        initActionBar();
        requestData();
    }

    /**
     * The reply comes back through onSuccess as index 0 because this activity is passed as the
     * callback.
     */
    private void requestData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", mOrderId);
            HttpUtils.postUrl(this,"staff/house/order/detail",jsonObject.toString(),this);
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Maps order_status to the toolbar's right action and the bottom button: "0" accept, "1" start
     * service with cancel, "3" finish, "8" a greyed button with no action. For any other status
     * the views keep whatever text and listeners they had before.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void initOrderStatus() {
        switch (mOrderDeatail.getData().getOrder_status()) {
            case "0":
                // Only when is_paidan is "1" does the refuse action appear; otherwise the title is
                // hidden and its click listener does nothing.
                if (mOrderDeatail.getData().getIs_paidan().equals("1")){
                    mTvRightTitle.setVisibility(View.VISIBLE);
                    mTvRightTitle.setText(getString(R.string.拒绝接单));
                    mTvRightTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RefuseOrder();
                        }
                    });
                }else {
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
            case "1":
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
            case "3":
                mTvRightTitle.setVisibility(View.GONE);
                mOrderBtnStatus.setText(getString(R.string.完成服务));
                mOrderBtnStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Service type "1" first asks for an amount through PayMoneyDialog and
                        // posts it as spread; "2" posts finish directly; any other type makes the
                        // click do nothing.
                        if (mOrderDeatail.getData().getService_type().equals("1")){
                            ShowPayMoneyDialog(mOrderDeatail.getData().getOrder_id());
                        }else if(mOrderDeatail.getData().getService_type().equals("2")) {
                            finishStaff();
                        }
                    }
                });
                break;
            case "8":
                mTvRightTitle.setVisibility(View.GONE);
                // getColor(int) on Context needs API 23, which the method's TargetApi annotation
                // marks. The grey background and null listener leave the button visible but inert.
                mOrderBtnStatus.setBackgroundColor(getColor(R.color.gray1));
                mOrderBtnStatus.setText(getString(R.string.完成服务));
                mOrderBtnStatus.setOnClickListener(null);
                break;
        }
    }

    /**
     * The reply is handled in onSuccess case 4, which leaves this screen for MainActivity.
     */
    private void finishStaff() {
        try{
            JSONObject jsonObject =new JSONObject();
            jsonObject.put("order_id",mOrderDeatail.getData().getOrder_id());
            HttpUtils.postUrl(this,"staff/house/order/finished",jsonObject.toString(),this);
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Handled in onSuccess case 3, whose dialog reloads the details so the button turns into
     * finish service.
     */
    private void StartStaff() {
        try{
            JSONObject jsonObject =new JSONObject();
            jsonObject.put("order_id",mOrderDeatail.getData().getOrder_id());
            HttpUtils.postUrl(this,"staff/house/order/startwork",jsonObject.toString(),this);
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Handled in onSuccess case 1, whose dialog reloads the details so the buttons match the new
     * status.
     */
    private void AcceptOrder() {
        try{
            JSONObject jsonObject =new JSONObject();
            jsonObject.put("order_id",mOrderDeatail.getData().getOrder_id());
            HttpUtils.postUrl(this,"staff/house/order/qiang",jsonObject.toString(),this);
        }catch (Exception e){e.printStackTrace();}
    }

    private void CancelOrder() {
        type="取消订单成功";
        try{
            JSONObject jsonObject =new JSONObject();
            jsonObject.put("order_id",mOrderDeatail.getData().getOrder_id());
            HttpUtils.postUrl(this,"staff/house/order/cancel",jsonObject.toString(),this);
        }catch (Exception e){e.printStackTrace();}
    }

    private void RefuseOrder() {
        type="拒绝订单成功";
        try{
            JSONObject jsonObject =new JSONObject();
            jsonObject.put("order_id",mOrderDeatail.getData().getOrder_id());
            HttpUtils.postUrl(this,"staff/house/order/cancel",jsonObject.toString(),this);
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * isToSet is cleared first so a later onResume does not ask again unless the user opens
     * settings from the dialog once more. Granting starts location; a denial shows the settings
     * dialog.
     */
    private void inintrequestRuntimePermission() {
        isToSet=false;
        requestRuntimePermission(this, needPermissions, new PermissionListener() {
            @Override
            public void onGranted() {
                getLocation();
            }
            @Override
            public void onDenied(List<String> deniedPermission) {
                showMissingPermissionDialog();
            }
        });
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // If the intent is missing, mOrderId stays null and the detail request is sent without
            // a usable id.
            mOrderId = (String) intent.getSerializableExtra(OrderIdKey);
        }
    }

    private void initActionBar() {
        mTvTitle.setText(getString(R.string.查看路线));
        mTvRightTitle.setVisibility(View.VISIBLE);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The MapView must get onCreate before getMap is used; the lifecycle overrides below
        // forward onResume, onPause, onSaveInstanceState and onDestroy to it.
        mMap.onCreate(savedInstanceState);
        if (mAMap == null) {
            mAMap = mMap.getMap();
        }
        // Starting zoom only; a drawn route later calls zoomToSpan, which replaces it.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));

        // 初始化RouteSearch 对象
        mRouteSearch = new RouteSearch(this);
        // Walk results arrive asynchronously in onWalkRouteSearched on this activity.
        mRouteSearch.setRouteSearchListener(this);
    }

    /**
     * The order's lat and lng strings are parsed and treated as Baidu coordinates to be converted.
     * A non-numeric string throws inside onSuccess case 0 and ends in the parse-error toast. If
     * either value is null, mEndPoint keeps its earlier value, and stays null on the first load,
     * so searchRouteResult shows the end-not-set toast.
     */
    private void initMap() {
        if (mOrderDeatail != null) {
            if (mOrderDeatail.getData().getLat() != null && mOrderDeatail.getData().getLng() != null) {
                CoordinateConverter converter = new CoordinateConverter();
                converter.from(CoordinateConverter.CoordType.BAIDU);
                converter.coord(new LatLng(Double.parseDouble(mOrderDeatail.getData().getLat()), Double.parseDouble(mOrderDeatail.getData().getLng())));
                mEndLatLng = converter.convert();
                mEndPoint = new LatLonPoint(mEndLatLng.latitude, mEndLatLng.longitude);
            }
        }
    }

    @Override
    protected void initView() {
        // The layout must be inflated before ButterKnife.bind, because binding looks up the views
        // by id in it.
        setContentView(R.layout.activity_look_path);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only if a permission grant reached getLocation.
        if (mlocationClient != null) mlocationClient.onDestroy();
        mMap.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set when the user left for app settings from the permission dialog, so coming back asks
        // for permissions again.
        if (isToSet){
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
     * Each call destroys the previous client and creates a new one with this activity as listener.
     * onLocationChanged stops it after the first good fix, so one fix yields one route search.
     */
    public void getLocation() {
        //设置地图显示当前位置
        UiSettings settings = mAMap.getUiSettings();
        //显示定位按钮
        settings.setMyLocationButtonEnabled(true);
        //显示当前位置
        mAMap.setMyLocationEnabled(true);
        if (mlocationClient != null) mlocationClient.onDestroy();
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();//启动定位
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 means a successful fix. Any other code is only logged, and the client keeps
        // running, so a later fix can still arrive.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                mlocationClient.stopLocation();
                amapLocation.getLocationType();
                startLat = amapLocation.getLatitude();
                startLng = amapLocation.getLongitude();
                mStartPoint = new LatLonPoint(startLat,startLng);
                // The camera is centred on the fix, and the markers are placed before the search,
                // because the route overlay draws transparent start and end icons.
                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
                setfromandtoMarker();
                searchRouteResult(RouteSearch.WalkDefault);
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * mode is passed straight to WalkRouteQuery; location calls it with 0. Without a start or end
     * point, nothing is searched. Results arrive asynchronously in onWalkRouteSearched.
     */
    public void searchRouteResult(int mode) {
        if (mStartPoint == null) {
            Toast.makeText(this, "定位中，稍后再试...", Toast.LENGTH_SHORT).show();
        } else {
            if (mEndPoint == null) {
                Toast.makeText(this, "终点未设置", Toast.LENGTH_SHORT).show();
                return;
            }
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
            // 第一个参数表示路径规划的起点和终点，第二个参数表示步行模式
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, mode);
            //异步路径规划步行模式查询
            mRouteSearch.calculateWalkRouteAsyn(query);
            RouteSearch.FromAndTo endFromAndTo = new RouteSearch.FromAndTo(mEndPoint, mEndPoint);
            RouteSearch.WalkRouteQuery endQuery = new RouteSearch.WalkRouteQuery(endFromAndTo, mode);
            mRouteSearch.calculateWalkRouteAsyn(endQuery);
        }
    }
    private void setfromandtoMarker() {
        // clear removes all markers and overlays, including an earlier route, so a new fix does
        // not stack markers.
        mAMap.clear();
        mAMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_icon_me)));
        mAMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_icon_destination)));
    }

    //公交
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    //驾车
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
    }

    //步行
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        // Only a successful result with at least one path is drawn, and only its first path; every
        // other outcome draws nothing and shows no message.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mWalkRouteResult = result;
                    final WalkPath walkPath = mWalkRouteResult.getPaths().get(0);
                    // The overlay's own start and end icons are replaced with transparent ones,
                    // since setfromandtoMarker already placed the me and destination markers.
                    WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(this, mAMap, walkPath, mWalkRouteResult.getStartPos(), mWalkRouteResult.getTargetPos()) {
                        // 起点浮标透明
                        @Override
                        protected BitmapDescriptor getStartBitmapDescriptor() {
                            return BitmapDescriptorFactory.fromResource(R.mipmap.transparent);
                        }
                        // 终点浮标透明
                        @Override
                        protected BitmapDescriptor getEndBitmapDescriptor() {
                            return BitmapDescriptorFactory.fromResource(R.mipmap.transparent);
                        }
                    };
                    walkRouteOverlay.removeFromMap();
                    walkRouteOverlay.addToMap();
                    // Fits the camera to the route's bounds, replacing the fixed zoom of 16 set in
                    // initActionBar.
                    walkRouteOverlay.zoomToSpan();
                    walkRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                } else if (result != null && result.getPaths() == null) {
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen directly instead of passing the key to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Not cancelable, so the user must choose. Cancel closes the screen. OK closes the dialog, sets
     * isToSet and opens the app's settings page, so onResume asks again on return.
     */
    @Override
    public void showMissingPermissionDialog() {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        View view= LayoutInflater.from(this).inflate(R.layout.check_persmission_layout,null);
        TextView title= (TextView) view.findViewById(R.id.title);
        TextView message= (TextView) view.findViewById(R.id.message_tv);
        TextView cancel= (TextView) view.findViewById(R.id.cancel);
        TextView ok= (TextView) view.findViewById(R.id.ok);

        title.setText(getResources().getString(R.string.notifyTitle));
        message.setText(getResources().getString(R.string.notifyMsg));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPermissionDialog is assigned when builder.show returns, before any click can
                // reach this listener.
                mPermissionDialog.dismiss();
                isToSet=true;
                startAppSettings();
            }
        });
        builder.setView(view);
        builder.setCancelable(false);
        mPermissionDialog = builder.show();
    }

    /**
     * The entered amount is posted by requestspread, and its reply is handled in onSuccess case 5.
     */
    private void ShowPayMoneyDialog(String order_id) {
        PayMoneyDialog payMoneyDialog =new PayMoneyDialog(this);
        payMoneyDialog.setmPayMoneyDialogClieckListener(new PayMoneyDialog.PayMoneyDialogClieckListener() {
            @Override
            public void paymoney(String money) {
                requestspread(money );
            }
        });
        payMoneyDialog.show();
    }

    private void requestspread(String money) {
        try{
            JSONObject jsonObject =new JSONObject();
            jsonObject.put("order_id",mOrderDeatail.getData().getOrder_id());
            // The amount is sent as the string the dialog passed, without parsing or validation
            // here.
            jsonObject.put("spread",money);
            HttpUtils.postUrl(this,"staff/house/order/set_spread",jsonObject.toString(),this);
        }catch (Exception e){e.printStackTrace(); }
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI opens this app's own details page, where the user can grant the missing
        // permissions.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public void onSuccess(String url, String Json) {
        // The url is mapped to an index first. An unknown url leaves -1, so no case runs, but the
        // progress dialog is still dismissed.
        int index = -1;
        // Pairs with showProgressDialog in onBeforeAnimate and runs for every reply before any
        // parsing.
        dismiss(this);
        Gson gson = new Gson();
        switch (url) {
            case "staff/house/order/detail":
                index = 0;
                break;
            case "staff/house/order/qiang":
                index = 1;
                break;
            case "staff/house/order/cancel":
                index = 2;
                break;
            case "staff/house/order/startwork":
                index = 3;
                break;
            case "staff/house/order/finished":
                index = 4;
                break;
            case "staff/house/order/set_spread":
                index = 5;
                break;
        }
        switch (index) {
            case 0:
                try {
                    // The field is replaced even when error is not "0". On success the status
                    // buttons, permission request and end point are set in that order. Any
                    // exception, such as a null error field or unparsable coordinates, shows the
                    // parse-error toast.
                    mOrderDeatail = gson.fromJson(Json, ResponseDeatailModel.class);
                    if (mOrderDeatail.error.equals("0")) {
                        initOrderStatus();
                        inintrequestRuntimePermission();
                        initMap();
                    } else {
                        ToastUtil.show(this, mOrderDeatail.message);
                    }
                } catch (Exception e) {
                    ToastUtil.show(this, getString(R.string.数据解析异常));
                }
                break;
            case 1:
                try {
                    SharedResponse mSharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (mSharedResponse.error.equals("0")) {
                        OrdinaryOrderDialog ordinaryOrderDialog = new OrdinaryOrderDialog(this,"接单成功，请尽快赶往目的地!");
                        ordinaryOrderDialog.setCancelable(false);
                        ordinaryOrderDialog.setmOnPostClick(new OrdinaryOrderDialog.onPostClick() {
                            @Override
                            public void onClick() {
                                // Reloading the details runs initOrderStatus again, so the buttons
                                // switch to the start-service state.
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
            case 2:
                try {
                    SharedResponse mSharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (mSharedResponse.error.equals("0")) {
                        // The message is whichever of CancelOrder or RefuseOrder posted last.
                        OrdinaryOrderDialog ordinaryOrderDialog = new OrdinaryOrderDialog(this,type);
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
            case 3:
                try {
                    SharedResponse mSharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (mSharedResponse.error.equals("0")) {
                        OrdinaryOrderDialog ordinaryOrderDialog = new OrdinaryOrderDialog(this,"开始服务，有劳啦!");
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
            case 4:
                try {
                    SharedResponse mSharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (mSharedResponse.error.equals("0")) {
                        OrdinaryOrderDialog ordinaryOrderDialog = new OrdinaryOrderDialog(this,"服务完成，辛苦啦!");
                        ordinaryOrderDialog.setCancelable(false);
                        ordinaryOrderDialog.setmOnPostClick(new OrdinaryOrderDialog.onPostClick() {
                            @Override
                            public void onClick() {
                                // Finishing hands type 4 and the order id to MainActivity, then
                                // closes this screen; no reload happens here.
                                Intent intent =new Intent(LookPathActivity.this,MainActivity.class);
                                intent.putExtra("type",4);
                                intent.putExtra("Msg","从查看路线回到订单详情界面");
                                intent.putExtra("obj",mOrderId);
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
            case 5:
                try {
                    Response_Spread mResponse_Spread = gson.fromJson(Json,Response_Spread.class);
                    if (mResponse_Spread.error.equals("0")){
                        // The returned service_cj is copied into the held detail so the dialog
                        // shows it at once. requestData also reloads and will replace
                        // mOrderDeatail when its reply arrives. Failures here only print a stack
                        // trace, with no toast.
                        mOrderDeatail.getData().setService_cj(mResponse_Spread.getData().getService_cj());
                        requestData();
                        ShowDeatailsDialog(mOrderDeatail);
                    }else {
                        ToastUtil.show(this,mResponse_Spread.message);
                    }
                }catch (Exception e){e.printStackTrace();}
                break;
        }
    }

    @Override
    public void onBeforeAnimate() {
        showProgressDialog(this);
    }

    @Override
    public void onErrorAnimate() {
        dismiss(this);
    }

    /**
     * The parameter shadows the field, so the dialog and its payment listener keep the object
     * passed in even after a later detail reply replaces the field. Payment shows a QR code only
     * when spread_link is non-empty; scanning asks for the camera first.
     */
    private void ShowDeatailsDialog(ResponseDeatailModel mOrderDeatail) {
        orderDetailsDialog = new OrderDetailsDialog(this,mOrderDeatail);
        orderDetailsDialog.setmOrderDetailsDialogClieck(new OrderDetailsDialog.OrderDetailsDialogClieck() {
            @Override
            public void OrderDetailsDialogSaomaClieck() {
                OpenSaomao();
            }
            @Override
            public void OrderDetailsDialogfukuanClieck() {
                if (!TextUtils.isEmpty(mOrderDeatail.getData().getSpread_link())){
                    mQRCodeDialog =new QRCodeDialog(LookPathActivity.this,mOrderDeatail.getData().getSpread_link());
                    mQRCodeDialog.show();
                }
            }
        });
        orderDetailsDialog.show();
    }

    private void OpenSaomao() {
        // Request code 100 tags the camera request. A grant opens ServiceCaptureActivity; a denial
        // only shows a toast telling the user to enable the permission in settings.
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.CAMERA)
                .callback(new com.yanzhenjie.permission.PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        Intent intent =new Intent(LookPathActivity.this,ServiceCaptureActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        ToastUtil.show(LookPathActivity.this,getString(R.string.您需要去设置界面打开权限));
                    }
                })
                .start();
    }
}
