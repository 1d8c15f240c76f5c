/*
 * Holds one coupon's name, numeric type and limit type with their display strings, discount
 * amount, validity date text and three flags. It is Serializable, and it is filled either by the
 * no-argument constructor plus setters or by the ten-argument constructor. Accessors assign and
 * return fields directly with no validation or derivation, so each numeric code and its display
 * string match only if whoever sets them keeps them in step.
 */
package com.zalvofen.smartcommunity.bean.finance.wallet;

import java.io.Serializable;

public class WalletCouponsEntity implements Serializable {

    private String couponsName;//名字
    private int couponsType;
    private int couponsLimitType; //限制类型
    private double discountMoney; //优惠金额

    private String couponsTypeString;
    private String couponsLimitTypeString; //类型

    private String validDate;

    private  boolean isValid  ;//是否可用
    private boolean isExpand; //是否展开的
    /**
     * The expire flag is independent of isValid, and nothing here derives one from the other, so
     * both must be set explicitly.
     */
    private boolean expire;

    public WalletCouponsEntity() {
    }

    /**
     * Parameter order differs from field order: each display string directly follows its int code.
     * Mixing an int with a String is caught by type, but swapping the two String arguments is not.
     */
    public WalletCouponsEntity(String couponsName, int couponsType, String couponsTypeString, int couponsLimitType,
                               String couponsLimitTypeString, double discountMoney,String validDate, boolean isValid, boolean isExpand, boolean expire) {
        this.couponsName = couponsName;
        this.couponsType = couponsType;
        this.couponsTypeString = couponsTypeString;
        this.couponsLimitType = couponsLimitType;
        this.couponsLimitTypeString = couponsLimitTypeString;
        this.discountMoney = discountMoney;
        this.validDate = validDate;
        this.isValid = isValid;
        this.isExpand = isExpand;
        this.expire = expire;
    }

    public String getCouponsTypeString() {
        return couponsTypeString;
    }

    public void setCouponsTypeString(String couponsTypeString) {
        this.couponsTypeString = couponsTypeString;
    }

    public String getCouponsLimitTypeString() {
        return couponsLimitTypeString;
    }

    public void setCouponsLimitTypeString(String couponsLimitTypeString) {
        this.couponsLimitTypeString = couponsLimitTypeString;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public void setCouponsName(String couponsName) {
        this.couponsName = couponsName;
    }

    public int getCouponsType() {
        return couponsType;
    }

    public void setCouponsType(int couponsType) {
        this.couponsType = couponsType;
    }

    public int getCouponsLimitType() {
        return couponsLimitType;
    }

    public void setCouponsLimitType(int couponsLimitType) {
        this.couponsLimitType = couponsLimitType;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }


    /**
     * The bean-style accessor names drop the field's "is" prefix, so the property reads as
     * isValid/setValid rather than isIsValid.
     */
    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isExpire() {
        return expire;
    }

    public void setExpire(boolean expire) {
        this.expire = expire;
    }
}
