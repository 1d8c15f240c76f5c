/*
 * Shows a list of coupon entries with an empty-state view whose text depends on the "tag"
 * argument: 0 for usable coupons, other values for invalid ones. initView builds the adapter and
 * empty view and sets the message. loadPage fills the adapter from a list of entries built in
 * code, with no network request. The fragment registers on the event bus in initView and
 * unregisters in onDestroyView. On the "couponsBuySuccess" event it calls setupViews, which has an
 * empty body here.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view.frg;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.finance.wallet.WalletCouponsEntity;
import com.zalvofen.smartcommunity.ui.base.BaseFragment;

import app.wallet.adapter.CouponsAdapter;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.util.RecyclerViewUtil;
import app.dialog.ErrorStateView;

import java.util.ArrayList;
import java.util.List;

import recycler.RecyclerAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:优惠卷列表
 */

public class WalletCouponsFragment extends BaseFragment {
    /**
     * Assigned by WalletCouponsUnbinder through direct field access, so the field is
     * package-visible.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private RecyclerAdapter<WalletCouponsEntity> adapter;
    private ErrorStateView emptyView;
    /**
     * One-based page counter kept by loadPage; it does not change which entries are built.
     */
    private int page;

    /**
     * "tag" chooses between the usable-coupon and invalid-coupon views; "title" is stored but not
     * read here.
     */
    public static WalletCouponsFragment newInstance(String title, int tag) {
        WalletCouponsFragment fragment = new WalletCouponsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_coupons;
    }

    @Override
    public void initView(View view) {
        // Paired with the unregister call in onDestroyView.
        EventBusHelper.register(this);
        RecyclerViewUtil.setupLinearList(recyclerView, getCurrentActivityContext());
        emptyView = new ErrorStateView(getActivity());
        adapter = new RecyclerAdapter<WalletCouponsEntity>(new CouponsAdapter());
        adapter.setEmptyView(emptyView.getOrCreateView());
        // The message is set here, before any data exists, so an empty list shows the correct text
        // from the start. The check is tag == 0, so every other value gets the invalid-coupon
        // text.
        int tag = getArguments().getInt("tag");
        if (tag == 0) {
            emptyView.showMessage("暂无可用优惠券", R.drawable.empty_no_payment);
        } else {
            emptyView.showMessage("暂无已失效优惠券", R.drawable.empty_no_payment);
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setupViews() {
    }


    /**
     * A mode of 0 sets page to 1 and any other mode increments it, but both modes build and show
     * the same entries. Tag 0 gives twelve entries in three groups of four, and only the first
     * group has its last flag true. Any other tag gives twelve entries with all three flags false.
     */
    private void loadPage(final int mode) {
        if (mode == 0) {
            page = 1;
        } else {
            page += 1;
        }
        int tag = getArguments().getInt("tag");
        // A new list is built on each call, so repeated calls never grow it past twelve entries.
        List<WalletCouponsEntity> mlist = new ArrayList<>();
        if (tag == 0) {
            //模拟数据
            //1数据模拟
            mlist.add(new WalletCouponsEntity("仅限自助洗车机使用", 0, "洗车券", 0, "充值满99使用", 20.0, "2018.1.1-2018.12.31", true, false, true));
            mlist.add(new WalletCouponsEntity("仅限智能充电桩使用", 1, "充电券", 0, "充值满50使用", 6.0, "2018.1.1-2018.12.31", true, false, true));
            mlist.add(new WalletCouponsEntity("仅限某第三方商家使用", 2, "商家券", 1, "", 8.80, "2018.1.1-2018.12.31", true, false, true));
            mlist.add(new WalletCouponsEntity("全平台可用", 3, "通用券", 0, "满5.01可用", 5.00, "2018.1.1-2018.12.31", true, false, true));
            //2数据模拟
            mlist.add(new WalletCouponsEntity("仅限自助洗车机使用", 0, "洗车券", 0, "充值满99使用", 20.0, "2018.1.1-2018.12.31", true, false, false));
            mlist.add(new WalletCouponsEntity("仅限智能充电桩使用", 1, "充电券", 0, "充值满50使用", 6.0, "2018.1.1-2018.12.31", true, false, false));
            mlist.add(new WalletCouponsEntity("仅限某第三方商家使用", 2, "商家券", 1, "", 8.80, "2018.1.1-2018.12.31", true, false, false));
            mlist.add(new WalletCouponsEntity("全平台可用", 3, "通用券", 0, "满5.01可用", 5.00, "2018.1.1-2018.12.31", true, false, false));
            //3数据模拟
            mlist.add(new WalletCouponsEntity("仅限自助洗车机使用", 0, "洗车券", 0, "充值满99使用", 20.0, "2018.1.1-2018.12.31", true, false, false));
            mlist.add(new WalletCouponsEntity("仅限智能充电桩使用", 1, "充电券", 0, "充值满50使用", 6.0, "2018.1.1-2018.12.31", true, false, false));
            mlist.add(new WalletCouponsEntity("仅限某第三方商家使用", 2, "商家券", 1, "", 8.80, "2018.1.1-2018.12.31", true, false, false));
            mlist.add(new WalletCouponsEntity("全平台可用", 3, "通用券", 0, "满5.01可用", 5.00, "2018.1.1-2018.12.31", true, false, false));

        } else {
            //模拟数据
            mlist.add(new WalletCouponsEntity("仅限自助洗车机使用", 0, "洗车券", 0, "充值满99使用", 20.0, "2018.1.1-2018.12.31", false, false, false));
            mlist.add(new WalletCouponsEntity("仅限智能充电桩使用", 1, "充电券", 0, "充值满50使用", 6.0, "2018.1.1-2018.12.31", false, false, false));
            mlist.add(new WalletCouponsEntity("仅限某第三方商家使用", 2, "商家券", 1, "", 8.80, "2018.1.1-2018.12.31", false, false, false));
            mlist.add(new WalletCouponsEntity("全平台可用", 3, "通用券", 0, "满5.01可用", 5.00, "2018.1.1-2018.12.31", false, false, false));
            //模拟数据
            mlist.add(new WalletCouponsEntity("仅限自助洗车机使用", 0, "洗车券", 0, "充值满99使用", 20.0, "2018.1.1-2018.12.31", false, false, false));
            mlist.add(new WalletCouponsEntity("仅限智能充电桩使用", 1, "充电券", 0, "充值满50使用", 6.0, "2018.1.1-2018.12.31", false, false, false));
            mlist.add(new WalletCouponsEntity("仅限某第三方商家使用", 2, "商家券", 1, "", 8.80, "2018.1.1-2018.12.31", false, false, false));
            mlist.add(new WalletCouponsEntity("全平台可用", 3, "通用券", 0, "满5.01可用", 5.00, "2018.1.1-2018.12.31", false, false, false));
            //模拟数据
            mlist.add(new WalletCouponsEntity("仅限自助洗车机使用", 0, "洗车券", 0, "充值满99使用", 20.0, "2018.1.1-2018.12.31", false, false, false));
            mlist.add(new WalletCouponsEntity("仅限智能充电桩使用", 1, "充电券", 0, "充值满50使用", 6.0, "2018.1.1-2018.12.31", false, false, false));
            mlist.add(new WalletCouponsEntity("仅限某第三方商家使用", 2, "商家券", 1, "", 8.80, "2018.1.1-2018.12.31", false, false, false));
            mlist.add(new WalletCouponsEntity("全平台可用", 3, "通用券", 0, "满5.01可用", 5.00, "2018.1.1-2018.12.31", false, false, false));


        }
        // setData replaces the adapter contents whatever the mode, so a second call shows the same
        // twelve entries instead of adding more.
        adapter.getDataObserver().setData(mlist);
        // Here only tag 1 picks the invalid-coupon text, while initView tests for tag 0. For tag
        // values other than 0 and 1 the two places choose different texts; this call also uses a
        // different drawable.
        String msg = "暂无可用优惠券";
        if (tag == 1) {
            msg = "暂无已失效优惠券";
        }
        emptyView.showMessage(msg, R.drawable.empty_no_orders);
    }

    @Override
    public void loadData() {
    }

    /**
     * Stops event delivery before the view is torn down, matching the register call in initView.
     */
    @Override
    public void onDestroyView() {
        EventBusHelper.unregister(this);
        super.onDestroyView();
    }

    /**
     * Runs on the main thread; events with any other name are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void couponsBuySuccess(EventMessage msg) {
        if ("couponsBuySuccess".equals(msg.getName())) {
            setupViews();
        }
    }
}
