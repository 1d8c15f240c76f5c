/*
 * Connects the community notification screen's views to its activity. The constructor looks up the
 * title text, refresh layout and list by id and stores them in the activity's fields, and sends
 * clicks on the title text and the back area to the activity's onViewClicked. unbind undoes this
 * once: it nulls those fields and detaches both listeners, so neither side keeps the other
 * reachable.
 */
package com.zalvofen.smartcommunity.ui.user.message.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

public class CommunityNotificationBinding<T extends MessageCommunityNotificationActivity> implements Unbinder {
  protected T target;

  private View titlebarView;

  private View backView;

  /**
   * Each required id must exist under source and be of the requested class, otherwise the Finder
   * lookup fails with the quoted description naming the field or method involved.
   */
  public CommunityNotificationBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText' and method 'onViewClicked'");
    target.importTitlebarMsgText = finder.castView(view, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    titlebarView = view;
    // The title text is both a bound field and a click target, so the view found once is cast for
    // the field and also given the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.activity_message_community_notification_pcfl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.activity_message_community_notification_slv, "field 'recyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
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
    // target becomes null only at the end of a completed unbind, so a second call throws here
    // instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;

    titlebarView.setOnClickListener(null);
    titlebarView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
