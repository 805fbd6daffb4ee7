/*
 * Binds ApplyEnterActivity's annotated fields to views found in the given source, and sends clicks
 * on the verification, city and submit views to the activity's onClick. bind fills every field and
 * returns an InnerUnbinder that keeps the three clickable views. unbind then removes their
 * listeners and nulls all the fields. findRequiredView fails with the quoted field description
 * when an ID is missing from the layout.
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

// Generated code from Butter Knife. Do not modify!
public class ApplyEnterActivity$$ViewBinder<T extends ApplyEnterActivity> implements ViewBinder<T> {
  /**
   * Each view is looked up and cast to its field type in turn, and the clickable ones also get a
   * DebouncingOnClickListener, which ignores rapid repeat clicks.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.mEdUserName, "field 'mEdUserName'");
    target.mEdUserName = finder.castView(view, R.id.mEdUserName, "field 'mEdUserName'");
    view = finder.findRequiredView(source, R.id.mEdPhoneNumber, "field 'mEdPhoneNumber'");
    target.mEdPhoneNumber = finder.castView(view, R.id.mEdPhoneNumber, "field 'mEdPhoneNumber'");
    view = finder.findRequiredView(source, R.id.EdVerificationCode, "field 'EdVerificationCode'");
    target.EdVerificationCode = finder.castView(view, R.id.EdVerificationCode, "field 'EdVerificationCode'");
    view = finder.findRequiredView(source, R.id.verification, "field 'mVerification' and method 'onClick'");
    target.mVerification = finder.castView(view, R.id.verification, "field 'mVerification'");
    // Kept on the unbinder so that unbind can detach this view's click listener.
    unbinder.view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mEdOlderpassWord, "field 'mEdOlderpassWord'");
    target.mEdOlderpassWord = finder.castView(view, R.id.mEdOlderpassWord, "field 'mEdOlderpassWord'");
    view = finder.findRequiredView(source, R.id.mEdNewpassWord, "field 'mEdNewpassWord'");
    target.mEdNewpassWord = finder.castView(view, R.id.mEdNewpassWord, "field 'mEdNewpassWord'");
    view = finder.findRequiredView(source, R.id.mTvSeclrctCity, "field 'mTvSelectCityValue' and method 'onClick'");
    target.mTvSelectCityValue = finder.castView(view, R.id.mTvSeclrctCity, "field 'mTvSelectCityValue'");
    // Stored for the same reason as the verification view: its listener must be removed on unbind.
    unbinder.view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    unbinder.view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // CentView is the layout the activity passes as the anchor for its image-code popup.
    view = finder.findRequiredView(source, R.id.CentView, "field 'mContentView'");
    target.mContentView = finder.castView(view, R.id.CentView, "field 'mContentView'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ApplyEnterActivity> implements Unbinder {
    /**
     * Cleared after the first unbind; its null state marks the bindings as released.
     */
    private T target;

    View view2131296727;

    View view2131296525;

    View view2131296722;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here instead of working on fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mToolbar = null;
      target.mEdUserName = null;
      target.mEdPhoneNumber = null;
      target.EdVerificationCode = null;
      // Listeners are removed as well as the fields nulled, so the stored views stop calling into
      // the activity.
      view2131296727.setOnClickListener(null);
      target.mVerification = null;
      target.mEdOlderpassWord = null;
      target.mEdNewpassWord = null;
      view2131296525.setOnClickListener(null);
      target.mTvSelectCityValue = null;
      view2131296722.setOnClickListener(null);
      target.mTvSubmit = null;
      target.mContentView = null;
    }
  }
}
