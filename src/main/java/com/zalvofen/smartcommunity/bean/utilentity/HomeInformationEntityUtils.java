/*
 * Reshapes the three lists of a HomeShareEntity for the home screen. formatData tags only the
 * first item of each list with a newType. formatListData tags every item and flattens the three
 * lists into one. getHomeGroupList wraps each non-empty list in its own instance that carries a
 * title, an indicator color, a path and a flag. The numbers 2, 3 and 4 consistently stand for
 * list1, list2 and list3 in all three methods. Both static methods change the passed entities in
 * place rather than copying them.
 */
package com.zalvofen.smartcommunity.bean.utilentity;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.application.HDApplication;
import com.zalvofen.smartcommunity.bean.homebean.HomeInformationEntity;
import com.zalvofen.smartcommunity.bean.homebean.HomeShareEntity;
import com.zalvofen.smartcommunity.bean.dravolix.GoodsEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeInformationEntityUtils implements Serializable {
    private String title;
    private int color;
    private String url;
    private int flag;
    /**
     * No constructor sets this, so it stays null until setGoodsEntities is called.
     */
    private List<GoodsEntity> goodsEntities;


    public List<GoodsEntity> getGoodsEntities() {
        return goodsEntities;
    }

    public void setGoodsEntities(List<GoodsEntity> goodsEntities) {
        this.goodsEntities = goodsEntities;
    }

    /**
     * The items of one group. The constructor stores the caller's list reference directly.
     */
    private List<HomeInformationEntity> shareEntityList;

    /**
     * Works in place and returns the same object it was given, or null for null input. Only index
     * 0 of each non-empty list gets a newType (list1 gets 2, list2 gets 3, list3 gets 4). Every
     * other item keeps whatever newType it already had.
     */
    public static HomeShareEntity formatData(HomeShareEntity homeInformationEntity) {
        if (homeInformationEntity == null) return null;
        List<HomeInformationEntity> list1 = homeInformationEntity.getList1();
        if (list1 != null && list1.size() != 0) {
            list1.get(0).setNewType(2);
        }
        List<HomeInformationEntity> list2 = homeInformationEntity.getList2();
        if (list2 != null && list2.size() != 0) {
            list2.get(0).setNewType(3);
        }
        List<HomeInformationEntity> list3 = homeInformationEntity.getList3();
        if (list3 != null && list3.size() != 0) {
            list3.get(0).setNewType(4);
        }
        return homeInformationEntity;
    }


    /**
     * Returns a new list in the order list1, list2, list3, skipping null or empty lists, and
     * returns an empty list rather than null for null input. For example, list1 = [a, b], list2
     * empty and list3 = [c] give [a(2, first), b(2), c(4, first)].
     */
    public static List<HomeInformationEntity> formatListData(HomeShareEntity homeInformationEntity) {
        if (homeInformationEntity == null) return new ArrayList<>();
        List<HomeInformationEntity> list = new ArrayList<>();
        List<HomeInformationEntity> list1 = homeInformationEntity.getList1();
        if (list1 != null && list1.size() != 0) {
            for (HomeInformationEntity homeInformationEntity1 : list1) {
                homeInformationEntity1.setNewType(2);
            }
            // Only index 0 of each group is set to true here. The other items are not reset, so
            // any value they already held stays.
            list1.get(0).setFrist(true);
            list.addAll(list1);
        }
        List<HomeInformationEntity> list2 = homeInformationEntity.getList2();
        if (list2 != null && list2.size() != 0) {
            for (HomeInformationEntity homeInformationEntity1 : list2) {
                homeInformationEntity1.setNewType(3);
            }
            list2.get(0).setFrist(true);
            list.addAll(list2);
        }
        List<HomeInformationEntity> list3 = homeInformationEntity.getList3();
        if (list3 != null && list3.size() != 0) {
            for (HomeInformationEntity homeInformationEntity1 : list3) {
                homeInformationEntity1.setNewType(4);
            }
            list3.get(0).setFrist(true);
            list.addAll(list3);
        }
        return list;
    }


    /**
     * The flag is expected to match the newType that the format methods give the same list (2, 3
     * or 4).
     */
    public HomeInformationEntityUtils(String title, int color, String url, int flag, List<HomeInformationEntity> shareEntityList) {
        this.title = title;
        this.color = color;
        this.url = url;
        this.flag = flag;
        this.shareEntityList = shareEntityList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public List<HomeInformationEntity> getShareEntityList() {
        return shareEntityList;
    }

    public void setShareEntityList(List<HomeInformationEntity> shareEntityList) {
        this.shareEntityList = shareEntityList;
    }

    /**
     * Uses no state of its own instance and returns null for null input. Each non-empty list
     * becomes one group, in the order list1, list2, list3. Each group's flag equals the newType
     * the format methods assign to that list. Colors are resolved through the application
     * singleton's resources each time this method is called.
     */
    public List<HomeInformationEntityUtils> getHomeGroupList(HomeShareEntity homeShareEntity) {
        if (homeShareEntity == null) return null;
        List<HomeInformationEntityUtils> list = new ArrayList<>();

        List<HomeInformationEntity> list1 = homeShareEntity.getList1();
        if (!list1.isEmpty()) {
            list.add(new HomeInformationEntityUtils(
                    "院内分享",
                    HDApplication.getInstance().getResources().getColor(R.color.home_list_indicator_color0),
                    "/home/getShare",
                    2,
                    list1
            ));
        }

        List<HomeInformationEntity> list2 = homeShareEntity.getList2();
        if (!list2.isEmpty()) {
            list.add(new HomeInformationEntityUtils(
                    "政府资讯",
                    HDApplication.getInstance().getResources().getColor(R.color.home_list_indicator_color1),
                    "/home/getPolicy",
                    3,
                    list2
            ));
        }

        List<HomeInformationEntity> list3 = homeShareEntity.getList3();
        if (!list3.isEmpty()) {
            list.add(new HomeInformationEntityUtils(
                    "精品服务",
                    HDApplication.getInstance().getResources().getColor(R.color.home_list_indicator_color2),
                    "/home/getThirdPartService",
                    4,
                    list3
            ));
        }

        return list;
    }

}
