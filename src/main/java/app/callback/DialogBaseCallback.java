package app.callback;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import app.dialog.DialogHelper;

import okhttp3.Call;
import okhttp3.Response;

import com.lzy.okgo.request.base.Request;

/**
 * 带dialog的网络回调
 */

public abstract class DialogBaseCallback<T> extends OnceEntityCallback<T> {
    /**
     * Created by the first showDialog call and reused after that.
     */
    private ProgressDialog dialog;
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
     * The dialog is shown at construction; onStart shows it again only if it was dismissed before
     * the request began.
     */
    public DialogBaseCallback(final BaseMyActivity activity, String message) {
        showDialog(activity, message);
    }

    public DialogBaseCallback(final BaseMyActivity activity, String message, boolean onlyOnce) {
        super(onlyOnce);
        showDialog(activity, message);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * An action behind the dialog acts on the server's answer only: a cached earlier reply for the
     * same request is not handed to onResult.
     */
    @Override
    public void onCacheSuccess(com.lzy.okgo.model.Response<T> response) {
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
        // Errors dismiss the dialog too.
        super.handleError(call, response, error);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
