/*
 * Fills the five view fields of BuildingRoomListActivity from the layout. No click listeners are
 * set here, because the activity wires its own in setViewListener. unbind nulls the fields and may
 * run only once.
 */
package com.zalvofen.smartcommunity.ui.community.buildinghouse.view.building;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;

import butterknife.internal.Finder;

public class RoomListActivityUnbinder<T extends BuildingRoomListActivity> implements Unbinder {
  protected T target;

  public RoomListActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // A missing view or a wrong type makes Butter Knife throw, and the description string names
    // the field.
    target.importBackRelayout = finder.findRequiredViewAsType(source, R.id.import_back_relayout, "field 'importBackRelayout'", LinearLayout.class);
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    // Bound as TextView to match the field type, which is enough for setOnEditorActionListener and
    // getText.
    target.roomListSearchEt = finder.findRequiredViewAsType(source, R.id.roomList_search_et, "field 'roomListSearchEt'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.roomList_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.roomList_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity's view fields are null, which is what showResult's null check on
    // smartRefreshLayout tests for.
    target.importBackRelayout = null;
    target.importTitlebarMsgText = null;
    target.roomListSearchEt = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
