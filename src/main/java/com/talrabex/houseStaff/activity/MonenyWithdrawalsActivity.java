/*
 * Shows the balance withdrawal screen. initView inflates the layout and binds the views, and
 * initData sets up the toolbar. initData reads mToolbar and mTvTitle, which stay null until
 * ButterKnife.bind in initView fills them, so initView must run first.
 */
package com.talrabex.houseStaff.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrabex.houseStaff.R;

public class MonenyWithdrawalsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvBackName)
    TextView mTvBackName;
    @BindView(R.id.mLayoutBankAdd)
    LinearLayout mLayoutBankAdd;
    @BindView(R.id.mTvBankNumber)
    TextView mTvBankNumber;
    @BindView(R.id.mTvBackAccount)
    TextView mTvBackAccount;
    @BindView(R.id.mEdBackMoneny)
    EditText mEdBackMoneny;
    @BindView(R.id.MTvSubmit)
    TextView MTvSubmit;



    @Override
    protected void initData() {
        initActionBar();
    }

    private void initActionBar() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText(R.string.余额提现);
    }

    @Override
    protected void initView() {
        // setContentView comes before ButterKnife.bind so the ids are in the view tree when bind
        // looks them up.
        setContentView(R.layout.activity_moneny_withdrawals);
        ButterKnife.bind(this);
    }

    /**
     * Reached through the binder's debounced listener on MTvSubmit, the only view this handler is
     * bound to.
     */
    @OnClick(R.id.MTvSubmit)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.MTvSubmit:
                break;
        }

    }
}
