/*
 * Carries three string ids, sid, did and cpid, each read through a getter and null until assigned.
 */
package com.zalvofen.smartcommunity.bean.paymerchant;

import java.io.Serializable;

public class PayMerchantIdAndType implements Serializable {
    private String sid;
    private String did;
    private String cpid;

    public String getSid() {
        return sid;
    }

    public String getDid() {
        return did;
    }

    public String getCpid() {
        return cpid;
    }
}
