package util;

/**
 * 网页中的链接地址
 */
public class UrlConstants {
    /**
     * A page link starting with this opens the property app (AppLaunchWebViewClient) instead of
     * loading in the WebView.
     */
    public static final String APP_SCHEME = "property://";
}
