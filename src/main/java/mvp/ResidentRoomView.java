/*
 * Implemented by the room list page; the presenter reads the unit id from it and fills or extends
 * its adapter.
 */
package mvp;

import com.zalvofen.smartcommunity.bean.manager.house.ResidentRoomEntity;

import recycler.RecyclerAdapter;

/**
 * 单元房间列表页面
 */
public interface ResidentRoomView {
    RecyclerAdapter<ResidentRoomEntity> getAdapter();

    /**
     * @param success false表示网络请求失败
     */
    void showResult(boolean success);

    String getUnitId();
}
