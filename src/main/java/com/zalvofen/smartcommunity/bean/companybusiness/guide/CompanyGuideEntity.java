/*
 * Supplies the ordered steps of an in-app guide, each a title paired with a drawable resource id.
 * getCompanyGuideList builds the steps for a guide type, while the entity itself just stores the
 * pair.
 */
package com.zalvofen.smartcommunity.bean.companybusiness.guide;

import com.zalvofen.smartcommunity.R;

import java.util.ArrayList;
import java.util.List;

public class CompanyGuideEntity {

    private String title;
    /**
     * Resource id from R; it stays 0 after the no-arg constructor, and 0 is never a valid Android
     * resource id.
     */
    private int drawId;

    public CompanyGuideEntity() {
    }

    public CompanyGuideEntity(String title, int drawId) {
        this.title = title;
        this.drawId = drawId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDrawId() {
        return drawId;
    }

    public void setDrawId(int drawId) {
        this.drawId = drawId;
    }

    /**
     * Returns a new list on each call: type 2 yields three charging steps in order, the first
     * using charging_guide_1; any type other than 1 or 2 matches neither case and gives an empty
     * list, never null.
     */
    public static List<CompanyGuideEntity> getCompanyGuideList(int type) {
        List<CompanyGuideEntity> companyGuideEntities = new ArrayList<>();
        switch (type) {
            case 1:
                //洗车引导
                companyGuideEntities.add(new CompanyGuideEntity("扫码选择洗车时长", R.drawable.car_wash_guide_1));
                companyGuideEntities.add(new CompanyGuideEntity("支付后等待洗车机启动", R.drawable.car_wash_guide_2));
                companyGuideEntities.add(new CompanyGuideEntity("洗车完成", R.drawable.car_wash_guide_3));
                break;
            case 2:
                //充电引导
                companyGuideEntities.add(new CompanyGuideEntity("插入充电插头", R.drawable.charging_guide_1));
                companyGuideEntities.add(new CompanyGuideEntity("扫码充电", R.drawable.charging_guide_2));
                companyGuideEntities.add(new CompanyGuideEntity("完成并支付", R.drawable.charging_guide_3));
                break;
        }

        return companyGuideEntities;
    }

}
