/*
 * Binds the annotated view fields of an OrderDetailsActivity to the views found in a given source,
 * and returns an Unbinder that undoes the binding. For each field, bind looks up the required view
 * by its id, casts it to the field's type and assigns it to the target. For the phone icon, bind
 * also installs a click listener that forwards to target.onClick, and it records that view in the
 * unbinder. InnerUnbinder.unbind later sets every bound field back to null and removes that
 * listener. It can run only once for each bind.
 */
package com.ixnelix.housestaff.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.liaoinstan.springview.widget.SpringView;
import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.widget.GridViewForScrollView;

public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that the phone icon view can be recorded in it
    // while it is being bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted description
    // names the field in that failure. castView then checks that the view fits the field's
    // declared type. Every following pair of lines repeats this lookup-then-cast pattern for one
    // field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.mTvhousename, "field 'mTvhousename'");
    target.mTvhousename = finder.castView(view, R.id.mTvhousename, "field 'mTvhousename'");
    view = finder.findRequiredView(source, R.id.mTvOrderStatuName, "field 'mTvOrderStatuName'");
    target.mTvOrderStatuName = finder.castView(view, R.id.mTvOrderStatuName, "field 'mTvOrderStatuName'");
    view = finder.findRequiredView(source, R.id.mTvstaffTime, "field 'mTvstaffTime'");
    target.mTvstaffTime = finder.castView(view, R.id.mTvstaffTime, "field 'mTvstaffTime'");
    view = finder.findRequiredView(source, R.id.mTvAddres, "field 'mTvAddres'");
    target.mTvAddres = finder.castView(view, R.id.mTvAddres, "field 'mTvAddres'");
    view = finder.findRequiredView(source, R.id.mTvinfo, "field 'mTvinfo'");
    target.mTvinfo = finder.castView(view, R.id.mTvinfo, "field 'mTvinfo'");
    view = finder.findRequiredView(source, R.id.mTvmoneny, "field 'mTvmoneny'");
    target.mTvmoneny = finder.castView(view, R.id.mTvmoneny, "field 'mTvmoneny'");
    view = finder.findRequiredView(source, R.id.mTvHongbaoMoney, "field 'mTvHongbaoMoney'");
    target.mTvHongbaoMoney = finder.castView(view, R.id.mTvHongbaoMoney, "field 'mTvHongbaoMoney'");
    view = finder.findRequiredView(source, R.id.mTvGetMoneny, "field 'mTvGetMoneny'");
    target.mTvGetMoneny = finder.castView(view, R.id.mTvGetMoneny, "field 'mTvGetMoneny'");
    view = finder.findRequiredView(source, R.id.mTvOrderNubmer, "field 'mTvOrderNubmer'");
    target.mTvOrderNubmer = finder.castView(view, R.id.mTvOrderNubmer, "field 'mTvOrderNubmer'");
    view = finder.findRequiredView(source, R.id.mTvpayWay, "field 'mTvpayWay'");
    target.mTvpayWay = finder.castView(view, R.id.mTvpayWay, "field 'mTvpayWay'");
    view = finder.findRequiredView(source, R.id.mTvOrderOnlieTime, "field 'mTvOrderOnlieTime'");
    target.mTvOrderOnlieTime = finder.castView(view, R.id.mTvOrderOnlieTime, "field 'mTvOrderOnlieTime'");
    view = finder.findRequiredView(source, R.id.OrderBtnOnce, "field 'OrderBtnOnce'");
    target.OrderBtnOnce = finder.castView(view, R.id.OrderBtnOnce, "field 'OrderBtnOnce'");
    view = finder.findRequiredView(source, R.id.OrderBtnTwo, "field 'OrderBtnTwo'");
    target.OrderBtnTwo = finder.castView(view, R.id.OrderBtnTwo, "field 'OrderBtnTwo'");
    view = finder.findRequiredView(source, R.id.btnThere, "field 'btnThere'");
    target.btnThere = finder.castView(view, R.id.btnThere, "field 'btnThere'");
    view = finder.findRequiredView(source, R.id.mSpringView, "field 'mSpringView'");
    target.mSpringView = finder.castView(view, R.id.mSpringView, "field 'mSpringView'");
    view = finder.findRequiredView(source, R.id.TvStaffAndPhone, "field 'TvStaffAndPhone'");
    target.TvStaffAndPhone = finder.castView(view, R.id.TvStaffAndPhone, "field 'TvStaffAndPhone'");
    // The description mentions both the field and the onClick method, because this one view is
    // needed for a field and also as a click source.
    view = finder.findRequiredView(source, R.id.mIvPhoneCall, "field 'mIvPhoneCall' and method 'onClick'");
    target.mIvPhoneCall = finder.castView(view, R.id.mIvPhoneCall, "field 'mIvPhoneCall'");
    // The view is kept in the unbinder as well as in the target, so unbind can detach the listener
    // without relying on target.mIvPhoneCall.
    unbinder.mIvPhoneCallView = view;
    // The ButterKnife debouncing listener drops repeat taps that arrive before the previous click
    // has been handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every tap on the icon goes to the activity's single onClick, which picks its action by
        // switching on the view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ServiceLayout, "field 'mServiceLayout'");
    target.mServiceLayout = finder.castView(view, R.id.ServiceLayout, "field 'mServiceLayout'");
    view = finder.findRequiredView(source, R.id.mLayoutAddSetvice, "field 'mLayoutAddSetvice'");
    target.mLayoutAddSetvice = finder.castView(view, R.id.mLayoutAddSetvice, "field 'mLayoutAddSetvice'");
    view = finder.findRequiredView(source, R.id.MtvmsgTv, "field 'MtvmsgTv'");
    target.MtvmsgTv = finder.castView(view, R.id.MtvmsgTv, "field 'MtvmsgTv'");
    // The layout id (mLineaBottomlayout) and the field name (mLineayLayoutOrderStatus) differ
    // here. The id is what the lookup uses, and the description uses the field name.
    view = finder.findRequiredView(source, R.id.mLineaBottomlayout, "field 'mLineayLayoutOrderStatus'");
    target.mLineayLayoutOrderStatus = finder.castView(view, R.id.mLineaBottomlayout, "field 'mLineayLayoutOrderStatus'");
    view = finder.findRequiredView(source, R.id.mLayoutImageOrderStatus, "field 'mLayoutImageOrderStatus'");
    target.mLayoutImageOrderStatus = finder.castView(view, R.id.mLayoutImageOrderStatus, "field 'mLayoutImageOrderStatus'");
    view = finder.findRequiredView(source, R.id.mLayoutOrderStatusAndCataName, "field 'mLayoutOrderStatusAndCataName'");
    target.mLayoutOrderStatusAndCataName = finder.castView(view, R.id.mLayoutOrderStatusAndCataName, "field 'mLayoutOrderStatusAndCataName'");
    view = finder.findRequiredView(source, R.id.mlineayoutPhoneAndUsername, "field 'mlineayoutPhoneAndUsername'");
    target.mlineayoutPhoneAndUsername = finder.castView(view, R.id.mlineayoutPhoneAndUsername, "field 'mlineayoutPhoneAndUsername'");
    view = finder.findRequiredView(source, R.id.mLayoutComplaintContent, "field 'mLayoutComplaintContent'");
    target.mLayoutComplaintContent = finder.castView(view, R.id.mLayoutComplaintContent, "field 'mLayoutComplaintContent'");
    view = finder.findRequiredView(source, R.id.mTvComplaintContent, "field 'mTvComplaintContent'");
    target.mTvComplaintContent = finder.castView(view, R.id.mTvComplaintContent, "field 'mTvComplaintContent'");
    view = finder.findRequiredView(source, R.id.mPhotoGriview, "field 'mPhotoGriview'");
    target.mPhotoGriview = finder.castView(view, R.id.mPhotoGriview, "field 'mPhotoGriview'");
    view = finder.findRequiredView(source, R.id.mTvComplaintTime, "field 'mTvComplaintTime'");
    target.mTvComplaintTime = finder.castView(view, R.id.mTvComplaintTime, "field 'mTvComplaintTime'");
    view = finder.findRequiredView(source, R.id.mlayoutAllAddservice, "field 'mlayoutAllAddservice'");
    target.mlayoutAllAddservice = finder.castView(view, R.id.mlayoutAllAddservice, "field 'mlayoutAllAddservice'");
    // This field is declared as a plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.mAllAddserviceView, "field 'mAllAddserviceView'");
    target.mAllAddserviceView = view;
    return unbinder;
  }

  /**
   * This is a protected, non-final hook, so a subclass of this binder can supply its own
   * InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity until unbind, plus the one view whose click listener must be removed.
   */
  protected static class InnerUnbinder<T extends OrderDetailsActivity> implements Unbinder {
    private T target;

    View mIvPhoneCallView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so any second call finds null and throws
      // instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same fields that bind set, so the activity no longer holds references to the
     * views of its layout.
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
      // Removes the listener through the view kept at bind time, before the field that points at
      // the same view is nulled.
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
    }
  }
}
