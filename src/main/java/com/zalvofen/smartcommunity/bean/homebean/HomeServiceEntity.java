/*
 * Supplies a fixed home service grid. getData builds a new outer list holding one inner list of
 * five ServiceBean entries, each pairing a title with a drawable resource id. Each call allocates
 * fresh lists, so callers may modify the result without affecting later calls.
 */
package com.zalvofen.smartcommunity.bean.homebean;

import com.zalvofen.smartcommunity.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeServiceEntity implements Serializable {

    public static List<List<ServiceBean>> getData(){
        List<List<ServiceBean>> homeServiceList = new ArrayList<>();
        List<ServiceBean> serviceBeanArrayList= new ArrayList<>();
        serviceBeanArrayList.add(new ServiceBean("志愿者", R.drawable.home_service1));
        serviceBeanArrayList.add(new ServiceBean("钱包", R.drawable.home_service11));
        serviceBeanArrayList.add(new ServiceBean("充电", R.drawable.home_service3));
        serviceBeanArrayList.add(new ServiceBean("防蹭网", R.drawable.home_ic_fangcengwang));
        serviceBeanArrayList.add(new ServiceBean("测网速", R.drawable.home_ic_cewangsu));
        homeServiceList.add(serviceBeanArrayList);

        return homeServiceList;
    }
    public static class ServiceBean implements Serializable {
        private String title;
        /**
         * The field is a boxed Integer and getCoverUrl unboxes it. Calling the getter on a bean
         * made with the no-argument constructor and never given a cover therefore throws
         * NullPointerException.
         */
        private Integer coverUrl;

        public ServiceBean() {
        }
        public ServiceBean(String title, int coverUrl) {
            this.title = title;
            this.coverUrl = coverUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(int i) {
            this.coverUrl = i;
        }
    }

}
