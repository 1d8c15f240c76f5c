package app.util;

import app.net.ApiPaths;

/**
 * 本应用二维码内容的前缀，扫码后据此判断类型
 * Both are absolute URLs on the user-app base chosen when this class is first used.
 */
public class QrPrefixes {
    /**
     * 商家收款码
     */
    public static final String MERCHANT_PREFIX = ApiPaths.getUserAppBaseUrl() + ApiPaths.shopQrPayPath;

    /**
     * 充电桩二维码；其后是"/"或"?code=桩号_通道"
     */
    public static final String CHARGING_PREFIX = ApiPaths.getUserAppBaseUrl() + "/qr/chargingPile";
}
