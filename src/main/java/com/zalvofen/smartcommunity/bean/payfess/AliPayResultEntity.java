/*
 * Wraps one nested response object that holds a total amount and a timestamp. Both are kept as
 * strings, so the amount must be parsed before any arithmetic, and the field names keep their
 * underscore spelling.
 */
package com.zalvofen.smartcommunity.bean.payfess;

import java.io.Serializable;

public class AliPayResultEntity implements Serializable {
    private AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;

    public AlipayTradeAppPayResponseBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class AlipayTradeAppPayResponseBean implements Serializable {
        private String total_amount;
        private String timestamp;

        public String getTotal_amount() {
            return total_amount;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
