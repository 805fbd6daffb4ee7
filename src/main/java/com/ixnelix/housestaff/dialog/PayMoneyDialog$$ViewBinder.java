/*
 * Binds the payment dialog's amount field and next button by id, without adding listeners, so the
 * returned unbinder only has to null both fields.
 */
package com.ixnelix.housestaff.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnelix.housestaff.R;

public class PayMoneyDialog$$ViewBinder<T extends PayMoneyDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.Ed_paymoney, "field 'EdPaymoney'");
    target.EdPaymoney = finder.castView(view, R.id.Ed_paymoney, "field 'EdPaymoney'");
    view = finder.findRequiredView(source, R.id.Btn_next, "field 'BtnNext'");
    // Only the field is bound here; PayMoneyDialog attaches its own click listener after binding.
    target.BtnNext = finder.castView(view, R.id.Btn_next, "field 'BtnNext'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PayMoneyDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Calling unbind a second time throws, since the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.EdPaymoney = null;
      target.BtnNext = null;
    }
  }
}
