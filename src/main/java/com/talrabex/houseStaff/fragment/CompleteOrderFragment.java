/*
 * Builds a pull-to-refresh order list whose rows open the order details screen when tapped.
 * initView inflates fragment_receive_order, binds the annotated fields and then runs
 * InitSpringView. InitSpringView sets up the refresh and load-more gestures, creates an
 * OrderAdapter over mdataList and registers a click callback before attaching the adapter.
 * mdataList starts empty, and the gesture callbacks only show a fixed toast text.
 */
package com.talrabex.houseStaff.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.activity.OrderDetailsActivity;
import com.talrabex.houseStaff.adapter.OrderAdapter;
import com.talrabex.houseStaff.model.OrderModel;
import com.talrabex.houseStaff.utils.ToastUtil;
import com.talrabex.houseStaff.widget.ListViewForScrollView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;

public class CompleteOrderFragment extends BaseFragment {
    @BindView(R.id.lsitview)
    ListViewForScrollView mLsitview;
    @BindView(R.id.content_view)
    SpringView mSpringView;
    @BindView(R.id.statusview)
    MultipleStatusView mStatusview;
    private OrderAdapter mOrderAdapter;
    /**
     * This is the backing list handed to the adapter, created empty when the fragment is
     * constructed.
     */
    private ArrayList<OrderModel> mdataList = new ArrayList<>();

    @Override
    protected View initView() {
        View view = View.inflate(getContext(), R.layout.fragment_receive_order, null);
        // Binding has to come first, since InitSpringView dereferences mSpringView and mLsitview.
        ButterKnife.bind(this, view);
        InitSpringView();
        return view;
    }

    private void InitSpringView() {
        // BOTH enables both pull directions, so onRefresh and onLoadmore can both fire.
        mSpringView.setGive(SpringView.Give.BOTH);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                //这里是开始刷新
                ToastUtil.show(getContext(), "shuaxi");
            }

            @Override
            public void onLoadmore() {
                //这里是加载更多
                ToastUtil.show(getContext(), "jiazai");
            }
        });
        //这里是初始化头部和底部的东西，这里用系统的，
        //你可以自定义，把刷新头部和刷新底部的布局写好，注意注释
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
        mSpringView.setType(SpringView.Type.FOLLOW);
        // The adapter is created here with 3 as its last argument, whereas DealOrderFragment
        // passes 2 and is otherwise set up the same way.
        mOrderAdapter = new OrderAdapter(getContext(), mdataList, 3);
        mOrderAdapter.setmAdapterOnClick(new OrderAdapter.AdapterOnClick() {
            @Override
            public void Click(int Postion, String type) {
                // Only the "itemClick" type is acted on, and any other type string falls through
                // without effect. A null type would throw NullPointerException, because a String
                // switch calls hashCode on it.
                switch (type) {
                    case "itemClick":      //item点击事件
                        // Postion is not read here, and the details screen is started from an
                        // intent that carries no extras.
                        Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        // The adapter is attached last, after its click callback is set.
        mLsitview.setAdapter(mOrderAdapter);
    }

}
