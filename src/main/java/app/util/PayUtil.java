/*
 * Maps string pay-way type codes to a display label and a drawable resource id, each through its
 * own switch.
 */
package app.util;

import com.zalvofen.smartcommunity.R;

public class PayUtil {
    public static String getPayWayName(String type) {
        String name = "";

        // A switch on a String throws NullPointerException for a null type. A code not listed
        // keeps the initial name.
        switch (type) {
            case "2":
                name = "";
                break;
            case "3":
                name = "";
                break;
            case "4":
                name = "";
                break;
            case "9":
                name = "";
                break;
            case "10":
                name = "";
                break;
            case "1":
                name = "";
                break;
            case "5":
                name = "";
                break;
            case "6":
                name = "微信小程序支付";
                break;
            case "7":
                name = "";
                break;
            case "8":
                name = "";
                break;
            case "11":
                name = "";
                break;
            case "12":
                name = "";
                break;
            case "100":
                name = "";
                break;
        }

        return name;
    }

    public static Integer getPayWayIcon(String type) {
        // The balance icon is the default, so codes that only break (4 to 9 and 100) and unlisted
        // codes all show it.
        Integer icon = R.drawable.icon_pay_way_balance;

        // Only 3 and 2 get distinct drawables; 1, 10, 11 and 12 set the default icon explicitly. A
        // null type throws NullPointerException here too.
        switch (type) {
            case "3":
                icon = R.drawable.pay_type_icon_wechat;
                break;
            case "2":
                icon = R.drawable.icon_pay_way_zhifubao;
                break;
            case "1":
                icon = R.drawable.icon_pay_way_balance;
                break;
            case "10":
                icon = R.drawable.icon_pay_way_balance;
                break;
            case "4":
                break;
            case "5":
                break;
            case "6":
                break;
            case "7":
                break;
            case "8":
                break;
            case "9":
                break;
            case "11":
                icon = R.drawable.icon_pay_way_balance;
                break;
            case "12":
                icon = R.drawable.icon_pay_way_balance;
                break;
            case "100":
                break;
        }

        return icon;
    }
}
