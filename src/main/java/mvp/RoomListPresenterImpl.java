/*
 * Loads one page of a unit's rooms filtered by room number, replacing the list on a refresh and
 * adding to it on a next-page load. The page field moves forward only when a request succeeds.
 */
package mvp;

import android.app.Activity;
import android.support.v4.util.ArrayMap;

import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.manager.house.ResidentRoomEntity;

import java.util.List;
import java.util.Map;

import app.callback.OnceEntityCallback;
import app.net.ApiPaths;
import app.net.ApiRequest;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 分页加载单元的房间，填入ResidentRoomView的列表
 */
public class RoomListPresenterImpl implements RoomListPresenter {
    private static final int PAGE_SIZE = 20;

    private final ResidentRoomView view;
    /**
     * The last page loaded; a refresh starts again at 1.
     */
    private int page = 1;

    public RoomListPresenterImpl(ResidentRoomView view) {
        this.view = view;
    }

    @Override
    public void loadRooms(final int loadType, String keyword) {
        // Any loadType other than 0 means the next page: after page 3 has loaded, loadType 1 asks
        // for page 4 and loadType 0 asks for page 1.
        final int requestPage = loadType == 0 ? 1 : page + 1;
        Map<Object, Object> params = new ArrayMap<>();
        params.put("unitId", view.getUnitId());
        // A null keyword is sent as "", which means no filter.
        params.put("number", keyword == null ? "" : keyword);
        // Form values are sent as strings, for example "1" and "20".
        params.put("page", requestPage + "");
        params.put("pageSize", PAGE_SIZE + "");
        ApiRequest.postForm((Activity) view, ApiPaths.houseListByPagePath, params,
                new OnceEntityCallback<BaseEntity<List<ResidentRoomEntity>>>() {
                    @Override
                    public void onResult(BaseEntity<List<ResidentRoomEntity>> entity, Call call, Response response) {
                        // A failed request leaves page unchanged, so the next load asks for the
                        // same page again.
                        page = requestPage;
                        if (loadType == 0) {
                            // A refresh replaces every row; a next-page load adds to the existing
                            // rows.
                            view.getAdapter().getDataObserver().replaceAll(entity.data);
                        } else {
                            view.getAdapter().getDataObserver().addAll(entity.data);
                        }
                        view.showResult(true);
                    }

                    @Override
                    public void handleError(Call call, Response response, Exception e) {
                        super.handleError(call, response, e);
                        view.showResult(false);
                    }
                });
    }
}
