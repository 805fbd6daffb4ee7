/*
 * Shows a paged list of orders fetched with status 4, which can be pulled down to refresh, pulled
 * up for more, and narrowed by filters chosen on another screen. RequestData builds a JSON body
 * from page and the filter fields and posts it with this activity as the callback. onSuccess
 * parses the reply, and bindViewData replaces or extends mdataList, while onErrorAnimate ends the
 * pull and rolls page back. Every request shares page, mdataList and the four filter strings, so
 * the refresh and filter paths reset page to 1 before requesting.
 */
package com.talrabex.houseStaff.activity;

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
import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.adapter.OrderAdapter;
import com.talrabex.houseStaff.model.OrderModel;
import com.talrabex.houseStaff.model.ResponseOrderData;
import com.talrabex.houseStaff.utils.HttpUtils;
import com.talrabex.houseStaff.utils.OnRequestSuccessCallback;
import com.talrabex.houseStaff.utils.ToastUtil;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class HistoryOrderActivity extends BaseActivity implements OnRequestSuccessCallback {@BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.lsitview)
    ListView mLsitview;
    @BindView(R.id.content_view)
    SpringView mSpringView;
    @BindView(R.id.statusview)
    MultipleStatusView mStatusview;
    @BindView(R.id.MivRinghtImaged)
    ImageView MivRinghtImaged;
    @BindView(R.id.mlaoutRight)
    LinearLayout mlaoutRight;
    /**
     * Page to request next: 1 makes the reply replace the list, and any higher value appends to
     * it.
     */
    private int page = 1;
    ArrayList<OrderModel> mdataList = new ArrayList<>();
    private OrderAdapter mOrderAdapter;
    /**
     * Filter values returned by the filter screen; the request leaves out null or empty ones.
     */
    private String so;
    private String pay_time;
    private String bg_time;
    private String end_time;

    @Override
    protected void initData() {
        initactionBar();
        initSpringView();
    }
    private void initSpringView() {
        // The adapter is built over mdataList, and bindViewData changes that list and then calls
        // notifyDataSetChanged on this adapter.
        mOrderAdapter = new OrderAdapter(this,mdataList,4);
        mOrderAdapter.setmAdapterOnClick(new OrderAdapter.AdapterOnClick() {
            @Override
            public void Click(int Postion, String type) {
                Intent intent = new Intent();
                // Postion is used as an index into mdataList, and type picks the screen, with each
                // screen receiving the order id under its own extra key; any other type is
                // ignored.
                switch (type){
                    case "itemClick":

                        intent.setClass(HistoryOrderActivity.this,OrderDetailsActivity.class);
                        intent.putExtra("OrderKey",mdataList.get(Postion).getOrder_id());
                        startActivity(intent);
                        break;
                    case "lookEvaluate":
                        intent.setClass(HistoryOrderActivity.this,EvaluateActivity.class);
                        intent.putExtra("OrderIdKey",mdataList.get(Postion).getOrder_id());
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
                // A refresh restarts at the first page, which makes bindViewData clear the list
                // before adding the reply.
                page = 1;
                RequestData();
            }

            @Override
            public void onLoadmore() {
                // Incremented before the request, so bindViewData appends instead of replacing;
                // onErrorAnimate takes it back if the request fails.
                page++;
                RequestData();
            }
        });
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        mSpringView.setType(SpringView.Type.FOLLOW);
        // Loads page 1 once the adapter and the pull listener are in place.
        RequestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSpringView.callFresh();
    }

    private void RequestData() {
        try {
            JSONObject jsonObject = new JSONObject();
            // status and page are always sent, while so and pay_time are sent only when non-empty.
            jsonObject.put("status",4);
            jsonObject.put("page",page);
            if(!TextUtils.isEmpty(so)){
                jsonObject.put("so",so);
            }
            // Filter dates arrive as "yyyy-MM-dd" strings, are parsed in the device's default time
            // zone, and are sent as Unix seconds. A date that does not parse is left out.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            String newBg_time = null;
            String newEnd_time =null;
            if(bg_time!=null){
                try {
                    date = format.parse(bg_time);
                    newBg_time = date.getTime()/1000+"";
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if(end_time!=null){
                try {
                    date = format.parse(end_time);
                    // One day in milliseconds is added so that the end date counts as a whole day:
                    // an end_time parsing to midnight at T ms is sent as (T + 86,400,000) / 1000,
                    // the next midnight in seconds, while bg_time is sent as T / 1000 with no
                    // shift.
                    newEnd_time = (date.getTime()+86400000)/1000+"";
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            if(!TextUtils.isEmpty(pay_time)){
                jsonObject.put("pay_time",pay_time);
            }
            // These checks test the raw date strings, while the values put are the converted
            // seconds.
            if(!TextUtils.isEmpty(bg_time)){
                jsonObject.put("bg_time",newBg_time);
            }
            if(!TextUtils.isEmpty(end_time)){
                jsonObject.put("end_time",newEnd_time);
            }
            // This url string must match the case label in onSuccess, which is how the reply is
            // routed to bindViewData.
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

        MivRinghtImaged.setImageResource(R.mipmap.btn_shaixuan);
        MivRinghtImaged.setVisibility(View.VISIBLE);


    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_history_order);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.MivRinghtImaged})
    public void OnClieck(View view){
        switch (view.getId()){
            case R.id.MivRinghtImaged:
                // The current filters go out under the same keys that onActivityResult reads back,
                // and 1001 is the request code it checks.
                Intent intent = new Intent(this,SelectByConditionActivity.class);
                intent.putExtra("so",so);
                intent.putExtra("pay_time",pay_time);
                intent.putExtra("bg_time",bg_time);
                intent.putExtra("end_time",end_time);
                startActivityForResult(intent,1001);
                break;
        }
    }

    @Override
    public void onSuccess(String url, String Json) {
        // Dismisses the progress dialog shown by onBeforeAnimate before handling the reply.
        dismiss(this);
        Gson gson = new Gson();
        switch (url) {
            case "staff/house/order/index":
                try {
                    ResponseOrderData mModel = gson.fromJson(Json, ResponseOrderData.class);
                    // error "0" marks success; any other value shows the server's message and
                    // rolls back like a failed request.
                    if(mModel.error.equals("0")){
                        bindViewData(mModel);
                    }
                    else{
                        ToastUtil.show(this,mModel.message);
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
    private void bindViewData( ResponseOrderData mModel) {

        // For example, a refresh with page 1 clears the list and then adds the reply's items,
        // while a load-more with page 3 appends its items after those of pages 1 and 2.
        if(page==1){
            mdataList.clear();
        }
        mdataList.addAll(mModel.getData().getItems());
        // The empty view shows only when the list is still empty after the merge, so an empty
        // later page keeps the earlier rows on screen.
        if(mdataList.size()==0){
            mStatusview.showEmpty();
        }
        else{
            mStatusview.showContent();
        }
        mOrderAdapter.notifyDataSetChanged();
        // Ends whichever pull started this request.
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
        // page 1 is never decremented, so a failed refresh or first load keeps asking for page 1.
        if(page>1){
            page--;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Filters are applied only when the filter screen's request (1001) returns result code
        // 1002. data is read without a null check, so such a result must carry an Intent.
        if(requestCode== 1001&& resultCode==1002){
            // Each filter is replaced outright, so an extra missing from the result becomes null
            // and that filter is dropped from the next request.
            so = data.getStringExtra("so");
            pay_time = data.getStringExtra("pay_time");
            bg_time = data.getStringExtra("bg_time");
            end_time = data.getStringExtra("end_time");
            page = 1;
            RequestData();
        }
    }
}
