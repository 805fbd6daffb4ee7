/*
 * Shows one house-staff order and lets the staff member act on it. initData reads the order id
 * from the intent and posts it to the detail endpoint. onSuccess parses the reply into
 * mOrderDeatail, and BindViewData then fills the text fields, service rows, status step strip and
 * bottom buttons from it. Each bottom button posts to its own endpoint. onSuccess dispatches on
 * the url, and after a successful action a non-cancelable dialog's confirm calls
 * mSpringView.callFresh, which reloads the detail and rebinds everything. initData uses views
 * bound in initView, and the action handlers read mOrderDeatail, which stays null until the first
 * successful detail reply.
 */
package com.talrabex.houseStaff.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.adapter.PhtophotoAdapter;
import com.talrabex.houseStaff.adapter.RecyclerViewAdapter;
import com.talrabex.houseStaff.dialog.OrderDetailsDialog;
import com.talrabex.houseStaff.dialog.PayMoneyDialog;
import com.talrabex.houseStaff.dialog.QRCodeDialog;
import com.talrabex.houseStaff.model.Response_Spread;
import com.talrabex.houseStaff.model.ResponseDeatailModel;
import com.talrabex.houseStaff.model.SharedResponse;
import com.talrabex.houseStaff.utils.HttpUtils;
import com.talrabex.houseStaff.utils.OnRequestSuccessCallback;
import com.talrabex.houseStaff.utils.ToastUtil;
import com.talrabex.houseStaff.utils.Utils;
import com.talrabex.houseStaff.widget.CallDialog;
import com.talrabex.houseStaff.widget.GridViewForScrollView;
import com.talrabex.houseStaff.widget.OrdinaryOrderDialog;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 保姆-订单 订单详情
 *
 */
public class OrderDetailsActivity extends BaseActivity implements OnRequestSuccessCallback{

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
    /**
     * The three bottom buttons carry no fixed role: initOrderStatus sets their text, style,
     * visibility and click listener on every bind according to the order status.
     */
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
    /**
     * The field name differs from the layout id; this is the bottom button bar, hidden entirely
     * for cancelled orders.
     */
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
    @BindView(R.id.mlayoutAllAddservice)
    LinearLayout mlayoutAllAddservice;
    /**
     * Declared as a plain View: it is only shown or hidden together with mlayoutAllAddservice.
     */
    @BindView(R.id.mAllAddserviceView)
    View mAllAddserviceView;
    @BindView(R.id.rv_product_photos)
    RecyclerView mRvPhotos;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Horizontal photo list adapter, filled with the model's cphoto list at the end of
     * BindViewData.
     */
    private RecyclerViewAdapter rvAdapter;
    /**
     * Replaced only when a detail reply has error "0", so it is null until the first such reply
     * and otherwise holds the last good one.
     */
    ResponseDeatailModel mOrderDeatail;
    /**
     * The same list instance is given to PhtophotoAdapter and sent to ShowPictureActivity. It must
     * be cleared and refilled in place, not reassigned, or the adapter would keep showing the old
     * list.
     */
    private ArrayList<String> mphotosDatalis=new ArrayList<>();
    private QRCodeDialog mQRCodeDialog;
    private PhtophotoAdapter mPhtophotoAdapter;
    /**
     * Read from the "OrderKey" intent extra; it stays null when the extra is missing. Used for the
     * detail request and the scan screen.
     */
    String OrderId;
    @Override
    protected void initData() {
        // inintTent must run before requestData so the request carries the order id.
        // InitSpringView also creates the photo grid adapter before any reply can refill its list.
        initActionBar();
        InitSpringView();
        inintTent();
        requestData();
    }

    private void inintTent() {
        Intent intent = getIntent();
        if (intent!=null){
             // getStringExtra returns null when the key is absent, so OrderId is then posted as
             // missing.
             OrderId = intent.getStringExtra("OrderKey");
        }


    }

    private void requestData() {
        // The request body is a single field, for example {"order_id":"123"}. The reply comes back
        // through onSuccess under the same url string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id",OrderId);
            HttpUtils.postUrl(this, "staff/house/order/detail",jsonObject.toString(),this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /********初始化下拉刷新控件**************/
    private void InitSpringView() {
        // The adapter reads mphotosDatalis directly, so initOrderImageStatus refreshes the grid by
        // mutating that list and calling notifyDataSetChanged.
        mPhtophotoAdapter=new PhtophotoAdapter(mphotosDatalis,this);
        mPhotoGriview.setAdapter(mPhtophotoAdapter);
        // Only the top edge responds to pulls, so onLoadmore is never needed and is left empty.
        mSpringView.setGive(SpringView.Give.TOP);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down reloads the detail; the detail case in onSuccess ends the refresh
                // animation whether or not the reply succeeds.
                requestData();
            }

            @Override
            public void onLoadmore() {
            }
        });
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setType(SpringView.Type.FOLLOW);
        mPhotoGriview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent =new Intent(OrderDetailsActivity.this,ShowPictureActivity.class);
                // The item id, not the position argument, is sent as a string under "position",
                // together with the whole photo list.
                intent.putExtra("position",""+id);
                intent.putStringArrayListExtra("photos",mphotosDatalis);
                startActivity(intent);
            }
        });
    }

    private void initActionBar() {
        mTvTitle.setText("订单详情");
        // The toolbar's back arrow closes the screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_details);
        // The content view must be set before binding, because binding looks the views up in the
        // activity's layout.
        ButterKnife.bind(this);
        /*****老板照片的适配器******/
        linearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        rvAdapter=new RecyclerViewAdapter(this);
        mRvPhotos.setLayoutManager(linearLayoutManager);
        mRvPhotos.setAdapter(rvAdapter);

    }
    @OnClick({R.id.mIvPhoneCall})
    public  void onClick(View view){
       // Only the phone icon is routed here; all other buttons get their listeners from
       // initOrderStatus.
       switch (view.getId()){
           case R.id.mIvPhoneCall://电话给老板

                  callPhone();

               break;
       }

    }

    /**
     * This does nothing until a detail response has been parsed.
     * initOrderStatus hides the phone icon while the status is "0".
     */
    private void callPhone() {
        if (mOrderDeatail == null) return;
        // The dialog shows the customer's mobile number as its message; the negative button's
        // listener has an empty body.
        CallDialog callDialog=new CallDialog(this);
        callDialog.setTipTitle(null);
        callDialog.setMessage(mOrderDeatail.getData().getMobile());
        callDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        callDialog.setPositiveButton("拨打", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_CALL dials directly rather than opening the dialer, and Android requires
                // the CALL_PHONE permission for it, so it is asked for first.
                if (!TextUtils.isEmpty(mOrderDeatail.getData().getMobile())&&!mOrderDeatail.getData().getMobile().equals("")) {
                    // Request code 100 is also used by OpenSaomao. The callback reads the mobile
                    // from mOrderDeatail again when permission is granted, so a refresh in between
                    // dials the newer number.
                    AndPermission.with(OrderDetailsActivity.this).requestCode(100).permission(Manifest.permission.CALL_PHONE)
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_CALL);
                                    intent.setData(Uri.parse("tel:" + mOrderDeatail.getData().getMobile()));
                                    startActivity(intent);
                                }

                                @Override
                                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                    ToastUtil.show(OrderDetailsActivity.this, getString(R.string.您需要去设置界面打开权限));
                                }
                            }).start();

                }
            }
        });
        callDialog.show();


    }

    /**
     * The text for the success dialog after a cancel request. RefuseOrder and CancelOrder both
     * post to the same cancel endpoint, so each sets this first and the cancel case in onSuccess
     * reads it.
     */
    String type;
    @Override
    public void onSuccess(String url, String Json) {
        // The progress dialog shown by onBeforeAnimate is closed for every endpoint before the
        // reply is parsed.
        dismiss(this);
        Gson gson = new Gson();
        // The url is matched against the exact endpoint strings passed to HttpUtils.postUrl.
        switch (url){
                case "staff/house/order/detail":
                    // Ends the pull-to-refresh animation, both after a pull and after callFresh.
                    mSpringView.onFinishFreshAndLoad();
                    try {
                        // The field is replaced only on success, so a failed response keeps the
                        // previously loaded model for the listeners bound to it.
                        ResponseDeatailModel detail = gson.fromJson(Json, ResponseDeatailModel.class);
                        // Every case treats error "0" as success. If error is absent, equals
                        // throws NullPointerException, which lands in the catch and shows the
                        // parse-error toast.
                        if (detail.error.equals("0")) {
                            mOrderDeatail = detail;
                            BindViewData();
                        } else {
                            ToastUtil.show(this, detail.message);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(this, getString(R.string.数据解析异常));
                    }
                    break;
                    case "staff/house/order/qiang":
                        try {
                            SharedResponse mSharedResponse = gson.fromJson(Json, SharedResponse.class);
                            if (mSharedResponse.error.equals("0")) {
                              // The dialog cannot be dismissed by back or outside touch, so the
                              // reload only happens through its confirm callback.
                              OrdinaryOrderDialog ordinaryOrderDialog=new OrdinaryOrderDialog(this,"接单成功，请尽快赶往目的地!");
                                ordinaryOrderDialog.setCancelable(false);
                                ordinaryOrderDialog.setmOnPostClick(new OrdinaryOrderDialog.onPostClick() {
                                    @Override
                                    public void onClick() {
                                        // callFresh starts the refresh programmatically, which
                                        // runs onRefresh and so requestData, rebinding the screen
                                        // to the order's new status.
                                        mSpringView.callFresh();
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
                case "staff/house/order/cancel":
                    try {
                        SharedResponse mSharedResponse = gson.fromJson(Json, SharedResponse.class);
                        if (mSharedResponse.error.equals("0")) {
                            // The message comes from type, for example "拒绝订单成功" after RefuseOrder
                            // and "取消订单成功" after CancelOrder.
                            OrdinaryOrderDialog ordinaryOrderDialog=new OrdinaryOrderDialog(this,type);
                            ordinaryOrderDialog.setCancelable(false);
                            ordinaryOrderDialog.setmOnPostClick(new OrdinaryOrderDialog.onPostClick() {
                                @Override
                                public void onClick() {
                                    mSpringView.callFresh();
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
                case "staff/house/order/finished":
                    try {
                        SharedResponse mSharedResponse = gson.fromJson(Json, SharedResponse.class);
                        if (mSharedResponse.error.equals("0")) {
                            OrdinaryOrderDialog ordinaryOrderDialog=new OrdinaryOrderDialog(this,"服务完成，辛苦啦!");
                            ordinaryOrderDialog.setCancelable(false);
                            ordinaryOrderDialog.setmOnPostClick(new OrdinaryOrderDialog.onPostClick() {
                                @Override
                                public void onClick() {
                                    mSpringView.callFresh();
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
                case "staff/house/order/startwork":
                    try {
                        SharedResponse mSharedResponse = gson.fromJson(Json, SharedResponse.class);
                        if (mSharedResponse.error.equals("0")) {
                          OrdinaryOrderDialog ordinaryOrderDialog=new OrdinaryOrderDialog(this,"开始服务，有劳啦!");
                            ordinaryOrderDialog.setCancelable(false);
                            ordinaryOrderDialog.setmOnPostClick(new OrdinaryOrderDialog.onPostClick() {
                                @Override
                                public void onClick() {
                                    mSpringView.callFresh();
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
                case "staff/house/order/set_spread"://代付完成
                    try {
                        Response_Spread mResponse_Spread = gson.fromJson(Json, Response_Spread.class);
                        if (mResponse_Spread.error.equals("0")) {
                          // The reload is only posted here. Without waiting for it, the returned
                          // service_cj is copied into the current model so the details dialog
                          // opened next shows the new value. A parse failure in this case only
                          // prints the stack trace and shows no toast.
                          requestData();
                            mOrderDeatail.getData().setService_cj(mResponse_Spread.getData().getService_cj());
                            ShowDeatailsDialog(mOrderDeatail);
                        } else {
                            ToastUtil.show(this,mResponse_Spread.message);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
        }

    }

    /***********绑定数据*****************/

    private void BindViewData() {
        // Builds the title as the type label in brackets followed by the category title, for
        // example type_label "A" and cate_title "B" give "[A]B".
        mTvhousename.setText("["+mOrderDeatail.getData().getType_label()+"]"+mOrderDeatail.getData().getCate_title());
        // The same is_paidan value "1" also adds the refuse button in initOrderStatus.
        if (mOrderDeatail.getData().getIs_paidan().equals("1")){//是抢单就把联系人和和联系电话隐藏掉,其他就显示
            mlineayoutPhoneAndUsername.setVisibility(View.GONE);
        }else {
            mlineayoutPhoneAndUsername.setVisibility(View.VISIBLE);
        }
        mTvstaffTime.setText(mOrderDeatail.getData().getService_time());
        // The address line appends the house field and the suffix "室" to addr.
        mTvAddres.setText(mOrderDeatail.getData().getAddr()+mOrderDeatail.getData().getHouse()+"室");
        // While the status is "0", only the contact name is shown; otherwise the mobile follows
        // after three spaces, for example "Name   13800000000".
        if ("0".equals(mOrderDeatail.getData().getOrder_status())) {//隐藏掉联系人,直到接单才显示
            TvStaffAndPhone.setText(mOrderDeatail.getData().getContact());
        }else {
            TvStaffAndPhone.setText(mOrderDeatail.getData().getContact()+"   "+mOrderDeatail.getData().getMobile());
        }
        mTvinfo.setText(mOrderDeatail.getData().getIntro());
        mTvmoneny.setText("￥"+mOrderDeatail.getData().getTotal_price());
        mTvHongbaoMoney.setText("￥"+mOrderDeatail.getData().getHongbao());
        // Both the total and the received amount show total_price; the red-packet amount has its
        // own field.
        mTvGetMoneny.setText("￥"+mOrderDeatail.getData().getTotal_price());
        mTvOrderNubmer.setText(mOrderDeatail.getData().getOrder_id());
        mTvpayWay.setText(mOrderDeatail.getData().getPayment());
        mTvOrderOnlieTime.setText(Utils.convertDate(mOrderDeatail.getData().getPay_time(),null));
        MtvmsgTv.setText(getString(R.string.提示)+mOrderDeatail.getData().getType_msg());
        // This label can be overwritten by initOrderStatus, which runs later and sets a fixed
        // string for status "-1".
        mTvOrderStatuName.setText(mOrderDeatail.getData().getOrder_status_label());
        // The list and status builders all read mOrderDeatail, which onSuccess has just set.
        BinderViewService();
        BinderViewaddserv();
        initOrderStatus();
        initOrderImageStatus();
        rvAdapter.setDatas(mOrderDeatail.getData().cphoto);

    }
/*********************订单顶部的状态********************/
    @TargetApi(Build.VERSION_CODES.M)
    private void initOrderImageStatus() {
        // The strip is rebuilt on every bind, so old steps are removed first to avoid stacking
        // them after a refresh.
        mLayoutImageOrderStatus.removeAllViews();
        // A complaint status of "1" replaces the normal steps with one complaint step on a gray
        // background, whatever the order status is.
        if (mOrderDeatail.getData().getComplaint_status().equals("1")){//有被客户投诉不管当前的状态是什么都直接显示
            mLayoutOrderStatusAndCataName.setBackgroundColor(ContextCompat.getColor(this,R.color.gray2));

            mLayoutImageOrderStatus.addView(SetImageStaus(false,R.mipmap.icon_tousu,getString(R.string.订单被客户投诉)));
            // The complaint text block is shown only when the complaint content is non-empty.
            if (!TextUtils.isEmpty(mOrderDeatail.getData().getComplaint().getContent())&&mOrderDeatail.getData().getComplaint().getContent().length()>0){
                mLayoutComplaintContent.setVisibility(View.VISIBLE);
                mTvComplaintContent.setText(mOrderDeatail.getData().getComplaint().getContent());
            }else {
                mLayoutComplaintContent.setVisibility(View.GONE);
            }

            mTvComplaintTime.setVisibility(View.VISIBLE);
            mTvComplaintTime.setText(mOrderDeatail.getData().getComplaint().getDateline());
            // The shared photo list is cleared even when the new complaint has no photos, so
            // photos from an earlier bind do not linger.
            mphotosDatalis.clear();
            if(mOrderDeatail.getData().getComplaint().getPhotos()!=null&&mOrderDeatail.getData().getComplaint().getPhotos().size()>0){
                mphotosDatalis.addAll(mOrderDeatail.getData().getComplaint().getPhotos());
            }
            mPhtophotoAdapter.notifyDataSetChanged();
        }else {
            // Each branch adds up to three steps; the first is added with its connector line
            // hidden. For status "1", the first step gets the finish icon and the next two the
            // default icon. A status not listed here, such as "4", leaves the strip empty.
            mLayoutOrderStatusAndCataName.setBackgroundColor(ContextCompat.getColor(this,R.color.blue));
            switch (mOrderDeatail.getData().getOrder_status()){
                case "0"://新订单,等待接单
                    mLayoutImageOrderStatus.addView(SetImageStaus(false,R.mipmap.order_des_icon_default,getString(R.string.接单)));
                    mLayoutImageOrderStatus.addView(SetImageStaus(true,R.mipmap.order_des_icon_default,getString(R.string.开始)));
                    mLayoutImageOrderStatus.addView(SetImageStaus(true,R.mipmap.order_des_icon_default,getString(R.string.完成)));
                    break;
                case "-1":
                    mLayoutImageOrderStatus.addView(SetImageStaus(false,R.mipmap.order_des_icon_finish,getString(R.string.接单)));
                    mLayoutImageOrderStatus.addView(SetImageStaus(true,R.mipmap.order_des_icon_finish,getString(R.string.取消)));
                    break;
                case "1"://已接单,到达目的地
                    mLayoutImageOrderStatus.addView(SetImageStaus(false,R.mipmap.order_des_icon_finish,getString(R.string.接单)));
                    mLayoutImageOrderStatus.addView(SetImageStaus(true,R.mipmap.order_des_icon_default,getString(R.string.开始)));
                    mLayoutImageOrderStatus.addView(SetImageStaus(true,R.mipmap.order_des_icon_default,getString(R.string.完成)));
                    break;
                case "3":
                    mLayoutImageOrderStatus.addView(SetImageStaus(false,R.mipmap.order_des_icon_finish,getString(R.string.接单)));
                    mLayoutImageOrderStatus.addView(SetImageStaus(true,R.mipmap.order_des_icon_finish,getString(R.string.开始)));
                    mLayoutImageOrderStatus.addView(SetImageStaus(true,R.mipmap.order_des_icon_default,getString(R.string.完成)));
                    break;
                case "5"://等待代付
                    mLayoutImageOrderStatus.addView(SetImageStaus(false,R.mipmap.order_des_icon_finish,getString(R.string.接单)));
                    mLayoutImageOrderStatus.addView(SetImageStaus(true,R.mipmap.order_des_icon_finish,getString(R.string.开始)));
                    mLayoutImageOrderStatus.addView(SetImageStaus(true,R.mipmap.order_des_icon_finish,getString(R.string.完成)));
                    break;
                case "6":
                    mLayoutImageOrderStatus.addView(SetImageStaus(false,R.mipmap.order_des_icon_finish,getString(R.string.接单)));
                    mLayoutImageOrderStatus.addView(SetImageStaus(true,R.mipmap.order_des_icon_finish,getString(R.string.开始)));
                    mLayoutImageOrderStatus.addView(SetImageStaus(true,R.mipmap.order_des_icon_finish,getString(R.string.完成)));
                    break;
                case "8":
                    mLayoutImageOrderStatus.addView(SetImageStaus(false,R.mipmap.order_des_icon_finish,getString(R.string.接单)));
                    mLayoutImageOrderStatus.addView(SetImageStaus(true,R.mipmap.order_des_icon_finish,getString(R.string.开始)));
                    mLayoutImageOrderStatus.addView(SetImageStaus(true,R.mipmap.order_des_icon_finish,getString(R.string.完成)));
                    break;
            }
        }

    }



    /**
     * Inflates one step row, shows or hides its leading connector line, and sets its icon and
     * label. It is inflated without a parent, so the row's root layout params are not applied;
     * addView gives it the container's defaults.
     */
    public View SetImageStaus(boolean mLinelayoutImageLineIsvisibility,int resId,String StatusText){
       View view=LayoutInflater.from(this).inflate(R.layout.llayout_order_statu,null);
        LinearLayout mLinelayoutImageLine = (LinearLayout) view.findViewById(R.id.mLinelayoutImageLine);
        ImageView ImageStatus = (ImageView) view.findViewById(R.id.ImageStatus);
        TextView mTvTestStatus = (TextView) view.findViewById(R.id.mTvTestStatus);
        if (mLinelayoutImageLineIsvisibility){
            mLinelayoutImageLine.setVisibility(View.VISIBLE);
        }else {
            mLinelayoutImageLine.setVisibility(View.GONE);
        }
        ImageStatus.setImageResource(resId);
        mTvTestStatus.setText(StatusText);
        return view;
    }



    /********根据状态设置底部********/
    private void initOrderStatus() {
        String orderStatus = mOrderDeatail.getData().getOrder_status();
        // The call icon is hidden only while the status is "0"; every other status shows it.
        mIvPhoneCall.setVisibility("0".equals(orderStatus) ? View.GONE : View.VISIBLE);//接单才显示打电话
        // Every status except "-1" shows the button bar and sets a new listener on the main
        // button, replacing the one from the previous bind. A status not listed here leaves the
        // bar as it was.
        switch (orderStatus) {
            case "-1":
                mLineayLayoutOrderStatus.setVisibility(View.GONE);
                mTvOrderStatuName.setText(R.string.已取消);
                break;
            case "0":
                mLineayLayoutOrderStatus.setVisibility(View.VISIBLE);
                // A refuse button is added only when is_paidan is "1"; otherwise the first button
                // is hidden.
                if (mOrderDeatail.getData().getIs_paidan().equals("1")){//可以拒绝接单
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
                // The style helpers always set the view VISIBLE, which also undoes a GONE left by
                // an earlier bind with another status.
                SetbagWithWthite(OrderBtnTwo,getString(R.string.查看路线));
                OrderBtnTwo.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        //查看路线
                        LookPath();

                    }
                });
                SetBagWithYellow(btnThere,getString(R.string.立即接单));
                btnThere.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //立即接单
                        AcceptOrder();
                    }
                });
                break;
            case "1":
                mLineayLayoutOrderStatus.setVisibility(View.VISIBLE);
                SetbagWithWthite(OrderBtnOnce,getString(R.string.取消订单));
                OrderBtnOnce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CancelOrder();
                    }
                });//接单后可以取消订单
                SetbagWithWthite(OrderBtnTwo,getString(R.string.查看路线));
                OrderBtnTwo.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        //查看路线
                        LookPath();

                    }
                });//接单后可以查看路线

                SetBagWithYellow(btnThere,getString(R.string.开始服务));
                btnThere.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StratStaff();
                    }
                });
                break;
            case "3":
                mLineayLayoutOrderStatus.setVisibility(View.VISIBLE);
                OrderBtnOnce.setVisibility(View.GONE);
                OrderBtnTwo.setVisibility(View.GONE);
                SetBagWithYellow(btnThere,getString(R.string.确认完成));
                btnThere.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // service_type "1" asks for an amount, which is then posted to set_spread;
                       // "2" posts finished directly. Any other value makes the tap do nothing.
                       if (mOrderDeatail.getData().getService_type().equals("1")){//需要输入金额
                           ShowPayMoneyDialog(mOrderDeatail.getData().getOrder_id());
                       }else if(mOrderDeatail.getData().getService_type().equals("2")){//直接确认完成
                           ConfirmCompleted();
                       }
                    }
                });

                break;
            case "4":
                mLineayLayoutOrderStatus.setVisibility(View.VISIBLE);
                OrderBtnOnce.setVisibility(View.GONE);
                OrderBtnTwo.setVisibility(View.GONE);
                SetbagWithGray(btnThere,getString(R.string.等待确认));
                // Clearing the listener leaves the gray button showing but inert.
                btnThere.setOnClickListener(null);
                break;
            case "5":
                mLineayLayoutOrderStatus.setVisibility(View.VISIBLE);
                OrderBtnOnce.setVisibility(View.GONE);
                OrderBtnTwo.setVisibility(View.GONE);
                // Opens the amount dialog; the amount entered is posted to set_spread with the
                // order id.
                SetBagWithYellow(btnThere,getString(R.string.代付差价));
                btnThere.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowPayMoneyDialog(mOrderDeatail.getData().getOrder_id());
                    }
                });
                break;
            case "6":
                //代付完成
                mLineayLayoutOrderStatus.setVisibility(View.VISIBLE);
                OrderBtnOnce.setVisibility(View.GONE);
                OrderBtnTwo.setVisibility(View.GONE);
                // Same label as status "5", but the tap opens the details dialog built from the
                // current model instead of asking for an amount.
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
                if (mOrderDeatail.getData().getComment_status().equals("0")){//0未评价
                    SetbagWithGray(btnThere,getString(R.string.待评价));
                    btnThere.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ComeEvaluate();
                        }
                    });
                }else {
                    // An order that already has a review shows a white button that opens the
                    // review screen.
                    SetbagWithWthite(btnThere,getString(R.string.查看评价));

                    btnThere.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //查看评价;
                            lookEvaluate();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Opens the review screen with the order id under "OrderIdKey", the same key LookPath uses.
     */
    private void lookEvaluate() {
        Intent intent = new Intent();
        intent.setClass(OrderDetailsActivity.this, EvaluateActivity.class);
        intent.putExtra("OrderIdKey",mOrderDeatail.getData().getOrder_id());
        startActivity(intent);
    }

    private void ComeEvaluate() {

    }


    /**
     * Posts the order id to the finished endpoint; on success, onSuccess shows a dialog whose
     * confirm reloads the order.
     */
    private void ConfirmCompleted()  {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id",mOrderDeatail.getData().getOrder_id());
            HttpUtils.postUrl(this, "staff/house/order/finished",jsonObject.toString(),this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the order id to the startwork endpoint; its reply is handled by the matching case in
     * onSuccess.
     */
    private void StratStaff() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id",mOrderDeatail.getData().getOrder_id());
            HttpUtils.postUrl(this, "staff/house/order/startwork",jsonObject.toString(),this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void RefuseOrder() {
         // type must be set before posting, because the cancel reply carries nothing that tells a
         // refusal from a cancellation.
         type = "拒绝订单成功";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id",mOrderDeatail.getData().getOrder_id());
            HttpUtils.postUrl(this, "staff/house/order/cancel",jsonObject.toString(),this);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Posts the order id to the accept endpoint; on success, onSuccess shows a dialog whose
     * confirm reloads the order.
     */
    private void AcceptOrder() {//接单
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id",mOrderDeatail.getData().getOrder_id());
            HttpUtils.postUrl(this, "staff/house/order/qiang",jsonObject.toString(),this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the route screen with the order id under "OrderIdKey".
     */
    private void LookPath() {
        Intent intent=new Intent(this, LookPathActivity.class);
        intent.putExtra("OrderIdKey",mOrderDeatail.getData().getOrder_id());
        startActivity(intent);
    }

    private void CancelOrder() {
        // Sets the success text before posting to the cancel endpoint shared with RefuseOrder.
        type = "取消订单成功";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id",mOrderDeatail.getData().getOrder_id());
            HttpUtils.postUrl(this, "staff/house/order/cancel",jsonObject.toString(),this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The three style helpers differ only in text color and background drawable. Each sets the
     * view visible and replaces its text.
     */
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
    public  void SetBagWithYellow(TextView tv,String TextValue){
        tv.setVisibility(View.VISIBLE);
        tv.setTextColor(ContextCompat.getColor(this,R.color.white));
        tv.setText(TextValue);
        tv.setBackground(getResources().getDrawable(R.drawable.bag_shap_with_yellow_frame1));
    }

    private void BinderViewaddserv() {
        // Rows are removed first so a refresh does not duplicate them.
        mLayoutAddSetvice.removeAllViews();
        // When the list is null or empty, both the section and its divider view are hidden;
        // otherwise both are shown.
        if (mOrderDeatail.getData().getAddserv()!=null&&mOrderDeatail.getData().getAddserv().size()>0) {
            mlayoutAllAddservice.setVisibility(View.VISIBLE);
            mAllAddserviceView.setVisibility(View.VISIBLE);

            for (int i = 0; i < mOrderDeatail.getData().getAddserv().size(); i++) {
                // The row is inflated with the container as parent but not attached, so the
                // container's layout params apply and addView attaches it once.
                View view = LayoutInflater.from(this).inflate(R.layout.order_layout_item, mLayoutAddSetvice, false);
                TextView mServiceTvName = (TextView) view.findViewById(R.id.mTvNoteName);
                TextView mServiceCount = (TextView) view.findViewById(R.id.mTvNoteCount);
                TextView mServiceMoneny = (TextView) view.findViewById(R.id.mTvnoteMoney);
                mServiceTvName.setText(mOrderDeatail.getData().getAddserv().get(i).getAddserv_name());
                // A row reads, for example, name, "X2" and "￥30" for a quantity of 2 at price 30.
                mServiceCount.setText("X" + mOrderDeatail.getData().getAddserv().get(i).getAddserv_num());
                mServiceMoneny.setText("￥" + mOrderDeatail.getData().getAddserv().get(i).getAddserv_price());
                mLayoutAddSetvice.addView(view);
            }
        }else {
            mlayoutAllAddservice.setVisibility(View.GONE);
            mAllAddserviceView.setVisibility(View.GONE);
        }
    }
    /**********绑定服务信息********/
    private void BinderViewService() {
        // Unlike the extra-service section, this one is never hidden; a null list just leaves it
        // empty after the clear.
        mServiceLayout.removeAllViews();
        if (mOrderDeatail.getData().getService()!=null) {
            for (int i = 0; i < mOrderDeatail.getData().getService().size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.order_layout_item, mServiceLayout, false);
                TextView mServiceTvName = (TextView) view.findViewById(R.id.mTvNoteName);
                TextView mServiceCount = (TextView) view.findViewById(R.id.mTvNoteCount);
                TextView mServiceMoneny = (TextView) view.findViewById(R.id.mTvnoteMoney);
                mServiceTvName.setText(mOrderDeatail.getData().getService().get(i).getSpec_name());
                mServiceCount.setText("X" + mOrderDeatail.getData().getService().get(i).getSpec_num());
                mServiceMoneny.setText("￥" + mOrderDeatail.getData().getService().get(i).getSpec_price());
                mServiceLayout.addView(view);
            }
        }
    }


    @Override
    public void onBeforeAnimate() {
        // Shows the progress dialog before each request; onSuccess or onErrorAnimate closes it.
        showProgressDialog(this);
    }

    @Override
    public void onErrorAnimate() {
        dismiss(this);
    }
    /**
     * Holds the most recently shown details dialog; each call replaces it with a new one.
     */
    private OrderDetailsDialog orderDetailsDialog;
    /**
     * The parameter shadows the field of the same name, so both callbacks use the model passed in,
     * which the set_spread case has just updated.
     */
    private void ShowDeatailsDialog(final ResponseDeatailModel mOrderDeatail) {
        orderDetailsDialog =new OrderDetailsDialog(this, mOrderDeatail);
        orderDetailsDialog.setmOrderDetailsDialogClieck(new OrderDetailsDialog.OrderDetailsDialogClieck() {
            @Override
            public void OrderDetailsDialogSaomaClieck() {

                 OpenSaomao();

            }

            @Override
            public void OrderDetailsDialogfukuanClieck() {
                //弹出二维码
               if (!TextUtils.isEmpty(mOrderDeatail.getData().getSpread_link())){
                   mQRCodeDialog = new QRCodeDialog(OrderDetailsActivity.this, mOrderDeatail.getData().getSpread_link());
                   mQRCodeDialog.show();
               }

            }
        });
        orderDetailsDialog.show();
    }

    /**
     * Requests the camera permission, then opens the scan screen with the intent's OrderId under
     * "order_id". A denial shows a toast pointing to the settings screen.
     */
    private void OpenSaomao() {
        AndPermission.with(this).requestCode(100).permission(Manifest.permission.CAMERA)
                .callback(new PermissionListener() {

                              @Override
                              public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                  Intent intent = new Intent(OrderDetailsActivity.this, ServiceCaptureActivity.class);
                                  intent.putExtra("order_id", OrderId);
                                  startActivity(intent);
                              }

                              @Override
                              public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                  ToastUtil.show(OrderDetailsActivity.this, getString(R.string.您需要去设置界面打开权限));
                              }
                          }
                ).start();




    }

    /**
     * The amount typed into the dialog is passed on unchanged as a string to requestspread.
     */
    private void ShowPayMoneyDialog(String order_id) {
          PayMoneyDialog payMoneyDialog  = new PayMoneyDialog(this);
        payMoneyDialog.setmPayMoneyDialogClieckListener(new PayMoneyDialog.PayMoneyDialogClieckListener() {
            @Override
            public void paymoney(String money) {

               //请求接口
                requestspread(money);

            }
        });
        payMoneyDialog.show();

    }

    /**
     * Posts the order id and the entered amount, for example {"order_id":"123","spread":"50"}. The
     * reply is handled by the set_spread case in onSuccess.
     */
    private void requestspread(String money) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id",mOrderDeatail.getData().getOrder_id());
            jsonObject.put("spread",money);
            HttpUtils.postUrl(this, "staff/house/order/set_spread",jsonObject.toString(),OrderDetailsActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
