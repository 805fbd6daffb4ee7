/*
 * Balance withdrawal screen. initView sets the layout and binds the card holder, card number,
 * bank, amount and submit views. initData then makes the toolbar's navigation icon close the
 * screen and sets the title. initView must run before initData, because initActionBar reads the
 * bound toolbar and title views.
 */
package com.ixnelix.housestaff.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnelix.housestaff.R;

/*
* 余额提现页面
* */
public class MonenyWithdrawalsActivity extends BaseActivity{

    @BindView(R.id.mTvBackName)
    TextView mTvBackName;//持卡人姓名
    @BindView(R.id.mLayoutBankAdd)
    LinearLayout mLayoutBankAdd;//添加银行卡
    @BindView(R.id.mTvBankNumber)
    TextView mTvBankNumber;//银行卡号
    @BindView(R.id.mTvBackAccount)
    TextView mTvBackAccount;//开户行
    @BindView(R.id.mEdBackMoneny)
    EditText mEdBackMoneny;//提现金额
    @BindView(R.id.MTvSubmit)
    TextView MTvSubmit;//提交
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected void initData() {
        initActionBar();
    }

    private void initActionBar() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity returns the user to the screen below it on the back stack.
                finish();
            }
        });
        mTvTitle.setText(R.string.余额提现);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_moneny_withdrawals);
        // Binding comes after setContentView so the required views can be found.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.MTvSubmit})
    public void onClick(View view) {
        // Dispatches on the view id; the annotation registers only MTvSubmit, so other ids fall to
        // default.
        switch (view.getId()) {

            case R.id.MTvSubmit://提交

                break;
            default:
                break;
        }
    }
 }
