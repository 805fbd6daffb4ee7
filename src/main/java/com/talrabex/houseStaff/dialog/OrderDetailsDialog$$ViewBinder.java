/*
 * Connects an OrderDetailsDialog's layout to its fields and click handling. bind looks up each
 * required view by id, casts it into the matching target field, and hooks the two clickable
 * layouts to the target's onViewClicked through debouncing listeners. It keeps those two views in
 * the returned unbinder. unbind then detaches their listeners and nulls every field; it can be
 * called only once per bind.
 */
package com.talrabex.houseStaff.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrabex.houseStaff.R;

public class OrderDetailsDialog$$ViewBinder<T extends OrderDetailsDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description only serves the error message thrown when the id is absent from the
    // source view tree.
    view = finder.findRequiredView(source, R.id.order_no, "field 'orderNo'");
    target.orderNo = (TextView) finder.castView(view, R.id.order_no, "field 'orderNo'");
    view = finder.findRequiredView(source, R.id.orderTyppe, "field 'orderTyppe'");
    target.orderTyppe = (TextView) finder.castView(view, R.id.orderTyppe, "field 'orderTyppe'");
    view = finder.findRequiredView(source, R.id.orderPrice, "field 'orderPrice'");
    target.orderPrice = (TextView) finder.castView(view, R.id.orderPrice, "field 'orderPrice'");
    view = finder.findRequiredView(source, R.id.btn_saoma, "field 'btnSaoma' and method 'onViewClicked'");
    target.btnSaoma = (LinearLayout) finder.castView(view, R.id.btn_saoma, "field 'btnSaoma'");
    // The unbinder keeps its own reference to this view so it can still detach the listener after
    // the target field has been nulled.
    unbinder.btnSaomaView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled. Both layouts share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fukuan, "field 'fukuan' and method 'onViewClicked'");
    target.fukuan = (LinearLayout) finder.castView(view, R.id.fukuan, "field 'fukuan'");
    unbinder.fukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can supply an unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderDetailsDialog> implements Unbinder {
    private T target;

    View btnSaomaView;

    View fukuanView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call fails here instead of
      // touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.orderNo = null;
      target.orderTyppe = null;
      target.orderPrice = null;
      // Listeners are detached before the fields are nulled; the stored views are used because the
      // target fields may already be gone.
      btnSaomaView.setOnClickListener(null);
      target.btnSaoma = null;
      fukuanView.setOnClickListener(null);
      target.fukuan = null;
    }
  }
}
