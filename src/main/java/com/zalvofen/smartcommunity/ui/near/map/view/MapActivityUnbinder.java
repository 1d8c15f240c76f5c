/*
 * Binds MapActivity's title text field and sends debounced clicks on the back area to
 * onViewClicked; unbind undoes both and clears the target.
 */
package com.zalvofen.smartcommunity.ui.near.map.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvofen.smartcommunity.R;

public class MapActivityUnbinder<T extends MapActivity> implements Unbinder {
  protected T target;
  private View backView;

  public MapActivityUnbinder(final T activity, Finder finder, Object source) {
    this.target = activity;
    // findRequiredViewAsType fails if the layout lacks this id or the view is not a TextView.
    activity.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
      backView = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
      backView.setOnClickListener(new DebouncingOnClickListener(){
          @Override
          public void doClick(View view){
              activity.onViewClicked();
          }
      });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.importTitlebarMsgText = null;


      backView.setOnClickListener(null);
      backView = null;
    this.target = null;
  }
}
