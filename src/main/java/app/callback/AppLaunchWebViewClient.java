/*
 * Intercepts WebView navigations whose URL starts with the app scheme from UrlConstants and, when
 * a fixed package is installed, starts that package's launcher activity instead of loading the
 * page. shouldOverrideUrlLoading returns true only when that launch succeeded. Any other URL, a
 * missing package or a failed start leaves the decision to the base WebViewClient.
 */
package app.callback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import util.UrlConstants;

/**
 * 用于唤醒app的webview
 */

public class AppLaunchWebViewClient extends WebViewClient {
    /**
     * The activity supplies the PackageManager for the install check and the context that starts
     * the other app.
     */
    private Activity activity;

    public AppLaunchWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The || short-circuits, so the base class is consulted only when no app was launched;
        // returning true stops the WebView from loading the URL itself.
        return tryLaunchApp(request.getUrl().toString()) || super.shouldOverrideUrlLoading(view, request);

    }

    private boolean tryLaunchApp(String url) {
        boolean appLaunch = false;
        if (url != null && url.startsWith(UrlConstants.APP_SCHEME)) {
            PackageInfo packageInfo = null;
            try {
                // Flags 0 is enough because the lookup only tests whether the package is
                // installed; NameNotFoundException leaves packageInfo null, which skips the
                // launch.
                packageInfo = activity.getPackageManager()
                        .getPackageInfo("com.houdezhihui.property", 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packageInfo != null) {
                Intent intent = new Intent();
                // NEW_TASK starts the target in its own task rather than on top of this
                // activity's.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName componentName =
                        new ComponentName("com.houdezhihui.property",
                                "com.houdezhihui.property.ui.launcher.view.activity.LauncherActivity");
                intent.setComponent(componentName);
                try {
                    // appLaunch is set only after startActivity returns; ActivityNotFoundException
                    // leaves it false, so the WebView handles the URL normally.
                    activity.startActivity(intent);
                    appLaunch = true;
                } catch (ActivityNotFoundException e) {
                }
            }
        }
        return appLaunch;
    }
}
