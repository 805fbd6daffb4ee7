/*
 * Inflates the order-list layout, binds its annotated fields, then sets up the pull-to-refresh
 * container around the list. initView must bind before calling InitSpringView, because the setup
 * reads the bound fields. The container accepts pulls at both ends, shows the default header and
 * footer, and answers each pull with a short toast.
 */
package com.ixnelix.housestaff.fragment;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.adapter.OrderAdapter;
import com.ixnelix.housestaff.model.OrderModel;
import com.ixnelix.housestaff.utils.ToastUtil;
import com.ixnelix.housestaff.widget.ListViewForScrollView;

import java.util.ArrayList;

/**
 * Function:异常订单
 *
 */
public class AbnormalOrderFragment extends BaseFragment {
    @BindView(R.id.lsitview)
    ListViewForScrollView mLsitview;
    private ArrayList<OrderModel> mdataList=new ArrayList<>();
    private OrderAdapter mOrderAdapter;
    @BindView(R.id.content_view)
    SpringView mSpringView;
    @BindView(R.id.statusview)
                MultipleStatusView mStatusview;
    @Override
    protected View initView() {
        // With a null parent the layout's root comes back unattached, and initView returns it to
        // its caller.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_receive_order, null);
        // Must run before InitSpringView, which dereferences mSpringView and mLsitview.
        ButterKnife.bind(this,view);
        InitSpringView();
        return view ;
    }

    private void InitSpringView()
    {
        // BOTH allows a pull down at the top and a pull up at the bottom, which trigger onRefresh
        // and onLoadmore respectively.
        mSpringView.setGive(SpringView.Give.BOTH);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                ToastUtil.show(getContext(),"shuaxi");
            }

            @Override
            public void onLoadmore() {
                ToastUtil.show(getContext(),"jiazai");
            }
        });
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
        mSpringView.setType(SpringView.Type.FOLLOW);
        mLsitview.setAdapter(mOrderAdapter);

    }
}
