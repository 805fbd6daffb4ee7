/*
 * Binds the views of ForgetPasswordActivity's layout to its fields and click handler, and later
 * undoes that binding. bind looks up each required view in source by id, casts it to the field's
 * type and stores it on target. The two clickable views also get a listener that forwards to
 * target.onClick, and they are kept in the returned InnerUnbinder. Calling unbind on that object
 * nulls the same fields and removes both listeners, and it works only once per bind.
 */
package com.talrabex.houseStaff.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.widget.ClearEditText;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so each click-bound view can be recorded on it as
    // soon as it is wired.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted text only names the field or method in the failure raised when the id is missing
    // from source.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.ed_PhoneNumber, "field 'mEdPhoneNumber'");
    target.mEdPhoneNumber = finder.castView(view, R.id.ed_PhoneNumber, "field 'mEdPhoneNumber'");
    view = finder.findRequiredView(source, R.id.verification, "field 'mVerification' and method 'onClick'");
    target.mVerification = finder.castView(view, R.id.verification, "field 'mVerification'");
    // Kept so unbind can remove this view's listener after target.mVerification has been set to
    // null.
    unbinder.verificationView = view;
    // The debouncing listener drops a repeat click that comes before the previous one is handled,
    // so one tap reaches onClick once.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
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
      // A null target marks an unbinder that was already used, so a second call fails instead of
      // touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mToolbar = null;
      target.mEdPhoneNumber = null;
      // Listeners are removed through the saved views because the target's fields are being
      // cleared in this same method.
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
