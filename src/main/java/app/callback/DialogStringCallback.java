/*
 * Wraps StringCallback with a progress dialog that appears when the callback is built, is re-shown
 * in onStart if hidden, and is dismissed in onFinish or handleError. Cancelling the dialog by hand
 * asks the activity to cancel its requests. onResult is overridden with an empty body, so the
 * class is concrete and string results are dropped unless a subclass overrides it.
 */
package app.callback;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import app.dialog.DialogHelper;

import okhttp3.Call;
import okhttp3.Response;

import com.lzy.okgo.request.base.Request;

public class DialogStringCallback extends StringCallback {
    private  ProgressDialog dialog;

    private void showDialog(final BaseMyActivity activity, String message) {
        if (dialog == null) {
            dialog = DialogHelper.showProgress(activity, message);
            // A person cancelling the dialog calls httpRequestCancel on the activity; the
            // dismissals in onFinish and handleError cancel nothing.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    activity.httpRequestCancel();
                }
            });
        } else {
            dialog.setMessage(message);
            dialog.show();
        }
    }
    /**
     * The dialog is shown here, before any request starts, so it is up as soon as the callback
     * exists.
     */
    public DialogStringCallback(final BaseMyActivity activity,String message) {
        showDialog(activity ,message);
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onResult(String result, Call call, Response response) {

    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void handleError(Call call, Response response, Exception error) {
        // StringCallback wraps the error into an OkGo Response for its onError; only after that is
        // the dialog closed if it is still showing.
        super.handleError(call, response, error);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
