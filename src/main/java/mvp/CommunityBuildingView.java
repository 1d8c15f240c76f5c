/*
 * Implemented by the page that shows buildings; the presenter reads the community id from it and
 * fills its adapter.
 */
package mvp;

import com.baozi.treerecyclerview.adpater.wrapper.LoadingWrapper;
import com.baozi.treerecyclerview.item.TreeItem;

/**
 * 小区楼栋列表页面
 */
public interface CommunityBuildingView {
    /**
     * 楼栋（可展开为单元）列表的adapter
     */
    LoadingWrapper<TreeItem> getAdapter();

    /**
     * @param success false表示网络请求失败
     */
    void showResult(boolean success);

    String getCommunityId();
}
