/*
 * Holds one user address from province down to room, plus a tag, a numeric state with its display
 * name, a default flag, a room name and a phone number. It is filled either by the no-argument
 * constructor and setters or by the full constructor in one call. Three methods turn the fields
 * into display text by joining them with single spaces: one for the administrative area, one for
 * the estate, and one for both together.
 */
package com.zalvofen.smartcommunity.bean.manager.address;

import com.zalvofen.smartcommunity.bean.base.BaseEntity;

import java.io.Serializable;

public class MyAddressEntity extends BaseEntity implements Serializable {
    private String province;
    private String city;
    private String district;
    private String row;
    private String estate;
    private String estateNum;    /*小区编号*/
    private String ridgepole;
    private String element;
    private String room;
    private int tag;         //标签
    /**
     * Numeric state. stateName is set separately, and nothing in this class keeps the two in step.
     */
    private int state;
    private String stateName;
    /**
     * Read through isDefault() and written through setDefault(); it is false until set.
     */
    private boolean isDefault;
    private String roomName;
    private String phoneNum;

    public MyAddressEntity() {
    }

    /**
     * Takes all fifteen values by position in field order. Twelve of them are Strings, so two
     * swapped Strings still compile and are stored silently.
     */
    public MyAddressEntity(String province, String city, String district, String row, String estate, String estateNum, String ridgepole, String element, String room, int tag, int state, String stateName, boolean isDefault, String roomName, String phoneNum) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.row = row;
        this.estate = estate;
        this.estateNum = estateNum;
        this.ridgepole = ridgepole;
        this.element = element;
        this.room = room;
        this.tag = tag;
        this.state = state;
        this.stateName = stateName;
        this.isDefault = isDefault;
        this.roomName = roomName;
        this.phoneNum = phoneNum;
    }

    public String getEstateNum() {
        return estateNum;
    }

    public void setEstateNum(String estateNum) {
        this.estateNum = estateNum;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public String getEstate() {
        return estate;
    }

    public void setEstate(String estate) {
        this.estate = estate;
    }

    public String getRidgepole() {
        return ridgepole;
    }

    public void setRidgepole(String ridgepole) {
        this.ridgepole = ridgepole;
    }

    public String getElement() {
        return element;
    }

    public void setElement(String element) {
        this.element = element;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /** 地址行政区地址*/
    public String getCityAddress(){
        // Joins four fields with single spaces, so province "P", city "C", district "D" and row
        // "R" give "P C D R". String concatenation turns a null field into the text "null", and an
        // empty field leaves a double space.
        return province + " " + city + " " + district + " "+ row;
    }

    /**
     * Joins estate, estateNum and room only; ridgepole, element and roomName are left out. Estate
     * "E", estateNum "7" and room "301" give "E 7 301".
     */
    public String getEstateAddress(){
        return estate + " " + estateNum + " "+ room ;
    }

    /**
     * Adds one more space between the two parts, so the examples above give "P C D R E 7 301".
     */
    public String getAddress(){
        return getCityAddress() + " "+ getEstateAddress();
    }
}
