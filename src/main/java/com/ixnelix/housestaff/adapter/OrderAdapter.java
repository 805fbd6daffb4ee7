/*
 * Supplies a list widget with one row per OrderModel. Each row gets its texts, and the order's
 * status string decides which of three action buttons show, what they say, how they look and which
 * action name they report. getView() inflates or reuses a row, and its Viewholder finds the views
 * through ButterKnife. inintType() then styles the type label and icon, and a switch on
 * getOrder_status() sets up the buttons. Every click, on a button or on the row, reaches the one
 * AdapterOnClick listener as the row position plus an action string. Last, the constructor's mode
 * goes through setStatusLayoutVisibility() and can hide the whole button bar.
 */
package com.ixnelix.housestaff.adapter;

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

import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.model.OrderModel;

import java.util.ArrayList;

/**
 * 我的包单
 */

public class OrderAdapter extends BaseAdapter {
    /**
     * The list is kept as passed, not copied, so changes the caller makes are seen on the next
     * getCount() or getView() call.
     */
    private ArrayList<OrderModel> mdataList;
    private Context context;
    /**
     * Screen-level mode from the constructor. setStatusLayoutVisibility() reads it after the
     * per-order status switch; only the value 3 has an effect.
     */
    private int staus;
    /**
     * Receives every click; set it with setmAdapterOnClick() before rows can be tapped, because
     * each listener calls it directly.
     */
    private AdapterOnClick mAdapterOnClick;
    /**
     * Action strings sent are itemClick, RefuseOrder, LookPath, OrderTaking, CancelOrder,
     * StratStaff, StaffOk, SetPrice, ShowDetail, ComeEvaluate and lookEvaluate; the receiver must
     * match them exactly, including case.
     */
    public interface AdapterOnClick{
        void Click(int position,String action);
    }

    public void setmAdapterOnClick(AdapterOnClick mAdapterOnClick) {
        this.mAdapterOnClick = mAdapterOnClick;
    }

    /**
     * staus is fixed for the adapter's life and applies to every row alike.
     */
    public OrderAdapter(Context context, ArrayList<OrderModel> mdataList,int staus) {
        this.context = context;
        this.mdataList = mdataList;
        this.staus=staus;
    }

    @Override
    public int getCount() {
        return mdataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer rather than the OrderModel, so callers needing
        // the order index mdataList themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Viewholder viewholder = null;
        // A null convertView means there is no row to reuse: inflate one and store its Viewholder
        // in the tag. A reused row gets its holder back from the tag, skipping the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_order_layout, null);
            viewholder = new Viewholder(convertView);
            convertView.setTag(viewholder);
        } else {
            viewholder = (Viewholder) convertView.getTag();
        }
        // Everything from here is rewritten on each call because a reused row still carries the
        // previous order's texts, visibilities and listeners.
        inintType(mdataList.get(position),viewholder.mTvbiaoqiao,viewholder.mIvtype_label);
        viewholder.mtvServiceTitle.setText(mdataList.get(position).getService_title());
        viewholder.mLableStatus.setText(mdataList.get(position).getOrder_status_label());
        // Amount is shown after the currency sign exactly as the model returns it, with no number
        // formatting, e.g. "120.5" becomes ￥120.5.
        viewholder.mTvorderMoneny.setText("￥"+mdataList.get(position).getAmount());
        viewholder.mTvorderTime.setText(mdataList.get(position).getService_time());
        // Address text is addr, then house, then a fixed suffix, joined with no separator, e.g.
        // addr "Block A " and house "302" give "Block A 302" plus the suffix.
        viewholder.mTvAddres.setText(mdataList.get(position).getAddr()+mdataList.get(position).getHouse()+"室");
        // Status is matched as a string. "-1" hides the button bar, and every other listed case
        // shows it. Cases 3, 4, 5, 6 and 8 show OrderBtnOnce alone.
        switch (mdataList.get(position).getOrder_status()){
            case "-1":
                viewholder.mLineayoutOrderStatus.setVisibility(View.GONE);
                break;
            case "0":
                viewholder.mLineayoutOrderStatus.setVisibility(View.VISIBLE);
                // is_paidan "0" hides the first button, leaving only the route and take-order
                // buttons; any other value adds a refuse button reporting RefuseOrder.
                if (mdataList.get(position).getIs_paidan().equals("0")){
                    viewholder.OrderBtnOnce.setVisibility(View.GONE);
                }else{
                    viewholder.OrderBtnOnce.setVisibility(View.VISIBLE);
                    viewholder.OrderBtnOnce.setTextColor(ContextCompat.getColor(context,R.color.text_second));
                    viewholder.OrderBtnOnce.setText("拒绝接单");
                    viewholder.OrderBtnOnce.setBackground(context.getResources().getDrawable(R.drawable.bag_shap_with_gray_frame));
                    // Each listener is an anonymous class capturing the final position, so every
                    // rebind replaces the old listener and a reused row reports its current
                    // position.
                    viewholder.OrderBtnOnce.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mAdapterOnClick.Click(position,"RefuseOrder");
                        }
                    });
                }

                // OrderBtnTwo and btnThere are shown in every status "0" row, whatever is_paidan
                // holds.
                viewholder.OrderBtnTwo.setVisibility(View.VISIBLE);
                viewholder.OrderBtnTwo.setTextColor(ContextCompat.getColor(context,R.color.text_second));
                viewholder.OrderBtnTwo.setText("查看路线");
                viewholder.OrderBtnTwo.setBackground(context.getResources().getDrawable(R.drawable.bag_shap_with_gray_frame));
                viewholder.OrderBtnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAdapterOnClick.Click(position,"LookPath");
                    }
                });
                viewholder.btnThere.setTextColor(ContextCompat.getColor(context,R.color.white));
                viewholder.btnThere.setVisibility(View.VISIBLE);
                viewholder.btnThere.setText("立即接单");
                viewholder.btnThere.setBackground(context.getResources().getDrawable(R.drawable.bag_shap_with_yellow_frame));
                viewholder.btnThere.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAdapterOnClick.Click(position,"OrderTaking");
                    }
                });
                break;
            case "1":
                // Status "1" shows all three buttons, reporting LookPath, CancelOrder and
                // StratStaff.
                viewholder.mLineayoutOrderStatus.setVisibility(View.VISIBLE);
                viewholder.OrderBtnTwo.setTextColor(ContextCompat.getColor(context,R.color.text_second));
                viewholder.OrderBtnTwo.setVisibility(View.VISIBLE);
                viewholder.OrderBtnTwo.setText("查看路线");
                viewholder.OrderBtnTwo.setBackground(context.getResources().getDrawable(R.drawable.bag_shap_with_gray_frame));
                viewholder.OrderBtnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAdapterOnClick.Click(position,"LookPath");
                    }
                });
                viewholder.OrderBtnOnce.setTextColor(ContextCompat.getColor(context,R.color.text_second));
                viewholder.OrderBtnOnce.setVisibility(View.VISIBLE);
                viewholder.OrderBtnOnce.setText("取消订单");
                viewholder.OrderBtnOnce.setBackground(context.getResources().getDrawable(R.drawable.bag_shap_with_gray_frame));
                viewholder.OrderBtnOnce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAdapterOnClick.Click(position,"CancelOrder");
                    }
                });
                viewholder.btnThere.setTextColor(ContextCompat.getColor(context,R.color.white));
                viewholder.btnThere.setVisibility(View.VISIBLE);
                viewholder.btnThere.setText("开始服务");
                viewholder.btnThere.setBackground(context.getResources().getDrawable(R.drawable.bag_shap_with_yellow_frame));
                viewholder.btnThere.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAdapterOnClick.Click(position,"StratStaff");
                    }
                });
                break;
            // From here on only OrderBtnOnce stays visible. The other two are set GONE so buttons
            // left by a reused status "0" or "1" row disappear.
            case "3":
                viewholder.mLineayoutOrderStatus.setVisibility(View.VISIBLE);
                viewholder.OrderBtnOnce.setTextColor(ContextCompat.getColor(context,R.color.white));
                viewholder.OrderBtnOnce.setVisibility(View.VISIBLE);
                viewholder.OrderBtnOnce.setText("确认完成");
                viewholder.OrderBtnOnce.setBackground(context.getResources().getDrawable(R.drawable.bag_shap_with_yellow_frame));
                viewholder.OrderBtnOnce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAdapterOnClick.Click(position,"StaffOk");
                    }
                });
                viewholder.OrderBtnTwo.setVisibility(View.GONE);
                viewholder.btnThere.setVisibility(View.GONE);
                break;
            case "4":
                viewholder.mLineayoutOrderStatus.setVisibility(View.VISIBLE);
                viewholder.OrderBtnOnce.setTextColor(ContextCompat.getColor(context,R.color.white));
                viewholder.OrderBtnOnce.setVisibility(View.VISIBLE);
                viewholder.OrderBtnOnce.setText("等待确认");
                // Gray background instead of status 3's yellow, but the click still reports
                // StaffOk, the same as status 3.
                viewholder.OrderBtnOnce.setBackground(context.getResources().getDrawable(R.drawable.bag_grayshap));
                viewholder.OrderBtnOnce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAdapterOnClick.Click(position,"StaffOk");
                    }
                });
                viewholder.OrderBtnTwo.setVisibility(View.GONE);
                viewholder.btnThere.setVisibility(View.GONE);
                break;
            case "5":
                viewholder.mLineayoutOrderStatus.setVisibility(View.VISIBLE);
                viewholder.OrderBtnOnce.setTextColor(ContextCompat.getColor(context,R.color.white));
                viewholder.OrderBtnOnce.setVisibility(View.VISIBLE);
                viewholder.OrderBtnOnce.setText(context.getString(R.string.代付差价));
                viewholder.OrderBtnOnce.setBackground(context.getResources().getDrawable(R.drawable.bag_shap_with_yellow_frame));
                viewholder.OrderBtnOnce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAdapterOnClick.Click(position,"SetPrice");
                    }
                });
                viewholder.OrderBtnTwo.setVisibility(View.GONE);
                viewholder.btnThere.setVisibility(View.GONE);
                break;
            // Same label and yellow style as status 5, but the click reports ShowDetail instead of
            // SetPrice.
            case "6":
                viewholder.mLineayoutOrderStatus.setVisibility(View.VISIBLE);
                viewholder.OrderBtnOnce.setTextColor(ContextCompat.getColor(context,R.color.white));
                viewholder.OrderBtnOnce.setVisibility(View.VISIBLE);
                viewholder.OrderBtnOnce.setText(context.getString(R.string.代付差价));
                viewholder.OrderBtnOnce.setBackground(context.getResources().getDrawable(R.drawable.bag_shap_with_yellow_frame));
                viewholder.OrderBtnOnce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAdapterOnClick.Click(position,"ShowDetail");
                    }
                });
                viewholder.OrderBtnTwo.setVisibility(View.GONE);
                viewholder.btnThere.setVisibility(View.GONE);
                break;
            case "8":
                viewholder.mLineayoutOrderStatus.setVisibility(View.VISIBLE);
                // comment_status "0" gives a gray button reporting ComeEvaluate; any other value
                // gives a framed button reporting lookEvaluate.
                if (mdataList.get(position).getComment_status().equals("0")){
                    viewholder.OrderBtnOnce.setTextColor(ContextCompat.getColor(context,R.color.white));
                    viewholder.OrderBtnOnce.setVisibility(View.VISIBLE);
                    viewholder.OrderBtnOnce.setText("待评价");
                    viewholder.OrderBtnOnce.setBackground(context.getResources().getDrawable(R.drawable.bag_grayshap));
                    viewholder.OrderBtnOnce.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mAdapterOnClick.Click(position,"ComeEvaluate");
                        }
                    });

                }else{
                    viewholder.OrderBtnOnce.setTextColor(ContextCompat.getColor(context,R.color.text_second));
                    viewholder.OrderBtnOnce.setVisibility(View.VISIBLE);
                    viewholder.OrderBtnOnce.setText("查看评价");
                    viewholder.OrderBtnOnce.setBackground(context.getResources().getDrawable(R.drawable.bag_shap_with_gray_frame));
                    viewholder.OrderBtnOnce.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mAdapterOnClick.Click(position,"lookEvaluate");
                        }
                    });

                }
                viewholder.OrderBtnTwo.setVisibility(View.GONE);
                viewholder.btnThere.setVisibility(View.GONE);
                break;

        }
        // Runs after the switch so the screen mode wins. With staus 3, an order at status "0"
        // first gets a VISIBLE bar, and this call then sets it GONE.
        setStatusLayoutVisibility(viewholder.mLineayoutOrderStatus,staus);
        // The row itself reports itemClick; taps on the buttons go to their own listeners instead.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapterOnClick.Click(position,"itemClick");
            }
        });
        return convertView;
    }
  /**
   * The parameter shadows the field of the same name; getView() passes the field in, so the result
   * is the same.
   */
  private  void setStatusLayoutVisibility(LinearLayout mlayout,int staus){
       switch (staus){
           case 3:
               mlayout.setVisibility(View.GONE);
               break;
       }
  }
  /**
   * Sets the label text, then picks the style by getType(). "freedom" hides the icon on a gray
   * background; "company", "member" and "system" each show their own icon on the theme color.
   */
  private void inintType(OrderModel orderModel,TextView textview,ImageView imageView){
      textview.setText(orderModel.getType_label());
      switch (orderModel.getType()){
          case "freedom":
              setImageAndtextviewColor(textview,imageView,false,R.color.text_gray_biaoqian,0);
              break;
          case "company":
              setImageAndtextviewColor(textview,imageView,true,R.color.theme,R.mipmap.icon_label_company);
              break;
          case "member":
              setImageAndtextviewColor(textview,imageView,true,R.color.theme,R.mipmap.icon_label_user);
              break;
          case "system":
              setImageAndtextviewColor(textview,imageView,true,R.color.theme,R.mipmap.icon_label_platform);
              break;
      }
  }

  /**
   * imageResoueId is read only when isimageVisable is true, which is why the freedom case can pass
   * 0. Colorid is a color resource, resolved through the context and applied as the text view's
   * background.
   */
  public void setImageAndtextviewColor(TextView textview,ImageView imageView,boolean isimageVisable,int Colorid,int imageResoueId){
      if (isimageVisable) {
          imageView.setVisibility(View.VISIBLE);
          imageView.setImageResource(imageResoueId);
      }else{
          imageView.setVisibility(View.GONE);
      }
      textview.setBackgroundColor(ContextCompat.getColor(context,Colorid));
  }

    class Viewholder {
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


        /**
         * Binds all eleven annotated fields at once, so the holder is ready as soon as it is
         * built; a row layout missing one of these ids makes this throw.
         */
        public Viewholder(View view) {
            ButterKnife.bind(this, view);
        }


    }

}
