/*
 * Shows a confirm dialog for a phone number and dials it when the user taps call. callServicePhone
 * uses the number kept in UserSession; when none is kept it fetches one from the server, saves it
 * and then shows the dialog. callPhone shows a toast instead for an empty number. Dialing needs
 * the CALL_PHONE permission; without it the permission is requested and no call is made, so the
 * user has to start again after granting it.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.manager.CallCenterEntity;

import java.util.Map;

import app.net.ApiRequest;
import app.callback.OnceEntityCallback;
import strutil.StringUtils;
import okhttp3.Call;
import okhttp3.Response;

public class CallCenterDialog {

    /**
     * Request code handed to requestPermissions; the activity's permission result callback
     * receives this same value.
     */
    private static final int REQUEST_CALL_PHONE = 1;
    private static String[] callPermissions = {"android.permission.CALL_PHONE"};

    public static void callServicePhone(final Context context) {
        String servicePhone = UserSession.getServicePhone();
        if (StringUtils.isNullOrEmpty(servicePhone)) {
            fetchServicePhoneAndCall(context);
            return;
        }
        showCallDialog(context, servicePhone);
    }

    public static void callPhone(final Context context, String phone) {
        if (StringUtils.isNullOrEmpty(phone)) {
            ToastUtil.showToast(context, "电话号码为空");
            return;
        }
        showCallDialog(context, phone);
    }

    private static void showCallDialog(final Context context, final String phone) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without a parent because the AlertDialog takes the view through setView.
        android.view.View view = layoutInflater.inflate(R.layout.dialog_custom_service, null);
        TextView callTV = (TextView) view.findViewById(R.id.dialog_view_call);
        TextView cancelTV = (TextView) view.findViewById(R.id.dialog_view_cancel);
        TextView phoneTV = (TextView) view.findViewById(R.id.dialog_view_phone_text);
        phoneTV.setText(phone);
        callTV.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dialCall(context, phone);
                // Dismissed after dialCall returns, whether a call started or a permission request
                // was made.
                dialog.dismiss();
            }
        });
        cancelTV.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();
    }

    private static void dialCall(final Context context, final String phone) {
        // The Context is cast to Activity for the request, so a caller without the permission must
        // pass an Activity or the cast throws ClassCastException.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, callPermissions, REQUEST_CALL_PHONE);
        } else {
            // ACTION_CALL starts the call straight away without the dialer's own confirmation; the
            // dialog above is the confirmation step.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            context.startActivity(intent);
        }
    }

    private static void fetchServicePhoneAndCall(final Context context) {
        Map<String, String> params = new ArrayMap<>();
        // Posts an empty form; when the reply has no data or an empty number, nothing is shown and
        // the user gets no feedback.
        ApiRequest.postForm(context, "/sysCustomerService/customerService", params, new OnceEntityCallback<BaseEntity<CallCenterEntity>>() {
            @Override
            public void onResult(BaseEntity<CallCenterEntity> response, Call call, Response rawResp) {
                if (response.data != null) {
                    String servicePhone = response.data.getSysCustomerServiceTel();
                    if (!StringUtils.isNullOrEmpty(servicePhone)) {
                        // Saved before showing, so later callServicePhone calls skip the server
                        // request.
                        UserSession.saveServicePhone(servicePhone);
                        showCallDialog(context, servicePhone);
                    }
                }
            }
        });
    }

}
