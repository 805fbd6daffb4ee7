/*
 * Binds the nickname screen's submit button, title, toolbar and name field onto the activity and
 * wires the submit click. It returns an unbinder that reverses the binding. Unlike the phone
 * screen's binder, the click calls onViewClicked with no argument, matching that handler's
 * signature. Only the submit view is kept on the unbinder, since it is the only view with a
 * listener to remove.
 */
package com.ixnelix.housestaff.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.widget.ClearEditText;

public class UpdateUserNameActivity$$ViewBinder<T extends UpdateUserNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // Stored so unbind can detach the click listener after the target's field has been nulled.
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.mEdUserName, "field 'mEdUsername'");
    target.mEdUsername = finder.castView(view, R.id.mEdUserName, "field 'mEdUsername'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until the first unbind; a later call finds it null and throws.
   */
  protected static class InnerUnbinder<T extends UpdateUserNameActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed before the field is cleared so the view no longer references the
      // target.
      submitView.setOnClickListener(null);
      target.tvSubmit = null;
      target.mTvTitle = null;
      target.mToolbar = null;
      target.mEdUsername = null;
    }
  }
}
