/*
 * Inflates the order-list layout, binds its views, and configures a pull-to-refresh list whose
 * rows come from an OrderAdapter over mdataList. Binding has to finish before InitSpringView runs,
 * since the setup reads mSpringView and mLsitview. Pulling at either end shows a toast. A row
 * event tagged "itemClick" starts OrderDetailsActivity.
 */
package com.ixnelix.housestaff.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.activity.OrderDetailsActivity;
import com.ixnelix.housestaff.adapter.OrderAdapter;
import com.ixnelix.housestaff.model.OrderModel;
import com.ixnelix.housestaff.utils.ToastUtil;
import com.ixnelix.housestaff.widget.ListViewForScrollView;

import java.util.ArrayList;

/**
 * Function:处理中的订单
 *
 */
public class DealOrderFragment extends BaseFragment {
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
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_receive_order, null);
        // Must come before InitSpringView; otherwise the bound fields are still null when it
        // dereferences them.
        ButterKnife.bind(this,view);
        InitSpringView();
        return view ;
    }

    private void InitSpringView()
    {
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
        // Passes 2 where CompleteOrderFragment passes 3; OrderAdapter decides what that number
        // changes.
        mOrderAdapter = new OrderAdapter(getContext(), mdataList, 2);
        mOrderAdapter.setmAdapterOnClick(new OrderAdapter.AdapterOnClick() {
            @Override
            public void Click(int Postion, String type) {

                switch (type)
                {

                    case "itemClick":
                        // The Intent carries no extras, so the row position does not reach the
                        // detail screen.
                        Intent intent=new Intent(getContext(), OrderDetailsActivity.class);
                        startActivity(intent);
                        break;

                    default:
                        break;

                }
            }
        });
        // The adapter is attached last, after its click callback is set, so no row is shown
        // without that handler.
        mLsitview.setAdapter(mOrderAdapter);

    }
}
