/*
 * Binds views of a person-info screen to fields of its activity and sends clicks on seven views to
 * that activity's single onClick(View). unbind() undoes all of this. The constructor looks up each
 * view by resource ID through the ButterKnife Finder, stores nine of them in target fields and
 * keeps its own reference to every clickable view. unbind() nulls the target fields, removes the
 * click listeners through those kept references and clears target. It can therefore run only once
 * per instance; a second call throws.
 */
package com.zalvofen.smartcommunity.ui.user.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;

public class PersonInfoUnbinder<T extends PersonInfoActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind(). A null value marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Kept apart from target.personDeliveryaddressLl so unbind() can still remove its listener after
   * that target field has been nulled.
   */
  private View personDeliveryAddressView;

  /**
   * The other clickable views have no target field, so these references are the only way unbind()
   * can reach them to remove their listeners.
   */
  private View importBackView;

  private View headphotoView;

  private View nicknameView;

  private View sexView;

  private View phoneNumView;

  private View lvView;

  public PersonInfoUnbinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails when the ID is absent from source, and the quoted description
    // names the field in that failure. A layout missing any of these IDs stops binding here.
    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    target.personHeadphotoIv = finder.findRequiredViewAsType(source, R.id.person_headphoto_iv, "field 'personHeadphotoIv'", ImageView.class);
    target.personNicknameTv = finder.findRequiredViewAsType(source, R.id.person_nickname_tv, "field 'personNicknameTv'", TextView.class);
    target.personSexTv = finder.findRequiredViewAsType(source, R.id.person_sex_tv, "field 'personSexTv'", TextView.class);
    target.personPhonenulTv = finder.findRequiredViewAsType(source, R.id.person_phonenul_tv, "field 'personPhonenulTv'", TextView.class);
    target.personUUidTv = finder.findRequiredViewAsType(source, R.id.person_uuid_tv, "field 'personUUidTv'", TextView.class);
    target.personLvTv = finder.findRequiredViewAsType(source, R.id.person_lv_tv, "field 'personLvTv'", TextView.class);
    target.activityPersonInfo = finder.findRequiredViewAsType(source, R.id.activity_person_info, "field 'activityPersonInfo'", LinearLayout.class);
    // The delivery-address row is both a field and a click source. It is fetched once as a plain
    // View and cast to LinearLayout for the field, while the same View gets the listener.
    view = finder.findRequiredView(source, R.id.person_delivery_address_ll, "field 'personDeliveryaddressLl' and method 'onClick'");
    target.personDeliveryaddressLl = finder.castView(view, R.id.person_delivery_address_ll, "field 'personDeliveryaddressLl'", LinearLayout.class);
    personDeliveryAddressView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks. Every wired view forwards to the
    // same target.onClick(v), which must tell the views apart by v.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onClick'");
    importBackView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.person_headphoto_ll, "method 'onClick'");
    headphotoView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.person_nickname_ll, "method 'onClick'");
    nicknameView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.person_sex_ll, "method 'onClick'");
    sexView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.person_phonenum_ll, "method 'onClick'");
    phoneNumView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.person_lv_ll, "method 'onClick'");
    lvView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind() this.target is null, so a second call fails here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.personHeadphotoIv = null;
    target.personNicknameTv = null;
    target.personSexTv = null;
    target.personPhonenulTv = null;
    target.personUUidTv = null;
    target.personLvTv = null;
    target.activityPersonInfo = null;
    target.personDeliveryaddressLl = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds target.
    personDeliveryAddressView.setOnClickListener(null);
    personDeliveryAddressView = null;
    importBackView.setOnClickListener(null);
    importBackView = null;
    headphotoView.setOnClickListener(null);
    headphotoView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    phoneNumView.setOnClickListener(null);
    phoneNumView = null;
    lvView.setOnClickListener(null);
    lvView = null;

    // Cleared last so the guard above trips on any later call.
    this.target = null;
  }
}
