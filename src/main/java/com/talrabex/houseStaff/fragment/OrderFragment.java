/*
 * Shows the order screen: it inflates its layout, binds the views, fills a pager with three
 * ReceiveOrderFragment pages under tabs, and opens other screens from two header texts. initView
 * is the entry point and has to bind views before calling initTablayoutAndViewpager, which uses
 * the pager and tab layout. The page list lives in a field and outlives any one view. Getters
 * expose that list and the pager to callers.
 */
package com.talrabex.houseStaff.fragment;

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

import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.activity.HistoryOrderActivity;
import com.talrabex.houseStaff.activity.WebActivity;
import com.talrabex.houseStaff.adapter.mOrderFragmentAdapter;
import com.talrabex.houseStaff.api.Api;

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
    /**
     * Rebuilt each time initView runs; only the latest adapter is kept.
     */
    private mOrderFragmentAdapter mOrderAdapter;
    /**
     * Initialised with the fragment, not the view, so the same pages are reused across view
     * recreation.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    protected View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_order, null);
        // Must come before the setup call, which dereferences mViewPager and mTabLayout and would
        // throw on null fields.
        ButterKnife.bind(this,view);
        initTablayoutAndViewpager();
        return view;
    }

    /**
     * 获取视图列表
     */
    public ArrayList<Fragment> getmFragments() {
        return mFragments;
    }

    /**
     * Fills mFragments on the first call only: a recreated view gets a new adapter over the same
     * three pages, which the child fragment manager still holds.
     */
    private void initTablayoutAndViewpager() {
        ArrayList<String> mtitle = new ArrayList<>();
        // The pages differ only by this int argument, and their order must match the title order
        // added below.
        ReceiveOrderFragment mReceiveOrderFragment = new ReceiveOrderFragment(1);
        ReceiveOrderFragment mDealOrderFragment = new ReceiveOrderFragment(2);
        ReceiveOrderFragment mCompleteOrderFragment = new ReceiveOrderFragment(3);
        if (mFragments.isEmpty()) {
            mFragments.add(mReceiveOrderFragment);
            mFragments.add(mDealOrderFragment);
            mFragments.add(mCompleteOrderFragment);
        }
        // Titles are index-aligned with mFragments: title 0 labels page 0, and so on for all
        // three.
        mtitle.add(mContext.getString(R.string.待接单));
        mtitle.add(mContext.getString(R.string.待处理));
        mtitle.add(mContext.getString(R.string.已投诉));
        mOrderAdapter = new mOrderFragmentAdapter(getChildFragmentManager(),mFragments,mtitle);
        mViewPager.setAdapter(mOrderAdapter);
        // Runs after setAdapter so the tab layout builds its tabs from the pager's current
        // adapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }


    @OnClick({R.id.mTvExceptionOrder, R.id.mTvMessage})
    public void onClick(View view) {
        Intent intent = new Intent();
        // Both header texts share this handler, so the clicked view's id picks the target screen.
        switch (view.getId()) {
            case R.id.mTvExceptionOrder:
                //异常历史
                intent.setClass(getContext(), HistoryOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.mTvMessage:
                intent.setClass(getContext(), WebActivity.class);
                // The extra key must match the reader's key exactly, including its mixed case.
                intent.putExtra("WEBURl", Api.msg_url);
                startActivity(intent);
                break;
            // Only the two ids above are wired to this method, so other views do nothing here.
            default:
                break;
        }
    }
}
