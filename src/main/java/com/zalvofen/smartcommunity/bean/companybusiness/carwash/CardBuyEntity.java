/*
 * Mutable Serializable bean whose private fields each have a plain getter and setter; it has no
 * logic of its own.
 */
package com.zalvofen.smartcommunity.bean.companybusiness.carwash;

import java.io.Serializable;

public class CardBuyEntity implements Serializable{
    private String id;//主键
    private String name;//套餐名称
    /**
     * type and typeStr are set independently. Nothing here derives the text from the code, so
     * whoever builds the object must fill both.
     */
    private int type;//套餐类型
    private String typeStr;//套餐类型描述
    private int times;//次数
    /**
     * A separate field from usefulTime below, which differs only by the missing trailing s; both
     * are free-form strings.
     */
    private String usefulTimes;//可用期限
    /**
     * deviceType and deviceTypeStr follow the same pattern as type and typeStr: two fields set
     * separately.
     */
    private int deviceType;//设备类型
    private String deviceTypeStr;//设备类型描述
    private double price;//价格
    /**
     * timelimit, dailyFrequency and times are plain ints that stay 0 if never set.
     */
    private int timelimit;//时间限制
    private int dailyFrequency;//每日限次
    private String usefulTime;//可用，时间
    private String usefulDays;//可用，天数
    private String description;//描述
    private String deviceAgentName;//设备代理商名称
    private String contact;//设备代理商-联系人电话

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getUsefulTimes() {
        return usefulTimes;
    }

    public void setUsefulTimes(String usefulTimes) {
        this.usefulTimes = usefulTimes;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceTypeStr() {
        return deviceTypeStr;
    }

    public void setDeviceTypeStr(String deviceTypeStr) {
        this.deviceTypeStr = deviceTypeStr;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getTimelimit() {
        return timelimit;
    }

    public void setTimelimit(int timelimit) {
        this.timelimit = timelimit;
    }

    public int getDailyFrequency() {
        return dailyFrequency;
    }

    public void setDailyFrequency(int dailyFrequency) {
        this.dailyFrequency = dailyFrequency;
    }

    public String getUsefulTime() {
        return usefulTime;
    }

    public void setUsefulTime(String usefulTime) {
        this.usefulTime = usefulTime;
    }

    public String getUsefulDays() {
        return usefulDays;
    }

    public void setUsefulDays(String usefulDays) {
        this.usefulDays = usefulDays;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDeviceAgentName() {
        return deviceAgentName;
    }

    public void setDeviceAgentName(String deviceAgentName) {
        this.deviceAgentName = deviceAgentName;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
