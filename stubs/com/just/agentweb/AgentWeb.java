// Stand-in for AgentWeb 4.x AgentWeb (com.just.agentweb, not served by any registry),
// over android.webkit.WebView.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * A WebView put into the given parent, with a thin progress bar along its top in the indicator
 * colour, and the accessors the app uses.
 */
public class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final WebView webView;
    private final View indicator;

    private AgentWeb(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams,
                     int indicatorColor, final WebChromeClient chromeClient) {
        // This WebView keeps Android's default settings, so JavaScript stays off until the app
        // enables it through getAgentWebSettings, and quickCallJs has no effect until then.
        // AgentWeb itself applies its own default settings, which turn JavaScript on.
        webView = new WebView(activity);
        webView.setWebViewClient(new WebViewClient());
        indicator = new View(activity);
        indicator.setBackgroundColor(indicatorColor);
        indicator.setVisibility(View.GONE);
        final FrameLayout frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        int barHeight = (int) (2 * activity.getResources().getDisplayMetrics().density);
        frame.addView(indicator, new FrameLayout.LayoutParams(0, barHeight));
        parent.addView(frame, layoutParams);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                ViewGroup.LayoutParams lp = indicator.getLayoutParams();
                lp.width = frame.getWidth() * newProgress / 100;
                indicator.setLayoutParams(lp);
                if (chromeClient != null) {
                    chromeClient.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (chromeClient != null) {
                    chromeClient.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                if (chromeClient != null) {
                    chromeClient.onReceivedIcon(view, icon);
                }
            }
        });
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public IUrlLoader getUrlLoader() {
        return new IUrlLoader() {
            @Override
            public void loadUrl(String url) {
                webView.loadUrl(url);
            }
        };
    }

    public IAgentWebSettings getAgentWebSettings() {
        return new IAgentWebSettings() {
            @Override
            public WebSettings getWebSettings() {
                return webView.getSettings();
            }
        };
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace() {
            @Override
            public void quickCallJs(String method, String... params) {
                StringBuilder js = new StringBuilder(method).append('(');
                for (int i = 0; i < params.length; i++) {
                    if (i > 0) {
                        js.append(',');
                    }
                    js.append('\'').append(params[i].replace("\\", "\\\\").replace("'", "\\'")).append('\'');
                }
                js.append(')');
                webView.evaluateJavascript(js.toString(), null);
            }
        };
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return webView;
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
                webView.resumeTimers();
            }

            @Override
            public void onPause() {
                webView.onPause();
                webView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
                webView.destroy();
            }
        };
    }

    /** Goes one page back in the web history; false when there is none. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public AgentWeb clearWebCache() {
        webView.clearCache(true);
        return this;
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(activity, parent, layoutParams);
        }
    }

    public static class IndicatorBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;

        IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder useDefaultIndicator(int color) {
            return new CommonBuilder(activity, parent, layoutParams, color);
        }
    }

    public static class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;
        private final int indicatorColor;
        private WebChromeClient chromeClient;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams, int indicatorColor) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
            this.indicatorColor = indicatorColor;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient chromeClient) {
            this.chromeClient = chromeClient;
            return this;
        }

        /** JavaScript interface checks; nothing to check here, as the app adds no interface. */
        public CommonBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(activity, parent, layoutParams, indicatorColor, chromeClient));
        }
    }
}
