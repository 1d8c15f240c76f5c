/*
 * A row of a settings-style list, holding a title, a boxed drawable resource id that may be null,
 * and a tag. The static helpers return the row titles from a string-array resource and a fixed
 * array of nine drawable ids. When rows are built by index from both arrays, the two lengths have
 * to agree.
 */
package com.zalvofen.smartcommunity.bean.utilentity;

import android.content.Context;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;

public class MyFrgListItemEntity extends BaseEntity {
    private String title;
    /**
     * Boxed so that a missing icon can be null, whereas the static array below uses 0 for that.
     */
    private Integer drawableLeft;
    private String tag;

    public MyFrgListItemEntity() {
    }

    public MyFrgListItemEntity(String title, Integer drawableLeft, String tag) {
        this.title = title;
        this.drawableLeft = drawableLeft;
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getDrawableLeft() {
        return drawableLeft;
    }

    public void setDrawableLeft(Integer drawableLeft) {
        this.drawableLeft = drawableLeft;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Resolves the titles from resources on every call, so they follow the current locale.
     */
    public static String[] getTitleArray(Context context){
        return context.getResources().getStringArray(R.array.setItem_title);
    }

    /**
     * Entries at indexes 3 and 5 are 0, which is never a valid resource id, so those positions
     * have no icon. A row built from index i pairs this array with getTitleArray(context)[i].
     */
    public static Integer[] getDrawableLeftArray(Context context){
        return new Integer[]{
                R.drawable.myfrg_myfriend, R.drawable.myfrg_myhome, R.drawable.myfrg_mycollect,
                0,  R.drawable.myfrg_setting,  0, R.drawable.myfrg_service,
                R.drawable.myfrg_question, R.drawable.myfrg_more};
    }
}
