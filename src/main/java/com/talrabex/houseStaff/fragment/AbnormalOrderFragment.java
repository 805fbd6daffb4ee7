/*
 * Builds a list screen inside a SpringView with pull-down refresh and pull-up load-more. initView
 * inflates fragment_receive_order and binds the annotated view fields. It then calls
 * InitSpringView, which configures the gestures, header, footer and scroll type and attaches
 * mOrderAdapter to the list. Both gesture callbacks only show a fixed toast text.
 */
package com.talrabex.houseStaff.fragment;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.adapter.OrderAdapter;
import com.talrabex.houseStaff.model.OrderModel;
import com.talrabex.houseStaff.utils.ToastUtil;
import com.talrabex.houseStaff.widget.ListViewForScrollView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;

public class AbnormalOrderFragment extends BaseFragment {
    @BindView(R.id.lsitview)
    ListViewForScrollView mLsitview;
    @BindView(R.id.content_view)
    SpringView mSpringView;
    @BindView(R.id.statusview)
    MultipleStatusView mStatusview;
    private OrderAdapter mOrderAdapter;
    private ArrayList<OrderModel> mdataList = new ArrayList<>();
    @Override
    protected View initView() {
        View view=View.inflate(getContext(), R.layout.fragment_receive_order,null);
        // The fields must be bound before InitSpringView runs, because that method dereferences
        // mSpringView and mLsitview, which are still null before binding.
        ButterKnife.bind(this,view);
        InitSpringView();
        return view;
    }

    private void InitSpringView() {
        // BOTH turns on the top refresh gesture and the bottom load-more gesture, which drive
        // onRefresh and onLoadmore below.
        mSpringView.setGive(SpringView.Give.BOTH);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                ToastUtil.show(getContext(), "shuaxi");
            }
            @Override
            public void onLoadmore() {
                ToastUtil.show(getContext(), "jiazai");
            }
        });
        //这里是初始化头部和底部的东西，这里用系统的，
        //你可以自定义，把刷新头部和刷新底部的布局写好，注意注释
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
        // FOLLOW makes the header and footer move together with the list while it is dragged.
        mSpringView.setType(SpringView.Type.FOLLOW);
        mLsitview.setAdapter(mOrderAdapter);
    }
}
