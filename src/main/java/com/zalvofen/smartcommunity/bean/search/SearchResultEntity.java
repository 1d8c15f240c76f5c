/*
 * Wraps the list of SearchPoisBeanEntity results; getPois returns null when never set.
 */
package com.zalvofen.smartcommunity.bean.search;

import java.io.Serializable;
import java.util.List;

public class SearchResultEntity implements Serializable {
    private List<SearchPoisBeanEntity> pois;

    public List<SearchPoisBeanEntity> getPois() {
        return pois;
    }
}
