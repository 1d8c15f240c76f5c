/*
 * Holds a list of supplier records, each with an identifier, a display name, a logo reference and
 * a description, all kept as strings.
 */
package com.zalvofen.smartcommunity.bean.dravolix;

import java.io.Serializable;
import java.util.List;

public class WuyeAndOtherServiceEntity implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * This class is static, so an instance is serialized without an enclosing outer object. All
     * four fields read null when unset.
     */
    public static class ListBean implements Serializable {
        private String supplierId;
        private String name;
        private String logo;
        private String description;

        public String getSupplierId() {
            return supplierId;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getDescription() {
            return description;
        }
    }
}
