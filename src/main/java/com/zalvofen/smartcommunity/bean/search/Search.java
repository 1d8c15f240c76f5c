package com.zalvofen.smartcommunity.bean.search;

/**
 * One saved search: a row of the search table that SearchDao reads and writes.
 */
public class Search {
    private int id;
    private String title;
    private String data;

    public Search(int id, String title, String data) {
        this.id = id;
        this.title = title;
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getData() {
        return data;
    }
}
