/*
 * Shows a charging pile's sockets in a four-column grid and lets the user pick one free socket.
 * The host first calls setSockets with the list and any earlier chosen index. After that, a tap on
 * a socket sets its status to 3, sets the previous pick back to 0 and posts a "chosenSocket"
 * event. The submit button posts "chosenChargingPileSocket", and other code then reads the pick
 * through getSelectedSocket. selectedPosition is the one piece of state that links the tap
 * handler, setSockets and getSelectedSocket.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.frag;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.companybusiness.charging.ChargingSocketEntity;
import com.zalvofen.smartcommunity.ui.base.BaseFragment;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import app.dialog.DialogHelper;
import app.dialog.ErrorStateView;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.util.ScreenUtils;
import charging.ChargingSocketAdapter;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;
import recycler.RecyclerAdapter;

import java.util.List;

public class ChargingChooseSocketFragment extends BaseFragment {

    @BindView(R.id.charging_choose_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.charging_choose_submit_tv)
    TextView submitTv;
    @BindView(R.id.charging_choose_hint_iv)
    ImageView hintIv;
    private RecyclerAdapter<ChargingSocketEntity> socketAdapter;
    /**
     * -1 means nothing is picked. setSockets overwrites it with the caller's index, and the tap
     * handler sets it to the tapped row.
     */
    private int selectedPosition = -1;// 选中的位置
    private ErrorStateView stateView;

    /**
     * Creates the fragment with an empty argument bundle; all input arrives later through
     * setSockets.
     */
    public static ChargingChooseSocketFragment newInstance() {
        Bundle args = new Bundle();
        ChargingChooseSocketFragment fragment = new ChargingChooseSocketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_charging_choose_socket;
    }

    @Override
    public void initView(View inflatedView) {
        // The state view stays as the adapter's empty placeholder. What it shows, an error or the
        // no-piles message, is chosen later by setSockets.
        socketAdapter = new RecyclerAdapter<>(new ChargingSocketAdapter());
        stateView = new ErrorStateView(getCurrentActivityContext());
        socketAdapter.setEmptyView(stateView.getOrCreateView());
        // The vertical list is only the starting layout. setSockets swaps in a four-column grid
        // once data arrives, which matches the four-span spacing decoration below.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(getCurrentActivityContext(), 6), false)); // 设置间隔
        recyclerView.setAdapter(socketAdapter);
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void loadData() {
        // The submit button only posts an event; nothing else happens on that click here.
        submitTv.setOnClickListener(view -> EventBusHelper.post(new EventMessage("chosenChargingPileSocket", "chosenChargingPileSocket")));
        hintIv.setOnClickListener(view -> showHint());
        socketAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder holder, int position) {
                // Status 3 marks the current pick, so tapping it again does nothing. Status 0 is
                // the only selectable state, and any other status just shows the item's status
                // text as a toast.
                List<ChargingSocketEntity> socket = socketAdapter.getItems();
                ChargingSocketEntity item = socket.get(position);
                int status = item.getStatus();
                switch (status) {
                    case 3:
                        break;
                    case 0:
                        // The previous pick goes back to 0 first, so a tap moves the pick instead
                        // of adding a second one. Example: pick row 2, then tap row 5. Row 2
                        // returns to 0 and is redrawn, row 5 becomes 3, and selectedPosition
                        // becomes 5.
                        if (selectedPosition != -1) {
                            ChargingSocketEntity item1 = socket.get(selectedPosition);
                            item1.setStatus(0);
                            socketAdapter.getDataObserver().getAdapter().notifyItemChanged(selectedPosition);
                        }
                        item.setStatus(3);
                        socketAdapter.getDataObserver().getAdapter().notifyItemChanged(position);
                        selectedPosition = position;
                        EventBusHelper.post(new EventMessage("chosenSocket", "chosenSocket"));
                        // Enabling submit here is needed because setSockets only enables it when
                        // it is handed a preset index.
                        submitTv.setEnabled(true);
                        break;
                    default:
                        showToast(item.getStatusStr());
                        break;
                }
            }
        });
    }

    private void showHint() {
        DialogHelper.showChargingTip(getCurrentActivityContext());
    }

    /**
     * A null list shows the connection-error view and leaves the earlier selection and data
     * untouched. Otherwise choseSocketNum becomes the pick as given, with -1 for none. It must
     * index into sockets, because getSelectedSocket reads it directly.
     */
    public void setSockets(List<ChargingSocketEntity> sockets, int choseSocketNum) {
        if (sockets == null) {
            stateView.showConnectionError();
            return;
        }
        selectedPosition = choseSocketNum;
        if (selectedPosition != -1) {
            submitTv.setEnabled(true);
        }
        socketAdapter.getDataObserver().setData(sockets);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // This is set after the data, so an empty list shows the no-available-piles message
        // instead of an error.
        stateView.showMessage("暂无可用充电桩", R.drawable.empty_no_message);
    }

    /**
     * Callers must only use this once a socket is chosen; with selectedPosition at -1 the list
     * lookup throws IndexOutOfBoundsException.
     */
    public ChargingSocketEntity getSelectedSocket() {
        return socketAdapter.getItems().get(selectedPosition);
    }
}
