/*
 * Fills a list of order rows. Each row shows the service title, status label, amount, time,
 * address, a source-type tag, and up to three action buttons chosen by the order's status string.
 * getView reuses row views through a Viewholder kept in the view's tag, and rewrites every field
 * on each call. inintType and setImageAndtextviewColor style the tag, and a switch on the status
 * sets up the buttons. Each click is reported to the AdapterOnClick listener as a position plus an
 * action string, so setmAdapterOnClick has to be called before the user can tap anything. The list
 * mode staus is applied last and can hide the button bar on every row.
 */
package com.talrabex.houseStaff.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.model.OrderModel;

import java.util.ArrayList;

//我的订单用到的适配器
public class OrderAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and to resolve colors, drawables and strings for the buttons and tag.
     */
    private Context context;

    /**
     * Kept by reference rather than copied, so the caller's later changes to the list show up the
     * next time rows are bound.
     */
    private ArrayList<OrderModel> mdataList;
    /**
     * Every click handler set in getView calls this directly.
     */
    private AdapterOnClick mAdapterOnClick;
    /**
     * List mode passed in by the caller. Value 3 hides the action bar on every row, whatever the
     * order status (see setStatusLayoutVisibility).
     */
    private int staus;
    /**
     * The listener is read when a click happens, not when the row is bound, so setting it after
     * rows are drawn still takes effect.
     */
    public void setmAdapterOnClick(AdapterOnClick mAdapterOnClick) {
        this.mAdapterOnClick = mAdapterOnClick;
    }

    /**
     * staus is fixed for the adapter's lifetime; only the value 3 changes row output.
     */
    public OrderAdapter(Context context, ArrayList<OrderModel> dataList, int staus) {
        this.context = context;
        this.mdataList = dataList;
        this.staus = staus;

    }


    @Override
    public int getCount() {
        // The row count follows the list size on each call, so the list and the row count stay in
        // step.
        return mdataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself, boxed, rather than the OrderModel, so callers of getItem get
        // back the position they passed.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable across changes to the list.
        return position;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Viewholder viewholder;
        //      view对象复用
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_order_layout, null);
            //      存入缓存
            viewholder = new Viewholder(convertView);
            // Storing the holder as the tag means a recycled row skips the view lookups and reuses
            // the bound fields.
            convertView.setTag(viewholder);
        } else {
            viewholder = (Viewholder) convertView.getTag();
        }
        // Every text and style below is set on each call because a recycled row still shows the
        // previous order's values.
        inintType(mdataList.get(position),viewholder.mTvbiaoqiao,viewholder.mIvtype_label);
        viewholder.mtvServiceTitle.setText(mdataList.get(position).getService_title());
        viewholder.mLableStatus.setText(mdataList.get(position).getOrder_status_label());
        // The amount gets a yuan sign in front, so an amount of "120" shows as "￥120".
        viewholder.mTvorderMoneny.setText("￥"+mdataList.get(position).getAmount());
        viewholder.mTvorderTime.setText(mdataList.get(position).getService_time());
        // Address, house and "室" are joined with no separator, so addr "X" and house "302" give
        // "X302室".
        viewholder.mTvAddres.setText(mdataList.get(position).getAddr()+mdataList.get(position).getHouse()+"室");



        // Status strings not listed here, such as "2" or "7", match no case and leave the bar and
        // buttons as the recycled view had them. A null status makes the String switch throw
        // NullPointerException.
        switch (mdataList.get(position).getOrder_status()) {
            case "-1"://未付订金
               // Only the container is hidden; the buttons inside keep their old state but are not
               // visible.
               viewholder.mLineayoutOrderStatus.setVisibility(View.GONE);
               break;
            case "0"://待接单
                //拒绝接单/抢单
                viewholder.mLineayoutOrderStatus.setVisibility(View.VISIBLE);
                // A value of "0" hides the refuse button, and any other value shows it with the
                // "RefuseOrder" action.
                if(mdataList.get(position).getIs_paidan().equals("0"))
                {
                    viewholder.OrderBtnOnce.setVisibility(View.GONE);
                }else {
                    viewholder.OrderBtnOnce.setVisibility(View.VISIBLE);
                    viewholder.OrderBtnOnce.setTextColor(ContextCompat.getColor(context, R.color.text_second));
                    viewholder.OrderBtnOnce.setText("拒绝接单");
                    viewholder.OrderBtnOnce.setBackground(context.getResources().getDrawable(R.drawable.bag_shap_with_gray_frame));
                    // Each bind replaces the recycled button's listener, so the captured final
                    // position is always the row currently shown.
                    viewholder.OrderBtnOnce.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                             mAdapterOnClick.Click(position, "RefuseOrder");
                        }
                    });
                }
                // In status "0" the route and take-order buttons always show, whatever is_paidan
                // holds.
                viewholder.OrderBtnTwo.setVisibility(View.VISIBLE);
                viewholder.OrderBtnTwo.setTextColor(ContextCompat.getColor(context, R.color.text_second));
                viewholder.OrderBtnTwo.setText("查看路线");
                viewholder.OrderBtnTwo.setBackground(context.getResources().getDrawable(R.drawable.bag_shap_with_gray_frame));
                viewholder.OrderBtnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapterOnClick.Click(position, "LookPath");
                    }
                });
                viewholder.btnThere.setTextColor(ContextCompat.getColor(context, R.color.white));
                viewholder.btnThere.setVisibility(View.VISIBLE);
                viewholder.btnThere.setText("立即接单");
                viewholder.btnThere.setBackground(context.getResources().getDrawable(R.drawable.bag_shap_with_yellow_frame));
                viewholder.btnThere.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapterOnClick.Click(position, "OrderTaking");
                    }
                });

                break;
            // Status "1" shows all three buttons, which report "CancelOrder", "LookPath" and
            // "StratStaff".
            case "1"://已预约(已接单/取消订单/开始服务)
                viewholder.mLineayoutOrderStatus.setVisibility(View.VISIBLE);
                viewholder.OrderBtnTwo.setTextColor(ContextCompat.getColor(context, R.color.text_second));
                viewholder.OrderBtnTwo.setVisibility(View.VISIBLE);
                viewholder.OrderBtnTwo.setText("查看路线");
                viewholder.OrderBtnTwo.setBackground(context.getResources().getDrawable(R.drawable.bag_shap_with_gray_frame));

                viewholder.OrderBtnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapterOnClick.Click(position, "LookPath");
                    }
                });

                viewholder.OrderBtnOnce.setTextColor(ContextCompat.getColor(context, R.color.text_second));
                viewholder.OrderBtnOnce.setVisibility(View.VISIBLE);
                viewholder.OrderBtnOnce.setText("取消订单");
                viewholder.OrderBtnOnce.setBackground(context.getResources().getDrawable(R.drawable.bag_shap_with_gray_frame));

                viewholder.OrderBtnOnce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapterOnClick.Click(position, "CancelOrder");
                    }
                });
                viewholder.btnThere.setTextColor(ContextCompat.getColor(context, R.color.white));
                viewholder.btnThere.setVisibility(View.VISIBLE);
                viewholder.btnThere.setText("开始服务");
                viewholder.btnThere.setBackground(context.getResources().getDrawable(R.drawable.bag_shap_with_yellow_frame));
                viewholder.btnThere.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The action literal is the only signal the listener gets about which
                        // button was pressed, so it must stay spelled exactly as the receiver
                        // expects.
                        mAdapterOnClick.Click(position, "StratStaff");
                    }
                });
                break;
            // Status "3" keeps only the first button, shown as yellow with white text, and hides
            // the other two.
            case "3"://服务中(服务中/已完工)
                viewholder.mLineayoutOrderStatus.setVisibility(View.VISIBLE);
                viewholder.OrderBtnOnce.setVisibility(View.VISIBLE);
                viewholder.OrderBtnOnce.setTextColor(ContextCompat.getColor(context, R.color.white));
                viewholder.OrderBtnOnce.setText("确认完成");
                viewholder.OrderBtnOnce.setBackground(context.getResources().getDrawable(R.drawable.bag_shap_with_yellow_frame));

                viewholder.OrderBtnOnce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapterOnClick.Click(position, "StaffOk");
                    }
                });

                viewholder.OrderBtnTwo.setVisibility(View.GONE);
                viewholder.btnThere.setVisibility(View.GONE);
                break;
            // Status "4" reports the same "StaffOk" action as "3" but uses the gray background and
            // waiting text.
            case "4"://服务中(待确认工单完成)
                viewholder.mLineayoutOrderStatus.setVisibility(View.VISIBLE);
                viewholder.OrderBtnOnce.setVisibility(View.VISIBLE);
                viewholder.OrderBtnOnce.setTextColor(ContextCompat.getColor(context, R.color.white));
                viewholder.OrderBtnOnce.setText("等待确认");
                viewholder.OrderBtnOnce.setBackground(context.getResources().getDrawable(R.drawable.bag_grayshap));

                viewholder.OrderBtnOnce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapterOnClick.Click(position, "StaffOk");
                    }
                });

                viewholder.OrderBtnTwo.setVisibility(View.GONE);

                viewholder.btnThere.setVisibility(View.GONE);
                break;
            // Statuses "5" and "6" share the same text and style; only the action differs,
            // "SetPrice" here and "ShowDetail" in "6".
            case "5"://待支付差价(待支付差价)
               viewholder.mLineayoutOrderStatus.setVisibility(View.VISIBLE);
                viewholder.OrderBtnOnce.setVisibility(View.VISIBLE);
                viewholder.OrderBtnOnce.setTextColor(ContextCompat.getColor(context, R.color.white));
                viewholder.OrderBtnOnce.setText(context.getString(R.string.代付差价));
                viewholder.OrderBtnOnce.setBackground(context.getResources().getDrawable(R.drawable.bag_shap_with_yellow_frame));
                viewholder.OrderBtnOnce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         mAdapterOnClick.Click(position, "SetPrice");
                    }
                });
                viewholder.OrderBtnTwo.setVisibility(View.GONE);
                viewholder.btnThere.setVisibility(View.GONE);
                break;
            case "6"://等待支付差价
                viewholder.mLineayoutOrderStatus.setVisibility(View.VISIBLE);
                viewholder.OrderBtnOnce.setVisibility(View.VISIBLE);
                viewholder.OrderBtnOnce.setTextColor(ContextCompat.getColor(context, R.color.white));
                viewholder.OrderBtnOnce.setText(context.getString(R.string.代付差价));
                viewholder.OrderBtnOnce.setBackground(context.getResources().getDrawable(R.drawable.bag_shap_with_yellow_frame));
                viewholder.OrderBtnOnce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapterOnClick.Click(position, "ShowDetail");
                    }
                });
                viewholder.OrderBtnTwo.setVisibility(View.GONE);
                viewholder.btnThere.setVisibility(View.GONE);
                break;
            case "8"://已完成
                viewholder.mLineayoutOrderStatus.setVisibility(View.VISIBLE);
                // A comment_status of "0" gives the evaluate action "ComeEvaluate"; any other
                // value gives "lookEvaluate" with gray-frame styling.
                if(mdataList.get(position).getComment_status().equals("0"))
                {//未评价滴
                    viewholder.OrderBtnOnce.setTextColor(ContextCompat.getColor(context, R.color.white));
                    viewholder.OrderBtnOnce.setVisibility(View.VISIBLE);
                    viewholder.OrderBtnOnce.setText("待评价");
                    viewholder.OrderBtnOnce.setBackground(context.getResources().getDrawable(R.drawable.bag_grayshap));

                    viewholder.OrderBtnOnce.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAdapterOnClick.Click(position, "ComeEvaluate");
                        }
                    });
                }else {//已评价
                    viewholder.OrderBtnOnce.setTextColor(ContextCompat.getColor(context, R.color.text_second));
                    viewholder.OrderBtnOnce.setVisibility(View.VISIBLE);
                    viewholder.OrderBtnOnce.setText("查看评价");
                    viewholder.OrderBtnOnce.setBackground(context.getResources().getDrawable(R.drawable.bag_shap_with_gray_frame));
                    viewholder.OrderBtnOnce.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAdapterOnClick.Click(position, "lookEvaluate");
                        }
                    });
                }

                viewholder.OrderBtnTwo.setVisibility(View.GONE);
                viewholder.btnThere.setVisibility(View.GONE);
                break;
        }
       // Runs after the status switch so that list mode 3 overrides any VISIBLE the switch set.
       setStatusLayoutVisibility(viewholder.mLineayoutOrderStatus,staus);
        // A tap on the row outside the buttons reports "itemClick". The buttons have their own
        // listeners, so a tap on a button reports only that button's action.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapterOnClick.Click(position, "itemClick");
            }
        });
        return convertView;
    }



    /**
     * The same callback serves every button and the row, and the action string tells them apart.
     */
    public interface AdapterOnClick {
        void Click(int position, String action);
    }

    /**
     * The tag text always comes from the type label. Color and icon are then chosen by type, and
     * an unlisted type leaves the recycled view's color and icon. A null type throws in the
     * switch.
     */
    private void inintType(OrderModel orderModel, TextView textview, ImageView imageView) {



        textview.setText(orderModel.getType_label());
        switch (orderModel.getType()) {
            case "company":
                // "company", "member" and "system" differ only in icon. "freedom" hides the icon
                // and uses a gray color, so its image id of 0 is never read.
                setImageAndtextviewColor(textview, imageView, true, R.color.theme, R.mipmap.icon_label_company);
                break;
            case "member":
                setImageAndtextviewColor(textview, imageView, true, R.color.theme, R.mipmap.icon_label_user);
                break;
            case "system":
                setImageAndtextviewColor(textview, imageView, true, R.color.theme, R.mipmap.icon_label_platform);
                break;
            case "freedom":
                setImageAndtextviewColor(textview, imageView, false, R.color.text_gray_biaoqian,0);
                break;

        }
    }

    /**
     * When isimageVisable is false the image view is only hidden and imageResoueId is not used.
     */
    public void setImageAndtextviewColor(TextView textview, ImageView imageView, boolean isimageVisable, int Colorid, int imageResoueId) {
        if (isimageVisable) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(imageResoueId);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // The color is applied as the tag's background, not its text color.
        textview.setBackgroundColor(ContextCompat.getColor(context, Colorid));
    }

    /**
     * The constructor fills the annotated fields, so a holder is usable as soon as it is built.
     */
    class Viewholder {

        public Viewholder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.mTvorderMoneny)
        TextView mTvorderMoneny;

        @BindView(R.id.mTvorderTime)
        TextView mTvorderTime;

        @BindView(R.id.mTvAddres)
        TextView mTvAddres;

        @BindView(R.id.OrderBtnOnce)
        TextView OrderBtnOnce;

        @BindView(R.id.OrderBtnTwo)
        TextView OrderBtnTwo;

        @BindView(R.id.btnThere)
        TextView btnThere;

        @BindView(R.id.mTvbiaoqiao)
        TextView mTvbiaoqiao;

        @BindView(R.id.mTvService_title)
        TextView mtvServiceTitle;

        @BindView(R.id.mTvOrder_status_label)
        TextView mLableStatus;

        @BindView(R.id.mLineayoutOrderStatus)
        LinearLayout mLineayoutOrderStatus;

        @BindView(R.id.mIvtype_label)
        ImageView mIvtype_label;
    }
    /**
     * Only mode 3 acts here. Other modes keep whatever visibility the status switch left.
     */
    private void setStatusLayoutVisibility(LinearLayout mlayout, int staus) {
        switch (staus){
            case 3:
                mlayout.setVisibility(View.GONE);
                break;
        }
    }
}
