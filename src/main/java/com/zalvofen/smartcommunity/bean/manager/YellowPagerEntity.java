/*
 * Holds a list of directory entries, each a picture reference, a name and a phone number kept as
 * text.
 */
package com.zalvofen.smartcommunity.bean.manager;

import java.io.Serializable;
import java.util.List;

public class YellowPagerEntity implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String pic;
        private String name;
        /**
         * phone is a String, so it keeps leading zeros and symbols such as + that a numeric type
         * would lose.
         */
        private String phone;

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
