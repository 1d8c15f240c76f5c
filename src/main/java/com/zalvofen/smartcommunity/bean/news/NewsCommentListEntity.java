/*
 * Serializable wrapper around a NewsCommentEntity list. setList stores the given reference, and
 * the list is null until then.
 */
package com.zalvofen.smartcommunity.bean.news;

import java.io.Serializable;
import java.util.List;

public class NewsCommentListEntity implements Serializable{
    private List<NewsCommentEntity> list;

    public List<NewsCommentEntity> getList() {
        return list;
    }

    public void setList(List<NewsCommentEntity> list) {
        this.list = list;
    }
}
