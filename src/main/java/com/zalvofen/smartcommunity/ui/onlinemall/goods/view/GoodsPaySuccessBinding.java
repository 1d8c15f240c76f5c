/*
 * Binds the payment success screen's views to its activity. The title text, two action texts, the
 * outer layout, grid, scroll view, pay layout and refresh layout become target fields. Three views
 * get debounced listeners that all pass the clicked view to onViewClicked, and the back area is
 * reached only through its listener, so only this binding holds its reference. unbind must be
 * called once: it clears the eight fields, detaches all three listeners, then drops the target.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.widget.GridViewForScrollView;

/**商品支付成功*/
public class GoodsPaySuccessBinding<T extends GoodsPaySuccessActivity> implements Unbinder {
  protected T target;

  /**
   * lookIndentView, backHomeView and backView are held only so that unbind can remove their
   * listeners.
   */
  private View lookIndentView;

  private View backHomeView;

  private View backView;

  public GoodsPaySuccessBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
    // The description names both the field and the method, because a missing id breaks both of
    // them.
    View view = finder.findRequiredView(source, R.id.activity_shop_pay_sucess_lookindent, "field 'activityShopPaySucessLookindent' and method 'onViewClicked'");
    target.activityShopPaySucessLookindent = finder.castView(view, R.id.activity_shop_pay_sucess_lookindent, "field 'activityShopPaySucessLookindent'", TextView.class);
    lookIndentView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
      View v
        ) {
          // All three views share this handler, so the activity receives the clicked view and
          // chooses the action from it.
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_shop_pay_sucess_backhome, "field 'activityShopPaySucessBackhome' and method 'onViewClicked'");
    target.activityShopPaySucessBackhome = finder.castView(view, R.id.activity_shop_pay_sucess_backhome, "field 'activityShopPaySucessBackhome'", TextView.class);
    backHomeView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
      View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.activityShopPaySucess = finder.findRequiredViewAsType(source, R.id.activity_shop_pay_sucess, "field 'activityShopPaySucess'", LinearLayout.class);
    target.activityShopPaySucessGv = finder.findRequiredViewAsType(source, R.id.activity_shop_pay_sucess_gv, "field 'activityShopPaySucessGv'", GridViewForScrollView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.paysuccess_scrollview, "field 'scrollView'", ScrollView.class);
    target.paysuccessLL = finder.findRequiredViewAsType(source, R.id.paysuccess_payll, "field 'paysuccessLL'", LinearLayout.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.activity_shop_pay_sucess_frame, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // No target field is set for this id; only the listener is attached.
    view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
      View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, which would otherwise fail on the view fields cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.importTitlebarMsgText = null;
    target.activityShopPaySucessLookindent = null;
    target.activityShopPaySucessBackhome = null;
    target.activityShopPaySucess = null;
    target.activityShopPaySucessGv = null;
    target.scrollView = null;
    target.paysuccessLL = null;
    target.smartRefreshLayout = null;

    // Removing the listeners drops the reference to the target that each anonymous listener
    // captured.
    lookIndentView.setOnClickListener(null);
    lookIndentView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
