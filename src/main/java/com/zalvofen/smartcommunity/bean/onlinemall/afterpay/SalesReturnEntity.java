/*
 * Holds one sales-return record: the goods and their prices, the parties to contact, the refund,
 * the return shipment's logistics, and when the record was created along with its status. Each
 * field has a plain getter and setter. No constructor is declared, so an instance starts with
 * nulls and zeros until it is set. Times are Strings and amounts are doubles, and nothing here
 * parses, converts or checks them. status and statusStr are stored independently.
 */
package com.zalvofen.smartcommunity.bean.onlinemall.afterpay;

public class SalesReturnEntity {

    /** 地址*/
    private String salesReturnAddr;  //   地址
    /** 物流单号*/
    private String trackingNumber;   //   物流单号
    /** 商品缩略图*/
    private String goodsPics;       //        商品图片
    private String goodsName;   // 商品名称
    /**
     * Neither this nor the original price below is checked against the other, so a discount price
     * above the original is stored as given.
     */
    private double goodsDiscountPrice;  //    商品折扣价
    private double goodsOriginalPrice;  //    商品原价
    /**
     * Quantity as an int, 0 until set. No total is computed from it and the prices.
     */
    private int goodsNumber;    // 数量
    private String supplierContact; //  供应商联系人
    private String consignee;   // 联系人
    private String consigneePhone;  //  联系电话
    /**
     * Kept as a String, with no format enforced here; the same holds for createTime below.
     */
    private String remittanceTime;  //  打款时间
    private String refundCause; //  退货原因
    /**
     * Refund amount as a double. It has no inline note and is not derived from goodsDiscountPrice
     * or goodsNumber, so whoever fills it sets it on its own.
     */
    private double refundMoney;
    /**
     * A single String even though it refers to pictures; any layout of several values inside it is
     * up to the code that fills it.
     */
    private String logisticsVoucherPics; //  凭证图片
    private String logisticsCompany;    //物流公司
    /**
     * Free text about the shipment, with no length or null rule here.
     */
    private String shipmentsExplain;
    private String createTime;        //提交时间
    /**
     * Raw code with no constants or mapping in this class, so setting it leaves statusStr
     * unchanged, and the reverse.
     */
    private int status; //  订单状态
    private String statusStr;   //状态信息

    public String getGoodsPics() {
        return goodsPics;
    }

    public void setGoodsPics(String goodsPics) {
        this.goodsPics = goodsPics;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getShipmentsExplain() {
        return shipmentsExplain;
    }

    public void setShipmentsExplain(String shipmentsExplain) {
        this.shipmentsExplain = shipmentsExplain;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public double getGoodsOriginalPrice() {
        return goodsOriginalPrice;
    }

    public void setGoodsOriginalPrice(double goodsOriginalPrice) {
        this.goodsOriginalPrice = goodsOriginalPrice;
    }

    public double getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getLogisticsVoucherPics() {
        return logisticsVoucherPics;
    }

    public void setLogisticsVoucherPics(String logisticsVoucherPics) {
        this.logisticsVoucherPics = logisticsVoucherPics;
    }

    public String getSalesReturnAddr() {
        return salesReturnAddr;
    }

    public void setSalesReturnAddr(String salesReturnAddr) {
        this.salesReturnAddr = salesReturnAddr;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getGoodsDiscountPrice() {
        return goodsDiscountPrice;
    }

    public void setGoodsDiscountPrice(double goodsDiscountPrice) {
        this.goodsDiscountPrice = goodsDiscountPrice;
    }

    public String getSupplierContact() {
        return supplierContact;
    }

    public void setSupplierContact(String supplierContact) {
        this.supplierContact = supplierContact;
    }

    public String getRemittanceTime() {
        return remittanceTime;
    }

    public void setRemittanceTime(String remittanceTime) {
        this.remittanceTime = remittanceTime;
    }

    public String getRefundCause() {
        return refundCause;
    }

    public void setRefundCause(String refundCause) {
        this.refundCause = refundCause;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
