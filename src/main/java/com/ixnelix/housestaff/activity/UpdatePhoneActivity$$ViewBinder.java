/*
 * Binds the phone-change screen's views onto the activity's fields. It wires the two clickable
 * views to the activity's click handler and returns an unbinder that undoes the binding. bind
 * looks up each required view in source by resource id, casts it to the field's type and assigns
 * it. For the verification and submit views it also keeps the view on the unbinder and installs a
 * debouncing listener that forwards the clicked view to onViewClicked. The unbinder holds the
 * target until unbind nulls every bound field and detaches both listeners.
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

public class UpdatePhoneActivity$$ViewBinder<T extends UpdatePhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be stored on it as soon as it is bound.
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
    // The description string appears in the error findRequiredView raises when the id is absent,
    // so it names both the field and the click method tied to this view.
    view = finder.findRequiredView(source, R.id.verification, "field 'mTverification' and method 'onViewClicked'");
    target.mTverification = finder.castView(view, R.id.verification, "field 'mTverification'");
    // Kept here because unbind nulls the target's field but still needs the view to remove its
    // listener.
    unbinder.verificationView = view;
    // The debouncing listener suppresses rapid repeat clicks, so one tap starts at most one
    // countdown or submit.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until the first unbind; the stored views exist solely so their listeners
   * can be cleared.
   */
  protected static class InnerUnbinder<T extends UpdatePhoneActivity> implements Unbinder {
    private T target;

    View verificationView;

    View tvSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and fails instead of touching released views.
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
      // Each listener is detached before its field is cleared, so the anonymous listener no longer
      // keeps the target reachable through the view.
      verificationView.setOnClickListener(null);
      target.mTverification = null;
      tvSubmitView.setOnClickListener(null);
      target.mTvSubmit = null;
      target.mContentView = null;
    }
  }
}
