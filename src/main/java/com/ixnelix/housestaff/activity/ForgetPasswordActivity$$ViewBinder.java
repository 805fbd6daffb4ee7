/*
 * Wires ForgetPasswordActivity's views to its fields. bind looks up each view by id in source,
 * casts it to the field's type and stores it on the target. Clicks on the verification and submit
 * views go through a debouncing listener to target.onClick. The returned InnerUnbinder keeps those
 * two views, so unbind can detach their listeners and null every field. It may run only once.
 */
package com.ixnelix.housestaff.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.widget.ClearEditText;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so a
    // layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.ed_PhoneNumber, "field 'mEdPhoneNumber'");
    target.mEdPhoneNumber = finder.castView(view, R.id.ed_PhoneNumber, "field 'mEdPhoneNumber'");
    view = finder.findRequiredView(source, R.id.verification, "field 'mVerification' and method 'onClick'");
    target.mVerification = finder.castView(view, R.id.verification, "field 'mVerification'");
    // Kept on the unbinder because unbind nulls the target's field, yet the listener still has to
    // be removed from this view.
    unbinder.verificationView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the earlier one has
    // finished dispatching, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.EdVerificationCode, "field 'mEdVerificationCode'");
    target.mEdVerificationCode = finder.castView(view, R.id.EdVerificationCode, "field 'mEdVerificationCode'");
    view = finder.findRequiredView(source, R.id.EdPassWrold, "field 'mEdPassWrold'");
    target.mEdPassWrold = finder.castView(view, R.id.EdPassWrold, "field 'mEdPassWrold'");
    view = finder.findRequiredView(source, R.id.contentView, "field 'mContentView'");
    target.mContentView = finder.castView(view, R.id.contentView, "field 'mContentView'");
    return unbinder;
  }

  /**
   * A separate factory, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ForgetPasswordActivity> implements Unbinder {
    private T target;

    View verificationView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. It is null after the first unbind, so a second call
      // throws instead of touching released fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mToolbar = null;
      target.mEdPhoneNumber = null;
      verificationView.setOnClickListener(null);
      target.mVerification = null;
      submitView.setOnClickListener(null);
      target.mTvSubmit = null;
      target.mEdVerificationCode = null;
      target.mEdPassWrold = null;
      target.mContentView = null;
    }
  }
}
