/*
 * Models a three-level region tree: a list of provinces, each holding a list of cities, each
 * holding a list of Count entries. Every level carries a name and a code as strings, and each list
 * getter returns the stored list.
 */
package com.zalvofen.smartcommunity.bean.manager.address;

import java.io.Serializable;
import java.util.List;

public class ProvinceListEntity implements Serializable {
    private List<Provinces> provinces;

    public List<Provinces> getProvinces() {
        return provinces;
    }

    public static class Provinces implements Serializable {
        private String name;
        private String code;
        private List<City> children;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public List<City> getChildren() {
            return children;
        }

        /**
         * Because the classes are nested and static, the path to the leaf is
         * ProvinceListEntity.Provinces.City.Count. Any children list may be null, so walking down
         * the tree needs a null check at each level.
         */
        public static class City implements Serializable {
            private String name;
            private String code;
            private List<Count> children;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public List<Count> getChildren() {
                return children;
            }

            /**
             * Count is the leaf level and holds no children list.
             */
            public static class Count implements Serializable {
                private String name;
                private String code;

                public String getName() {
                    return name;
                }

                public String getCode() {
                    return code;
                }
            }
        }
    }
}
