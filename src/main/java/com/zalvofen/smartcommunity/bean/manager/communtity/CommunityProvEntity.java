/*
 * Holds a list of community records. Each has record and house ids, a community id, name and
 * detail, a district id and detail, a person's name and telephone, and int role, status,
 * recordType and whetherDefault values. whetherDefault is the only value that can change after
 * creation.
 */
package com.zalvofen.smartcommunity.bean.manager.communtity;

import java.io.Serializable;
import java.util.List;

public class CommunityProvEntity implements Serializable {
    private List<CommunityEntity> list;

    public List<CommunityEntity> getList() {
        return list;
    }

    public static class CommunityEntity implements Serializable {
        private String id;
        private String houseId;
        private String communityId;
        private String community;
        private String communityDetail;
        private String districtId;
        private String districtDetail;
        private String name;
        private String telephone;
        /**
         * role, status and recordType are bare int codes with no mapping in this class, and each
         * reads 0 when unset.
         */
        private int role;
        private int status;
        private int recordType;
        /**
         * whetherDefault has a setter, and getList returns the stored list, so a change made
         * through it is seen by everything holding this entity. Nothing here resets the other
         * entries when one is changed.
         */
        private int whetherDefault;

        public String getId() {
            return id;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getCommunityId() {
            return communityId;
        }

        public String getCommunity() {
            return community;
        }

        public String getCommunityDetail() {
            return communityDetail;
        }

        public String getDistrictId() {
            return districtId;
        }

        public String getDistrictDetail() {
            return districtDetail;
        }

        public String getName() {
            return name;
        }

        public String getTelephone() {
            return telephone;
        }

        public int getRole() {
            return role;
        }

        public int getStatus() {
            return status;
        }

        public int getRecordType() {
            return recordType;
        }

        public int getWhetherDefault() {
            return whetherDefault;
        }

        public void setWhetherDefault(int whetherDefault) {
            this.whetherDefault = whetherDefault;
        }
    }
}
