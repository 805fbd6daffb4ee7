/*
 * Looks up each of the eleven row views in the source by resource id, casts it, and stores it in
 * the matching field of an OrderAdapter.Viewholder. It then returns an Unbinder that later sets
 * those same fields back to null. bind must run before any holder field is read. The returned
 * unbinder keeps the target until unbind is first called, and any later call throws.
 */
package com.talrabex.houseStaff.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrabex.houseStaff.R;

public class OrderAdapter$Viewholder$$ViewBinder<T extends OrderAdapter.Viewholder>
    implements ViewBinder<T> {
  /**
   * Every lookup is a required one, so a row layout missing any of these ids makes bind fail at
   * once rather than leaving a field null.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps the same target that the fields below
    // are written into.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mTvorderMoneny, "field 'mTvorderMoneny'");
    target.mTvorderMoneny = finder.castView(view, R.id.mTvorderMoneny, "field 'mTvorderMoneny'");
    view = finder.findRequiredView(source, R.id.mTvorderTime, "field 'mTvorderTime'");
    target.mTvorderTime = finder.castView(view, R.id.mTvorderTime, "field 'mTvorderTime'");
    view = finder.findRequiredView(source, R.id.mTvAddres, "field 'mTvAddres'");
    target.mTvAddres = finder.castView(view, R.id.mTvAddres, "field 'mTvAddres'");
    view = finder.findRequiredView(source, R.id.OrderBtnOnce, "field 'OrderBtnOnce'");
    target.OrderBtnOnce = finder.castView(view, R.id.OrderBtnOnce, "field 'OrderBtnOnce'");
    view = finder.findRequiredView(source, R.id.OrderBtnTwo, "field 'OrderBtnTwo'");
    target.OrderBtnTwo = finder.castView(view, R.id.OrderBtnTwo, "field 'OrderBtnTwo'");
    view = finder.findRequiredView(source, R.id.btnThere, "field 'btnThere'");
    target.btnThere = finder.castView(view, R.id.btnThere, "field 'btnThere'");
    view = finder.findRequiredView(source, R.id.mTvbiaoqiao, "field 'mTvbiaoqiao'");
    target.mTvbiaoqiao = finder.castView(view, R.id.mTvbiaoqiao, "field 'mTvbiaoqiao'");
    view = finder.findRequiredView(source, R.id.mTvService_title, "field 'mtvServiceTitle'");
    target.mtvServiceTitle = finder.castView(view, R.id.mTvService_title, "field 'mtvServiceTitle'");
    // The description string names the field rather than the id, because id mTvOrder_status_label
    // feeds the field mLableStatus.
    view = finder.findRequiredView(source, R.id.mTvOrder_status_label, "field 'mLableStatus'");
    target.mLableStatus = finder.castView(view, R.id.mTvOrder_status_label, "field 'mLableStatus'");
    view = finder.findRequiredView(source, R.id.mLineayoutOrderStatus, "field 'mLineayoutOrderStatus'");
    target.mLineayoutOrderStatus = finder.castView(view, R.id.mLineayoutOrderStatus, "field 'mLineayoutOrderStatus'");
    view = finder.findRequiredView(source, R.id.mIvtype_label, "field 'mIvtype_label'");
    target.mIvtype_label = finder.castView(view, R.id.mIvtype_label, "field 'mIvtype_label'");
    return unbinder;
  }

  /**
   * Creating the unbinder through an overridable method lets a subclass supply its own unbinder
   * while bind stays unchanged.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderAdapter.Viewholder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Setting target to null after the first unbind is what lets this check reject a second
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the eleven fields that bind assigned, so the holder no longer refers to the
     * row's views.
     */
    protected void unbind(T target) {
      target.mTvorderMoneny = null;
      target.mTvorderTime = null;
      target.mTvAddres = null;
      target.OrderBtnOnce = null;
      target.OrderBtnTwo = null;
      target.btnThere = null;
      target.mTvbiaoqiao = null;
      target.mtvServiceTitle = null;
      target.mLableStatus = null;
      target.mLineayoutOrderStatus = null;
      target.mIvtype_label = null;
    }
  }
}
