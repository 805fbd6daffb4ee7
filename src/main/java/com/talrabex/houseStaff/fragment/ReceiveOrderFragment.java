/*
 * Shows the house-service orders for one status code, with pull-down refresh and load-more paging,
 * and runs the staff actions on those orders. Every server call posts a JSON body through
 * `HttpUtils` with this fragment as the callback, and `onSuccess` picks the reply handler by the
 * url string. Taps in the list reach the adapter callback as a string key, which opens an activity
 * or dialog or posts an order action. A successful action shows a non-cancelable dialog whose
 * confirm button calls `callFresh`, which reloads page 1. `page`/`shownPage`, `mOrderModel` and
 * `type` carry state from a request to its reply.
 */
package com.talrabex.houseStaff.fragment;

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
import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.activity.EvaluateActivity;
import com.talrabex.houseStaff.activity.LookPathActivity;
import com.talrabex.houseStaff.activity.OrderDetailsActivity;
import com.talrabex.houseStaff.activity.ServiceCaptureActivity;
import com.talrabex.houseStaff.adapter.OrderAdapter;
import com.talrabex.houseStaff.dialog.OrderDetailsDialog;
import com.talrabex.houseStaff.dialog.PayMoneyDialog;
import com.talrabex.houseStaff.dialog.QRCodeDialog;
import com.talrabex.houseStaff.model.OrderModel;
import com.talrabex.houseStaff.model.Response_Spread;
import com.talrabex.houseStaff.model.ResponseOrderData;
import com.talrabex.houseStaff.model.SharedResponse;
import com.talrabex.houseStaff.utils.HttpUtils;
import com.talrabex.houseStaff.utils.OnRequestSuccessCallback;
import com.talrabex.houseStaff.utils.ToastUtil;
import com.talrabex.houseStaff.widget.ListViewForScrollView;
import com.talrabex.houseStaff.widget.OrdinaryOrderDialog;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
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
     * Page number sent to the server. A pull-down refresh resets it to 1 and a load-more
     * increments it; only page 1 replaces the list, and later pages append to it. A failed list
     * request sets it back to shownPage, the last page the list holds.
     */
    private int page = 1;
    /**
     * The last page whose items `bindViewData` merged into `mdataList`. It stays 1 until a later
     * page loads successfully.
     */
    private int shownPage = 1;
    private OrderAdapter mOrderAdapter;
    /**
     * This is the same list instance handed to `OrderAdapter`, so click positions index straight
     * into it. Clearing or appending to it, followed by `notifyDataSetChanged`, is what updates
     * the view.
     */
    ArrayList<OrderModel> mdataList = new ArrayList<>();
    /**
     * The status code sent as "status" with every list request and passed to the adapter. It is
     * only set by the one-argument constructor, so the no-argument constructor leaves it 0.
     */
    private int statu;
    /**
     * Holds the success text for the cancel url. `CancelOrder` and `RefuseOrder` post to the same
     * endpoint, so the reply handler cannot tell them apart and shows whatever the most recent of
     * the two stored.
     */
    private String type;

    @SuppressLint({"NewApi", "ValidFragment"})
    public ReceiveOrderFragment(int statu) {
        this.statu = statu;
    }

    public ReceiveOrderFragment() {
    }

    @Override
    protected View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_receive_order, null);
        // Binding must come before `InitSpringView`, which dereferences `mSpringView` and
        // `mLsitview`.
        ButterKnife.bind(this, view);
        InitSpringView();
        RequestData();
        return view;
    }

    /**
     * Posts the current `page` and `statu`. The reply comes back to `onSuccess` under
     * "staff/house/order/index", or to `onErrorAnimate` on failure. If building the JSON throws,
     * the trace is printed and no request is sent.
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
        // Reloads from page 1 whenever the tab becomes visible, as a pull-down does.
        if (isVisibleToUser) {
            page = 1;
            RequestData();
        }
    }

    /**
     * Resuming, for example on return from a started activity, triggers a page-1 reload through
     * the refresh listener.
     */
    @Override
    public void onResume() {
        super.onResume();
        //刷新列表数据的方法，会自动执行到onRefresh()
        mSpringView.callFresh();
    }

    private void InitSpringView() {
        mSpringView.setGive(SpringView.Give.BOTH);//支持上拉加载和下拉刷新
        // Refresh and load-more only change `page` and request; whether the list is replaced or
        // appended is decided later in `bindViewData` from that value.
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                RequestData();
            }

            @Override
            public void onLoadmore() {
                // For example, with pages 1 and 2 shown, load-more sends page 3. If that request
                // fails, `page` drops back to `shownPage`, which is 2, so the next load-more asks
                // for 3 again.
                page++;
                RequestData();
            }
        });
        //默认刷新头部和脚部
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
        mSpringView.setType(SpringView.Type.FOLLOW);
        mOrderAdapter = new OrderAdapter(getContext(), mdataList, statu);
        // `Postion` is an index into `mdataList`, which the adapter shares, so it must be read
        // before a reload clears the list.
        mOrderAdapter.setmAdapterOnClick(new OrderAdapter.AdapterOnClick() {
            @Override
            public void Click(int Postion, String type) {
                Intent intent = new Intent();
                // Key strings not listed here are ignored.
                switch (type) {
                    case "itemClick":
                        //item的点击事件
                        intent.setClass(getContext(), OrderDetailsActivity.class);
                        intent.putExtra("OrderKey", mdataList.get(Postion).getOrder_id());
                        startActivity(intent);
                        break;
                    case "LookPath":
                        //查看路线
                        intent.setClass(getContext(), LookPathActivity.class);
                        intent.putExtra("OrderIdKey", mdataList.get(Postion).getOrder_id());
                        startActivity(intent);
                        break;
                    case "lookEvaluate":
                        //查看评价
                        intent.setClass(getContext(), EvaluateActivity.class);
                        intent.putExtra("OrderIdKey", mdataList.get(Postion).getOrder_id());
                        startActivity(intent);
                        break;
                    case "StratStaff":
                        //开始干活
                        StratStaff(Postion);
                        break;
                    case "CancelOrder":
                        //取消订单
                        CancelOrder(Postion);
                        break;
                    case "StaffOk":
                        //完成服务
                        mOrderModel = mdataList.get(Postion);
                        if (mOrderModel.getService_type().equals("1")) {
                            ShowPayMoneyDialog(mOrderModel.getOrder_id());
                        } else if (mOrderModel.getService_type().equals("2")) {
                            ConfirmCompleted(Postion);
                        }
                        break;
                    case "SetPrice":
                        //改价
                        mOrderModel = mdataList.get(Postion);
                        ShowPayMoneyDialog(mdataList.get(Postion).getOrder_id());
                        break;
                    case "RefuseOrder":
                        //拒绝订单
                        RefuseOrder(Postion);
                        break;
                    case "OrderTaking":
                        //接单 / 抢单
                        AcceptOrder(Postion);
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
     * Only `orderDetailsDialog` is assigned in this class. Each call to `ShowDeatailsDialog`
     * replaces it with a new dialog.
     */
    private OrderDetailsDialog orderDetailsDialog;
    private OrderDetailsDialog mOrderDetailsDialog;
    /**
     * The parameter shadows the `mOrderModel` field, so both dialog buttons act on the order
     * passed in, not on the field.
     */
    private void ShowDeatailsDialog(OrderModel mOrderModel) {
        orderDetailsDialog = new OrderDetailsDialog(getActivity(), mOrderModel);
        orderDetailsDialog.setmOrderDetailsDialogClieck(new OrderDetailsDialog.OrderDetailsDialogClieck() {
            @Override
            public void OrderDetailsDialogfukuanClieck() {
                mQRCodeDialog = new QRCodeDialog(getActivity(), mOrderModel.getSpread_link());
                mQRCodeDialog.show();
            }

            @Override
            public void OrderDetailsDialogSaomaClieck() {
                OpenSaomao(mOrderModel.getOrder_id());
            }

        });
        orderDetailsDialog.show();
    }
    /**
     * Asks for the camera permission with request code 100. Only if it is granted does it start
     * `ServiceCaptureActivity` with the order id; a denial shows a toast instead.
     */
    private void OpenSaomao(String order_id) {
        AndPermission.with(getActivity())
                .requestCode(100)
                .permission(Manifest.permission.CAMERA)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        Intent intent = new Intent(getActivity(), ServiceCaptureActivity.class);
                        intent.putExtra("order_id", order_id);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        ToastUtil.show(getContext(), mContext.getString(R.string.您需要去设置界面打开权限));
                    }
                })
                .start();
    }
    private QRCodeDialog mQRCodeDialog;
    /**
     * Sets `type` before posting, so the shared cancel reply shows the cancel message.
     */
    private void CancelOrder(int Postion) {
        type = "取消订单成功";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", mdataList.get(Postion).getOrder_id());
            HttpUtils.postUrl(getContext(), "staff/house/order/cancel", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order last picked through "StaffOk" or "SetPrice". The set_spread reply writes the new
     * `service_cj` into this object and reopens the detail dialog with it.
     */
    OrderModel mOrderModel;

    /**
     * Posts finished for one order. The reply handler shows a dialog, and its confirm reloads page
     * 1 so the order's new state is fetched.
     */
    private void ConfirmCompleted(int Postion) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", mdataList.get(Postion).getOrder_id());
            HttpUtils.postUrl(getContext(), "staff/house/order/finished", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts startwork for one order. A success reply shows a dialog whose confirm reloads page 1.
     */
    private void StratStaff(int Postion) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", mdataList.get(Postion).getOrder_id());
            HttpUtils.postUrl(getContext(), "staff/house/order/startwork", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts to the qiang endpoint. A success reply shows a dialog whose confirm reloads page 1.
     */
    private void AcceptOrder(int Postion) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", mdataList.get(Postion).getOrder_id());
            HttpUtils.postUrl(getContext(), "staff/house/order/qiang", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the same cancel endpoint as `CancelOrder`. The only difference is the `type` text
     * shown on success.
     */
    private void RefuseOrder(int Postion) {
        type = "拒绝订单成功";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", mdataList.get(Postion).getOrder_id());
            HttpUtils.postUrl(getContext(), "staff/house/order/cancel", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSuccess(String url, String Json) {
        // Closes the progress dialog opened by `onBeforeAnimate` before any reply is handled.
        dismiss(getContext());
        ResponseOrderData mModel = null;
        Gson gson = new Gson();
        switch (url) {
            case "staff/house/order/index"://获取订单列表
                // Stops the refresh or load-more animation for error and success replies alike.
                mSpringView.onFinishFreshAndLoad();
                try {
                    mModel = gson.fromJson(Json, ResponseOrderData.class);
                    // An `error` other than "0" means the server rejected the request. Resetting
                    // `page` to `shownPage` keeps the next load-more from skipping a page.
                    if (!mModel.error.equals("0")) {
                        page = shownPage;
                        ToastUtil.show(getContext(), mModel.message);
                        return;
                    }
                    // This runs inside the try, so a reply whose items are missing fails in
                    // `addAll` and shows the parse-error toast.
                    bindViewData(mModel);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(getContext(), getString(R.string.数据解析异常));
                    return;
                }
                break;
            case "staff/house/order/qiang"://抢单
                try {
                    // This block, and the cancel, startwork and finished blocks below, share one
                    // pattern. A non-"0" error shows the server message. Success shows a
                    // non-cancelable dialog that can only be closed through its confirm, which
                    // calls `callFresh` to reload page 1.
                    SharedResponse mSharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (!mSharedResponse.error.equals("0")) {
                        ToastUtil.show(getContext(), mSharedResponse.message);
                        return;
                    } else {
                        OrdinaryOrderDialog ordinaryOrderDialog = new OrdinaryOrderDialog(getContext(), "接单成功，请尽快赶往目的地!");
                        ordinaryOrderDialog.setCancelable(false);
                        ordinaryOrderDialog.setmOnPostClick(new OrdinaryOrderDialog.onPostClick() {
                            @Override
                            public void onClick() {
                                mSpringView.callFresh();
                            }
                        });
                        ordinaryOrderDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(getContext(), getString(R.string.数据解析异常));
                    return;
                }
                break;
            case "staff/house/order/cancel"://取消订单接口
                try {
                    SharedResponse mSharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (!mSharedResponse.error.equals("0")) {
                        ToastUtil.show(getContext(), mSharedResponse.message);
                        return;
                    } else {
                        // The message is the `type` text stored by whichever of `CancelOrder` or
                        // `RefuseOrder` posted last.
                        OrdinaryOrderDialog ordinaryOrderDialog = new OrdinaryOrderDialog(getContext(), type);
                        ordinaryOrderDialog.setCancelable(false);
                        ordinaryOrderDialog.setmOnPostClick(new OrdinaryOrderDialog.onPostClick() {
                            @Override
                            public void onClick() {
                                mSpringView.callFresh();
                            }
                        });
                        ordinaryOrderDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(getContext(), getString(R.string.数据解析异常));
                    return;
                }
                break;
            case "staff/house/order/set_spread"://设置推广费
                try {
                    Response_Spread model = gson.fromJson(Json, Response_Spread.class);
                    // On success, reloads the list from page 1 and updates the stored order's
                    // service_cj locally. The detail dialog is then shown with the new value.
                    if (model.error.equals("0")) {
                        page = 1;
                        RequestData();
                        mOrderModel.setService_cj(model.getData().getService_cj());
                        ShowDeatailsDialog(mOrderModel);
                    } else {
                        ToastUtil.show(getActivity(), model.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "staff/house/order/startwork"://开始服务
                try {
                    // A success reply shows the start-work message, and its confirm refreshes the
                    // list.
                    SharedResponse mSharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (!mSharedResponse.error.equals("0")) {
                        ToastUtil.show(getContext(), mSharedResponse.message);
                        return;
                    } else {
                        OrdinaryOrderDialog ordinaryOrderDialog = new OrdinaryOrderDialog(getContext(), "开始服务，有劳啦!");
                        ordinaryOrderDialog.setCancelable(false);
                        ordinaryOrderDialog.setmOnPostClick(new OrdinaryOrderDialog.onPostClick() {
                            @Override
                            public void onClick() {
                                mSpringView.callFresh();
                            }
                        });
                        ordinaryOrderDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(getContext(), getString(R.string.数据解析异常));
                    return;
                }
                break;
            case "staff/house/order/finished"://完成服务
                try {
                    // A success reply shows the service-completed message, and its confirm
                    // refreshes the list.
                    SharedResponse mSharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (!mSharedResponse.error.equals("0")) {
                        ToastUtil.show(getContext(), mSharedResponse.message);
                        return;
                    } else {
                        OrdinaryOrderDialog ordinaryOrderDialog = new OrdinaryOrderDialog(getContext(), "服务完成，辛苦啦!");
                        ordinaryOrderDialog.setCancelable(false);
                        ordinaryOrderDialog.setmOnPostClick(new OrdinaryOrderDialog.onPostClick() {
                            @Override
                            public void onClick() {
                                mSpringView.callFresh();
                            }
                        });
                        ordinaryOrderDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(getContext(), getString(R.string.数据解析异常));
                    return;
                }
                break;
            case "staff/staff/check_verify":
                try {
                    SharedResponse sharedResponse = gson.fromJson(Json, SharedResponse.class);
                    if (sharedResponse.error.equals("0")) {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    //设置推广费
    private void ShowPayMoneyDialog(final String order_id) {
        // The dialog returns the entered amount as a string. That string is sent unchanged as
        // "spread" for the given order.
        PayMoneyDialog payMoneyDialog = new PayMoneyDialog(getActivity());
        payMoneyDialog.setmPayMoneyDialogClieckListener(new PayMoneyDialog.PayMoneyDialogClieckListener() {
            @Override
            public void paymoney(String money) {
                RequestSET_SPREAD("staff/house/order/set_spread", money, order_id);
            }
        });
        payMoneyDialog.show();
    }

    /**
     * The url is passed in rather than fixed, and the reply is matched in `onSuccess` by that same
     * string.
     */
    private void RequestSET_SPREAD(String setSpread, String money, String order_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", order_id);
            jsonObject.put("spread", money);
            HttpUtils.postUrl(getContext(), setSpread, jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindViewData(ResponseOrderData mModel) {
        // Only page 1 replaces the list. For example, with 10 items from page 1, a page 2 of 10
        // items leaves 20 in `mdataList`.
        if (page == 1) mdataList.clear();
        mdataList.addAll(mModel.getData().getItems());
        // This is recorded only after the items are added, so a request that fails before this
        // point leaves `shownPage` at the previous page.
        shownPage = page;
        // Checks the whole list, not just the new page. A later page with no items therefore keeps
        // the content view showing the earlier items.
        if (mdataList.size() == 0) {
            mStatusview.showEmpty();
        } else {
            mStatusview.showContent();
        }
        mOrderAdapter.notifyDataSetChanged();
        mSpringView.onFinishFreshAndLoad();
    }

    /**
     * Shows a progress dialog before a request. `onSuccess` and `onErrorAnimate` each dismiss it.
     */
    @Override
    public void onBeforeAnimate() {
        showProgressDialog(getContext());
    }

    @Override
    public void onErrorAnimate() {
        dismiss(getContext());
        page = shownPage;
        mSpringView.onFinishFreshAndLoad();
    }
}
