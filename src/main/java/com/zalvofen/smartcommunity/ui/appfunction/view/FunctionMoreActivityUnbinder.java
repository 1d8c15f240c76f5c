/*
 * Binds the more-options screen. Nine target fields get views looked up in the source. Five views
 * (about, recommend, join, check and back) receive debouncing click listeners that all call the
 * target's single onClick, which must tell them apart by view id. The clickable views are also
 * held here, because unbind clears the target's fields first and then needs these references to
 * detach the listeners. After unbind the target is null and a second call throws.
 */
package com.zalvofen.smartcommunity.ui.appfunction.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class FunctionMoreActivityUnbinder<T extends FunctionMoreActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  protected T target;

  /**
   * Each of these holds a clicked view only so unbind can remove its listener; backView is the
   * only one with no matching target field.
   */
  private View aboutView;

  private View recommendView;

  private View joinView;

  private View checkView;

  private View backView;

  public FunctionMoreActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.activityMoreHoudeVersionTitle = finder.findRequiredViewAsType(source, R.id.activity_more_houde_version_title, "field 'activityMoreHoudeVersionTitle'", TextView.class);
    // findRequiredView fails when the id is missing, and castView fails when the view is not a
    // RelativeLayout; the quoted description names the field in that error.
    view = finder.findRequiredView(source, R.id.activity_more_about_houde, "field 'activityMoreAboutHoude' and method 'onClick'");
    target.activityMoreAboutHoude = finder.castView(view, R.id.activity_more_about_houde, "field 'activityMoreAboutHoude'", RelativeLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_more_recommend_houde, "field 'activityMoreRecommendHoude' and method 'onClick'");
    target.activityMoreRecommendHoude = finder.castView(view, R.id.activity_more_recommend_houde, "field 'activityMoreRecommendHoude'", RelativeLayout.class);
    recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_more_join_houde, "field 'activityMoreJoinHoude' and method 'onClick'");
    target.activityMoreJoinHoude = finder.castView(view, R.id.activity_more_join_houde, "field 'activityMoreJoinHoude'", RelativeLayout.class);
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field lookups with no listener sit between the clickable ones; each lookup is
    // independent, so their order does not matter.
    target.activityMoreHoudeVersion = finder.findRequiredViewAsType(source, R.id.activity_more_houde_version, "field 'activityMoreHoudeVersion'", TextView.class);
    target.myInfoCheckUpdateIvMore = finder.findRequiredViewAsType(source, R.id.my_info_check_update_iv_more, "field 'myInfoCheckUpdateIvMore'", ImageView.class);
    view = finder.findRequiredView(source, R.id.activity_more_check_houde, "field 'activityMoreCheckHoude' and method 'onClick'");
    target.activityMoreCheckHoude = finder.castView(view, R.id.activity_more_check_houde, "field 'activityMoreCheckHoude'", RelativeLayout.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityMyInfoMore = finder.findRequiredViewAsType(source, R.id.activity_my_info_more, "field 'activityMyInfoMore'", LinearLayout.class);
    // Back is bound for clicks only, so no target field is written.
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here; a field added to the constructor must
    // also be cleared here, or the target keeps holding the view.
    target.importTitlebarMsgText = null;
    target.activityMoreHoudeVersionTitle = null;
    target.activityMoreAboutHoude = null;
    target.activityMoreRecommendHoude = null;
    target.activityMoreJoinHoude = null;
    target.activityMoreHoudeVersion = null;
    target.myInfoCheckUpdateIvMore = null;
    target.activityMoreCheckHoude = null;
    target.activityMyInfoMore = null;

    // Removing the listeners stops later clicks on still-attached views from reaching a released
    // target.
    aboutView.setOnClickListener(null);
    aboutView = null;
    recommendView.setOnClickListener(null);
    recommendView = null;
    joinView.setOnClickListener(null);
    joinView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
