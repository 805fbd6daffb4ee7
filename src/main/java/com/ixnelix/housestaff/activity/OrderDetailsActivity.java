/*
 * Shows one house-service order to a staff member and drives its workflow. The order key is read
 * from the launching intent and posted to the detail endpoint. When a reply comes back with error
 * "0", the model is stored in mOrderDeatail and every view is filled from it. The bottom buttons
 * are rebuilt for each order status, and they post further requests (accept, refuse or cancel,
 * start, finish, set spread) through HttpUtils with this activity as the callback. onSuccess picks
 * how to handle each reply by the request path string. Most successful actions show a dialog whose
 * button starts a pull-to-refresh, and that refresh re-posts the detail request. Nearly every
 * handler reads mOrderDeatail, so these handlers expect a detail reply to have arrived already.
 */
package com.ixnelix.housestaff.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.adapter.PhtophotoAdapter;
import com.ixnelix.housestaff.dialog.OrderDetailsDialog;
import com.ixnelix.housestaff.dialog.PayMoneyDialog;
import com.ixnelix.housestaff.dialog.QRCodeDialog;
import com.ixnelix.housestaff.model.Response_Spread;
import com.ixnelix.housestaff.model.ResponseDeatailModel;
import com.ixnelix.housestaff.model.SharedResponse;
import com.ixnelix.housestaff.utils.HttpUtils;
import com.ixnelix.housestaff.utils.OnRequestSuccessCallback;
import com.ixnelix.housestaff.utils.ToastUtil;
import com.ixnelix.housestaff.utils.Utils;
import com.ixnelix.housestaff.widget.CallDialog;
import com.ixnelix.housestaff.widget.GridViewForScrollView;
import com.ixnelix.housestaff.widget.OrdinaryOrderDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the OnRequestSuccessCallback for every request it posts. Replies, progress display and
 * error hiding all come back to the methods of this class.
 */
public class OrderDetailsActivity extends BaseActivity implements OnRequestSuccessCallback {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvhousename)
    TextView mTvhousename;
    @BindView(R.id.mTvOrderStatuName)
    TextView mTvOrderStatuName;
    @BindView(R.id.mTvstaffTime)
    TextView mTvstaffTime;
    @BindView(R.id.mTvAddres)
    TextView mTvAddres;
    @BindView(R.id.mTvinfo)
    TextView mTvinfo;
    @BindView(R.id.mTvmoneny)
    TextView mTvmoneny;
    @BindView(R.id.mTvHongbaoMoney)
    TextView mTvHongbaoMoney;
    @BindView(R.id.mTvGetMoneny)
    TextView mTvGetMoneny;
    @BindView(R.id.mTvOrderNubmer)
    TextView mTvOrderNubmer;
    @BindView(R.id.mTvpayWay)
    TextView mTvpayWay;
    @BindView(R.id.mTvOrderOnlieTime)
    TextView mTvOrderOnlieTime;
    @BindView(R.id.OrderBtnOnce)
    TextView OrderBtnOnce;
    @BindView(R.id.OrderBtnTwo)
    TextView OrderBtnTwo;
    @BindView(R.id.btnThere)
    TextView btnThere;
    @BindView(R.id.mSpringView)
    SpringView mSpringView;
    @BindView(R.id.TvStaffAndPhone)
    TextView TvStaffAndPhone;
    @BindView(R.id.mIvPhoneCall)
    ImageView mIvPhoneCall;
    @BindView(R.id.ServiceLayout)
    LinearLayout mServiceLayout;
    @BindView(R.id.mLayoutAddSetvice)
    LinearLayout mLayoutAddSetvice;
    @BindView(R.id.MtvmsgTv)
    TextView MtvmsgTv;
    @BindView(R.id.mLineaBottomlayout)
    LinearLayout mLineayLayoutOrderStatus;
    @BindView(R.id.mLayoutImageOrderStatus)
    LinearLayout mLayoutImageOrderStatus;
    @BindView(R.id.mLayoutOrderStatusAndCataName)
    LinearLayout mLayoutOrderStatusAndCataName;
    @BindView(R.id.mlineayoutPhoneAndUsername)
    LinearLayout mlineayoutPhoneAndUsername;
    @BindView(R.id.mLayoutComplaintContent)
    LinearLayout mLayoutComplaintContent;
    @BindView(R.id.mTvComplaintContent)
    TextView mTvComplaintContent;
    @BindView(R.id.mPhotoGriview)
    GridViewForScrollView mPhotoGriview;
    @BindView(R.id.mTvComplaintTime)
    TextView mTvComplaintTime;
    /***
     * 订单详情模型数据
     */
    ResponseDeatailModel mOrderDeatail;
    /****
     * 订单主键ID，用来请求数据
     */
    String OrderId;
    /**
     * The header row of the added-services section. It is hidden together with mAllAddserviceView
     * when the order has no added services.
     */
    @BindView(R.id.mlayoutAllAddservice)
    LinearLayout mlayoutAllAddservice;
    @BindView(R.id.mAllAddserviceView)
    View mAllAddserviceView;

    /***
     * 打卡扫码界面
     */
    private OrderDetailsDialog orderDetailsDialog;
    /**
     * Shows the spread payment link as a QR code. It is created only when the details dialog's pay
     * action finds a non-empty link.
     */
    private QRCodeDialog mQRCodeDialog;
    /**
     * Photo adapter whose backing list is mphotosDatalis. Refreshing the grid therefore means
     * changing that list in place and then notifying the adapter.
     */
    private PhtophotoAdapter mPhtophotoAdapter;
    /**
     * Success text for the cancel endpoint. RefuseOrder and CancelOrder both post to the same
     * path, so each stores its own message here just before posting, and onSuccess shows whichever
     * was set last.
     */
    private String type;
    /**
     * Complaint photo URLs shared by the grid adapter and by the picture viewer intent. The list
     * is cleared and refilled, never replaced, so the adapter keeps seeing the same list object.
     */
    private ArrayList<String> mphotosDatalis=new ArrayList<>();
    @Override
    protected void initView() {
        // The content view must be set before binding, because ButterKnife looks up each bound id
        // inside it.
        setContentView(R.layout.activity_order_details);
        // Binding here fills every field that initData and the later handlers use.
        ButterKnife.bind(this);
    }
    @Override
    protected void initData() {
        // The order matters: the title and the refresh widget are set up first, then OrderId is
        // read from the intent, and only then is it sent in the request.
        initActionBar();
        InitSpringView();
        inintTent();
        requestData();
    }

    /***
     * 获取传递过来的订单ID
     */
    private void inintTent() {
        Intent intent = getIntent();
        if(intent!=null){
            // getStringExtra returns null when the "OrderKey" extra is absent. In that case
            // OrderId stays null.
            OrderId = intent.getStringExtra("OrderKey");
        }
    }
    /***
     * 请求订单详情数据
     */
    private void requestData() {
        try {
           JSONObject jsonObject=new JSONObject();
           // With Android's org.json, putting a null value removes the key. A missing OrderId
           // therefore sends "{}" as the body.
           jsonObject.put("order_id",OrderId);
            // The path string is also the key that onSuccess switches on. If the request fails to
            // build, the exception is only printed and no progress dialog is involved.
            HttpUtils.postUrl(this, "staff/house/order/detail",jsonObject.toString(),this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /***
     * 初始化刷新框架
     */
    private void InitSpringView() {
        // The adapter is attached before any data arrives. Complaint photos later appear by
        // filling mphotosDatalis and notifying this adapter.
        mPhtophotoAdapter = new PhtophotoAdapter (mphotosDatalis, this);
        mPhotoGriview.setAdapter(mPhtophotoAdapter);

        // Only a pull down from the top is handled. onRefresh re-posts the detail request, and
        // onLoadmore does nothing.
        mSpringView.setGive(SpringView.Give.TOP);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
              requestData();
            }
            @Override
            public void onLoadmore() {
            }
        });
        // The header is the visual shown during a pull. FOLLOW makes the content move along with
        // the header as it is dragged.
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setType(SpringView.Type.FOLLOW);
        mPhotoGriview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,View view, int position,long id) {
                // Opens the full-screen viewer with the whole photo list.
                Intent intent = new Intent(OrderDetailsActivity.this, ShowPictureActivity.class);
                // The "position" extra carries the row id converted to a string, for example id 2
                // becomes "2".
                intent.putExtra("position", "" + id);
                intent.putStringArrayListExtra("photos",mphotosDatalis);
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化标题
     */
    private void initActionBar() {
        mTvTitle.setText("订单详情");
        // The toolbar's navigation icon closes this screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Receives taps forwarded by the view binder. Only the phone icon is routed here.
     */
    @OnClick({R.id.mIvPhoneCall})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mIvPhoneCall:
                callPhone();
                break;
        }
    }
    /***
     * 拨打电话
    */
    private void callPhone() {
        // Does nothing until a detail reply has set mOrderDeatail.
        if (mOrderDeatail == null) return;
        CallDialog callDialog = new CallDialog(this);
        // Passing null as the tip title leaves the dialog with no heading text, only the number as
        // its message.
        callDialog.setTipTitle(null);
        callDialog.setMessage(mOrderDeatail.getData().getMobile());
        // The negative button's handler is empty, so cancelling places no call.
        callDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {}
                });
        callDialog.setPositiveButton("拨打", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty mobile number ends the positive action without a call or a
                // permission request.
                if (TextUtils.isEmpty(mOrderDeatail.getData().getMobile())
                        || mOrderDeatail.getData().getMobile().equals("")) {
                return;
                }else {
                // ACTION_CALL places the call without opening the dialer; the platform requires
                // the CALL_PHONE permission for it, so it is asked for first.
                AndPermission.with(OrderDetailsActivity.this)
                        .requestCode(100)
                        .permission(Manifest.permission.CALL_PHONE)
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                // Reads the mobile number again when permission is granted, so the
                                // number used is the one in the model at that moment.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:"+mOrderDeatail.getData().getMobile()));
                                startActivity(intent);
                            }
                            @Override
                            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                // Shows the toast that points the user to the system settings to
                                // grant the permission.
                                ToastUtil.show(OrderDetailsActivity.this, getString(R.string.您需要去设置界面打开权限));
                            }
                        })
                        .start();
                }
            }
        });
        callDialog.show();
    }

    /**
     * Handles the successful HTTP replies of every request this screen posts, choosing the branch
     * by the request path.
     */
    @Override
    public void onSuccess(String url, String Json) {
        // The progress dialog is dismissed before parsing, whichever endpoint replied.
        dismiss(this);
        Gson gson=new Gson();
        switch(url){
            case "staff/house/order/detail":
                // The pull-to-refresh animation is ended before parsing, so it stops even if
                // parsing throws.
                mSpringView.onFinishFreshAndLoad();
                // BindViewData runs inside this try block. Any null field it dereferences
                // therefore ends in the parse-error toast instead of crashing the screen.
                try{
                    ResponseDeatailModel detail=gson.fromJson(Json,ResponseDeatailModel.class);
                    // error "0" means success and replaces the loaded model; any other value shows
                    // the server message. A null error throws here and ends in the parse-error toast.
                    if(detail.error.equals("0")){
                        mOrderDeatail=detail;
                        BindViewData();
                    }else{
                     ToastUtil.show(this,detail.message);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.show(this,getString(R.string.数据解析异常));
                }
                break;
            // Reply to accepting an order. On success, a confirmation dialog is shown, and its
            // button refreshes the details so the buttons for the new status appear.
            case "staff/house/order/qiang":
                try{
                    SharedResponse mSharedResponse=gson.fromJson(Json,SharedResponse.class);
                    if(mSharedResponse.error.equals("0")){
                        OrdinaryOrderDialog ordinaryOrderDialog=new OrdinaryOrderDialog(this,"接单成功，请尽快赶往目的地!");
                        // The dialog is not cancelable, so the user acknowledges it through its
                        // button, which is the path that triggers the refresh.
                        ordinaryOrderDialog.setCancelable(false);
                        ordinaryOrderDialog.setmOnPostClick(new OrdinaryOrderDialog.onPostClick() {
                            @Override
                            public void onClick() {
                              // callFresh starts the pull-to-refresh, whose listener re-posts the
                              // detail request.
                              mSpringView.callFresh();
                            }
                        });
                        ordinaryOrderDialog.show();
                    }else {
                        ToastUtil.show(this,mSharedResponse.message);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.show(this,getString(R.string.数据解析异常));
                }
                break;
            // One branch serves both refusing and cancelling. The dialog shows the text that the
            // caller stored in type before posting.
            case "staff/house/order/cancel":
                try{
                    SharedResponse mSharedResponse=gson.fromJson(Json,SharedResponse.class);
                    if(mSharedResponse.error.equals("0")){
                        OrdinaryOrderDialog ordinaryOrderDialog=new OrdinaryOrderDialog(this,type);
                        ordinaryOrderDialog.setCancelable(false);
                        ordinaryOrderDialog.setmOnPostClick(new OrdinaryOrderDialog.onPostClick() {
                            @Override
                            public void onClick() {
                                mSpringView.callFresh();
                            }
                        });
                        ordinaryOrderDialog.show();
                    }else {
                        ToastUtil.show(this,mSharedResponse.message);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.show(this,getString(R.string.数据解析异常));
                }
                break;
            // Reply to finishing the service. On success it follows the same dialog-then-refresh
            // pattern as accepting an order.
            case "staff/house/order/finished":
                try{
                    SharedResponse mSharedResponse=gson.fromJson(Json,SharedResponse.class);
                    if(mSharedResponse.error.equals("0")){
                        OrdinaryOrderDialog ordinaryOrderDialog=new OrdinaryOrderDialog(this,"服务完成，辛苦啦!");
                        ordinaryOrderDialog.setCancelable(false);
                        ordinaryOrderDialog.setmOnPostClick(new OrdinaryOrderDialog.onPostClick() {
                            @Override
                            public void onClick() {
                                mSpringView.callFresh();
                            }
                        });
                        ordinaryOrderDialog.show();
                    }else {
                        ToastUtil.show(this,mSharedResponse.message);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.show(this,getString(R.string.数据解析异常));
                }
                break;
            // Reply to starting the service. On success it also shows a dialog and refreshes when
            // its button is pressed.
            case "staff/house/order/startwork":
                try{
                    SharedResponse mSharedResponse=gson.fromJson(Json,SharedResponse.class);
                    if(mSharedResponse.error.equals("0")){
                        OrdinaryOrderDialog ordinaryOrderDialog=new OrdinaryOrderDialog(this,"开始服务，有劳啦!");
                        ordinaryOrderDialog.setCancelable(false);
                        ordinaryOrderDialog.setmOnPostClick(new OrdinaryOrderDialog.onPostClick() {
                            @Override
                            public void onClick() {
                                mSpringView.callFresh();
                            }
                        });
                        ordinaryOrderDialog.show();
                    }else {
                        ToastUtil.show(this,mSharedResponse.message);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.show(this,getString(R.string.数据解析异常));
                }
                break;
            // Reply to setting a spread amount. Errors from this branch are only printed, with no
            // toast.
            case "staff/house/order/set_spread":
                try{
                    Response_Spread mResponse_Spread=gson.fromJson(Json,Response_Spread.class);
                    if(mResponse_Spread.error.equals("0")){
                        // The detail request is re-posted, but its reply arrives later. Until
                        // then, the new service_cj value is copied into the current model so the
                        // dialog opened next already shows it.
                        requestData();
                        mOrderDeatail.getData().setService_cj(mResponse_Spread.getData().getService_cj());
                        ShowDeatailsDialog(mOrderDeatail);
                    }else {
                        ToastUtil.show(this,mResponse_Spread.message);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }
    /***
     * 对象界面数据
     */
    private void BindViewData() {
        // The title shows the type label in brackets followed by the category. For example, label
        // "A" and category "B" display as "[A]B".
        mTvhousename.setText("["+mOrderDeatail.getData().getType_label()+"]"+mOrderDeatail.getData().getCate_title());
        // When is_paidan is "1", the customer name and phone row is hidden. Any other value shows
        // the row.
        if(mOrderDeatail.getData().getIs_paidan().equals("1")){
            mlineayoutPhoneAndUsername.setVisibility(View.GONE);
        }else {
            mlineayoutPhoneAndUsername.setVisibility(View.VISIBLE);
        }
        mTvstaffTime.setText(mOrderDeatail.getData().getService_time());
        // Joins the address and house fields and appends the room suffix.
        mTvAddres.setText(mOrderDeatail.getData().getAddr()+mOrderDeatail.getData().getHouse()+"室");
        TvStaffAndPhone.setText(mOrderDeatail.getData().getContact() + "   " +mOrderDeatail.getData().getMobile());
        mTvinfo.setText(mOrderDeatail.getData().getIntro());
        // Both the total and the received amount display total_price. The hongbao field has its
        // own line.
        mTvmoneny.setText("￥" +mOrderDeatail.getData().getTotal_price());
        mTvHongbaoMoney.setText("￥" + mOrderDeatail.getData().getHongbao());
        mTvGetMoneny.setText("￥" + mOrderDeatail.getData().getTotal_price());
        mTvOrderNubmer.setText(mOrderDeatail.getData().getOrder_id());
        mTvpayWay.setText(mOrderDeatail.getData().getPayment());
        mTvOrderOnlieTime.setText(Utils.convertDate(mOrderDeatail.getData().getPay_time(),null));
        MtvmsgTv.setText(getString(R.string.提示) +mOrderDeatail.getData().getType_msg());
        mTvOrderStatuName.setText(mOrderDeatail.getData().getOrder_status_label());
        // The service lists are drawn first, then the buttons. initOrderStatus may overwrite the
        // status label set above, for example with the cancelled text for status "-1". The step
        // icons come last.
        BinderViewService();
        BinderViewaddserv();
        initOrderStatus();
        initOrderImageStatus();
    }
    @TargetApi(Build.VERSION_CODES.M)
    private void initOrderImageStatus() {
        // Old step views are removed so that a refresh does not stack a second set.
        mLayoutImageOrderStatus.removeAllViews();
        // A complaint_status of "1" takes precedence over the order status. It shows a gray
        // header, a single complaint step, and the complaint's text, time and photos.
        if (mOrderDeatail.getData().getComplaint_status().equals("1")) {
            mLayoutOrderStatusAndCataName.setBackgroundColor(ContextCompat.getColor(this, R.color.gray2));
            mLayoutImageOrderStatus.addView(SetImageStaus(false, R.mipmap.icon_tousu, getString(R.string.订单被客户投诉)));
            // The complaint text box is shown only when the content is non-empty. Otherwise the
            // box is hidden.
            if (!TextUtils.isEmpty(mOrderDeatail.getData().getComplaint().getContent()) && mOrderDeatail.getData().getComplaint().getContent().length() > 0) {
                mLayoutComplaintContent.setVisibility(View.VISIBLE);
                mTvComplaintContent.setText(mOrderDeatail.getData().getComplaint().getContent());
            } else {
                mLayoutComplaintContent.setVisibility(View.GONE);
            }
            mTvComplaintTime.setVisibility(View.VISIBLE);
            mTvComplaintTime.setText(mOrderDeatail.getData().getComplaint().getDateline());
            // The list is refilled in place because the grid adapter holds this same list. The
            // notify call afterwards redraws the grid, or empties it when there are no photos.
            mphotosDatalis.clear();
            if(mOrderDeatail.getData().getComplaint().getPhotos()!=null
                    &&mOrderDeatail.getData().getComplaint().getPhotos().size()>0){
                mphotosDatalis.addAll(mOrderDeatail.getData().getComplaint().getPhotos());
            }
            mPhtophotoAdapter.notifyDataSetChanged();
        } else {
            mLayoutOrderStatusAndCataName.setBackgroundColor(ContextCompat.getColor(this, R.color.blue));
            // Draws one view per step. The first step hides its connecting line (false), and later
            // steps show it. The finish icon marks completed steps. For example, "3" gives two
            // finished steps and one pending step. Statuses not listed here add no steps.
            switch (mOrderDeatail.getData().getOrder_status()) {
                case "-1":
                    View view3 = SetImageStaus(false, R.mipmap.order_des_icon_finish, getString(R.string.接单));
                    mLayoutImageOrderStatus.addView(view3);
                    View view4 = SetImageStaus(true, R.mipmap.order_des_icon_finish, getString(R.string.取消));
                    mLayoutImageOrderStatus.addView(view4);
                    break;
                case "0":
                    View view = SetImageStaus(false, R.mipmap.order_des_icon_default, getString(R.string.接单));
                    mLayoutImageOrderStatus.addView(view);
                    View view1 = SetImageStaus(true, R.mipmap.order_des_icon_default, getString(R.string.开始));
                    mLayoutImageOrderStatus.addView(view1);
                    View view2 = SetImageStaus(true, R.mipmap.order_des_icon_default, getString(R.string.完成));
                    mLayoutImageOrderStatus.addView(view2);
                    break;
                case "1":
                    mLayoutImageOrderStatus.addView(SetImageStaus(false, R.mipmap.order_des_icon_finish, getString(R.string.接单)));
                    mLayoutImageOrderStatus.addView(SetImageStaus(true, R.mipmap.order_des_icon_default, getString(R.string.开始)));
                    mLayoutImageOrderStatus.addView(SetImageStaus(true, R.mipmap.order_des_icon_default, getString(R.string.完成)));
                    break;
                case "3"://进行中
                    mLayoutImageOrderStatus.addView(SetImageStaus(false, R.mipmap.order_des_icon_finish, getString(R.string.接单)));
                    mLayoutImageOrderStatus.addView(SetImageStaus(true, R.mipmap.order_des_icon_finish, getString(R.string.开始)));
                    mLayoutImageOrderStatus.addView(SetImageStaus(true, R.mipmap.order_des_icon_default, getString(R.string.完成)));
                    break;
                case "5":
                    mLayoutImageOrderStatus.addView(SetImageStaus(false, R.mipmap.order_des_icon_finish, getString(R.string.接单)));
                    mLayoutImageOrderStatus.addView(SetImageStaus(true, R.mipmap.order_des_icon_finish, getString(R.string.开始)));
                    mLayoutImageOrderStatus.addView(SetImageStaus(true, R.mipmap.order_des_icon_finish, getString(R.string.完成)));
                    break;
                case "6":
                    mLayoutImageOrderStatus.addView(SetImageStaus(false, R.mipmap.order_des_icon_finish, getString(R.string.接单)));
                    mLayoutImageOrderStatus.addView(SetImageStaus(true, R.mipmap.order_des_icon_finish, getString(R.string.开始)));
                    mLayoutImageOrderStatus.addView(SetImageStaus(true, R.mipmap.order_des_icon_finish, getString(R.string.完成)));
                    break;
                case "8":
                    mLayoutImageOrderStatus.addView(SetImageStaus(false, R.mipmap.order_des_icon_finish, getString(R.string.接单)));
                    mLayoutImageOrderStatus.addView(SetImageStaus(true, R.mipmap.order_des_icon_finish, getString(R.string.开始)));
                    mLayoutImageOrderStatus.addView(SetImageStaus(true, R.mipmap.order_des_icon_finish, getString(R.string.完成)));
                    break;
            }
        }
    }
    /**
     * Inflates one progress step with no parent, then sets its icon and label. The flag only
     * toggles the connecting line. The caller must add the returned view to a container.
     */
    public View SetImageStaus(boolean mLinelayoutImageLineIsvisibility, int resId, String StatusText) {
        View view = LayoutInflater.from(this).inflate(R.layout.llayout_order_statu, null);
        LinearLayout mLinelayoutImageLine = (LinearLayout) view.findViewById(R.id.mLinelayoutImageLine);
        ImageView ImageStatus = (ImageView) view.findViewById(R.id.ImageStatus);
        TextView mTvTestStatus = (TextView) view.findViewById(R.id.mTvTestStatus);
        if (mLinelayoutImageLineIsvisibility) {
            mLinelayoutImageLine.setVisibility(View.VISIBLE);
        } else {
            mLinelayoutImageLine.setVisibility(View.GONE);
        }
        ImageStatus.setImageResource(resId);
        mTvTestStatus.setText(StatusText);
        return view;
    }
    /***
     * 初始化订单状态
     */
    private void initOrderStatus() {
        // Configures the bottom action bar for the current status. The same three views are reused
        // across refreshes, so each branch sets the visibility, text and listener of every button
        // it uses.
        switch (mOrderDeatail.getData().getOrder_status()){
            case "-1"://取消
                mLineayLayoutOrderStatus.setVisibility(View.GONE);
                // Replaces the server's status label with the cancelled text, because this runs
                // after BindViewData has set the label.
                mTvOrderStatuName.setText(R.string.已取消);
                break;
           case "0":
                 mLineayLayoutOrderStatus.setVisibility(View.VISIBLE);
                // Only an order with is_paidan "1" offers the refuse button. For other orders that
                // button is hidden.
                if(mOrderDeatail.getData().getIs_paidan().equals("1")){
                    OrderBtnOnce.setVisibility(View.VISIBLE);
                    SetbagWithWthite(OrderBtnOnce,getString(R.string.拒绝接单));
                    OrderBtnOnce.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RefuseOrder();//拒绝接单
                        }
                    });
                }else {
                    OrderBtnOnce.setVisibility(View.GONE);
                }
                SetbagWithWthite(OrderBtnTwo,getString(R.string.查看路线));
                OrderBtnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      LookPath();//查看路线
                    }
                });
                // The yellow button carries the primary action for the status. Here it accepts the
                // order.
                SetBagWithYellow(btnThere,getString(R.string.立即接单));
                btnThere.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                     AcceptOrder();//立即接单
                    }
                });
                break;
            case "1":
                mLineayLayoutOrderStatus.setVisibility(View.VISIBLE);
                // SetbagWithWthite also makes the button visible again. This matters after a
                // status "0" order had hidden it.
                SetbagWithWthite(OrderBtnOnce,getString(R.string.取消订单));
                OrderBtnOnce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CancelOrder();//接单后取消订单
                    }
                });
                SetbagWithWthite(OrderBtnTwo, getString(R.string.查看路线));
                OrderBtnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      LookPath();//查看路线
                    }
                });
                SetBagWithYellow(btnThere,getString(R.string.开始服务));
                btnThere.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                     StratStaff();//开始服务
                    }
                });
                break;
            case "3"://进行中
                mLineayLayoutOrderStatus.setVisibility(View.VISIBLE);
                OrderBtnOnce.setVisibility(View.GONE);
                OrderBtnTwo.setVisibility(View.GONE);
                SetBagWithYellow(btnThere,getString(R.string.确认完成));
                btnThere.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For service_type "1", the staff member is asked for a spread amount. For
                        // "2", the finish request is posted directly. Any other value makes the
                        // button do nothing.
                        if(mOrderDeatail.getData().getService_type().equals("1")
                                ){
                             ShowPayMoneyDialog(mOrderDeatail.getData().getOrder_id());
                        }else if(mOrderDeatail.getData().getService_type().equals("2")){
                            ConfirmCompleted();//点击完成确认
                        }
                    }
                });
                break;
            case "4"://等待客户确认服务是否完成
                mLineayLayoutOrderStatus.setVisibility(View.VISIBLE);
                OrderBtnOnce.setVisibility(View.GONE);
                OrderBtnTwo.setVisibility(View.GONE);
                // While waiting for the customer, the button is gray and its listener is cleared.
                // Without that, a listener left from an earlier status would still fire.
                SetbagWithGray(btnThere,getString(R.string.等待确认));
                btnThere.setOnClickListener(null);
                break;
            case "5":
                mLineayLayoutOrderStatus.setVisibility(View.VISIBLE);
                OrderBtnOnce.setVisibility(View.GONE);
                OrderBtnTwo.setVisibility(View.GONE);
                // Status "5" opens the amount entry. Status "6" shows the same label but opens the
                // details dialog with the current model.
                SetBagWithYellow(btnThere,getString(R.string.代付差价));
                btnThere.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowPayMoneyDialog(mOrderDeatail.getData().getOrder_id());
                    }
                });
                break;
            case "6":
                mLineayLayoutOrderStatus.setVisibility(View.VISIBLE);
                OrderBtnOnce.setVisibility(View.GONE);
                OrderBtnTwo.setVisibility(View.GONE);
                SetBagWithYellow(btnThere,getString(R.string.代付差价));
                btnThere.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowDeatailsDialog(mOrderDeatail);
                    }
                });
                break;
            case "8":
                mLineayLayoutOrderStatus.setVisibility(View.VISIBLE);
                OrderBtnOnce.setVisibility(View.GONE);
                OrderBtnTwo.setVisibility(View.GONE);
                // A comment_status of "0" shows the gray evaluate button. Any other value offers
                // viewing the existing evaluation.
                if(mOrderDeatail.getData().getComment_status().equals("0")){
                    SetbagWithGray(btnThere,getString(R.string.待评价));
                    btnThere.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                         ComeEvaluate();//评价
                        }
                    });
                }else {
                    SetbagWithWthite(btnThere,getString(R.string.查看评价));
                    btnThere.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                         lookEvaluate();//查看评价
                        }
                    });
                }
                break;
        }
    }
    /****
     * 查看评价
     */
    private void lookEvaluate() {
        Intent intent=new Intent();
        intent.setClass(this,EvaluateActivity.class);
        // Passes the order_id from the loaded model rather than the OrderId read from the intent.
        intent.putExtra("OrderIdKey",mOrderDeatail.getData().getOrder_id());
        startActivity(intent);
    }

    /***
     * 评价
     */
    private void ComeEvaluate() {

    }
    /***
     * 完成服务
     */
    private void ConfirmCompleted() {
        // Posts the finish request. Its reply is handled by the "staff/house/order/finished"
        // branch of onSuccess.
        try{
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("order_id",mOrderDeatail.getData().getOrder_id());
            HttpUtils.postUrl(this, "staff/house/order/finished",jsonObject.toString(),this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 开始服务
     */
    private void StratStaff() {
        // Posts the start request. Its reply is handled by the "staff/house/order/startwork"
        // branch.
        try{
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("order_id",mOrderDeatail.getData().getOrder_id());
            HttpUtils.postUrl(this, "staff/house/order/startwork",jsonObject.toString(),this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /***
     * 拒绝接单
     */
    private void RefuseOrder() {
        // The message is stored before posting, because the shared cancel reply branch reads type
        // to build its dialog.
        type="拒绝订单成功";
        try{
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("order_id",mOrderDeatail.getData().getOrder_id());
            HttpUtils.postUrl(this, "staff/house/order/cancel",jsonObject.toString(),this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /***
     * 立即接单
     */
    private void AcceptOrder() {
      // Posts the accept request. Its reply is handled by the "staff/house/order/qiang" branch.
      try{
          JSONObject jsonObject=new JSONObject();
          jsonObject.put("order_id",mOrderDeatail.getData().getOrder_id());
          HttpUtils.postUrl(this,"staff/house/order/qiang",jsonObject.toString(),this);
      }catch (Exception e){
          e.printStackTrace();
        }
    }
    /***
     * 查看路线
     */
    private void LookPath() {
        // Opens the route screen with the order id taken from the loaded model.
        Intent intent=new Intent(this,LookPathActivity.class);
        intent.putExtra("OrderIdKey",mOrderDeatail.getData().getOrder_id());
        startActivity(intent);
    }

    /***
     * 订单已接单后取消
     */
    private void CancelOrder() {
        // Shares the endpoint with RefuseOrder and differs from it only in the success message
        // stored here.
        type="取消订单成功";
        try{
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("order_id",mOrderDeatail.getData().getOrder_id());
            HttpUtils.postUrl(this, "staff/house/order/cancel",jsonObject.toString(),this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @TargetApi(Build.VERSION_CODES.M)
    private void SetbagWithWthite(TextView tv,String TextValue){
        tv.setVisibility(View.VISIBLE);
        tv.setTextColor(ContextCompat.getColor(this,R.color.text_second));
        tv.setText(TextValue);
        tv.setBackground(getResources().getDrawable(R.drawable.bag_shap_with_gray_frame));
    }
    @TargetApi(Build.VERSION_CODES.M)
    private void SetbagWithGray(TextView tv,String TextValue){
        tv.setVisibility(View.VISIBLE);
        tv.setTextColor(ContextCompat.getColor(this,R.color.white));
        tv.setText(TextValue);
        tv.setBackground(getResources().getDrawable(R.drawable.bag_grayshap1));
    }
    @TargetApi(Build.VERSION_CODES.M)
    public void SetBagWithYellow(TextView tv,String TextValue){
        tv.setVisibility(View.VISIBLE);
        tv.setTextColor(ContextCompat.getColor(this,R.color.white));
        tv.setText(TextValue);
        tv.setBackground(getResources().getDrawable(R.drawable.bag_shap_with_yellow_frame1));
    }
    private void BinderViewaddserv() {
        // Clears the previous rows first, so repeated refreshes do not duplicate added services.
        mLayoutAddSetvice.removeAllViews();
        // A null or empty list hides both the section header and its divider view.
        if(mOrderDeatail.getData().getAddserv()!=null&&mOrderDeatail.getData().getAddserv().size()>0){
            mlayoutAllAddservice.setVisibility(View.VISIBLE);
            mAllAddserviceView.setVisibility(View.VISIBLE);
            for (int i = 0; i < mOrderDeatail.getData().getAddserv().size(); i++) {
                // Passing the parent with attach set to false gives the row that parent's layout
                // params, and the addView call below attaches it.
                View view = LayoutInflater.from(this).inflate(R.layout.order_layout_item, mLayoutAddSetvice, false);
                TextView mServiceTvName = (TextView) view.findViewById(R.id.mTvNoteName);
                TextView mServiceCount = (TextView) view.findViewById(R.id.mTvNoteCount);
                TextView mServiceMoneny = (TextView) view.findViewById(R.id.mTvnoteMoney);
                mServiceTvName.setText(mOrderDeatail.getData().getAddserv().get(i).getAddserv_name());
                // Quantity and price get fixed prefixes. For example, a count of 2 and a price of
                // 30 show as "X2" and "￥30".
                mServiceCount.setText("X" +mOrderDeatail.getData().getAddserv().get(i).getAddserv_num());
                mServiceMoneny.setText("￥" +mOrderDeatail.getData().getAddserv().get(i).getAddserv_price());
                mLayoutAddSetvice.addView(view);
            }
        }else {
            mlayoutAllAddservice.setVisibility(View.GONE);
            mAllAddserviceView.setVisibility(View.GONE);
        }
    }
    /***
     * 绑定订单服务
     */
    private void BinderViewService() {
        // Rows are rebuilt from scratch on each bind. A null service list leaves the section empty
        // but does not hide it.
        mServiceLayout.removeAllViews();
        if(mOrderDeatail.getData().getService()!=null){
            for (int i = 0; i < mOrderDeatail.getData().getService().size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.order_layout_item, mServiceLayout, false);
                TextView mServiceTvName = (TextView) view.findViewById(R.id.mTvNoteName);
                TextView mServiceCount = (TextView) view.findViewById(R.id.mTvNoteCount);
                TextView mServiceMoneny = (TextView) view.findViewById(R.id.mTvnoteMoney);
                mServiceTvName.setText(mOrderDeatail.getData().getService().get(i).getSpec_name());
                mServiceCount.setText("X" +mOrderDeatail.getData().getService().get(i).getSpec_num());
                mServiceMoneny.setText("￥" +mOrderDeatail.getData().getService().get(i).getSpec_price());
                mServiceLayout.addView(view);
            }
        }
    }
    @Override
    public void onBeforeAnimate() {
     // Called before a request is sent, to show the progress dialog. onSuccess and onErrorAnimate
     // each dismiss it.
     showProgressDialog(this);
    }
    @Override
    public void onErrorAnimate() {
     dismiss(this);
    }
    /***
     * 弹出底部订单状态
     * @param mOrderDeatail
     */
    private void ShowDeatailsDialog( final ResponseDeatailModel mOrderDeatail) {
        // The parameter shadows the field, so the dialog and its callbacks use the model object
        // that was passed in.
        orderDetailsDialog = new OrderDetailsDialog(this,mOrderDeatail);
        orderDetailsDialog.setmOrderDetailsDialogClieck(new OrderDetailsDialog.OrderDetailsDialogClieck() {
            @Override
            public void OrderDetailsDialogSaomaClieck() {
                OpenSaomao();
            }
            @Override
            public void OrderDetailsDialogfukuanClieck() {
                // The QR dialog opens only when the order has a non-empty spread link. Otherwise
                // the pay action does nothing.
                if(!TextUtils.isEmpty(mOrderDeatail.getData().getSpread_link())){
                mQRCodeDialog=new QRCodeDialog(OrderDetailsActivity.this,mOrderDeatail.getData().getSpread_link());
                mQRCodeDialog.show();
                }
            }
        });
        orderDetailsDialog.show();
    }

    /*****
     * 打开扫码界面
     */
    private void OpenSaomao() {
        // The scanner needs the camera, so the permission is requested first. A denial shows the
        // settings hint.
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.CAMERA)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        Intent intent = new Intent(OrderDetailsActivity.this, ServiceCaptureActivity.class);
                        // Passes the OrderId read from the launching intent, not the id from the
                        // loaded model.
                        intent.putExtra("order_id", OrderId);
                        startActivity(intent);
                    }
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        ToastUtil.show(OrderDetailsActivity.this, getString(R.string.您需要去设置界面打开权限));
                    }
                })
                .start();
    }
    /***
     * 输入报价
     *
     * @param order_id
     */
    private void ShowPayMoneyDialog(String order_id) {

        // Asks for an amount. The callback forwards whatever string the dialog returns to
        // requestspread.
        PayMoneyDialog payMoneyDialog = new PayMoneyDialog(this);

        payMoneyDialog.setmPayMoneyDialogClieckListener(new PayMoneyDialog.PayMoneyDialogClieckListener() {
            @Override
            public void paymoney(String money) {
                requestspread(money);

            }
        });
        payMoneyDialog.show();

    }
    /***
     * 设置差价
     */
    private void requestspread(String money) {
        // Posts the order id together with the entered amount as a string. The reply goes to the
        // set_spread branch of onSuccess.
        try{
            JSONObject jsonObject =new JSONObject();
            jsonObject.put("order_id",mOrderDeatail.getData().getOrder_id());
            jsonObject.put("spread",money);
            HttpUtils.postUrl(this,"staff/house/order/set_spread",jsonObject.toString(),this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
