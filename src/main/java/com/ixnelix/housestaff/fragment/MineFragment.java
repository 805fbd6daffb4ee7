/*
 * Shows the staff account's profile and counters on a pull-to-refresh screen and lets the user
 * switch order taking on or off. Each refresh posts account/index and client/app/info, including
 * the first refresh started from initData and the one on every onResume. Replies come back through
 * onSuccess, which dispatches on the url. A successful account/index reply fills the views in
 * BindViewData and brings the work switch, the stored IsWork and remind_status flags, and the
 * order service into line with the server's status. Tapping the switch posts set_status, and that
 * reply drives the same switch, flag and service. The remaining rows open web pages or other
 * screens, and the service row offers to call a phone number.
 */
package com.ixnelix.housestaff.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.orhanobut.hawk.Hawk;
import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.activity.PersonActivity;
import com.ixnelix.housestaff.activity.SettingActivity;
import com.ixnelix.housestaff.activity.WebActivity;
import com.ixnelix.housestaff.api.Api;
import com.ixnelix.housestaff.model.ResponseUserInfo;
import com.ixnelix.housestaff.model.SharedResponse;
import com.ixnelix.housestaff.service.RequestOrderService;
import com.ixnelix.housestaff.utils.HttpUtils;
import com.ixnelix.housestaff.utils.OnRequestSuccessCallback;
import com.ixnelix.housestaff.utils.ToastUtil;
import com.ixnelix.housestaff.utils.Utils;
import com.ixnelix.housestaff.widget.CallDialog;
import com.ixnelix.housestaff.widget.RatingBar;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own request callback: every HttpUtils call here passes this, so all replies and
 * failures land in onSuccess and onErrorAnimate.
 */
public class MineFragment extends BaseFragment implements OnRequestSuccessCallback{


    @BindView(R.id.mTvSetting)
    TextView mTvSetting;
    @BindView(R.id.mIvUserHead)
    ImageView mIvUserHead;
    @BindView(R.id.mTvUserName)
    TextView mTvUserName;
    @BindView(R.id.mIvcertification)
    ImageView mIvcertification;
    @BindView(R.id.mRb)
    RatingBar mRb;
    @BindView(R.id.mTvStaffType)
    TextView mTvStaffType;
    @BindView(R.id.mTvAddres)
    TextView mTvAddres;
    @BindView(R.id.mTvStaffCount)
    TextView mTvStaffCount;
    @BindView(R.id.mTvGoodEvaluateCount)
    TextView mTvGoodEvaluateCount;
    @BindView(R.id.mTvComplaintCount)
    TextView mTvComplaintCount;
    @BindView(R.id.remind)
    ImageView mIvWorkStatus;
    @BindView(R.id.mLayoutAccount)
    LinearLayout mLayoutAccount;
    @BindView(R.id.mLayoutStatistics)
    LinearLayout mLayoutStatistics;
    @BindView(R.id.mLayoutEvaluateManagement)
    LinearLayout mLayoutEvaluateManagement;
    @BindView(R.id.mlayoutOpinion)
    LinearLayout mlayoutOpinion;
    @BindView(R.id.mLayoutStaff)
    LinearLayout mLayoutStaff;
    @BindView(R.id.SpringView)
    SpringView mSpringView;

    @BindView(R.id.mTvStaffPhone)
    TextView mTvStaffPhone;


    @BindView(R.id.mlayoutPerson)
    LinearLayout mlayoutPerson;
    @BindView(R.id.company_title)
    TextView mTvcompany_title;
    /**
     * Holds the last parsed account/index reply, kept even when its error code is not "0". It is
     * null until the first such reply arrives, and the service row reads the phone number from it.
     */
    private ResponseUserInfo UserInfo;


    @Override
    protected View initView() {
        // Inflated without a parent. ButterKnife.bind fills the fields right after, so nothing may
        // use them before initView returns.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_mine, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        // initOtherView creates ServiceIntent, which the reply handlers need in order to start or
        // stop the order service, so it runs before the first refresh.
        initOtherView();
        initSpringView();
        // callFresh relies on the listener set in initSpringView, whose onRefresh sends the first
        // requests.
        mSpringView.callFresh();
    }
    private void RequestDataWebUrl() {
        // The client/app/info reply has no case in onSuccess, so when it arrives it only dismisses
        // the progress dialog.
        HttpUtils.postUrl(getContext(), "client/app/info", null, this);
    }

    private void initOtherView() {
        //屏蔽Rating自带监听
        mRb.setClickable(false);
        // While ServiceIntent is unset, the null checks around startService and stopService skip
        // the service entirely.
        ServiceIntent=new Intent(getContext(), RequestOrderService.class);

    }

    /**
     * 接单状态请求
     *
     * @param isChecked
     */
    private void RequestWorkStatus(boolean isChecked) {
        try {
            // The body is a single boolean, for example {"status":true} when turning order taking
            // on.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", isChecked);
            HttpUtils.postUrl(getContext(), "staff/house/account/set_status", jsonObject.toString(), this);
        } catch (Exception e) {
            // Only a failure while building the body reaches this point. In that case no request
            // is sent and a toast is shown instead.
            e.printStackTrace();
            ToastUtil.show(getContext(), getString(R.string.数据解析异常));
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from any page or screen opened here reloads the
        // profile and counters.
        RequestData();
    }

    private Intent ServiceIntent;

    private void initSpringView() {
        // Pulling is limited to the top edge, and onLoadmore is left empty.
        mSpringView.setGive(SpringView.Give.TOP);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                RequestData();
            }

            @Override
            public void onLoadmore() {

            }
        });
        mSpringView.setHeader(new DefaultHeader(getContext()));
    }

    private void RequestData() {
        // Two requests go out per refresh, and only the account/index reply ends the pull
        // animation.
        HttpUtils.postUrl(getContext(), "staff/house/account/index", null, this);
        RequestDataWebUrl();
    }


    @OnClick({R.id.mLayoutAccount, R.id.mLayoutStatistics, R.id.mLayoutEvaluateManagement, R.id.mTvSetting, R.id.mLayoutStaff, R.id.mlayoutOpinion, R.id.mlayoutPerson, R.id.remind})
    public void onViewClicked(View view) {
        // One intent is prepared up front and each case fills it in; the staff and switch cases
        // don't use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.mLayoutAccount:
                intent.setClass(getContext(), WebActivity.class);
                intent.putExtra("WEBURl", Api.bills_url);
                // Started with request code 1004, so any result from that page comes back to this
                // fragment tagged with that code.
                startActivityForResult(intent, 1004);
                break;
            case R.id.mLayoutEvaluateManagement:
                intent.setClass(getContext(), WebActivity.class);
                intent.putExtra("WEBURl", Api.comment_url);
                startActivity(intent);
                break;
            case R.id.mLayoutStaff:
                if (UserInfo == null || UserInfo.getData() == null) {
                    break;
                }
                CallDialog callDialog=new CallDialog(getContext());
                callDialog.setNegativeButton(getString(R.string.取消),null);
                callDialog.setTipTitle(null);
                // UserInfo is assigned only when an account/index reply arrives; until one with
                // data has, the row does nothing.
                callDialog.setMessage(UserInfo.getData().getKefu_phone());
                callDialog.setPositiveButton("拨打", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The CALL_PHONE permission is requested, with code 100, only when the
                        // dial button is tapped. Granting it leads to onSucceed, and a refusal
                        // leads to onFailed.
                        AndPermission.with(MineFragment.this)
                                .requestCode(100)
                                .permission(Manifest.permission.CALL_PHONE)
                                .callback(new PermissionListener() {
                                    @Override
                                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                        // The number is read from UserInfo again at grant time, so
                                        // a refresh in between can change which number is dialled.
                                        // An empty number dials nothing.
                                        if (!TextUtils.isEmpty(UserInfo.getData().getKefu_phone())&&!UserInfo.getData().getKefu_phone().equals("")){
                                            Intent intent=new Intent();
                                            intent.setAction(Intent.ACTION_CALL);
                                            // ACTION_CALL with a tel: URI starts the call directly
                                            // rather than opening the dialer, which is why the
                                            // permission is required first.
                                            intent.setData(Uri.parse("tel:"+ UserInfo.getData().getKefu_phone()));
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                        ToastUtil.show(getContext(),mContext.getString(R.string.您需要去设置界面打开权限));
                                    }
                                }).start();
                    }
                });
                callDialog.show();

                break;
            case R.id.mLayoutStatistics:
                intent.setClass(getContext(), WebActivity.class);
                intent.putExtra("WEBURl", Api.tongji_url);
                startActivity(intent);
                break;
            case R.id.mTvSetting:
                intent.setClass(getContext(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.mlayoutOpinion:
                intent.setClass(getContext(), WebActivity.class);
                intent.putExtra("WEBURl", Api.suggest_url);
                startActivity(intent);
                break;
            case R.id.mlayoutPerson:
                intent.setClass(getContext(), PersonActivity.class);
                startActivity(intent);
                break;
            case R.id.remind:
                // The switch flips at once. A successful set_status reply then sets it again from
                // the server's status; an error reply or a failed request sets it back to the
                // stored state.
                if (mIvWorkStatus.isSelected()) {
                    mIvWorkStatus.setSelected(false);
                    RequestWorkStatus(false);
                } else {
                    mIvWorkStatus.setSelected(true);
                    RequestWorkStatus(true);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String url, String Json) {
        // The dialog shown by onBeforeAnimate is dismissed before parsing, so it is already gone
        // if parsing throws.
        dismiss(getContext());
        Gson gson = new Gson();
        switch (url) {
            //用户信息
            case "staff/house/account/index":
                // The pull is ended before parsing, on any account/index reply, including one with
                // an error code.
                mSpringView.onFinishFreshAndLoad();
                UserInfo = gson.fromJson(Json, ResponseUserInfo.class);
                // An error of "0" marks success. On any other code the views keep their previous
                // values, while UserInfo already holds the new reply.
                if (UserInfo.error.equals("0")) {
                    BindViewData(UserInfo);
                }
                break;
            //接单状态
            case "staff/house/account/set_status":
                SharedResponse sharedResponse = gson.fromJson(Json, SharedResponse.class);
                if (sharedResponse.error.equals("0")) {
                    //0不接单
                    if (sharedResponse.status.equals("0")) {
                        // Any status other than "0" is taken as on. In both branches the switch,
                        // the stored IsWork flag and the order service are set to agree.
                        Hawk.put("IsWork", false);
                        mIvWorkStatus.setSelected(false);
                        if (ServiceIntent!=null){
                            getContext().stopService(ServiceIntent);
                        }
                        
                    } else {
                        Hawk.put("IsWork", true);
                        mIvWorkStatus.setSelected(true);
                        if (ServiceIntent!=null){
                            getContext().startService(ServiceIntent);
                        }
                    }
                } else {
                    //接单失败
                    ToastUtil.show(getContext(), sharedResponse.message);
                    // Boolean.TRUE.equals maps a missing or non-true IsWork value to off.
                    mIvWorkStatus.setSelected(Boolean.TRUE.equals(Hawk.get("IsWork")));
                }
                break;
        }
    }

    @Override
    public void onBeforeAnimate() {
        // Pairs with the dismiss calls in onSuccess and onErrorAnimate.
        showProgressDialog(getContext());
    }

    @Override
    public void onErrorAnimate() {
        dismiss(getContext());
        // A request that failed on the network changed nothing, so the switch shows the stored
        // state.
        mIvWorkStatus.setSelected(Boolean.TRUE.equals(Hawk.get("IsWork")));
    }

    private void BindViewData(ResponseUserInfo userInfo) {
        // Expects userInfo.getData() to be non-null. This method is only called for replies whose
        // error is "0".
        mTvUserName.setText(userInfo.getData().getName());
        /**
         *  1审核通过显示认证
         *    0没通过显示未认证
         *
         */
        if (userInfo.getData().getVerify_name().equals("1")) {
            mIvcertification.setImageResource(R.mipmap.label_certification);
        } else {
            mIvcertification.setImageResource(R.mipmap.label_certification_no);
        }
        // avg_score must be a decimal string. For example, "4.5" sets 4.5 stars, while a
        // non-numeric value makes parseFloat throw.
        mRb.setStar(Float.parseFloat(userInfo.getData().getAvg_score()));
        // A cate_name of one character is skipped, leaving the view's earlier text; "AB" or
        // anything longer is shown.
        if (!TextUtils.isEmpty(userInfo.getData().getCate_name())) {
            //设置工种
            if (userInfo.getData().getCate_name().length() > 1)
                mTvStaffType.setText(userInfo.getData().getCate_name());
        }
        mTvAddres.setText(userInfo.getData().getCity_name());


        if (TextUtils.isEmpty(userInfo.getData().getCompany_title())){
            // An empty or null company title shows a fixed label instead.
            mTvcompany_title.setText("未签约");
        }else{
            mTvcompany_title.setText(userInfo.getData().getCompany_title());
        }

        //设置接单数
        mTvStaffCount.setText(userInfo.getData().getOrders());
        //设置好评数
        mTvGoodEvaluateCount.setText(userInfo.getData().getPraise_num());
        //设置投诉数
        mTvComplaintCount.setText(userInfo.getData().getComplaints());
         /*0不接单1接单
        *
        */

        if (userInfo.getData().getStatus().equals("0")) {
            // Follows the same rule as the set_status reply. "0" turns the switch off, sets IsWork
            // to false and stops the order service; any other value turns all three on.
            mIvWorkStatus.setSelected(false);
            Hawk.put("IsWork", false);
            if (ServiceIntent!=null){
                getContext().stopService(ServiceIntent);
            }
        } else {
            mIvWorkStatus.setSelected(true);
            Hawk.put("IsWork", true); 
            if (ServiceIntent!=null){
                getContext().startService(ServiceIntent);
            }
        }/*0关通知1开通知
        */
        if (userInfo.getData().getRemind_status().equals("0")) {
            // Only stored here; nothing in this class reads remind_status back.
            Hawk.put("remind_status", false);
        } else {
            Hawk.put("remind_status", true);
        }

        // An empty phone number leaves the view's previous text in place.
        if (!TextUtils.isEmpty(userInfo.getData().getKefu_phone())){

            mTvStaffPhone.setText(userInfo.getData().getKefu_phone());
        }



        // Uses the UserInfo field rather than the parameter. The only caller passes that field, so
        // both refer to the same reply.
        Utils.loadImageWithyuan(getContext(),mIvUserHead,UserInfo.getData().getFace());
    }
}
