/*
 * Wires the door-opening screen's views into fields of the activity and sends clicks from five
 * views to the activity's single onViewClicked handler. The constructor looks each view up by id
 * in the source, casts it, and assigns it to the target. The clickable views are also kept here,
 * so that unbind can detach their listeners. The constructor runs once per binder. unbind may then
 * be called once: it clears the target's fields, removes the listeners and drops the target, and a
 * second call throws.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.doorcontrol.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zalvofen.smartcommunity.R;

/**
  门禁开门
*/
public class DoorControlOpenDoorBinder<T extends DoorControlOpenTheDoorActivity> implements Unbinder {
  /**
   * Activity that receives the bound views and clicks. unbind sets it to null, and that null is
   * how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove its click listener. The same holds for the two views below and
   * for the two declared after the constructor.
   */
  private View importTitlebarMsgView;

  private View openDoorFailView;

  private View doorControlIndicatorView;

  public DoorControlOpenDoorBinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // Butter Knife raises an error if the id is missing from the layout. The description string
    // names the field and method in that error message.
    View importTitlebarMsgView = finder.findRequiredView(source, R.id.door_control_open_door_title_tv, "field 'importTitlebarMsgText' and method 'onViewClicked'");
    target.importTitlebarMsgText = finder.castView(importTitlebarMsgView, R.id.door_control_open_door_title_tv, "field 'importTitlebarMsgText'", TextView.class);
    this.importTitlebarMsgView = importTitlebarMsgView;
    // The debouncing listener drops a click that arrives in quick succession after another, so a
    // fast double tap reaches onViewClicked once.
    importTitlebarMsgView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All five clickable views call this same method, so the activity has to tell them apart
        // by the view passed in.
        target.onViewClicked(view);
      }
    });
    // These views need no click handling, so the lookup and the cast are done in one call and no
    // reference is kept here.
    target.doorPageHintTv = finder.findRequiredViewAsType(source, R.id.door_control_open_page_hint_tv, "field 'doorPageHintTv'", TextView.class);
    target.doorControlListHintTv = finder.findRequiredViewAsType(source, R.id.door_control_list_hint_tv, "field 'doorControlListHintTv'", TextView.class);

    View openDoorFailView = finder.findRequiredView(source, R.id.door_control_open_fail_hint_tv, "field 'openDoorFailHintTv' and method 'onViewClicked'");
    target.openDoorFailHintTv = finder.castView(openDoorFailView, R.id.door_control_open_fail_hint_tv, "field 'openDoorFailHintTv'", TextView.class);
    this.openDoorFailView = openDoorFailView;
    openDoorFailView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.doorControlIndicatorLeftIv = finder.findRequiredViewAsType(source, R.id.door_control_indicator_left_iv, "field 'doorControlIndicatorLeftIv'", ImageView.class);
    target.doorControlIndicatorRightIv = finder.findRequiredViewAsType(source, R.id.door_control_indicator_right_iv, "field 'doorControlIndicatorRightIv'", ImageView.class);

    View doorControlIndicatorView = finder.findRequiredView(source, R.id.door_control_indicator_iv, "field 'doorControlIndicatorIv' and method 'onViewClicked'");
    target.doorControlIndicatorIv = finder.castView(doorControlIndicatorView, R.id.door_control_indicator_iv, "field 'doorControlIndicatorIv'", ImageView.class);
    this.doorControlIndicatorView = doorControlIndicatorView;
    doorControlIndicatorView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.banner = finder.findRequiredViewAsType(source, R.id.door_control_banner, "field 'banner'", ConvenientBanner.class);

    // The back and edit views have a click handler but no field on the activity. This binder holds
    // the only reference used to unhook them.
    backReturnView = finder.findRequiredView(source, R.id.import_back_return_iv, "method 'onViewClicked'");
    backReturnView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

     editView = finder.findRequiredView(source, R.id.door_control_open_door_edit_tv, "method 'onViewClicked'");
     editView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  private View backReturnView;
  private  View  editView;

  @Override
  public void unbind() {
    // Guards against calling unbind twice, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields stops it from keeping the views after unbinding.
    target.importTitlebarMsgText = null;
    target.doorPageHintTv = null;
    target.doorControlListHintTv = null;
    target.openDoorFailHintTv = null;
    target.doorControlIndicatorLeftIv = null;
    target.doorControlIndicatorRightIv = null;
    target.doorControlIndicatorIv = null;
    target.banner = null;

    // Each listener is removed before the reference is dropped, because the anonymous listeners
    // capture target and would keep it reachable through the view.
    importTitlebarMsgView.setOnClickListener(null);
    importTitlebarMsgView = null;
    openDoorFailView.setOnClickListener(null);
    openDoorFailView = null;
    doorControlIndicatorView.setOnClickListener(null);
    doorControlIndicatorView = null;
    backReturnView.setOnClickListener(null);
    backReturnView = null;
    editView.setOnClickListener(null);
    editView = null;
    this.target = null;
  }
}
