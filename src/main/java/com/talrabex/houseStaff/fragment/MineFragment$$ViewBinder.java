/*
 * Connects a MineFragment to the views of its inflated layout, and later undoes that link. bind
 * looks up each view by id and casts it into the fragment's matching field. For nine clickable
 * views it also installs a debouncing listener that forwards to onViewClicked. Those nine views
 * are kept in the InnerUnbinder that bind returns, because clearing their listeners needs the view
 * itself once the fragment's fields are gone. Calling unbind on that object detaches the listeners
 * and nulls every bound field, and a second call throws.
 */
package com.talrabex.houseStaff.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.widget.RatingBar;
import com.liaoinstan.springview.widget.SpringView;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  /**
   * source is the inflated root passed to ButterKnife.bind, and finder resolves ids against it.
   * One view variable is reused for every lookup. Each required lookup throws if the id is absent,
   * so a layout missing any of these ids fails the whole bind rather than leaving one field null.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only appears in the exception message when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.mTvSetting, "field 'mTvSetting' and method 'onViewClicked'");
    target.mTvSetting = finder.castView(view, R.id.mTvSetting, "field 'mTvSetting'");
    // Stored so unbind can remove this view's listener later.
    unbinder.mTvSettingView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
    // The layout id remind fills the field mIvWorkStatus, so onViewClicked recognizes this view by
    // R.id.remind, not by the field name.
    view = finder.findRequiredView(source, R.id.remind, "field 'mIvWorkStatus' and method 'onViewClicked'");
    target.mIvWorkStatus = finder.castView(view, R.id.remind, "field 'mIvWorkStatus'");
    unbinder.mIvWorkStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLayoutAccount, "field 'mLayoutAccount' and method 'onViewClicked'");
    target.mLayoutAccount = finder.castView(view, R.id.mLayoutAccount, "field 'mLayoutAccount'");
    unbinder.mLayoutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLayoutStatistics, "field 'mLayoutStatistics' and method 'onViewClicked'");
    target.mLayoutStatistics = finder.castView(view, R.id.mLayoutStatistics, "field 'mLayoutStatistics'");
    unbinder.mLayoutStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLayoutEvaluateManagement, "field 'mLayoutEvaluateManagement' and method 'onViewClicked'");
    target.mLayoutEvaluateManagement = finder.castView(view, R.id.mLayoutEvaluateManagement, "field 'mLayoutEvaluateManagement'");
    unbinder.mLayoutEvaluateManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mlayoutOpinion, "field 'mlayoutOpinion' and method 'onViewClicked'");
    target.mlayoutOpinion = finder.castView(view, R.id.mlayoutOpinion, "field 'mlayoutOpinion'");
    unbinder.mlayoutOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLayoutStaff, "field 'mLayoutStaff' and method 'onViewClicked'");
    target.mLayoutStaff = finder.castView(view, R.id.mLayoutStaff, "field 'mLayoutStaff'");
    unbinder.mLayoutStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id SpringView fills mSpringView. It gets no listener, so it is not kept on the unbinder.
    view = finder.findRequiredView(source, R.id.SpringView, "field 'mSpringView'");
    target.mSpringView = finder.castView(view, R.id.SpringView, "field 'mSpringView'");
    view = finder.findRequiredView(source, R.id.mTvStaffPhone, "field 'mTvStaffPhone'");
    target.mTvStaffPhone = finder.castView(view, R.id.mTvStaffPhone, "field 'mTvStaffPhone'");
    view = finder.findRequiredView(source, R.id.mlayoutPerson, "field 'mlayoutPerson' and method 'onViewClicked'");
    target.mlayoutPerson = finder.castView(view, R.id.mlayoutPerson, "field 'mlayoutPerson'");
    unbinder.mlayoutPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.company_title, "field 'mTvcompany_title'");
    target.mTvcompany_title = finder.castView(view, R.id.company_title, "field 'mTvcompany_title'");
    view = finder.findRequiredView(source, R.id.ll_tuiguang, "field 'llTuiguang' and method 'onViewClicked'");
    target.llTuiguang = finder.castView(view, R.id.ll_tuiguang, "field 'llTuiguang'");
    unbinder.llTuiguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass of MineFragment can return its own InnerUnbinder subclass
   * that holds extra views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the nine views that have listeners. The other views need no reference
   * here, because only their fields on the target are cleared.
   */
  protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
    private T target;

    View mTvSettingView;

    View mIvWorkStatusView;

    View mLayoutAccountView;

    View mLayoutStatisticsView;

    View mLayoutEvaluateManagementView;

    View mlayoutOpinionView;

    View mLayoutStaffView;

    View mlayoutPersonView;

    View llTuiguangView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already been used, so a second call fails loudly
      // instead of touching a fragment whose fields are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs before target is dropped, because unbind(T) needs the target to null its
      // fields.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The anonymous listeners capture the fragment, so they are removed from the stored views;
      // otherwise the view tree would keep the fragment reachable.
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
      llTuiguangView.setOnClickListener(null);
      target.llTuiguang = null;
    }
  }
}
