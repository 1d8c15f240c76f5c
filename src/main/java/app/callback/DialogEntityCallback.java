/*
 * Adds a progress dialog to EntityCallback's parsing and error toasts: the dialog appears when the
 * callback is built, is shown again in onStart if hidden, and is dismissed in onFinish or onError.
 * Cancelling it by hand asks the activity to cancel its requests. Each dismissal checks isShowing
 * first, so onFinish and onError can both run without dismissing twice.
 */
package app.callback;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import app.dialog.DialogHelper;


import com.lzy.okgo.request.base.Request;

public abstract class DialogEntityCallback<T> extends EntityCallback<T> {
    /**
     * One dialog per callback instance; it is created in showDialog and reused afterwards.
     */
    private ProgressDialog dialog;
    private void showDialog(final BaseMyActivity activity, String message) {
        if (dialog == null) {
            dialog = DialogHelper.showProgress(activity, message);
            // A person cancelling the dialog calls httpRequestCancel on the activity; the
            // dismissals in onFinish and onError cancel nothing.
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
     * onlyOnce goes to EntityCallback, where, when true, only the first network success reaches
     * onCacheSuccess.
     */
    public DialogEntityCallback(final BaseMyActivity activity, String message, boolean onlyOnce) {
        super(onlyOnce);
        showDialog(activity, message);
    }

    public DialogEntityCallback(final BaseMyActivity activity, String message) {
        showDialog(activity, message);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // Only a hidden dialog is shown, so the one already up from the constructor is not shown
        // twice.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> error) {
        // super runs first and shows the error toast or posts the otherUserLogin event; the dialog
        // is then dismissed either way.
        super.onError(error);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
