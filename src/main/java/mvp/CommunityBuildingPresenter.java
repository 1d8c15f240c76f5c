/*
 * Posts the view's community id to the building list endpoint. On success, it turns each returned
 * building into a BuildingTreeItem, replaces the whole tree with them and calls showResult(true).
 * On error, it calls showResult(false) after the callback's own error handling.
 */
package mvp;

import android.app.Activity;
import android.support.v4.util.ArrayMap;

import com.baozi.treerecyclerview.item.TreeItem;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.manager.house.ResidentBuildingEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.callback.OnceEntityCallback;
import app.net.ApiPaths;
import app.net.ApiRequest;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 加载小区的楼栋及其单元，填入CommunityBuildingView的树形列表
 */
public class CommunityBuildingPresenter {
    private final CommunityBuildingView view;

    public CommunityBuildingPresenter(CommunityBuildingView view) {
        this.view = view;
    }

    public void loadBuildings() {
        Map<Object, Object> params = new ArrayMap<>();
        params.put("communityId", view.getCommunityId());
        // The view must be an Activity, because it is cast for the request; any other
        // implementation fails with ClassCastException.
        ApiRequest.postForm((Activity) view, ApiPaths.buildingUnitListPath, params,
                new OnceEntityCallback<BaseEntity<List<ResidentBuildingEntity>>>() {
                    @Override
                    public void onResult(BaseEntity<List<ResidentBuildingEntity>> entity, Call call, Response response) {
                        List<TreeItem> items = new ArrayList<>();
                        // Null data gives an empty list, which still clears the previous tree.
                        if (entity.data != null) {
                            for (ResidentBuildingEntity building : entity.data) {
                                BuildingTreeItem item = new BuildingTreeItem();
                                item.setData(building);
                                items.add(item);
                            }
                        }
                        // Items are replaced, not appended, so repeated loads never duplicate
                        // buildings.
                        view.getAdapter().getItemManager().replaceAllItem(items);
                        view.showResult(true);
                    }

                    @Override
                    public void handleError(Call call, Response response, Exception e) {
                        // The superclass handling runs first, then the page shows the failure.
                        super.handleError(call, response, e);
                        view.showResult(false);
                    }
                });
    }
}
