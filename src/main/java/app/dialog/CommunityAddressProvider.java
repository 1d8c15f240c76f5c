/*
 * Feeds the address picker two levels of data fetched over the network: either communities then
 * buildings, or units then houses, depending on a constructor flag. The first-level request posts
 * the parent id, and its results are kept in a field so the second-level request can look up the
 * chosen entry's id by position. The third and fourth levels are always empty, so selection ends
 * after the second level. Each item takes its list position as id and the server id as code.
 */
package app.dialog;

import android.content.Context;
import android.util.ArrayMap;

import app.callback.OnceEntityCallback;

import chihane.jdaddressselector.AddressProvider;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.manager.address.CommuntityEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CommunityAddressProvider implements AddressProvider {
    /**
     * Filled by the first-level response; provideCitiesWith reads it by index, so it must run only
     * after that response has arrived.
     */
    private List<CommuntityEntity.AddressEntity> addresses;
    private Context context;
    private String parentId;
    private String parentKey;
    private String childKey;
    private String listPath;
    private String childPath;

    /**
     * isCommunity picks the endpoints and parameter keys: true asks for the communities of a
     * district and then the buildings of a community, false asks for the units of a building and
     * then the houses of a unit.
     */
    public CommunityAddressProvider(Context context, String parentId, boolean isCommunity) {
        this.context = context;
        this.parentId = parentId;
        if (isCommunity) {
            this.listPath = "/userJoinApply/findCommunity";
            this.childPath = "/userJoinApply/findBuilding";
            this.parentKey = "districtId";
            this.childKey = "communityId";
        } else {
            this.listPath = "/userJoinApply/findBuildingUnit";
            this.childPath = "/userJoinApply/findHouse";
            this.parentKey = "buildingId";
            this.childKey = "unitId";
        }
    }


    @Override
    public void provideProvinces(final AddressReceiver<Province> addressReceiver) {
        final List<Province> province = new ArrayList<>();
        Map<Object, Object> params = new ArrayMap<>();
        params.put(parentKey, parentId);
        app.net.ApiRequest.postForm(context, listPath, params, new OnceEntityCallback<BaseEntity<CommuntityEntity>>() {
            @Override
            public void onResult(BaseEntity<CommuntityEntity> entity, Call call, Response response) {
                // With no data the list stays empty but is still sent, so the picker gets a result
                // either way.
                if (entity.data != null) {
                    addresses = entity.data.getList();
                    for (int i = 0; i < addresses.size(); i++) {
                        Province province1 = new Province();
                        province1.code = addresses.get(i).getId();
                        province1.id = i;
                        province1.name = addresses.get(i).getName();
                        province.add(province1);
                    }
                }
                addressReceiver.send(province);
            }
        });
        // This runs as soon as the request is started, so the receiver is called here and again
        // from the callback, both times with the same list object.
        addressReceiver.send(province);
    }

    @Override
    public void provideCitiesWith(int i, final AddressReceiver<City> addressReceiver) {
        final List<City> city = new ArrayList<>();
        Map<Object, Object> params = new ArrayMap<>();
        // i is the position of the chosen first-level item; an index past the stored list, or a
        // call made before the list is stored, throws.
        String id = addresses.get(i).getId();
        params.put(childKey, id);
        app.net.ApiRequest.postForm(context, childPath, params, new OnceEntityCallback<BaseEntity<CommuntityEntity>>() {
            @Override
            public void onResult(BaseEntity<CommuntityEntity> entity, Call call, Response response) {
                if (entity.data != null) {
                    List<CommuntityEntity.AddressEntity> address = entity.data.getList();
                    for (int j = 0; j < address.size(); j++) {
                        City city1 = new City();
                        city1.code = address.get(j).getId();
                        city1.id = j;
                        city1.name = address.get(j).getName();
                        city.add(city1);
                    }
                }
                addressReceiver.send(city);
            }
        });
    }

    @Override
    public void provideCountiesWith(int i, AddressReceiver<County> addressReceiver) {
        // An empty third level leaves nothing more to pick.
        List<County> county = new ArrayList<>();
        addressReceiver.send(county);
    }

    @Override
    public void provideStreetsWith(int i, AddressReceiver<Street> addressReceiver) {
        List<Street> street = new ArrayList<>();
        addressReceiver.send(street);
    }
}
