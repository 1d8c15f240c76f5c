/*
 * Holds a list of cities, each pairing an int id with a name.
 */
package com.zalvofen.smartcommunity.bean.finance.wallet;

import java.io.Serializable;
import java.util.List;

public class DeviceCityListEntity implements Serializable {
    private List<CityBean> list;

    public List<CityBean> getList() {
        return list;
    }

    public static class CityBean implements Serializable {
        /**
         * An unset cityId reads 0, which cannot be told apart from a real id of 0.
         */
        private int cityId;
        private String cityName;

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
