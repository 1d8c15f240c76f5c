/*
 * Holds a list of delivery addresses. Each has an id, a recipient name, a mobile number, a
 * combined province-city-district string, a district id, a location and an int default flag.
 */
package com.zalvofen.smartcommunity.bean.manager.address;

import java.io.Serializable;
import java.util.List;

public class DeliveryAddressEntity implements Serializable {
    private List<DeliAddress> list;

    public List<DeliAddress> getList() {
        return list;
    }

    public static class DeliAddress implements Serializable {
        private String userAddressId;
        private String name;
        private String mobile;
        private String provinceCityDistrict;
        private String districtId;
        private String location;
        /**
         * isDefault is the only field with a setter, so a caller can change the default mark in
         * place. Nothing here clears other entries, so keeping a single default is up to the
         * caller, for example by setting 0 on the old entry before setting 1 on the new one.
         */
        private int isDefault;

        public String getUserAddressId() {
            return userAddressId;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvinceCityDistrict() {
            return provinceCityDistrict;
        }

        public String getDistrictId() {
            return districtId;
        }

        public String getLocation() {
            return location;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
