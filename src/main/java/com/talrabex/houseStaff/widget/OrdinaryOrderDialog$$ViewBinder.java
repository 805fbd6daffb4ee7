/*
 * Binds an OrdinaryOrderDialog's message text and confirm button to the views with matching ids in
 * the source, without attaching any listeners. The returned unbinder nulls both fields when unbind
 * is called. It refuses a second call by throwing IllegalStateException.
 */
package com.talrabex.houseStaff.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrabex.houseStaff.R;

public class OrdinaryOrderDialog$$ViewBinder<T extends OrdinaryOrderDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both views are required; an absent id makes ButterKnife raise an error naming the field.
    view = finder.findRequiredView(source, R.id.DialgContent, "field 'DialgContent'");
    target.DialgContent = finder.castView(view, R.id.DialgContent, "field 'DialgContent'");
    view = finder.findRequiredView(source, R.id.DialgOk, "field 'DialgOk'");
    target.DialgOk = finder.castView(view, R.id.DialgOk, "field 'DialgOk'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrdinaryOrderDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target marks the bindings as released, which the null check above relies on.
      target = null;
    }

    protected void unbind(T target) {
      target.DialgContent = null;
      target.DialgOk = null;
    }
  }
}
