// Stand-in for the AMap search SDK (com.amap.api:search): the text typed for place tips.
package com.amap.api.services.help;

public class InputtipsQuery {
    private final String keyword;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
    }

    String getKeyword() {
        return keyword;
    }

    public void setCityLimit(boolean cityLimit) {
    }
}
