/*
 * Binds PersonIntroductionActivity's title, toolbar, submit and content views by resource id, and
 * connects submit taps to onClieck. bind fills the fields in order and returns an InnerUnbinder
 * that holds the submit view. Calling unbind on it clears the fields and that view's listener, and
 * it may run only once.
 */
package com.talrabex.houseStaff.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrabex.houseStaff.R;

public class PersonIntroductionActivity$$ViewBinder<T extends com.talrabex.houseStaff.activity.PersonIntroductionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The description names both the field and the click handler, so an error for a missing
    // tv_submit points at both bindings.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClieck'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    // The unbinder keeps its own reference so it can detach the listener without going through
    // target.mTvSubmit.
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClieck(p0);
      }
    });
    // This is bound after the listener is attached, so if mEdContent is missing the error is
    // raised with submit already wired.
    view = finder.findRequiredView(source, R.id.mEdContent, "field 'mEdContent'");
    target.mEdContent = finder.castView(view, R.id.mEdContent, "field 'mEdContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.talrabex.houseStaff.activity.PersonIntroductionActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mToolbar = null;
      submitView.setOnClickListener(null);
      target.mTvSubmit = null;
      target.mEdContent = null;
    }
  }
}
