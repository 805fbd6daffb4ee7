/*
 * Shows an order filter screen and returns the chosen filter to its caller through setResult. The
 * caller can prefill the screen with the intent extras so, pay_time, bg_time and end_time. The
 * user then chooses one of three mutually exclusive filters: text in mEdOrderId, the current week
 * or month, or a start and end date picked from date pickers. Picking one kind of filter clears
 * the others. IsEditTextFlag records whether the text box is the active filter, so that setText
 * calls made by the code do not trigger the clearing done in the text watcher.
 */
package com.ixnelix.housestaff.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The Confirm button, the search icon and the Enter key all lead to getDataForNexts. It finishes
 * the activity with result code 1002 and the chosen filter as extras.
 */
public class SelectByConditionActivity extends BaseActivity {

    @BindView(R.id.mTvWeek)
    TextView mTvWeek;
    @BindView(R.id.mTvMonth)
    TextView mTvMonth;
    @BindView(R.id.mlayout_strattime)
    LinearLayout mlayoutStrattime;
    @BindView(R.id.mlayout_StopTime)
    LinearLayout mlayoutStopTime;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.seach_iv)
    ImageView seachIv;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.MivRinghtImaged)
    ImageView MivRinghtImaged;
    @BindView(R.id.mlaoutRight)
    LinearLayout mlaoutRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mEdOrderId)
    EditText mEdOrderId;
    @BindView(R.id.mtvStartTime)
    TextView mtvStartTime;
    @BindView(R.id.mTvStopTime)
    TextView mTvStopTime;
    @BindView(R.id.mTvReset)
    TextView mTvReset;
    @BindView(R.id.mTvConfirmationcreening)
    TextView mTvConfirmationcreening;
    @BindView(R.id.mIvSearch)
    ImageView mIvSearch;




    /**
     * This is null when no week or month filter is active. Only SelectWeekOrMonth sets it, to
     * "week", "month" or null.
     */
    private String pay_time;//筛选类型：week 本周，month 本月


    @Override
    protected void initView() {
        setContentView(R.layout.activity_select_by_condition);
        // Must run after setContentView, because the views are looked up in the layout that was
        // just set. Every later access to a field relies on this binding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText(getString(R.string.筛选));


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity finishes without calling setResult, so the caller receives the
                // default canceled result and no filter extras.
                finish();
            }
        });
        //监听edittext内容变化，开始输入时清除掉日期选择按钮的相关状态
        mEdOrderId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                        //假如用setText的方式进到activity当中设置值，以下操作不进行业务逻辑的执行
                            if (!IsEditTextFlag){
                                // The flag is set first so that the user's later keystrokes skip
                                // this block. Only the first change made while the flag is false
                                // clears the week/month choice and the two dates.
                                IsEditTextFlag=true;
                                SelectWeekOrMonth(0);
                                RestStratTimeAndStopTime();
                            }

            }
        });
        // This runs after the watcher has been registered, which is why InitIntent sets
        // IsEditTextFlag before calling setText: the prefilled text must not clear the other
        // prefilled values.
        InitIntent();

    }

    /**
     * Restores a filter the caller passed in. Extras that are missing or empty leave the defaults
     * from the layout unchanged.
     */
    private void InitIntent() {
        Intent intent = getIntent();
        if (intent != null){
            String so = intent.getStringExtra("so");
            String pay_time = intent.getStringExtra("pay_time");
            String bg_time = intent.getStringExtra("bg_time");
            String end_time = intent.getStringExtra("end_time");
            if (!TextUtils.isEmpty(so)){
                // Set to true before setText, so the watcher treats the prefilled text as already
                // active and does not reset the other filters.
                IsEditTextFlag=true;
                        mEdOrderId.setText(so);
                        mEdOrderId.setSelection(so.length());  //调到最后

            }
            // Only "week" and "month" are recognised, and any other value is ignored.
            if (!TextUtils.isEmpty(pay_time)){
                if (pay_time.equals("week")){
                     SelectWeekOrMonth(1);
                }else if (pay_time.equals("month")){
                     SelectWeekOrMonth(2);
                }
            }
            // The dates are applied after pay_time because SelectWeekOrMonth(1) or (2) resets both
            // dates to the placeholder. Doing it in the other order would lose bg_time and
            // end_time.
            if (!TextUtils.isEmpty(bg_time)){
                        mtvStartTime.setText(bg_time);
            }
            if (!TextUtils.isEmpty(end_time)){
                 mTvStopTime.setText(end_time);
            }

        }
    }

    @OnClick({R.id.mTvWeek, R.id.mTvMonth, R.id.mlayout_strattime, R.id.mlayout_StopTime, R.id.mTvReset, R.id.mTvConfirmationcreening, R.id.mIvSearch})
    public void onClieck(View view){
        // isFastDoubleClick is static and shared by every instance of this activity. A second tap
        // within 800 ms is dropped.
        if (!isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.mTvWeek:
                    //选择本周订单
                    SelectWeekOrMonth(1);
                    break;
                case R.id.mTvMonth:
                    //选择本月订单
                    SelectWeekOrMonth(2);
                    break;
                case R.id.mlayout_strattime:
                    // The picker is shown and this method returns straight away. The date text is
                    // written later by the picker's listener, so the clearing done next does not
                    // erase the date the user picks.
                    SelectStartTime();
                    SelectWeekOrMonth(0);
                    resetEdtextOrder();
                    break;
                case R.id.mlayout_StopTime:
                    SelectStoptime();
                    SelectWeekOrMonth(0);
                    resetEdtextOrder();
                    break;
                case R.id.mTvReset:
                    // Clears all three filters. resetEdtextOrder clears the text only if it is
                    // currently the active filter.
                    SelectWeekOrMonth(0);
                    RestStratTimeAndStopTime();
                    resetEdtextOrder();
                    break;
                case R.id.mTvConfirmationcreening:
                    //点击确定跳转并传值跳转组件
                    getDataForNexts();
                    break;
                case  R.id.mIvSearch:
                    //点击确定跳转并传值跳转组件
                    getDataForNexts();

            }
        }else {
            // A rejected tap shows only a toast and does not move lastClickTime. The 800 ms window
            // therefore still counts from the last tap that was accepted.
            ToastUtil.show(this,"请稍后！");
        }
    }
    //点击选择时清空选择好了的edittext数据
    private void resetEdtextOrder() {
        // When the flag is false the box is already empty or not active, so there is nothing to
        // clear.
        if (this.IsEditTextFlag){
            // The flag is still true while this setText fires the watcher, so the watcher skips
            // its reset. If the flag were cleared first, the watcher would also wipe the dates
            // that were just chosen.
            mEdOrderId.setText("");
            mEdOrderId.setHint(getString(R.string.请输单号和用户名和手机号));
            this.IsEditTextFlag = false;
        }

    }
    //重置开始时间和结束时间
    public void RestStratTimeAndStopTime() {
        // The placeholder text written here is what getDataForNexts compares against to decide
        // that a date has not been picked.
        mtvStartTime.setText(getString(R.string.请选择));
        mTvStopTime.setText(getString(R.string.请选择));

    }

    //选择周或者月：0 清除，1 本周，2 本月
    public void SelectWeekOrMonth(int postion){
        // Values other than 0, 1 and 2 leave both the state and the styling unchanged.
        switch (postion) {
            case 0:
                // Case 0 does not touch the dates, so a date range picked by the user survives
                // when the week and month choice is cleared.
                this.pay_time=null;
                Setbackgroud(mTvWeek,R.drawable.bg_white_solid,SelectByConditionActivity.this);
                Setbackgroud(mTvMonth,R.drawable.bg_white_solid,SelectByConditionActivity.this);
                mTvWeek.setTextColor(ContextCompat.getColor(this, R.color.text_color));
                mTvMonth.setTextColor(ContextCompat.getColor(this, R.color.text_color));
                break;
            case 1:
                // Picking week, and likewise month, clears any date range, which keeps the two
                // kinds of filter exclusive.
                RestStratTimeAndStopTime();
                this.pay_time="week";
                Setbackgroud(mTvWeek,R.drawable.bg_orange_hole_orange_shap,SelectByConditionActivity.this);
                Setbackgroud(mTvMonth,R.drawable.bg_white_solid,SelectByConditionActivity.this);
                mTvWeek.setTextColor(ContextCompat.getColor(this, R.color.theme));
                mTvMonth.setTextColor(ContextCompat.getColor(this, R.color.text_color));

                break;
            case 2:
                RestStratTimeAndStopTime();
                this.pay_time = "month";
                Setbackgroud(mTvWeek,R.drawable.bg_white_solid,SelectByConditionActivity.this);
                Setbackgroud(mTvMonth,R.drawable.bg_orange_hole_orange_shap,SelectByConditionActivity.this);
                mTvWeek.setTextColor(ContextCompat.getColor(this, R.color.text_color));
                mTvMonth.setTextColor(ContextCompat.getColor(this, R.color.theme));
                break;

        }

    }
//选择开始时间
    private void SelectStartTime() {
        // A new picker is built on each tap, starting at the current date with cyclic wheels.
        TimePickerView mTimePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //true时间循环
        mTimePickerView.setCyclic(true);
        //设置标题
        mTimePickerView.setTitle("选择开始时间");
        //设置当前时间
        mTimePickerView.setTime(new Date());
        mTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The yyyy-MM-dd text is passed on unchanged as bg_time. The stop picker uses the
                // same format for end_time.
                SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                mtvStartTime.setText(formater.format(date));

            }
        });
        mTimePickerView.show();
    }

    //选择结束时间
    private void SelectStoptime() {
        TimePickerView mTimePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //true时间循环
        mTimePickerView.setCyclic(true);
        //设置当前时间
        mTimePickerView.setTime(new Date());
        //设置标题
        mTimePickerView.setTitle("选择结束时间");
        mTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                mTvStopTime.setText(formater.format(date));

            }
        });
        mTimePickerView.show();
    }
//通过setResult把筛选条件回传给调用方刷新数据
    private void getDataForNexts() {
                    // The explicit component starts nothing here. The intent only carries the
                    // filter back through setResult.
                    Intent intent = new Intent(this, HistoryOrderActivity.class);

                    //edittext的优先级高于选择项的优先级
                    if (!TextUtils.isEmpty(mEdOrderId.getText())){
                                // Text takes priority: once it is non-empty, pay_time and the
                                // dates are not sent.
                                intent.putExtra("so",mEdOrderId.getText().toString());
                    }else {
                        // Week or month comes second, and when it is set no dates are sent.
                        if (!TextUtils.isEmpty(pay_time)){
                            intent.putExtra("pay_time",this.pay_time);
                        }else {
                            // A date counts as unpicked while its view still shows the placeholder
                            // string resource.
                            if (mtvStartTime.getText().toString().equals(getString(R.string.请选择))){
                                //开始时间未选择时，再判断结束时间是否也未选择
                                if (mTvStopTime.getText().toString().equals(getString(R.string.请选择))){
                                    // If neither date is picked and no other filter is set, the
                                    // toast shows the text-input hint and nothing is returned.
                                    Toast.makeText(this,getString(R.string.请输单号和用户名和手机号),Toast.LENGTH_LONG).show();
                                    return;
                                }
                                //开始时间为“请选择”的情况不允许
                                Toast.makeText(this,"请选择开始时间",Toast.LENGTH_LONG).show();
                                // An end date without a start date is rejected.
                                return;
                            }else {
                                // bg_time is added before the end date is checked. If the end date
                                // is missing, the method returns and this intent is discarded.
                                intent.putExtra("bg_time",mtvStartTime.getText().toString());
                                if (mTvStopTime.getText().toString().equals(getString(R.string.请选择))){
                                    ToastUtil.show(this,"请选择结束时间");
                                    return;
                                }else {
                                    intent.putExtra("end_time",mTvStopTime.getText().toString());
                                }
                            }
                        }
                    }
                        // The caller reads result code 1002 together with exactly one filter: so,
                        // pay_time, or the pair bg_time and end_time.
                        this.setResult(1002, intent);
                        this.finish();

    }



    @SuppressLint("NewApi")
    public void Setbackgroud(final TextView mTextView, int ResId, Context context) {
        // Replaces the whole background drawable. SelectWeekOrMonth uses it to toggle the
        // highlighted and plain styles.
        mTextView.setBackground(ContextCompat.getDrawable(context, ResId));
    }
    /**
     * This is true while the text box holds the active filter, or while the code is setting its
     * text. It is false after a reset or before any input.
     */
    private boolean IsEditTextFlag = false;

    //edittext监听键入事件
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down event of Enter is handled, so one press submits once. The matching
        // key-up falls through to super.
        if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
            //点击按钮先收起键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                // The keyboard is hidden using the window token of whichever view currently has
                // focus.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            Log.i("----------","回车键");
            // Enter runs the same validation and return as the Confirm button, but it skips the
            // fast-click check.
            getDataForNexts();
            // Returning true consumes the Enter event, so the focused EditText never receives it.
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }

    }
    //防止快速点击
    public static long lastClickTime = 0L;
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Example: an accepted click at 10000 ms sets lastClickTime. A click at 10500 gives a
        // difference of 500, which is rejected. A click at 10900 gives 900, which is accepted and
        // stored. A difference of 0 or less counts as not fast.
        if (0 < timeD && timeD < 800) {
            return true;
        }
        // Only accepted clicks update the timestamp.
        lastClickTime = time;
        return false;
    }
}
