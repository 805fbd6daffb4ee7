/*
 * Shows the order screen, which has a tab layout over a view pager of three ReceiveOrderFragment
 * pages with types 1, 2 and 3. It also has two text views: one opens WebActivity on the message
 * URL and the other opens HistoryOrderActivity. initView inflates the layout, binds the views with
 * ButterKnife and then builds the pager. Binding must come first, because
 * initTablayoutAndViewpager uses mViewPager and mTabLayout. getViewPager and getmFragments give
 * callers the pager and the live page list.
 */
package com.ixnelix.housestaff.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.activity.HistoryOrderActivity;
import com.ixnelix.housestaff.activity.WebActivity;
import com.ixnelix.housestaff.adapter.mOrderFragmentAdapter;
import com.ixnelix.housestaff.api.Api;

import java.util.ArrayList;

public class OrderFragment extends BaseFragment {

    @BindView(R.id.mTvMessage)
    TextView mTvMessage;
    @BindView(R.id.mTvExceptionOrder)
    TextView mTvExceptionOrder;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    private mOrderFragmentAdapter mOrderAdapter;

    /**
     * This returns the field itself rather than a copy, so changes a caller makes show up in the
     * pager's page list.
     */
    public ArrayList<Fragment> getmFragments() {
        return mFragments;
    }


    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public OrderFragment() {
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    protected View initView() {
        // With a null parent, the layout's root layout parameters are not applied at inflation.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_order, null);
        // Until this call, the four view fields are null.
        ButterKnife.bind(this, view);
        initTablayoutAndViewpager();
        return view;
    }

    /**
     * Fragments and titles are added in the same order, so page 0 is type 1 with the first title,
     * page 1 type 2, page 2 type 3. mFragments is filled on the first call only, so a recreated
     * view gets a new adapter over the same three pages, which the child fragment manager holds.
     */
    private void initTablayoutAndViewpager() {
        ArrayList<String> mtitle = new ArrayList<>();

        // These three fragments are created on every call but are used only when mFragments is
        // still empty, which is the first call.
        ReceiveOrderFragment mReceiveOrderFragment = new ReceiveOrderFragment(1);
        ReceiveOrderFragment mDealOrderFragment = new ReceiveOrderFragment(2);
        ReceiveOrderFragment mCompleteOrderFragment = new ReceiveOrderFragment(3);
        if (mFragments.isEmpty()) {
            mFragments.add(mReceiveOrderFragment);
            mFragments.add(mDealOrderFragment);
            mFragments.add(mCompleteOrderFragment);
        }

        // A new title list is built on each call, and it has three entries to match the three
        // pages.
        mtitle.add(mContext.getString(R.string.待接单));
        mtitle.add(mContext.getString(R.string.待处理));
        mtitle.add(mContext.getString(R.string.已投诉));

        mOrderAdapter = new mOrderFragmentAdapter(getChildFragmentManager(), mFragments, mtitle);
        mViewPager.setAdapter(mOrderAdapter);
        // Ties the tabs to the pager's pages and keeps the selected tab and the selected page in
        // step.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick({R.id.mTvMessage, R.id.mTvExceptionOrder})
    public void onClick(View view) {
        // A single Intent is set up per branch, and a view id not listed here starts nothing.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.mTvMessage:
                intent.setClass(getContext(),WebActivity.class);
                // The message URL is passed under the key "WEBURl", spelled exactly as shown.
                intent.putExtra("WEBURl", Api.msg_url);
                startActivity(intent);
                break;
            case R.id.mTvExceptionOrder:
                intent.setClass(getContext(), HistoryOrderActivity.class);
                startActivity(intent);
                break;
        }
    }
}
