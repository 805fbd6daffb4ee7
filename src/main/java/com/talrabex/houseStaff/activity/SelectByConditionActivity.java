/*
 * Collects order-history filter criteria and returns them to the calling screen. The three filter
 * kinds are kept mutually exclusive: an order number text, a week or month preset, and a
 * start/stop date range. Choosing one clears the others through SelectWeekOrMonth,
 * RestStratTimeAndStopTime and resetEdtextOrder, and the IsEditTextFlag field decides when the
 * text watcher and the reset may act. InitIntent restores a previous filter from the same extra
 * keys that getDataForNexts writes, so the screen round-trips its own result. Confirm, search and
 * the Enter key all end in getDataForNexts, which validates, sets result code 1002 and finishes.
 */
package com.talrabex.houseStaff.activity;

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
import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SelectByConditionActivity extends BaseActivity {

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
    @BindView(R.id.mTvWeek)
    TextView mTvWeek;
    @BindView(R.id.mTvMonth)
    TextView mTvMonth;
    @BindView(R.id.mtvStartTime)
    TextView mtvStartTime;
    @BindView(R.id.mlayout_strattime)
    LinearLayout mlayoutStrattime;
    @BindView(R.id.mTvStopTime)
    TextView mTvStopTime;
    @BindView(R.id.mlayout_StopTime)
    LinearLayout mlayoutStopTime;
    @BindView(R.id.mTvReset)
    TextView mTvReset;
    @BindView(R.id.mTvConfirmationcreening)
    TextView mTvConfirmationcreening;
    @BindView(R.id.mIvSearch)
    ImageView mIvSearch;

    /**
     * Holds "week", "month" or null when no preset is chosen. Only SelectWeekOrMonth changes it,
     * and getDataForNexts sends it only when the order text is empty.
     */
    private String pay_time;
    /**
     * True while the order text counts as the active filter. It guards both directions:
     * afterTextChanged resets the other filters only on the first edit after the flag was false,
     * and resetEdtextOrder clears the text only when it is true.
     */
    private boolean IsEditTextFlag = false;

    /**
     * Uses the bound views, so initView must already have bound them.
     */
    @Override
    protected void initData() {
        tvTitle.setText(getString(R.string.筛选));
        // The navigation icon closes the screen without setting a result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEdOrderId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the first change after the flag was cleared acts. Typing "12" fires twice,
                // but the second time the flag is already true, so presets and dates are reset
                // once.
                if (!IsEditTextFlag) {
                    IsEditTextFlag = true;
                    SelectWeekOrMonth(0);
                    RestStratTimeAndStopTime();
                }
            }
        });
        InitIntent();
    }

    private void InitIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            String so = intent.getStringExtra("so");
            String pay_time = intent.getStringExtra("pay_time");
            String bg_time = intent.getStringExtra("bg_time");
            String end_time = intent.getStringExtra("end_time");
            // Each value is applied only when present and non-empty; absent extras leave the
            // layout defaults. Later steps override earlier ones: a pay_time preset resets the
            // dates, then any bg_time and end_time are written over that reset.
            if (!TextUtils.isEmpty(so)) {
                // The watcher is already attached, so setText below also reaches afterTextChanged;
                // because the flag is set first, that call does nothing.
                IsEditTextFlag = true;
                mEdOrderId.setText(so);
                mEdOrderId.setSelection(so.length());
            }
            if (!TextUtils.isEmpty(pay_time)) {
                // Any other pay_time value is ignored, leaving no preset selected.
                if (pay_time.equals("week")) {
                    SelectWeekOrMonth(1);
                } else if (pay_time.equals("month")) {
                    SelectWeekOrMonth(2);
                }
            }
            if (!TextUtils.isEmpty(bg_time)) {
                mtvStartTime.setText(bg_time);
            }
            if (!TextUtils.isEmpty(end_time)) {
                mTvStopTime.setText(end_time);
            }
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_select_by_condition);
        // Must follow setContentView, because the lookups search the inflated layout and throw
        // when a view is missing.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.mTvWeek, R.id.mTvMonth, R.id.mlayout_strattime, R.id.mlayout_StopTime, R.id.mTvReset, R.id.mTvConfirmationcreening, R.id.mIvSearch})
    public void onClieck(View view) {
        // A click within 800 ms of the last accepted one is dropped with a toast instead of being
        // handled.
        if (!isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.mTvWeek:
                    SelectWeekOrMonth(1);
                    break;
                case R.id.mTvMonth:
                    SelectWeekOrMonth(2);
                    break;
                // The picker shows and returns at once, so the preset and order text are cleared
                // now, before any date is chosen, even if the picker is then dismissed.
                case R.id.mlayout_strattime:
                    SelectStartTime();
                    SelectWeekOrMonth(0);
                    resetEdtextOrder();
                    break;
                case R.id.mlayout_StopTime:
                    SelectStoptime();
                    SelectWeekOrMonth(0);
                    resetEdtextOrder();
                    break;
                // Clears all three filter kinds, and the order text only if the flag marks it
                // active.
                case R.id.mTvReset:
                    SelectWeekOrMonth(0);
                    RestStratTimeAndStopTime();
                    resetEdtextOrder();
                    break;
                // Confirm and search behave the same: both validate and return the current filter.
                case R.id.mTvConfirmationcreening:
                    getDataForNexts();
                    break;
                case R.id.mIvSearch:
                    getDataForNexts();
                    break;
            }
        } else {
            ToastUtil.show(this, "请稍后！");
        }
    }

    /**
     * 0 clears the preset. 1 and 2 select week or month and also reset both dates, so a preset and
     * a date range never coexist. Other values change nothing.
     */
    public void SelectWeekOrMonth(int postion) {
        switch (postion) {
            case 0:
                pay_time = null;
                Setbackgroud(mTvWeek, R.drawable.bg_white_solid, SelectByConditionActivity.this);
                Setbackgroud(mTvMonth, R.drawable.bg_white_solid, SelectByConditionActivity.this);
                mTvWeek.setTextColor(ContextCompat.getColor(SelectByConditionActivity.this, R.color.text_color));
                mTvMonth.setTextColor(ContextCompat.getColor(SelectByConditionActivity.this, R.color.text_color));
                break;
            case 1:
                RestStratTimeAndStopTime();
                pay_time = "week";
                Setbackgroud(mTvWeek, R.drawable.bg_orange_hole_orange_shap, SelectByConditionActivity.this);
                Setbackgroud(mTvMonth, R.drawable.bg_white_solid, SelectByConditionActivity.this);
                mTvWeek.setTextColor(ContextCompat.getColor(SelectByConditionActivity.this, R.color.theme));
                mTvMonth.setTextColor(ContextCompat.getColor(SelectByConditionActivity.this, R.color.text_color));
                break;
            case 2:
                RestStratTimeAndStopTime();
                pay_time = "month";
                Setbackgroud(mTvWeek, R.drawable.bg_white_solid, SelectByConditionActivity.this);
                Setbackgroud(mTvMonth, R.drawable.bg_orange_hole_orange_shap, SelectByConditionActivity.this);
                mTvWeek.setTextColor(ContextCompat.getColor(SelectByConditionActivity.this, R.color.text_color));
                mTvMonth.setTextColor(ContextCompat.getColor(SelectByConditionActivity.this, R.color.theme));
                break;
        }
    }

    private void SelectStartTime() {
        // A new picker is built on every tap, with cyclic wheels starting at the current date.
        TimePickerView mTimePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        mTimePickerView.setCyclic(true);
        mTimePickerView.setTitle("选择开始时间");
        Date now = new Date();
        mTimePickerView.setTime(now);
        mTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Produces zero-padded year-month-day text, and getDataForNexts sends that text as
                // bg_time.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                mtvStartTime.setText(format.format(date));
            }
        });
        mTimePickerView.show();
    }

    private void resetEdtextOrder() {
        if (IsEditTextFlag) {
            // The text is cleared while the flag is still true, so the afterTextChanged this
            // triggers does nothing. Clearing the flag first would make that call reset the preset
            // and dates too.
            mEdOrderId.setText("");
            mEdOrderId.setHint(getString(R.string.请输单号和用户名和手机号));
            // The next typed character will again count as the first edit.
            IsEditTextFlag = false;
        }

    }

    /**
     * The placeholder string stands for "no date chosen". getDataForNexts detects it by comparing
     * each text with that same string.
     */
    public void RestStratTimeAndStopTime() {
        mtvStartTime.setText(getString(R.string.请选择));
        mTvStopTime.setText(getString(R.string.请选择));
    }

    private void SelectStoptime() {
        TimePickerView mTimePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        mTimePickerView.setCyclic(true);
        mTimePickerView.setTime(new Date());
        mTimePickerView.setTitle("选择结束时间");
        mTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                mTvStopTime.setText(format.format(date));
            }
        });
        mTimePickerView.show();
    }

    /**
     * Priority runs order text, then week/month preset, then date range, and only the first kind
     * present is sent. A date range needs both ends: with only the stop date set it prompts for a
     * start date, and with neither set it shows the order hint; both cases return and leave the
     * screen open.
     */
    private void getDataForNexts() {
        // Used only as result data for setResult; nothing starts HistoryOrderActivity here.
        Intent intent = new Intent(this, HistoryOrderActivity.class);
        if (!TextUtils.isEmpty(mEdOrderId.getText())) {
            intent.putExtra("so", mEdOrderId.getText().toString());
        } else {
            if (!TextUtils.isEmpty(pay_time)) {
                intent.putExtra("pay_time", pay_time);
            } else {
                if (mtvStartTime.getText().toString().equals(getString(R.string.请选择))) {
                    if (!mTvStopTime.getText().toString().equals(getString(R.string.请选择))) {
                        Toast.makeText(SelectByConditionActivity.this, "请选择开始时间", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        Toast.makeText(SelectByConditionActivity.this, getString(R.string.请输单号和用户名和手机号), Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    // Added before the stop date is checked, but the early return below discards
                    // the intent, so a half range is never returned.
                    intent.putExtra("bg_time", mtvStartTime.getText().toString());
                    if (mTvStopTime.getText().toString().equals(getString(R.string.请选择))) {
                        ToastUtil.show(this, "请选择结束时间");
                        return;
                    } else
                        intent.putExtra("end_time", mTvStopTime.getText().toString());
                }
            }
        }
        // Result code 1002 carries the extras back to the activity that started this one, and the
        // screen then closes.
        setResult(1002, intent);
        finish();
    }


    /**
     * View.setBackground needs API 16, and the lint check for newer APIs is suppressed here.
     */
    @SuppressLint("NewApi")
    public void Setbackgroud(TextView mTextView, int ResId, Context context) {
        mTextView.setBackground(ContextCompat.getDrawable(context, ResId));
    }

    //软键盘的回车键处理事件
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of Enter is handled; its key-up and all other keys go to the default
        // dispatch. Enter submits from whichever view has focus, not just the order field.
        if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                //如果开启
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
                //关闭软键盘
            }
            Log.i("----------", "回车键");
            getDataForNexts();

            // Returning true consumes the event, so the focused view does not also receive Enter.
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Static, so the throttle window is shared by every instance of this activity in the process
     * and persists across openings of the screen.
     */
    public static long lastClickTime = 0;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // For example, an accepted click at t=1000 stores 1000. A click at t=1500 gives 500 and is
        // rejected without updating the stored time. A click at t=1900 gives 900, is accepted and
        // stores 1900. A zero or negative gap is accepted.
        if (0 < timeD && timeD < 800) {
            return true;
        }
        // Only accepted clicks move the window, so a stream of rapid taps cannot keep pushing it
        // forward.
        lastClickTime = time;
        return false;
    }
}
