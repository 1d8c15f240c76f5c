/*
 * Collects dialog and toast builders: a custom centred toast, a loading dialog, and alert dialogs
 * that pass a caller-chosen code back through ConfirmListener. It also builds custom-layout
 * dialogs for entering a phone number, showing a notice, showing a charging-pile tip and verifying
 * a householder's name. Several builders fall back to the current activity from ActivityStack when
 * given a null context. The static builders are called on the class, while the alert-dialog family
 * are instance methods. The householder dialog keeps its surname position in a static field shared
 * across calls.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.application.HDApplication;
import com.zalvofen.smartcommunity.widget.LoadingDialog;

import app.util.ActivityStack;
import app.util.ToastUtil;
import app.util.ValidatorUtil;
import app.image.ImageLoader;
import strutil.StringUtils;

public class DialogHelper {

    /**
     * Index of the surname shown in the householder dialog; it is static, so each
     * showHouseholdVerify call resets it and every such dialog shares it.
     */
    private static int householdIndex = 0;

    /**
     * 显示错误提示对话框
     *
     * @param msg 提示信息
     */
    public static void showToast(String msg) {
        // Uses the application context instead of a caller's, so a toast can be shown without any
        // activity reference.
        Toast toast = new Toast(HDApplication.getInstance());
        View RootView = LayoutInflater.from(HDApplication.getInstance())
                .inflate(R.layout.dialog_payfees_error, null);
        TextView errormsgTv = (TextView) RootView
                .findViewById(R.id.dialog_error_msg_tv);
        errormsgTv.setText(msg);
        toast.setView(RootView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * The returned object is a LoadingDialog, which must be a ProgressDialog subtype for this
     * return to compile; the text is set after show, and a null message keeps the layout's default
     * text.
     */
    public static ProgressDialog showProgress(Context context, String msg) {
        if (context == null) {
            context = ActivityStack.getInstance().currentActivity();
        }
        LoadingDialog dialog = new LoadingDialog(context, com.zalvofen.smartcommunity.R.style.customDialog1);
        dialog.show();
        if (msg != null) {
            dialog.setLoadingText(msg);
        }
        return dialog;
    }

    public interface ConfirmListener {
        void onConfirm(int confirmCode);
    }

    /**
     * confirmCode is passed back unchanged, so one listener can tell which confirm dialog was
     * accepted.
     */
    public AlertDialog showConfirmDialog(
            Context context,
            String msg,
            int confirmCode,
            ConfirmListener listener
    ) {
        return showDialog(context, msg, "提示", "确定", "取消", confirmCode, listener);
    }

    public AlertDialog showViewDialog(
            Context context,
            String msg,
            ConfirmListener listener
    ) {
        // Always reports code 0, so a shared listener cannot tell this apart from another dialog
        // that uses code 0.
        return showDialog(context, msg, "提示", "查看", "知道了", 0, listener);
    }

    public AlertDialog showTitledDialog(
            Context context,
            String title,
            String msg,
            ConfirmListener listener
    ) {
        // A null title falls back to the same label used on the positive button.
        if (title == null) {
            title = "查看";
        }
        return showDialog(context, msg, title, "查看", "知道了", 0, listener);
    }

    public AlertDialog showDialog(
            Context context,
            String msg,
            String title,
            String ok,
            String cancel,
            final int confirmCode,
            final ConfirmListener listener
    )
    {
        // With no context the dialog attaches to whatever ActivityStack reports as the current
        // activity.
        if (context==null){
            context = ActivityStack.getInstance().currentActivity();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg);
        // Without a listener no buttons are added at all, which leaves a message-only dialog.
        if (listener != null) {
            builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The negative button has no handler, so dismissing with it reports
                            // nothing to the listener.
                            listener.onConfirm(confirmCode);
                        }
                    })
                    .setNegativeButton(cancel, null);
        }
        return builder.show();
    }

    public AlertDialog showDialogWithCancel(
            Context context,
            String msg,
            String title,
            String ok,
            String cancel,
            boolean notifyOnCancel,
            final int confirmCode,
            final ConfirmListener listener
    )
    {
        if (context==null){
            context = ActivityStack.getInstance().currentActivity();
        }
        // Stays null unless notifyOnCancel is set; in that case the negative button reports -1, so
        // a confirmCode of -1 could not be told apart from a cancel.
        DialogInterface.OnClickListener cancelConfirm = null;
        if (notifyOnCancel) {
            cancelConfirm = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onConfirm(-1);
                }
            };
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg);
        // As in showDialog, a null listener means no buttons, so the cancel handler is not
        // attached in that case either.
        if (listener != null) {
            builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.onConfirm(confirmCode);
                        }
                    })
                    .setNegativeButton(cancel, cancelConfirm);
        }
        return builder.show();
    }

    public interface InputListener {
        void onInput(String value);
    }

    /**
     * The sure button passes the text on only when ValidatorUtil accepts its length as a phone
     * length; otherwise it shows an error toast and keeps the dialog open.
     */
    public static AlertDialog showRepairInput(Context context, final InputListener listener) {
        if (context == null) {
            context = ActivityStack.getInstance().currentActivity();
        }
        final AlertDialog dialog = new AlertDialog.Builder(context).create();//创建
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_repair_input_layout, null);
        dialog.setView(view);
        final EditText moneyEt = (EditText) view.findViewById(R.id.dialog_repair_input_money_et);

        moneyEt.findFocus();
        // Focus is requested before show, so the field is ready for the keyboard toggle in the
        // show listener.
        moneyEt.requestFocus();
        dialog.show();
        final Context dialogContext = context;

        view.findViewById(R.id.dialog_repair_input_sure_tv).setOnClickListener(new View.OnClickListener() {//设置确定按钮
            @Override
            public void onClick(View v) {
                String input = moneyEt.getText().toString();
                boolean validLength = ValidatorUtil.isValidPhoneLength(input);

                if (!validLength) {
                    ToastUtil.showToast(dialogContext, "联系电话格式有误");
                } else {
                    listener.onInput(input);
                    dialog.dismiss();
                    moneyEt.clearFocus();
                }
            }
        });

        view.findViewById(R.id.dialog_repair_input_cancel_tv).setOnClickListener(new View.OnClickListener() {//设置取消按钮
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                moneyEt.clearFocus();
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager inputManager =
                        (InputMethodManager) dialogContext.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's current state rather than forcing it open.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        });
        return dialog;
    }


    /**
     * The bitmap argument is handed to ImageLoader as the image source; the sure button starts the
     * given intent from context and then dismisses.
     */
    public static AlertDialog showNoticeDialog(final Context context, String title, String content, String bitmap, final Intent intent, final InputListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();//创建
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_notice, null);
        dialog.setView(view);
        // The layout is attached through setView before show, so its children can still be filled
        // in afterwards.
        dialog.show();
        ImageView picIv = (ImageView) view.findViewById(R.id.dialog_pic_iv);
        TextView titleTv = (TextView) view.findViewById(R.id.dialog_title_tv);
        TextView contentTv = (TextView) view.findViewById(R.id.dialog_content_tv);
        ImageLoader.load(context, bitmap, picIv);
        titleTv.setText(title);
        contentTv.setText(content);


        view.findViewById(R.id.dialog_cancel_tv).setOnClickListener(new View.OnClickListener() {//设置取消按钮
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.dialog_sure_tv).setOnClickListener(new View.OnClickListener() {//设置立即前往按钮

            @Override
            public void onClick(View v) {
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * 展示充电桩提示框
     */
    public static void showChargingTip(Context context) {
        // The single button in this tip only dismisses it.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();//创建
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_charging_pile_tip_layout, null);
        dialog.setView(view);
        view.findViewById(R.id.submit_tv).setOnClickListener(new View.OnClickListener() {//设置取消按钮
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The animation is set before show so it applies to the opening transition; getWindow is
        // checked because it is declared nullable.
        Window window = dialog.getWindow();
        if (window != null) {
            //设置动画
            window.setWindowAnimations(R.style.dialogWindowAnim);
        }
        dialog.show();
    }

    /**
     * nameStr holds the candidate surnames separated by commas, and name is an optional prefilled
     * full name. When name is empty, index picks the surname to show and must lie within that
     * list.
     */
    public static AlertDialog showHouseholdVerify(final Context context, String nameStr, String name, int index, final HouseholdVerifyListener listener) {
        householdIndex = index;
        final AlertDialog dialog = new AlertDialog.Builder(context).create();//创建
        // Unlike the other dialogs here, this one does not close on an outside touch, so the user
        // has to press confirm or cancel.
        dialog.setCanceledOnTouchOutside(false);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_household_verify_item, null);
        final TextView surnameTv = (TextView) view.findViewById(R.id.dialog_household_verify_surname_tv);
        final EditText nameEt = (EditText) view.findViewById(R.id.dialog_household_verify_name_et);
        dialog.setView(view);
        dialog.show();
        // An empty or null list becomes "", which splits into one empty element, so arr always has
        // at least one entry.
        if (StringUtils.isNullOrEmpty(nameStr)) {
            nameStr = "";
        }
        String arr[] = nameStr.split(",");

        //姓氏多于一个时, 显示切换按钮和提示
        if (arr.length > 1) {
            view.findViewById(R.id.dialog_household_verify_next_tv).setVisibility(View.VISIBLE);
            view.findViewById(R.id.dialog_household_verify_next_hint_tv).setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isNullOrEmpty(name)) {
            // Takes the first char as the surname; e.g. a three-character name gives a
            // one-character surname and a two-character remainder, with the cursor placed at its
            // end.
            String nameSur = name.substring(0, 1);
            String nameMid = name.substring(1, name.length());
            surnameTv.setText(nameSur);
            nameEt.setText(nameMid);
            nameEt.setSelection(nameMid.length());
        } else {
            // householdIndex picks the starting surname only here; with a prefilled name the index
            // is kept, but the surname shown comes from name.
            surnameTv.setText(arr[householdIndex]);
        }


        view.findViewById(R.id.dialog_household_verify_next_tv).setOnClickListener(new View.OnClickListener() {//切换到下一个姓氏
            @Override
            public void onClick(View v) {
                // Cycles through the surnames and wraps to 0; e.g. with three surnames the index
                // goes 0, 1, 2, 0, and the given-name field is cleared on each switch.
                householdIndex++;
                if (arr.length <= householdIndex) {
                    householdIndex = 0;
                }
                surnameTv.setText(arr[householdIndex]);
                nameEt.setText("");
            }
        });

        view.findViewById(R.id.dialog_household_verify_cancel_tv).setOnClickListener(new View.OnClickListener() {//设置取消按钮
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.dialog_household_verify_sure_tv).setOnClickListener(new View.OnClickListener() {//设置确定按钮

            @Override
            public void onClick(View v) {
                String surname = surnameTv.getText().toString();
                String name = nameEt.getText().toString();
                // Only the typed part is required; the result joins the shown surname to it with
                // no separator and is reported with the current surname index.
                if (StringUtils.isNullOrEmpty(name)) {
                    ToastUtil.showToast(context, "请补全户主姓名");
                } else {
                    listener.onVerified(surname + name, householdIndex);
                    dialog.dismiss();
                }
            }
        });

        return dialog;
    }

    public interface HouseholdVerifyListener {
        void onVerified(String name, int position);
    }
}
