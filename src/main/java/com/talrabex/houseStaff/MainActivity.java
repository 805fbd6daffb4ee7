package com.talrabex.houseStaff;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.talrabex.houseStaff.activity.BaseActivity;
import com.talrabex.houseStaff.activity.LoginActivity;
import com.talrabex.houseStaff.activity.OrderDetailsActivity;
import com.talrabex.houseStaff.fragment.MineFragment;
import com.talrabex.houseStaff.fragment.OrderFragment;
import com.talrabex.houseStaff.fragment.ReceiveOrderFragment;
import com.talrabex.houseStaff.model.EventBusModel;

import de.greenrobot.event.EventBus;

/**
 * The main screen: the order tab and the mine tab. The "type" of the intent that brings it up
 * says what to show: 1 back to login, 2 a new order (waiting list), 3 an order taken and 5 a
 * company order (to-do list), 4 the details of the order in "obj". An EventBusModel of type 1
 * also returns to login, and of type 2 reloads the waiting list.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTabOrder;
    private TextView mTvTabMine;
    private OrderFragment mOrderFragment;
    private MineFragment mMineFragment;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
        mTvTabOrder = (TextView) findViewById(R.id.mTvTabOrder);
        mTvTabMine = (TextView) findViewById(R.id.mTvTabMine);
        mTvTabOrder.setOnClickListener(this);
        mTvTabMine.setOnClickListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        mOrderFragment = new OrderFragment();
        mMineFragment = new MineFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.mFrameLayout, mOrderFragment)
                .add(R.id.mFrameLayout, mMineFragment)
                .commitNow();
        showTab(mOrderFragment);
    }

    /**
     * The launching intent is handled once the tabs' views exist (they are made in onStart).
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        dealWithIntent(getIntent());
    }

    @Override
    public void onClick(View v) {
        showTab(v == mTvTabMine ? mMineFragment : mOrderFragment);
    }

    private void showTab(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragment == mOrderFragment ? mMineFragment : mOrderFragment).show(fragment).commitNow();
        mTvTabOrder.setSelected(fragment == mOrderFragment);
        mTvTabMine.setSelected(fragment == mMineFragment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        dealWithIntent(intent);
    }

    private void dealWithIntent(Intent intent) {
        switch (intent.getIntExtra("type", 0)) {
            case 1:
                backToLogin();
                break;
            case 2:
                showOrderPage(0);
                break;
            case 3:
            case 5:
                showOrderPage(1);
                break;
            case 4:
                Intent details = new Intent(this, OrderDetailsActivity.class);
                details.putExtra("OrderKey", intent.getStringExtra("obj"));
                startActivity(details);
                break;
        }
    }

    /**
     * Shows the order tab at the page given (0 waiting, 1 to do, 2 complained) and reloads it.
     */
    private void showOrderPage(int page) {
        showTab(mOrderFragment);
        mOrderFragment.getViewPager().setCurrentItem(page);
        ((ReceiveOrderFragment) mOrderFragment.getmFragments().get(page)).RequestData();
    }

    public void onEventMainThread(EventBusModel model) {
        if (model.getType() == 1) {
            backToLogin();
        } else if (model.getType() == 2) {
            ((ReceiveOrderFragment) mOrderFragment.getmFragments().get(0)).RequestData();
        }
    }

    private void backToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
