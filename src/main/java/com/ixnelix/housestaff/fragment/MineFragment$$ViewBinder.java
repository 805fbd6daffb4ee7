/*
 * Connects MineFragment's fields and click handler to the views of an inflated layout, and later
 * clears them again. bind looks up each required view by id and casts it into the matching field
 * of the target. For the eight clickable ids it also attaches a debouncing listener that forwards
 * the click to onViewClicked. Those clickable views are kept in an InnerUnbinder, which bind
 * returns. Calling its unbind once removes their listeners and nulls every bound field, and a
 * second call throws.
 */
package com.ixnelix.housestaff.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.liaoinstan.springview.widget.SpringView;
import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.widget.RatingBar;

/**
 * T is bounded by MineFragment so bind can write the fragment's package-private fields directly,
 * for the fragment and any subclass of it.
 */
public class MineFragment$$ViewBinder<T extends com.ixnelix.housestaff.fragment.MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is found.
    MineFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // and method in that error. castView fails with the same kind of text when the view is not of
    // the field's type, so a mismatched layout shows up at bind time rather than as a null later.
    view = finder.findRequiredView(source, R.id.mTvSetting, "field 'mTvSetting' and method 'onViewClicked'");
    target.mTvSetting = finder.castView(view, R.id.mTvSetting, "field 'mTvSetting'");
    // Kept here because unbind nulls target.mTvSetting but still needs the view itself to detach
    // its listener.
    unbinder.mTvSettingView = view;
    // The debouncing listener lets only one click through at a time across such listeners, so a
    // fast double tap does not open two screens. Every clickable view forwards to the same
    // onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mIvUserHead, "field 'mIvUserHead'");
    target.mIvUserHead = finder.castView(view, R.id.mIvUserHead, "field 'mIvUserHead'");
    view = finder.findRequiredView(source, R.id.mTvUserName, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.mTvUserName, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.mIvcertification, "field 'mIvcertification'");
    target.mIvcertification = finder.castView(view, R.id.mIvcertification, "field 'mIvcertification'");
    view = finder.findRequiredView(source, R.id.mRb, "field 'mRb'");
    target.mRb = finder.castView(view, R.id.mRb, "field 'mRb'");
    view = finder.findRequiredView(source, R.id.mTvStaffType, "field 'mTvStaffType'");
    target.mTvStaffType = finder.castView(view, R.id.mTvStaffType, "field 'mTvStaffType'");
    view = finder.findRequiredView(source, R.id.mTvAddres, "field 'mTvAddres'");
    target.mTvAddres = finder.castView(view, R.id.mTvAddres, "field 'mTvAddres'");
    view = finder.findRequiredView(source, R.id.mTvStaffCount, "field 'mTvStaffCount'");
    target.mTvStaffCount = finder.castView(view, R.id.mTvStaffCount, "field 'mTvStaffCount'");
    view = finder.findRequiredView(source, R.id.mTvGoodEvaluateCount, "field 'mTvGoodEvaluateCount'");
    target.mTvGoodEvaluateCount = finder.castView(view, R.id.mTvGoodEvaluateCount, "field 'mTvGoodEvaluateCount'");
    view = finder.findRequiredView(source, R.id.mTvComplaintCount, "field 'mTvComplaintCount'");
    target.mTvComplaintCount = finder.castView(view, R.id.mTvComplaintCount, "field 'mTvComplaintCount'");
    // The view with id remind fills mIvWorkStatus. The field name and the id differ, so both must
    // be changed together.
    view = finder.findRequiredView(source, R.id.remind, "field 'mIvWorkStatus' and method 'onViewClicked'");
    target.mIvWorkStatus = finder.castView(view, R.id.remind, "field 'mIvWorkStatus'");
    unbinder.mIvWorkStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLayoutAccount, "field 'mLayoutAccount' and method 'onViewClicked'");
    target.mLayoutAccount = finder.castView(view, R.id.mLayoutAccount, "field 'mLayoutAccount'");
    unbinder.mLayoutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLayoutStatistics, "field 'mLayoutStatistics' and method 'onViewClicked'");
    target.mLayoutStatistics = finder.castView(view, R.id.mLayoutStatistics, "field 'mLayoutStatistics'");
    unbinder.mLayoutStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLayoutEvaluateManagement, "field 'mLayoutEvaluateManagement' and method 'onViewClicked'");
    target.mLayoutEvaluateManagement = finder.castView(view, R.id.mLayoutEvaluateManagement, "field 'mLayoutEvaluateManagement'");
    unbinder.mLayoutEvaluateManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mlayoutOpinion, "field 'mlayoutOpinion' and method 'onViewClicked'");
    target.mlayoutOpinion = finder.castView(view, R.id.mlayoutOpinion, "field 'mlayoutOpinion'");
    unbinder.mlayoutOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLayoutStaff, "field 'mLayoutStaff' and method 'onViewClicked'");
    target.mLayoutStaff = finder.castView(view, R.id.mLayoutStaff, "field 'mLayoutStaff'");
    unbinder.mLayoutStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without click handling, such as this one, are not recorded in the unbinder because
    // unbind only has to null them.
    view = finder.findRequiredView(source, R.id.SpringView, "field 'mSpringView'");
    target.mSpringView = finder.castView(view, R.id.SpringView, "field 'mSpringView'");
    view = finder.findRequiredView(source, R.id.mTvStaffPhone, "field 'mTvStaffPhone'");
    target.mTvStaffPhone = finder.castView(view, R.id.mTvStaffPhone, "field 'mTvStaffPhone'");
    view = finder.findRequiredView(source, R.id.mlayoutPerson, "field 'mlayoutPerson' and method 'onViewClicked'");
    target.mlayoutPerson = finder.castView(view, R.id.mlayoutPerson, "field 'mlayoutPerson'");
    unbinder.mlayoutPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.company_title, "field 'mTvcompany_title'");
    target.mTvcompany_title = finder.castView(view, R.id.company_title, "field 'mTvcompany_title'");
    // The caller must hold on to this unbinder, since it is the only handle for clearing these
    // bindings later.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass, which bind then
   * fills in the same way.
   */
  protected MineFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new MineFragment$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Each InnerUnbinder serves a single bind call. target stays non-null until unbind runs, and the
   * eight View fields hold the clickable views whose listeners must be removed.
   */
  protected static class InnerUnbinder<T extends com.ixnelix.housestaff.fragment.MineFragment> implements Unbinder {
    private T target;

    View mTvSettingView;

    View mIvWorkStatusView;

    View mLayoutAccountView;

    View mLayoutStatisticsView;

    View mLayoutEvaluateManagementView;

    View mlayoutOpinionView;

    View mLayoutStaffView;

    View mlayoutPersonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag, so a second unbind fails instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the per-field work, so the flag flips once unbinding has actually run.
      target = null;
    }

    /**
     * For each clickable view the listener is removed before its field is nulled. All twenty
     * fields set in bind end up null, so the fragment must not use them after this runs.
     */
    protected void unbind(T target) {
      mTvSettingView.setOnClickListener(null);
      target.mTvSetting = null;
      target.mIvUserHead = null;
      target.mTvUserName = null;
      target.mIvcertification = null;
      target.mRb = null;
      target.mTvStaffType = null;
      target.mTvAddres = null;
      target.mTvStaffCount = null;
      target.mTvGoodEvaluateCount = null;
      target.mTvComplaintCount = null;
      mIvWorkStatusView.setOnClickListener(null);
      target.mIvWorkStatus = null;
      mLayoutAccountView.setOnClickListener(null);
      target.mLayoutAccount = null;
      mLayoutStatisticsView.setOnClickListener(null);
      target.mLayoutStatistics = null;
      mLayoutEvaluateManagementView.setOnClickListener(null);
      target.mLayoutEvaluateManagement = null;
      mlayoutOpinionView.setOnClickListener(null);
      target.mlayoutOpinion = null;
      mLayoutStaffView.setOnClickListener(null);
      target.mLayoutStaff = null;
      target.mSpringView = null;
      target.mTvStaffPhone = null;
      mlayoutPersonView.setOnClickListener(null);
      target.mlayoutPerson = null;
      target.mTvcompany_title = null;
    }
  }
}
