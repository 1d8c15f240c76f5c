/*
 * Binds the message hub screen. Five text views are assigned to the activity's fields, and five
 * clickable areas (back, community, new relation, fix and notice) each get a listener that passes
 * the clicked view to the activity's single onViewClicked, which must tell them apart by id. The
 * clickable areas are kept only in this object's private fields, so unbind can later remove their
 * listeners. unbind clears the text fields, detaches all five listeners and then drops the target,
 * after which another unbind throws.
 */
package com.zalvofen.smartcommunity.ui.user.message.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

public class MessageActivityBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  /**
   * The views that have listeners are held here rather than on the activity, so unbind can still
   * reach them after the activity's fields are nulled.
   */
  private View backView;

  private View communityView;

  private View newRelationView;

  private View fixView;

  private View noticeView;

  public MessageActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.activityMessageTvCommunity = finder.findRequiredViewAsType(source, R.id.activity_message_tv_community, "field 'activityMessageTvCommunity'", TextView.class);
    target.activityMessageTvNewRelation = finder.findRequiredViewAsType(source, R.id.activity_message_tv_new_relation, "field 'activityMessageTvNewRelation'", TextView.class);
    target.activityMessageTvFix = finder.findRequiredViewAsType(source, R.id.activity_message_tv_fix, "field 'activityMessageTvFix'", TextView.class);
    target.activityMessageNotice = finder.findRequiredViewAsType(source, R.id.activity_message_tv_notice, "field 'activityMessageNotice'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until a
    // re-enable it posts has run on the main thread, so a fast double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_message_ll_community, "method 'onViewClicked'");
    communityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_message_ll_new_relation, "method 'onViewClicked'");
    newRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_message_ll_fix, "method 'onViewClicked'");
    fixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_message_ll_notice, "method 'onViewClicked'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here because target is set to null only as the last step of a
    // completed unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.activityMessageTvCommunity = null;
    target.activityMessageTvNewRelation = null;
    target.activityMessageTvFix = null;
    target.activityMessageNotice = null;

    // Each listener is removed before its view reference is dropped. Otherwise the anonymous
    // listener, and through it the activity, would stay reachable from the view.
    backView.setOnClickListener(null);
    backView = null;
    communityView.setOnClickListener(null);
    communityView = null;
    newRelationView.setOnClickListener(null);
    newRelationView = null;
    fixView.setOnClickListener(null);
    fixView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;

    this.target = null;
  }
}
