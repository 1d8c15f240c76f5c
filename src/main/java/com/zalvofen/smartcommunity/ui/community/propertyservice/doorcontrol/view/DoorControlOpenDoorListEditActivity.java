/*
 * Lets the user reorder the doors they can open in a community and save that order. loadData
 * fetches the doors into a four-column grid and shows or hides an empty-state icon and text. A
 * long press vibrates and starts an ItemTouchHelper drag over the adapter. The complete button
 * sends each door id with its position to the server and posts an event on success. The order sent
 * is whatever adapter.getItems() holds when the button is tapped.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.doorcontrol.view;

import android.app.Service;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.community.propertyservice.doorcontrol.DoorControlEntity;
import com.zalvofen.smartcommunity.bean.community.propertyservice.doorcontrol.DoorControlOrderEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.widget.recyclerview.widget.SwipeRecyclerView;

import app.callback.DialogBaseCallback;
import app.doorcontrol.DoorEditItem;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;
import drag.DragCallback;
import drag.LongPressDragListener;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DoorControlOpenDoorListEditActivity extends BaseMyActivity {

    private DoorEditItem adapter;
    private String communityId;
    /**
     * Shared by the attach in setViewListener and by startDrag in the long-press listener.
     */
    private ItemTouchHelper itemTouchHelper;
    private boolean dragging;

    @BindView(R.id.empty_view_iv_icon)
    ImageView emptyIv;
    @BindView(R.id.empty_view_tv_msg)
    TextView emptyTv;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.import_titlebar_complete_text)
    TextView importTitleBarCompleteText;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_list_edit;
    }

    @Override
    protected void initActivity() {
        setLightStatusBar();
        // The caller must pass the id under currentCommunityId, a different key from the
        // communityId used by the door list screen.
        communityId = getIntent().getStringExtra("currentCommunityId");
        importTitlebarMsgText.setText("管理");
        importTitleBarCompleteText.setText("完成");
        importTitleBarCompleteText.setTextColor(getResources().getColor(R.color.black));
        adapter = new DoorEditItem();
        // Four doors per grid row.
        recyclerView.setLayoutManager(new GridLayoutManager(getCurrentActivityContext(), 4));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        Map<Object, Object> params = new ArrayMap<>();
        params.put("communityId", communityId);
        params.put("part", "0");
        ApiRequest.postForm(getCurrentActivityContext(), "/communityDoorControl/listUserOpenable", params
                , new DialogBaseCallback<BaseEntity<List<DoorControlEntity>>>(this, "数据加载中...") {
                    @Override
                    public void onResult(BaseEntity<List<DoorControlEntity>> data, Call call, Response response) {
                        // A null list leaves the adapter and the empty-state views as they were.
                        List<DoorControlEntity> doorControlEntityList = data.data;
                        if (doorControlEntityList != null) {
                            adapter.getDataObserver().replaceAll(doorControlEntityList);
                            // Zero doors keeps the empty views visible with a no-result message;
                            // any doors hide both.
                            if(doorControlEntityList.size()==0){
                                emptyTv.setText("暂无可用门禁");
                                emptyIv.setImageResource(R.drawable.empty_no_search);
                            }else{
                                emptyTv.setVisibility(View.GONE);
                                emptyIv.setVisibility(View.GONE);
                            }

                        }
                    }

                    @Override
                    public void handleError(Call call, Response response, Exception e) {
                        // After base error handling, the empty views show a no-network image and
                        // message; their visibility is not changed.
                        super.handleError(call, response, e);
                        emptyIv.setImageResource(R.drawable.empty_no_wifi);
                        emptyTv.setText("网络连接失败，请重试...");
                    }
                });
    }

    @Override
    protected void setViewListener() {
        // The callback is built from the adapter, and the helper must be attached to this recycler
        // view before startDrag can move items in it.
        itemTouchHelper = new ItemTouchHelper(new DragCallback(adapter));
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(new LongPressDragListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {

            }

            @Override
            public void onItemLongPress(final RecyclerView.ViewHolder vh) {
                dragging = true;
                // Vibrates for 70 milliseconds as feedback, then hands the pressed holder to
                // itemTouchHelper to begin dragging.
                Vibrator mVibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                mVibrator.vibrate(70);
                itemTouchHelper.startDrag(vh);
            }
        });
    }

    @OnClick({R.id.import_back_relayout, R.id.import_titlebar_complete_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.import_titlebar_complete_text:
                submitDoorOrder();
                break;
        }
    }

    /**
     * Sends the current grid order to updateUserDoorOrder together with the community id.
     */
    private void submitDoorOrder() {
        List<DoorControlEntity> items = adapter.getItems();
        // Fewer than two doors, including an empty or null list, gives a toast and no request.
        if (items != null && items.size()>=2) {
            Map<Object, Object> params = new ArrayMap<>();
            List<DoorControlOrderEntity> ordList=new ArrayList<>();
            for (int i=0;i<items.size();i++) {
                DoorControlEntity doorControlEntity = items.get(i);
                // Positions are 1-based: items [A, B, C] become (A, 1), (B, 2), (C, 3).
                ordList.add(new DoorControlOrderEntity(doorControlEntity.getDoorControlId(),i+1));
            }
            params.put("ordList", ordList);
            params.put("communityId", communityId);
            ApiRequest.postForm(getCurrentActivityContext(), "/communityDoorControl/updateUserDoorOrder", params,
                    new DialogBaseCallback<BaseEntity<EmptyEntity>>(this, "正在上传...") {
                        @Override
                        public void onResult(BaseEntity<EmptyEntity> data, Call call, Response response) {
                            // On success the screen stays open; the toast confirms the save and
                            // the event bus message carries updateUserDoorOrder in both arguments.
                            showToast2("修改成功");
                            EventBusHelper.post(new EventMessage("updateUserDoorOrder","updateUserDoorOrder"));
                        }
                    });
        } else {
            showToast("没有可用门禁");
        }
    }
}
