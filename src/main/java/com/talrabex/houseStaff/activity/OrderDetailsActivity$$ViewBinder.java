/*
 * Binds the views of OrderDetailsActivity and returns an Unbinder that releases them. bind looks
 * up each annotated field's view by id in the given source, casts it to the field's type and
 * stores it on the target. It also attaches a debounced click listener to the phone icon that
 * forwards taps to target.onClick. The returned InnerUnbinder keeps the target and the phone icon
 * view. Its unbind can then clear that listener and null every bound field, and it works only
 * once.
 */
package com.talrabex.houseStaff.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.widget.GridViewForScrollView;
import com.liaoinstan.springview.widget.SpringView;

public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the phone icon view can be stored on it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if no view with this id exists in source. The quoted text names the
    // field in that error message, so a renamed id fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    // castView checks the found view against the field's declared type, here TextView, and reports
    // the same field name if the layout uses a different widget class.
    target.mTvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.mTvhousename, "field 'mTvhousename'");
    target.mTvhousename = finder.<TextView>castView(view, R.id.mTvhousename, "field 'mTvhousename'");
    view = finder.findRequiredView(source, R.id.mTvOrderStatuName, "field 'mTvOrderStatuName'");
    target.mTvOrderStatuName = finder.<TextView>castView(view, R.id.mTvOrderStatuName, "field 'mTvOrderStatuName'");
    view = finder.findRequiredView(source, R.id.mTvstaffTime, "field 'mTvstaffTime'");
    target.mTvstaffTime = finder.<TextView>castView(view, R.id.mTvstaffTime, "field 'mTvstaffTime'");
    view = finder.findRequiredView(source, R.id.mTvAddres, "field 'mTvAddres'");
    target.mTvAddres = finder.<TextView>castView(view, R.id.mTvAddres, "field 'mTvAddres'");
    view = finder.findRequiredView(source, R.id.mTvinfo, "field 'mTvinfo'");
    target.mTvinfo = finder.<TextView>castView(view, R.id.mTvinfo, "field 'mTvinfo'");
    view = finder.findRequiredView(source, R.id.mTvmoneny, "field 'mTvmoneny'");
    target.mTvmoneny = finder.<TextView>castView(view, R.id.mTvmoneny, "field 'mTvmoneny'");
    view = finder.findRequiredView(source, R.id.mTvHongbaoMoney, "field 'mTvHongbaoMoney'");
    target.mTvHongbaoMoney = finder.<TextView>castView(view, R.id.mTvHongbaoMoney, "field 'mTvHongbaoMoney'");
    view = finder.findRequiredView(source, R.id.mTvGetMoneny, "field 'mTvGetMoneny'");
    target.mTvGetMoneny = finder.<TextView>castView(view, R.id.mTvGetMoneny, "field 'mTvGetMoneny'");
    view = finder.findRequiredView(source, R.id.mTvOrderNubmer, "field 'mTvOrderNubmer'");
    target.mTvOrderNubmer = finder.<TextView>castView(view, R.id.mTvOrderNubmer, "field 'mTvOrderNubmer'");
    view = finder.findRequiredView(source, R.id.mTvpayWay, "field 'mTvpayWay'");
    target.mTvpayWay = finder.<TextView>castView(view, R.id.mTvpayWay, "field 'mTvpayWay'");
    view = finder.findRequiredView(source, R.id.mTvOrderOnlieTime, "field 'mTvOrderOnlieTime'");
    target.mTvOrderOnlieTime = finder.<TextView>castView(view, R.id.mTvOrderOnlieTime, "field 'mTvOrderOnlieTime'");
    view = finder.findRequiredView(source, R.id.OrderBtnOnce, "field 'OrderBtnOnce'");
    target.OrderBtnOnce = finder.<TextView>castView(view, R.id.OrderBtnOnce, "field 'OrderBtnOnce'");
    view = finder.findRequiredView(source, R.id.OrderBtnTwo, "field 'OrderBtnTwo'");
    target.OrderBtnTwo = finder.<TextView>castView(view, R.id.OrderBtnTwo, "field 'OrderBtnTwo'");
    view = finder.findRequiredView(source, R.id.btnThere, "field 'btnThere'");
    target.btnThere = finder.<TextView>castView(view, R.id.btnThere, "field 'btnThere'");
    // The pull-to-refresh container is a third-party widget; the cast works only if the layout
    // declares that exact class or a subclass.
    view = finder.findRequiredView(source, R.id.mSpringView, "field 'mSpringView'");
    target.mSpringView = finder.<SpringView>castView(view, R.id.mSpringView, "field 'mSpringView'");
    view = finder.findRequiredView(source, R.id.TvStaffAndPhone, "field 'TvStaffAndPhone'");
    target.TvStaffAndPhone = finder.<TextView>castView(view, R.id.TvStaffAndPhone, "field 'TvStaffAndPhone'");
    // The description names both the field and the onClick method because this one lookup serves
    // the field and the click binding below.
    view = finder.findRequiredView(source, R.id.mIvPhoneCall, "field 'mIvPhoneCall' and method 'onClick'");
    target.mIvPhoneCall = finder.<ImageView>castView(view, R.id.mIvPhoneCall, "field 'mIvPhoneCall'");
    // Kept on the unbinder as well as on the target, so the listener can still be removed in
    // unbind even though the target field is nulled at the same time.
    unbinder.mIvPhoneCallView = view;
    // The debouncing listener drops repeated clicks until the main thread has handled the first
    // one, so a double tap sends one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Forwards the tapped view; OrderDetailsActivity.onClick switches on its id.
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ServiceLayout, "field 'mServiceLayout'");
    target.mServiceLayout = finder.<LinearLayout>castView(view, R.id.ServiceLayout, "field 'mServiceLayout'");
    view = finder.findRequiredView(source, R.id.mLayoutAddSetvice, "field 'mLayoutAddSetvice'");
    target.mLayoutAddSetvice = finder.<LinearLayout>castView(view, R.id.mLayoutAddSetvice, "field 'mLayoutAddSetvice'");
    view = finder.findRequiredView(source, R.id.MtvmsgTv, "field 'MtvmsgTv'");
    target.MtvmsgTv = finder.<TextView>castView(view, R.id.MtvmsgTv, "field 'MtvmsgTv'");
    // The layout id and the field name differ here: the view with id mLineaBottomlayout fills the
    // field mLineayLayoutOrderStatus.
    view = finder.findRequiredView(source, R.id.mLineaBottomlayout, "field 'mLineayLayoutOrderStatus'");
    target.mLineayLayoutOrderStatus = finder.<LinearLayout>castView(view, R.id.mLineaBottomlayout, "field 'mLineayLayoutOrderStatus'");
    view = finder.findRequiredView(source, R.id.mLayoutImageOrderStatus, "field 'mLayoutImageOrderStatus'");
    target.mLayoutImageOrderStatus = finder.<LinearLayout>castView(view, R.id.mLayoutImageOrderStatus, "field 'mLayoutImageOrderStatus'");
    view = finder.findRequiredView(source, R.id.mLayoutOrderStatusAndCataName, "field 'mLayoutOrderStatusAndCataName'");
    target.mLayoutOrderStatusAndCataName = finder.<LinearLayout>castView(view, R.id.mLayoutOrderStatusAndCataName, "field 'mLayoutOrderStatusAndCataName'");
    view = finder.findRequiredView(source, R.id.mlineayoutPhoneAndUsername, "field 'mlineayoutPhoneAndUsername'");
    target.mlineayoutPhoneAndUsername = finder.<LinearLayout>castView(view, R.id.mlineayoutPhoneAndUsername, "field 'mlineayoutPhoneAndUsername'");
    view = finder.findRequiredView(source, R.id.mLayoutComplaintContent, "field 'mLayoutComplaintContent'");
    target.mLayoutComplaintContent = finder.<LinearLayout>castView(view, R.id.mLayoutComplaintContent, "field 'mLayoutComplaintContent'");
    view = finder.findRequiredView(source, R.id.mTvComplaintContent, "field 'mTvComplaintContent'");
    target.mTvComplaintContent = finder.<TextView>castView(view, R.id.mTvComplaintContent, "field 'mTvComplaintContent'");
    view = finder.findRequiredView(source, R.id.mPhotoGriview, "field 'mPhotoGriview'");
    target.mPhotoGriview = finder.<GridViewForScrollView>castView(view, R.id.mPhotoGriview, "field 'mPhotoGriview'");
    view = finder.findRequiredView(source, R.id.mTvComplaintTime, "field 'mTvComplaintTime'");
    target.mTvComplaintTime = finder.<TextView>castView(view, R.id.mTvComplaintTime, "field 'mTvComplaintTime'");
    view = finder.findRequiredView(source, R.id.mlayoutAllAddservice, "field 'mlayoutAllAddservice'");
    target.mlayoutAllAddservice = finder.<LinearLayout>castView(view, R.id.mlayoutAllAddservice, "field 'mlayoutAllAddservice'");
    view = finder.findRequiredView(source, R.id.mAllAddserviceView, "field 'mAllAddserviceView'");
    // The field is declared as a plain View, so no cast is needed.
    target.mAllAddserviceView = view;
    view = finder.findRequiredView(source, R.id.rv_product_photos, "field 'mRvPhotos'");
    target.mRvPhotos = finder.<RecyclerView>castView(view, R.id.rv_product_photos, "field 'mRvPhotos'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder subclass, which can then clear
   * extra fields in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds what bind set up so it can be undone. The target reference also serves as the "already
   * unbound" flag.
   */
  protected static class InnerUnbinder<T extends OrderDetailsActivity> implements Unbinder {
    /**
     * Set to null by unbind() once the bindings are cleared.
     */
    private T target;

    /**
     * The phone icon view captured during bind, needed to detach its click listener.
     */
    View mIvPhoneCallView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() call throws, because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling after unbind(target) means an exception inside unbind(target) leaves the unbinder
      // usable for a retry.
      target = null;
    }

    /**
     * Resets every field that bind assigned, so the activity holds no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mToolbar = null;
      target.mTvhousename = null;
      target.mTvOrderStatuName = null;
      target.mTvstaffTime = null;
      target.mTvAddres = null;
      target.mTvinfo = null;
      target.mTvmoneny = null;
      target.mTvHongbaoMoney = null;
      target.mTvGetMoneny = null;
      target.mTvOrderNubmer = null;
      target.mTvpayWay = null;
      target.mTvOrderOnlieTime = null;
      target.OrderBtnOnce = null;
      target.OrderBtnTwo = null;
      target.btnThere = null;
      target.mSpringView = null;
      target.TvStaffAndPhone = null;
      // The listener is removed through the stored view, not target.mIvPhoneCall, so the anonymous
      // listener, which captures target, no longer keeps the activity reachable from the view.
      mIvPhoneCallView.setOnClickListener(null);
      target.mIvPhoneCall = null;
      target.mServiceLayout = null;
      target.mLayoutAddSetvice = null;
      target.MtvmsgTv = null;
      target.mLineayLayoutOrderStatus = null;
      target.mLayoutImageOrderStatus = null;
      target.mLayoutOrderStatusAndCataName = null;
      target.mlineayoutPhoneAndUsername = null;
      target.mLayoutComplaintContent = null;
      target.mTvComplaintContent = null;
      target.mPhotoGriview = null;
      target.mTvComplaintTime = null;
      target.mlayoutAllAddservice = null;
      target.mAllAddserviceView = null;
      target.mRvPhotos = null;
    }
  }
}
