/*
 * Shows the staff member's profile page: identity, rating, counters, work status, and rows that
 * open web pages or other screens. Its data comes from three POST requests that all report to
 * onSuccess, which picks a handler by request path. The account index fills the views, the app
 * info fills static page addresses in Api, and the status request confirms a work-status toggle.
 * The work flag is kept in Hawk storage under IsWork and decides whether RequestOrderService is
 * started or stopped. Every view field is set by the ButterKnife bind in initView, so initData and
 * all handlers depend on that bind having run.
 */
package com.talrabex.houseStaff.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.activity.PersonActivity;
import com.talrabex.houseStaff.activity.SettingActivity;
import com.talrabex.houseStaff.activity.WebActivity;
import com.talrabex.houseStaff.api.Api;
import com.talrabex.houseStaff.model.ResponseWebUrl;
import com.talrabex.houseStaff.model.ResponseUserInfo;
import com.talrabex.houseStaff.model.SharedResponse;
import com.talrabex.houseStaff.service.RequestOrderService;
import com.talrabex.houseStaff.utils.HttpUtils;
import com.talrabex.houseStaff.utils.OnRequestSuccessCallback;
import com.talrabex.houseStaff.utils.ToastUtil;
import com.talrabex.houseStaff.utils.Utils;
import com.talrabex.houseStaff.widget.CallDialog;
import com.talrabex.houseStaff.widget.RatingBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

import org.json.JSONObject;

public class MineFragment extends BaseFragment implements OnRequestSuccessCallback {
    /**
     * Request code that AndPermission attaches to the CALL_PHONE request started from the
     * service-phone dialog.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    /**
     * Assigned only in onSuccess for the account index path. The service-phone row does nothing
     * until a reply with data has arrived; BindViewData relies on it.
     */
    private ResponseUserInfo UserInfo;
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
    @BindView(R.id.mLayoutStaff)
    LinearLayout mLayoutStaff;
    @BindView(R.id.SpringView)
    SpringView mSpringView;
    @BindView(R.id.mTvStaffPhone)
    TextView mTvStaffPhone;
    @BindView(R.id.mlayoutPerson)
    LinearLayout mlayoutPerson;
    /**
     * Targets RequestOrderService. It is created in initOtherView, and the null checks before each
     * start or stop skip those calls while it is unset.
     */
    private Intent ServiceIntent;
    @BindView(R.id.company_title)
    TextView mTvcompany_title;
    @BindView(R.id.mlayoutOpinion)
    LinearLayout mlayoutOpinion;
    @BindView(R.id.ll_tuiguang)
    LinearLayout llTuiguang;

    @Override
    protected View initView() {
        View view = View.inflate(getContext(), R.layout.fragment_mine, null);
        // Binding right after inflation sets every @BindView field and the click handler before
        // the view is returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        initOtherView();
        initSpringView();
        // callFresh starts a refresh through the header, which fires the listener set in
        // initSpringView and so RequestData.
        mSpringView.callFresh();
    }
    private void RequestDataWebUrl(){
        // The path doubles as the key that onSuccess switches on, so it must match that case label
        // exactly. No body is sent.
        HttpUtils.postUrl(getContext(),"client/app/info",null,this);
    }
    private void initOtherView() {
        // The rating bar only displays the score that BindViewData sets.
        mRb.setClickable(false);
        ServiceIntent=new Intent(getContext(), RequestOrderService.class);
    }

    /**
     * 请求开工停工状态
     *
     * @param isChecked true=开工，false=停工
     */
    private void RequestWorkStatus(boolean isChecked) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The body is {"status":true} to start work or {"status":false} to stop.
            jsonObject.put("status", isChecked);
            HttpUtils.postUrl(getContext(), "staff/house/account/set_status", jsonObject.toString(), this);
        } catch (Exception e) {
            e.printStackTrace();
            // A JSONException from building the body is reported with a toast, and no request is
            // sent.
            ToastUtil.show(getContext(), getString(R.string.数据解析异常));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile and the page addresses each time the fragment resumes, e.g. after
        // returning from SettingActivity or a web page, so changes made there show up.
        RequestData();
    }

    private void initSpringView() {
        // Only the top edge springs, so pulling down refreshes and onLoadmore stays empty.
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

    /**
     * Both requests report to onSuccess: the account index fills the page, the app info the web
     * page addresses.
     */
    private void RequestData() {
        // The two requests are independent and their replies may arrive in either order. Each
        // onSuccess case touches only its own data.
        HttpUtils.postUrl(getContext(), "staff/house/account/index", null, this);
        RequestDataWebUrl();
    }

    @OnClick({R.id.mLayoutAccount, R.id.mLayoutStatistics, R.id.mLayoutEvaluateManagement, R.id.mLayoutStaff, R.id.remind, R.id.mTvSetting, R.id.mlayoutOpinion, R.id.mlayoutPerson,R.id.ll_tuiguang})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // A fresh Intent is filled per branch. Web rows pass the address under the key WEBURl,
        // read from the static Api fields at click time, so before the app info reply they hold
        // whatever Api starts with.
        switch (view.getId()) {
            case R.id.ll_tuiguang:
                intent.setClass(getContext(), WebActivity.class);
                intent.putExtra("WEBURl",Api.spread_url);
                startActivity(intent);
                break;
            case R.id.mLayoutAccount:
                intent.setClass(getContext(),WebActivity.class);
                intent.putExtra("WEBURl",Api.bills_url);
                // Only the account row is started for a result, with request code 1004.
                startActivityForResult(intent,1004);
                break;
            case R.id.mLayoutEvaluateManagement:
                intent.setClass(getContext(),WebActivity.class);
                intent.putExtra("WEBURl",Api.comment_url);
                startActivity(intent);
                break;
            case R.id.mLayoutStaff:
                if (UserInfo == null || UserInfo.getData() == null) {
                    break;
                }
                CallDialog callDialog=new CallDialog(getContext());
                callDialog.setNegativeButton(getString(R.string.取消),null);
                callDialog.setTipTitle(null);
                callDialog.setMessage(UserInfo.getData().getKefu_phone());
                // ACTION_CALL needs the CALL_PHONE runtime permission, so the button asks
                // AndPermission first and places the call only from onSucceed.
                callDialog.setPositiveButton("拨打", new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AndPermission.with(MineFragment.this)
                                .requestCode(PERMISSION_REQUEST_CODE)
                                .permission(Manifest.permission.CALL_PHONE)
                                .callback(new PermissionListener() {
                                    @Override
                                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                        // The number is read again from UserInfo when the
                                        // permission is granted, so a refresh in between dials the
                                        // newer number. An empty number places no call.
                                        if (!TextUtils.isEmpty(UserInfo.getData().getKefu_phone())&&!UserInfo.getData().getKefu_phone().equals("")) {
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_CALL);
                                            // ACTION_CALL dials straight away, without showing the
                                            // dialer first, which is why the permission is
                                            // required.
                                            intent.setData(Uri.parse("tel:" + UserInfo.getData().getKefu_phone()));
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                        // On denial, only a toast points the user to the settings;
                                        // nothing else changes.
                                        ToastUtil.show(getContext(),mContext.getString(R.string.您需要去设置界面打开权限));
                                    }
                                }).start();
                    }
                });
                callDialog.show();
                break;
            case R.id.mLayoutStatistics:
                intent.setClass(getContext(),WebActivity.class);
                intent.putExtra("WEBURl",Api.tongji_url);
                startActivity(intent);
                break;
            case R.id.mTvSetting:
                intent.setClass(getContext(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.mlayoutOpinion:
                intent.setClass(getContext(), WebActivity.class);
                intent.putExtra("WEBURl",Api.suggest_url);
                startActivity(intent);
                break;
            case R.id.mlayoutPerson:
                intent.setClass(getContext(), PersonActivity.class);
                startActivity(intent);
                break;
            case R.id.remind:
                // The selector flips at once for feedback. onSuccess then sets it again from the
                // status the server returns, or back to the stored state on a refusal or failure.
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
        // Closes the progress dialog opened in onBeforeAnimate before any reply is parsed.
        dismiss(getContext());
        Gson gson = new Gson();
        switch (url) {
            case "staff/house/account/index":
                // The header is closed whatever the error code, so a failed refresh does not leave
                // the spinner running.
                mSpringView.onFinishFreshAndLoad();
                // UserInfo is replaced even when error is not "0", but only a "0" reply updates
                // the views.
                UserInfo = gson.fromJson(Json, ResponseUserInfo.class);
                if (UserInfo.error.equals("0")) {
                    BindViewData(UserInfo);
                }
                break;
            case "staff/house/account/set_status":
                SharedResponse sharedResponse = gson.fromJson(Json, SharedResponse.class);
                if (sharedResponse.error.equals("0")) {
                    // A status of "0" means stopped. Any other value counts as working, e.g. "1"
                    // stores IsWork true, selects the icon and starts RequestOrderService.
                    if (sharedResponse.status.equals("0")) {
                        Hawk.put("IsWork", false);
                        mIvWorkStatus.setSelected(false);
                        if(ServiceIntent!=null){
                            getContext().stopService(ServiceIntent);
                        }
                    } else {
                        Hawk.put("IsWork", true);
                        mIvWorkStatus.setSelected(true);
                        if(ServiceIntent!=null){
                            getContext().startService(ServiceIntent);
                        }
                    }
                } else {
                    // On an error the server's message is shown, and the selector returns to the
                    // stored state.
                    ToastUtil.show(getContext(), sharedResponse.message);
                    mIvWorkStatus.setSelected(Boolean.TRUE.equals(Hawk.get("IsWork")));
                }
                break;
            case "client/app/info":
                ResponseWebUrl webUrl = gson.fromJson(Json, ResponseWebUrl.class);
                // With the literal on the left, a missing error field gives false instead of
                // throwing. On any other code, the previous addresses stay in Api.
                if ("0".equals(webUrl.getError())) {
                    ResponseWebUrl.DataBean.StaffHouseUrlBean urls = webUrl.getData().getStaff_house_url();
                    // The addresses are copied into static fields, so every screen that reads Api
                    // sees them, not just this one.
                    Api.bills_url = urls.getBills_url();
                    Api.tongji_url = urls.getTongji_url();
                    Api.comment_url = urls.getComment_url();
                    Api.suggest_url = urls.getSuggest_url();
                    Api.service_url = urls.getService_url();
                    Api.identity_url = urls.getIdentity_url();
                    Api.msg_url = urls.getMsg_url();
                    Api.verify_url = urls.getVerify_url();
                    Api.spread_url = urls.getSpread_url();
                }
                break;
        }
    }

    @Override
    public void onBeforeAnimate() {
        // Shows the progress dialog that onSuccess and onErrorAnimate close.
        showProgressDialog(getContext());
    }

    @Override
    public void onErrorAnimate() {
        dismiss(getContext());
        // A request that failed on the network changed nothing, so the selector shows the stored
        // state.
        mIvWorkStatus.setSelected(Boolean.TRUE.equals(Hawk.get("IsWork")));
    }

    private void BindViewData(ResponseUserInfo userInfo) {
        mTvUserName.setText(userInfo.getData().getName());
        // Only "1" shows the certified label; any other value shows the uncertified one.
        if (userInfo.getData().getVerify_name().equals("1")) {
            mIvcertification.setImageResource(R.mipmap.label_certification);
        } else {
            mIvcertification.setImageResource(R.mipmap.label_certification_no);

        }
        // avg_score must be a decimal string, e.g. "4.5" gives 4.5 stars. Float.parseFloat throws
        // on a value that is not a number.
        mRb.setStar(Float.parseFloat(userInfo.getData().getAvg_score()));
        // The category is shown only when it is longer than one character, e.g. "A" is skipped and
        // the previous text stays.
        if (!TextUtils.isEmpty(userInfo.getData().getCate_name())&&userInfo.getData().getCate_name().length()>1) {
            mTvStaffType.setText(userInfo.getData().getCate_name());
        }
        mTvAddres.setText(userInfo.getData().getCity_name());
        // An empty or null company title shows a fixed label in its place.
        if(TextUtils.isEmpty(userInfo.getData().getCompany_title())){
            mTvcompany_title.setText("未签约");
        }else{
            mTvcompany_title.setText(userInfo.getData().getCompany_title());
        }
        mTvStaffCount.setText(userInfo.getData().getOrders());
        mTvGoodEvaluateCount.setText(userInfo.getData().getPraise_num());
        mTvComplaintCount.setText(userInfo.getData().getComplaints());
        // Uses the same mapping as the status reply: "0" stores IsWork false and stops
        // RequestOrderService, and anything else starts it. Each account refresh therefore brings
        // the service back in line with the server.
        if (userInfo.getData().getStatus().equals("0")) {
            mIvWorkStatus.setSelected(false);
            Hawk.put("IsWork", false);
            if(ServiceIntent!=null){
                getContext().stopService(ServiceIntent);
            }
        } else {
            mIvWorkStatus.setSelected(true);
            Hawk.put("IsWork", true);
            if(ServiceIntent!=null){
                getContext().startService(ServiceIntent);
            }
        }
        // remind_status is stored here for other code to read: "0" stores false, and any other
        // value stores true.
        if (userInfo.getData().getRemind_status().equals("0")) {
            Hawk.put("remind_status", false);
        } else {
            Hawk.put("remind_status", true);
        }
        // An empty phone number leaves the row's previous text in place.
        if (!TextUtils.isEmpty(userInfo.getData().getKefu_phone())) {
            mTvStaffPhone.setText(userInfo.getData().getKefu_phone());
        }
        // The avatar is read from the UserInfo field, which onSuccess sets to the same object that
        // is passed in as userInfo.
        Utils.loadImageWithyuan(getContext(),mIvUserHead,UserInfo.getData().getFace());
    }
}
