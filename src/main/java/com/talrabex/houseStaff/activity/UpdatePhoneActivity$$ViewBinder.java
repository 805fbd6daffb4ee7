/*
 * Connects UpdatePhoneActivity's annotated fields to views in its layout and sends taps on the
 * code and submit buttons to the activity's onViewClicked. bind looks up each view by id in source
 * and casts it into the target's field. It also records the two clickable views in the
 * InnerUnbinder it returns. Calling unbind on that object later detaches both listeners and nulls
 * every bound field, and it works once only.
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

public class UpdatePhoneActivity$$ViewBinder<T extends UpdatePhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the clickable views can be stored in it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.mTvUserPhone, "field 'mTvUserPhone'");
    target.mTvUserPhone = finder.castView(view, R.id.mTvUserPhone, "field 'mTvUserPhone'");
    view = finder.findRequiredView(source, R.id.ed_PhoneNumber, "field 'mEdPhoneNumber'");
    target.mEdPhoneNumber = finder.castView(view, R.id.ed_PhoneNumber, "field 'mEdPhoneNumber'");
    view = finder.findRequiredView(source, R.id.EdVerificationCode, "field 'EdVerificationCode'");
    target.EdVerificationCode = finder.castView(view, R.id.EdVerificationCode, "field 'EdVerificationCode'");
    // The description names both the field and the method, so a failure message for this id covers
    // both bindings.
    view = finder.findRequiredView(source, R.id.verification, "field 'mTverification' and method 'onViewClicked'");
    target.mTverification = finder.castView(view, R.id.verification, "field 'mTverification'");
    // Kept so unbind can remove this view's listener later, since unbind clears the activity field
    // but does not otherwise reach the listener.
    unbinder.verificationView = view;
    // Both clickable views pass the tapped view through, and onViewClicked tells them apart by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    unbinder.tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mContentView, "field 'mContentView'");
    target.mContentView = finder.castView(view, R.id.mContentView, "field 'mContentView'");
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass binder return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UpdatePhoneActivity> implements Unbinder {
    private T target;

    View verificationView;

    View tvSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mToolbar = null;
      target.mTvUserPhone = null;
      target.mEdPhoneNumber = null;
      target.EdVerificationCode = null;
      // Listeners are removed as well as fields, so the views no longer hold listeners that
      // capture the activity.
      verificationView.setOnClickListener(null);
      target.mTverification = null;
      tvSubmitView.setOnClickListener(null);
      target.mTvSubmit = null;
      target.mContentView = null;
    }
  }
}
