/*
 * Shows a paged, pull-to-refresh list of house-service orders for one status and sends the order
 * actions chosen in that list to the server: accept, cancel or refuse, start, finish and set a
 * price. Every request goes through HttpUtils.postUrl with this fragment as the callback, and
 * onSuccess maps the reply's URL path back to a code and handles it. The list reloads from page 1
 * when the fragment becomes visible, on resume, on pull-down refresh and after the user confirms
 * an action's success dialog, while pull-up increments the page. page and shownPage together let a
 * failed load return the page counter to the last page the list really holds. The type field is
 * shared state: it is set before a cancel or refuse request and read when that request's reply
 * arrives.
 */
package com.ixnelix.housestaff.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.activity.EvaluateActivity;
import com.ixnelix.housestaff.activity.LookPathActivity;
import com.ixnelix.housestaff.activity.OrderDetailsActivity;
import com.ixnelix.housestaff.activity.ServiceCaptureActivity;
import com.ixnelix.housestaff.adapter.OrderAdapter;
import com.ixnelix.housestaff.dialog.OrderDetailsDialog;
import com.ixnelix.housestaff.dialog.PayMoneyDialog;
import com.ixnelix.housestaff.dialog.QRCodeDialog;
import com.ixnelix.housestaff.model.OrderModel;
import com.ixnelix.housestaff.model.Response_Spread;
import com.ixnelix.housestaff.model.ResponseOrderData;
import com.ixnelix.housestaff.model.SharedResponse;
import com.ixnelix.housestaff.utils.HttpUtils;
import com.ixnelix.housestaff.utils.OnRequestSuccessCallback;
import com.ixnelix.housestaff.utils.ToastUtil;
import com.ixnelix.housestaff.widget.ListViewForScrollView;
import com.ixnelix.housestaff.widget.OrdinaryOrderDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReceiveOrderFragment extends BaseFragment implements OnRequestSuccessCallback {

    @BindView(R.id.lsitview)
    ListViewForScrollView mLsitview;
    @BindView(R.id.content_view)
    SpringView mSpringView;
    @BindView(R.id.statusview)
    MultipleStatusView mStatusview;
    /**
     * Page number sent with the next list request; 1 means the reply replaces the list instead of
     * being appended to it.
     */
    private int page = 1;
    /**
     * The last page the list holds; a failed list request sets page back to it.
     */
    private int shownPage = 1;
    private OrderAdapter mOrderAdapter;
    ArrayList<OrderModel> mdataList = new ArrayList<>();
    /**
     * Order status sent with every list request and handed to the adapter. It stays 0 when the
     * no-argument constructor is used.
     */
    private int statu;
    OrderModel mOrderModel;

    @SuppressLint({"NewApi", "ValidFragment"})
    public ReceiveOrderFragment(int statu) {
        this.statu = statu;
    }

    public ReceiveOrderFragment() {
    }

    /**
     * ButterKnife.bind must run before InitSpringView, because that method uses mSpringView and
     * mLsitview; the first list request goes out once the adapter is attached.
     */
    @Override
    protected View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_receive_order, null);
        ButterKnife.bind(this, view);
        InitSpringView();
        RequestData();
        return view;
    }
    /**
     * Posts the status and the current page. The reply lands in onSuccess case 0 on success or in
     * onErrorAnimate on failure, and a failure while building the JSON is only printed.
     */
    public void RequestData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", statu);
            jsonObject.put("page", page);
            HttpUtils.postUrl(getContext(), "staff/house/order/index", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible to the user, the list is reloaded from the first
        // page.
        if (isVisibleToUser) {
            page = 1;
            RequestData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a refresh, which runs the listener's onRefresh, so resuming reloads page 1 as
        // well.
        mSpringView.callFresh();
    }

    private void InitSpringView() {
        // BOTH enables the pull-down refresh and the pull-up load-more gestures.
        mSpringView.setGive(SpringView.Give.BOTH);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                RequestData();
            }

            @Override
            public void onLoadmore() {
                // For example, after page 2 has loaded, a pull-up requests page 3; if that request
                // fails, page returns to shownPage, which is 2.
                page++;
                RequestData();
            }
        });
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
        mSpringView.setType(SpringView.Type.FOLLOW);
        // The adapter gets the same mdataList instance, so bindViewData's clear and addAll
        // followed by notifyDataSetChanged are what update the rows.
        mOrderAdapter = new OrderAdapter(getContext(), mdataList, statu);
        mOrderAdapter.setmAdapterOnClick(new OrderAdapter.AdapterOnClick() {
            @Override
            public void Click(int Postion, String type) {
                Intent intent = new Intent();
                switch (type) {
                    case "itemClick":
                        intent.setClass(getContext(),OrderDetailsActivity.class);
                        intent.putExtra("OrderKey", mdataList.get(Postion).getOrder_id());
                        startActivity(intent);
                        break;
                    case "RefuseOrder":
                        RefuseOrder(Postion);
                        break;
                    case "LookPath":
                        intent.setClass(getContext(),LookPathActivity.class);
                        intent.putExtra("OrderIdKey",mdataList.get(Postion).getOrder_id());
                        startActivity(intent);
                        break;
                    case "lookEvaluate":
                        intent.setClass(getContext(), EvaluateActivity.class);
                        startActivity(intent);
                        break;
                    case "OrderTaking":
                        AcceptOrder(Postion);
                        break;
                    case "CancelOrder":
                        CancelOrder(Postion);
                        break;
                    case "StratStaff":
                        StratStaff(Postion);
                        break;
                    case "StaffOk":
                        // The order is kept in mOrderModel so the set_spread reply can update and
                        // re-show it. service_type "1" asks for an amount first, "2" finishes the
                        // order directly, and any other value does nothing.
                        mOrderModel=mdataList.get(Postion);
                        if (mOrderModel.getService_type().equals("1")) {
                            ShowPayMoneyDialog(mOrderModel.getOrder_id());
                        }else if(mOrderModel.getService_type().equals("2")){
                            ConfirmCompleted(Postion);
                        }
                        break;
                    case "SetPrice":
                        mOrderModel=mdataList.get(Postion);
                        ShowPayMoneyDialog(mdataList.get(Postion).getOrder_id());
                        break;
                    case "ShowDetail":
                        ShowDeatailsDialog(mdataList.get(Postion));
                        break;
                }
            }
        });
        mLsitview.setAdapter(mOrderAdapter);
    }

    /**
     * The parameter hides the field of the same name. The dialog's scan button starts the camera
     * flow for this order, and its pay button shows a QR code built from the order's spread_link.
     */
    private void ShowDeatailsDialog(final OrderModel mOrderModel) {
        orderDetailsDialog = new OrderDetailsDialog(getActivity(), mOrderModel);
        orderDetailsDialog.setmOrderDetailsDialogClieck(new OrderDetailsDialog.OrderDetailsDialogClieck() {
            @Override
            public void OrderDetailsDialogSaomaClieck() {
                OpenSaomao(mOrderModel.getOrder_id());
            }

            @Override
            public void OrderDetailsDialogfukuanClieck() {

                mQRCodeDialog=new QRCodeDialog(getActivity(),mOrderModel.getSpread_link());
                mQRCodeDialog.show();
            }
        });
        orderDetailsDialog.show();
    }
    private void OpenSaomao(final String orderId) {
        // Asks for CAMERA with request code 100. Only when it is granted does the capture screen
        // open with the order id; if it is denied, a toast is shown instead.
        AndPermission.with(getActivity())
                .requestCode(100)
                .permission(Manifest.permission.CAMERA)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        Intent intent = new Intent(getActivity(), ServiceCaptureActivity.class);
                        intent.putExtra("order_id", orderId);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        ToastUtil.show(getContext(), mContext.getString(R.string.您需要去设置界面打开权限));
                    }
                })
                .start();
    }
    /**
     * Text for the success dialog of the cancel endpoint. CancelOrder and RefuseOrder post to the
     * same URL, so whichever of them ran last decides the message its reply shows.
     */
    private String type;

    /**
     * 取消订单
     *
     * @param postion
     */
    private void CancelOrder(int postion) {
        // Set before posting so the value is in place when onSuccess case 2 reads it.
        type = "取消订单成功";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", mdataList.get(postion).getOrder_id());
            HttpUtils.postUrl(getContext(), "staff/house/order/cancel", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 确认完成
     *
     * @param postion
     */
    private void ConfirmCompleted(int postion) {
        // The reply is handled in onSuccess case 4.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", mdataList.get(postion).getOrder_id());
            HttpUtils.postUrl(getContext(), "staff/house/order/finished", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始服务
     *
     * @param mPostion
     */
    private void StratStaff(int mPostion) {
        // The reply is handled in onSuccess case 3.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", mdataList.get(mPostion).getOrder_id());
            HttpUtils.postUrl(getContext(), "staff/house/order/startwork", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接受订单
     *
     * @param mPostion
     */
    private void AcceptOrder(int mPostion) {
        // The reply is handled in onSuccess case 1.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", mdataList.get(mPostion).getOrder_id());
            HttpUtils.postUrl(getContext(), "staff/house/order/qiang", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拒绝订单
     *
     * @param mPostion
     */
    private void RefuseOrder(int mPostion) {
        type = "拒绝订单成功";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", mdataList.get(mPostion).getOrder_id());
            HttpUtils.postUrl(getContext(), "staff/house/order/cancel", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求返回处理
     *
     * @param url
     * @param Json
     */

    @Override
    public void onSuccess(String url, String Json) {
        // Closes the progress dialog that onBeforeAnimate opened, whatever the request was.
        dismiss(getContext());
        Gson gson = new Gson();
        int requestCode=-1;
        // Turns the request path into a code for the switch below. A path not listed leaves -1,
        // which no case handles; both cancel and refuse arrive here as "staff/house/order/cancel",
        // giving 2.
        switch (url){
            case "staff/house/order/index":
                requestCode= 0;
                break;
            case "staff/house/order/qiang":
                requestCode= 1;
                break;
            case "staff/house/order/cancel":
                requestCode= 2;
                break;
            case "staff/house/order/startwork":
                requestCode= 3;
                break;
            case "staff/house/order/finished":
                requestCode= 4;
                break;
            case "staff/staff/check_verify":
                requestCode= 5;
                break;
            case "staff/house/order/set_spread":
                requestCode= 6;
                break;



        }
        switch (requestCode) {
            case 0://获取订单数据
                // The refresh and load animation is stopped before parsing, so the header and
                // footer close even if parsing throws.
                mSpringView.onFinishFreshAndLoad();
                try {
                    ResponseOrderData mModel = gson.fromJson(Json, ResponseOrderData.class);
                    // An error value of "0" means success. On failure, page goes back to shownPage
                    // so the next pull-up asks for the same page again: with shownPage 2 and a
                    // failed page 3, page becomes 2 and the next load-more requests 3.
                    if (mModel.error.equals("0")) {
                        bindViewData(mModel);
                    } else {
                        page = shownPage;
                        ToastUtil.show(getContext(), mModel.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(getContext(), getString(R.string.数据解析异常));
                }
                break;
            case 1://抢单返回
                try {
                    SharedResponse mSharedResponse = gson.fromJson(Json, SharedResponse.class);
                    // On success, a dialog that cannot be dismissed is shown, and its button
                    // reloads the list through callFresh so the order appears in its new state.
                    if (mSharedResponse.error.equals("0")) {
                        OrdinaryOrderDialog ordinaryOrderDialog = new OrdinaryOrderDialog(getContext(), "接单成功，请尽快赶往目的地!");
                        ordinaryOrderDialog.setCancelable(false);
                        ordinaryOrderDialog.setmOnPostClick(new OrdinaryOrderDialog.onPostClick() {
                            @Override
                            public void onClick() {
                                mSpringView.callFresh();
                            }
                        });
                        ordinaryOrderDialog.show();
                    } else {
                        ToastUtil.show(getContext(), mSharedResponse.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(getContext(), getString(R.string.数据解析异常));
                }
                break;
            case 2://取消订单返回
                try {
                    SharedResponse mSharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (mSharedResponse.error.equals("0")) {
                        // Shows the message that CancelOrder or RefuseOrder stored just before the
                        // request.
                        OrdinaryOrderDialog ordinaryOrderDialog = new OrdinaryOrderDialog(getContext(), type);
                        ordinaryOrderDialog.setCancelable(false);
                        ordinaryOrderDialog.setmOnPostClick(new OrdinaryOrderDialog.onPostClick() {
                            @Override
                            public void onClick() {
                                mSpringView.callFresh();
                            }
                        });
                        ordinaryOrderDialog.show();
                    } else {
                        ToastUtil.show(getContext(), mSharedResponse.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(getContext(), getString(R.string.数据解析异常));
                }
                break;
            case 3://开始服务返回
                try {
                    SharedResponse mSharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (mSharedResponse.error.equals("0")) {
                        OrdinaryOrderDialog ordinaryOrderDialog = new OrdinaryOrderDialog(getContext(), "开始服务，有劳啦!");
                        ordinaryOrderDialog.setCancelable(false);
                        ordinaryOrderDialog.setmOnPostClick(new OrdinaryOrderDialog.onPostClick() {
                            @Override
                            public void onClick() {
                                mSpringView.callFresh();
                            }
                        });
                        ordinaryOrderDialog.show();
                    } else {
                        ToastUtil.show(getContext(), mSharedResponse.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(getContext(), getString(R.string.数据解析异常));
                }
                break;
            case 4://完成服务
                try {
                    SharedResponse mSharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (mSharedResponse.error.equals("0")) {
                        OrdinaryOrderDialog ordinaryOrderDialog = new OrdinaryOrderDialog(getContext(), "服务完成，辛苦啦!");
                        ordinaryOrderDialog.setCancelable(false);
                        ordinaryOrderDialog.setmOnPostClick(new OrdinaryOrderDialog.onPostClick() {
                            @Override
                            public void onClick() {
                                mSpringView.callFresh();
                            }
                        });
                        ordinaryOrderDialog.show();
                    } else {
                        ToastUtil.show(getContext(), mSharedResponse.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(getContext(), getString(R.string.数据解析异常));
                }
                break;
            case 5:
                try {
                    SharedResponse sharedResponse= gson.fromJson(Json, SharedResponse.class);
                    // The parsed result is not used further; only a parse failure is reported, and
                    // only to the log.
                    sharedResponse.error.equals("0");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    // Unlike the other cases, a parse failure here is only printed, with no toast.
                    Response_Spread model=gson.fromJson(Json, Response_Spread.class);
                    if (model.error.equals("0")){
                        // Reloads from page 1, then shows mOrderModel again with the new
                        // service_cj. mOrderModel must already have been set by "StaffOk" or
                        // "SetPrice".
                        page = 1;
                        RequestData();
                        mOrderModel.setService_cj(model.getData().getService_cj());
                        ShowDeatailsDialog(mOrderModel);
                    }else{
                        ToastUtil.show(getActivity(),model.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


        }
    }
    private OrderDetailsDialog orderDetailsDialog;
    private OrderDetailsDialog mOrderDetailsDialog;
    /**
     * The amount entered in the dialog is posted as the order's spread, and the reply is handled
     * in onSuccess case 6.
     */
    private void ShowPayMoneyDialog(final String order_id) {
        PayMoneyDialog payMoneyDialog = new PayMoneyDialog(getActivity());
        payMoneyDialog.setmPayMoneyDialogClieckListener(new PayMoneyDialog.PayMoneyDialogClieckListener() {
            @Override
            public void paymoney(String money) {
                RequestSET_SPREAD("staff/house/order/set_spread",money,order_id);
            }
        });
        payMoneyDialog.show();
    }

    /**
     * 提交金额
     * @param set_spread
     * @param money
     * @param order_id
     */
    private void RequestSET_SPREAD(String set_spread, String money, String order_id) {
        // set_spread is the request path itself, not a value for the body; the body carries
        // order_id and the amount under the key "spread".
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("order_id",order_id);
            jsonObject.put("spread",money);
            HttpUtils.postUrl(getContext(),set_spread,jsonObject.toString(),this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private QRCodeDialog mQRCodeDialog;

    /**
     * Page 1 replaces the list and later pages are appended; shownPage moves forward only here,
     * after a successful parse. For example, page 1 with no items shows the empty state, while
     * page 2 with no items and 10 rows already loaded still shows the content.
     */
    private void bindViewData(ResponseOrderData mModel) {
        if (page == 1) {
            mdataList.clear();
        }
        mdataList.addAll(mModel.getData().getItems());
        shownPage = page;
        if (mdataList.size() == 0) {
            mStatusview.showEmpty();
        }else{
            mStatusview.showContent();
        }
        mOrderAdapter.notifyDataSetChanged();
        mSpringView.onFinishFreshAndLoad();
    }



    @Override
    public void onBeforeAnimate() {
        // Opens the progress dialog that onSuccess and onErrorAnimate close.
        showProgressDialog(getContext());
    }

    @Override
    public void onErrorAnimate() {
        // After any failed request, this returns page to the last loaded page and stops the spring
        // animation, so a pending refresh or load-more does not stay open.
        dismiss(getContext());
        page = shownPage;
        mSpringView.onFinishFreshAndLoad();
    }
}
