/*
 * Wraps a list of bill entries. Each entry is a Serializable bean holding a payment amount and
 * time text, a business number, a name, a type code with its label, and a payment-way code with
 * its label. Only getGroupName computes anything: it derives a year-month key from the time field
 * so entries can be bucketed by month. Every other accessor reads or writes a field directly.
 */
package com.zalvofen.smartcommunity.bean.finance.wallet;

import java.io.Serializable;
import java.util.List;

/**
 * 账单列表
 */
public class WalletParticularsEntity implements Serializable {


    private List<WalletParticularsBean> list;

    public List<WalletParticularsBean> getList() {
        return list;
    }

    public void setList(List<WalletParticularsBean> list) {
        this.list = list;
    }

    public static class WalletParticularsBean implements Serializable {

        private String payment;//消费金额
        private String no;//对应业务编号
        private String name;//对应业务名称
        private int type;//对应业务类型
        private String typeStr;//"typeStr": "对应业务类型  "
        private int paymentWay;
        private String paymentWayStr;
        private String paymentTime;//交易时间
        private String time;

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        // 按 time 的前两段（年-月）分组
        public String getGroupName() {
            // Requires time to be non-null and to contain at least one '-'. For "YYYY-MM-DD hh:mm"
            // the split yields three parts and the result is "YYYY-MM". A null time throws
            // NullPointerException, and a time without '-' throws ArrayIndexOutOfBoundsException
            // at ss[1].
            String[] ss = time.split("-");
            return ss[0] + "-" + ss[1];
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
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

        public int getPaymentWay() {
            return paymentWay;
        }

        public void setPaymentWay(int paymentWay) {
            this.paymentWay = paymentWay;
        }

        public String getPaymentWayStr() {
            return paymentWayStr;
        }

        public void setPaymentWayStr(String paymentWayStr) {
            this.paymentWayStr = paymentWayStr;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

}
