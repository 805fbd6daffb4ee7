/*
 * Shows the staff member's order history as a list that can be refreshed and paged, and lets the
 * user filter it. initView must run before initData, because initData uses the bound views;
 * initSpringView then attaches the adapter and the refresh and load-more listeners and makes the
 * first request. Every request goes through RequestData, which builds a JSON body from the shared
 * page number and the four filter strings and posts it with this activity as the callback.
 * onSuccess parses the reply and either merges it into mdataList through bindViewData or falls
 * back to onErrorAnimate. onErrorAnimate ends the spinner and steps the page back. The filters
 * change only in onActivityResult, when the filter screen returns.
 */
package com.ixnelix.housestaff.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.adapter.OrderAdapter;
import com.ixnelix.housestaff.model.OrderModel;
import com.ixnelix.housestaff.model.ResponseOrderData;
import com.ixnelix.housestaff.utils.HttpUtils;
import com.ixnelix.housestaff.utils.OnRequestSuccessCallback;
import com.ixnelix.housestaff.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class HistoryOrderActivity extends BaseActivity implements OnRequestSuccessCallback{
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.lsitview)
    ListView mLsitview;
    @BindView(R.id.content_view)
    SpringView mSpringView;
    @BindView(R.id.statusview)
    MultipleStatusView mStatusview;
    @BindView(R.id.MivRinghtImaged)
    ImageView MivRinghtImaged;

    private OrderAdapter mOrderAdapter;
    /**
     * Page number sent with each request. At 1 the reply replaces the list, and above 1 it is
     * appended. Load-more raises it and onErrorAnimate lowers it again.
     */
    private int page = 1;

    /**
     * Backs the adapter and the click handler, so adapter positions index straight into it. Only
     * bindViewData changes it.
     */
    ArrayList<OrderModel> mdataList = new ArrayList<>();

    @BindView(R.id.mlaoutRight)
    LinearLayout mlaoutRight;

    /**
     * All four are null until the filter screen first returns a result. bg_time and end_time are
     * yyyy-MM-dd strings that RequestData turns into seconds.
     */
    private String so, pay_time, bg_time, end_time;//筛选条件

    @Override
    protected void initData() {
        initactionBar();
        initSpringView();
    }

    private void initSpringView() {
        mOrderAdapter = new OrderAdapter(this, mdataList,4);
        mOrderAdapter.setmAdapterOnClick(new OrderAdapter.AdapterOnClick() {
            @Override
            public void Click(int Postion, String type) {
                Intent intent = new Intent();
                // "itemClick" opens the order details and "lookEvaluate" opens the evaluation,
                // both keyed by the order id at that position. Any other type does nothing.
                switch (type) {
                    case "itemClick":
                        intent.setClass(HistoryOrderActivity.this, OrderDetailsActivity.class);
                        intent.putExtra("OrderKey", mdataList.get(Postion).getOrder_id());
                        startActivity(intent);
                        break;
                    case "lookEvaluate":
                        intent.setClass(HistoryOrderActivity.this, EvaluateActivity.class);
                        intent.putExtra("OrderIdKey", mdataList.get(Postion).getOrder_id());
                        startActivity(intent);
                        break;
                }

            }
        });
        mLsitview.setAdapter(mOrderAdapter);
        mSpringView.setGive(SpringView.Give.BOTH);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so bindViewData clears the old items before it
                // adds the reply.
                page = 1;
                RequestData();
            }

            @Override
            public void onLoadmore() {
                // The page number is raised before the request, so the response is appended as the
                // next page; onErrorAnimate lowers it again if the request fails.
                page++;
                RequestData();
            }
        });
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        mSpringView.setType(SpringView.Type.FOLLOW);
        RequestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // callFresh starts the header refresh, which goes through onRefresh. So the list reloads
        // from page 1 each time this screen comes back to the front.
        mSpringView.callFresh();
    }

    private void RequestData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", 4);
            jsonObject.put("page", page);
            // Optional keys are added only when set, so an unset filter leaves no key in the body.
            if (!TextUtils.isEmpty(so)) {
                jsonObject.put("so",so);
            }
            // SimpleDateFormat uses the device's default time zone, so each date parses to local
            // midnight. Dividing its milliseconds by 1000 gives Unix seconds, sent as a string.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            String newBg_time = null;
            if (bg_time != null) {
                try {
                    date = simpleDateFormat.parse(bg_time);
                    newBg_time = "" + date.getTime() / 1000;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            String newEnd_time = null;
            // Example: if the end date's midnight is T seconds, the value sent is T + 86400.
            // Orders placed late on that day still fall inside the range.
            if (end_time != null) {
                try {
                    date = simpleDateFormat.parse(end_time);
                    // 结束日期包含当天，取次日零点
                    newEnd_time = "" + (date.getTime() + 60 * 60 * 24 * 1000) / 1000;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(pay_time)) {
                jsonObject.put("pay_time",pay_time);
            }
            // This checks the raw strings; a date that did not parse has a null value, which puts
            // no key.
            if (!TextUtils.isEmpty(bg_time)) {
                jsonObject.put("bg_time",newBg_time);
            }
            if (!TextUtils.isEmpty(end_time)) {
                jsonObject.put("end_time",newEnd_time);
            }

            // If building the body throws, the error is only printed below and no request is sent.
            HttpUtils.postUrl(this, "staff/house/order/index", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initactionBar() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText(getString(R.string.历史订单));
        // Shows the filter button, which is hidden until this line.
        MivRinghtImaged.setImageResource(R.mipmap.btn_shaixuan);
        MivRinghtImaged.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_history_order);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.MivRinghtImaged)
    public void OnClieck(View view) {
        switch (view.getId()) {
            // 进入筛选界面
            case R.id.MivRinghtImaged:
                Intent intent = new Intent(HistoryOrderActivity.this, SelectByConditionActivity.class);
                intent.putExtra("so",so);
                intent.putExtra("pay_time",pay_time);
                intent.putExtra("bg_time",bg_time);
                intent.putExtra("end_time",end_time);
                // onActivityResult matches request code 1001 and reads the filters back only when
                // the result code is 1002.
                startActivityForResult(intent, 1001);
                break;
        }
    }

    @Override
    public void onSuccess(String url, String Json) {
        // Closes the progress dialog that onBeforeAnimate opened.
        dismiss(this);
        Gson gson = new Gson();
        switch (url) {
            case "staff/house/order/index":
                try {
                    ResponseOrderData mModel = gson.fromJson(Json, ResponseOrderData.class);
                    // Only error "0" counts as success. Any other value shows the server message
                    // and steps back the same way as a failed request. A reply that fails to
                    // parse, or has no error field, ends in the catch below.
                    if (mModel.error.equals("0")) {
                        bindViewData(mModel);
                    } else {
                        ToastUtil.show(this, mModel.message);
                        onErrorAnimate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(this, getString(R.string.数据解析异常));
                    onErrorAnimate();
                }
                break;
        }
    }

    private void bindViewData(ResponseOrderData mModel) {
        // Example: load-more from page 1 sets page 2, so the new items are appended. A refresh
        // resets page 1, so the old items are dropped first.
        if (page == 1) {
            mdataList.clear();
        }
        mdataList.addAll(mModel.getData().getItems());
        // The empty view is chosen from the merged list, so an empty later page keeps the loaded
        // items on screen.
        if (mdataList.size() == 0) {
            mStatusview.showEmpty();
        } else {
            mStatusview.showContent();
        }
        mOrderAdapter.notifyDataSetChanged();
        // Ends whichever header or footer animation started this request.
        mSpringView.onFinishFreshAndLoad();
    }

    @Override
    public void onBeforeAnimate() {
        showProgressDialog(this);
    }

    @Override
    public void onErrorAnimate() {
        dismiss(this);
        // Ends the refresh or load-more that failed; a failed load-more goes back to the page shown.
        mSpringView.onFinishFreshAndLoad();
        // Page 1 is never lowered, so a failed refresh stays at 1. Example: a failed load-more at
        // page 3 goes back to 2, and the next load-more asks for 3 again.
        if (page > 1) {
            page--;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as leaving the filter screen without applying, leaves the filters
        // and the list unchanged.
        if (requestCode == 1001 && resultCode == 1002) {
            so = data.getStringExtra("so");
            pay_time = data.getStringExtra("pay_time");
            bg_time = data.getStringExtra("bg_time");
            end_time = data.getStringExtra("end_time");
            // New filters restart paging, so the reply replaces the whole list.
            page = 1;
            RequestData();
        }
    }
}
