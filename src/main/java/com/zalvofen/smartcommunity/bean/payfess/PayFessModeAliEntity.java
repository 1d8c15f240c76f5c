/*
 * Describes one fee-payment tile: a label, an icon resource id and a link string. getPayModelList
 * builds the fixed six-entry menu in display order. Only the water, electricity and gas entries
 * carry a link; property fee, paid access control and "more" get an empty string, so callers must
 * check for empty before opening one.
 */
package com.zalvofen.smartcommunity.bean.payfess;

import com.zalvofen.smartcommunity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：阿里缴费
 */
public class PayFessModeAliEntity {
    private String payTypeName;
    /**
     * Android drawable resource id from R, not image data; it is 0 after the no-argument
     * constructor.
     */
    private int payIcon;
    private String payUrl;

    public PayFessModeAliEntity() {
    }

    public PayFessModeAliEntity(String payTypeName, int payIcon, String payUrl) {
        this.payTypeName = payTypeName;
        this.payIcon = payIcon;
        this.payUrl = payUrl;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public int getPayIcon() {
        return payIcon;
    }

    public void setPayIcon(int payIcon) {
        this.payIcon = payIcon;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    /**
     * Builds a new list on each call, so a caller can change it without affecting later calls.
     */
    public static List<PayFessModeAliEntity> getPayModelList(){
        List<PayFessModeAliEntity> payFessModeAliList = new ArrayList<>();
        // The three link strings differ only in their subBizType value: WATER, ELECTRIC or GAS.
        payFessModeAliList.add(new PayFessModeAliEntity("水费", R.drawable.pay_fees_water,
                "alipays://platformapi/startapp?appId=20000193&url=/www/setNewAccount.htm?subBizType=WATER"));
        payFessModeAliList.add(new PayFessModeAliEntity("电费", R.drawable.pay_fees_electricity,
                "alipays://platformapi/startapp?appId=20000193&url=/www/setNewAccount.htm?subBizType=ELECTRIC"));
        payFessModeAliList.add(new PayFessModeAliEntity("燃气费", R.drawable.pay_fees_gas,
                "alipays://platformapi/startapp?appId=20000193&url=/www/setNewAccount.htm?subBizType=GAS"));
        payFessModeAliList.add(new PayFessModeAliEntity("物业费", R.drawable.pay_fees_property,""));
        payFessModeAliList.add(new PayFessModeAliEntity("收费门禁", R.drawable.pay_fees_door_control,""));
        payFessModeAliList.add(new PayFessModeAliEntity("更多", R.drawable.pay_fees_more,""));

        return payFessModeAliList;
    }
}
