/*
 * Serves the address picker from a JSON string resource that is parsed into a province-city-county
 * tree once, when the class loads. Provinces, cities and counties are built from that tree by
 * position, each taking its list index as id and the data's code as code; streets are always
 * empty. The picker's calls must come in order: provideCitiesWith records the chosen province, and
 * provideCountiesWith reads it to find the city list.
 */
package app.dialog;

import chihane.jdaddressselector.AddressProvider;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.google.gson.Gson;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.application.HDApplication;
import com.zalvofen.smartcommunity.bean.manager.address.ProvinceListEntity;

import java.util.ArrayList;
import java.util.List;

public class ProvinceAddressProvider implements AddressProvider {
    /**
     * Static, so the parse happens once per process and is shared by every instance;
     * HDApplication's instance must already exist when the class first loads.
     */
    private static ProvinceListEntity addressData;
    /**
     * Set by provideCitiesWith and read by provideCountiesWith; it starts at 0, so counties
     * requested before any city call come from the first province.
     */
    private int selectedProvince;

    static {
        Gson gson = new Gson();
        addressData = gson.fromJson(HDApplication.getInstance().getResources().getString(R.string.city_json), ProvinceListEntity.class);
    }

    @Override
    public void provideProvinces(final AddressReceiver<Province> addressReceiver) {
        final List<Province> provinceList = new ArrayList<>();
        final List<ProvinceListEntity.Provinces> addresses = addressData.getProvinces();
        for (int i = 0; i < addressData.getProvinces().size(); i++) {
            Province province = new Province();
            province.id = i;
            province.name = addresses.get(i).getName();
            province.code = addresses.get(i).getCode();
            provinceList.add(province);
        }
        addressReceiver.send(provinceList);
    }

    @Override
    public void provideCitiesWith(int i, final AddressReceiver<City> addressReceiver) {
        this.selectedProvince = i;
        final List<City> cityList = new ArrayList<>();
        final List<ProvinceListEntity.Provinces.City> cityAddress = addressData.getProvinces().get(i).getChildren();
        for (int j = 0; j < cityAddress.size(); j++) {
            City city = new City();
            city.province_id = i;
            city.id = j;
            city.name = cityAddress.get(j).getName();
            city.code = cityAddress.get(j).getCode();
            cityList.add(city);
        }
        addressReceiver.send(cityList);
    }

    @Override
    public void provideCountiesWith(int i, AddressReceiver<County> addressReceiver) {
        final List<County> countyList = new ArrayList<>();
        // i indexes the cities of selectedProvince; e.g. province 2 then city 5 reads the counties
        // of provinces[2].children[5].
        final List<ProvinceListEntity.Provinces.City.Count> countyAddress = addressData.getProvinces().get(selectedProvince).getChildren().get(i).getChildren();
        for (int j = 0; j < countyAddress.size(); j++) {
            County county = new County();
            county.city_id = i;
            county.id = j;
            county.name = countyAddress.get(j).getName();
            county.code = countyAddress.get(j).getCode();
            countyList.add(county);
        }
        addressReceiver.send(countyList);
    }

    @Override
    public void provideStreetsWith(int i, AddressReceiver<Street> addressReceiver) {
        List<Street> datas = new ArrayList<>();
        addressReceiver.send(datas);
    }
}
