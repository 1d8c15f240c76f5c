/*
 * Describes one community search result with an id, a name, a logo and a district detail string.
 * There are getters only, and each field is null until set.
 */
package com.zalvofen.smartcommunity.bean.homebean;

import java.io.Serializable;

public class CommunitySearchEntity implements Serializable {
    private String id;
    private String name;
    private String logo;
    private String districtDetail;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDistrictDetail() {
        return districtDetail;
    }
}
