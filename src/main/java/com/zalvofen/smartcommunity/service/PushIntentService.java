/*
 * Receives callbacks from the push SDK by extending GTIntentService. A pass-through payload is
 * decoded as text, parsed as JSON into a GTRepairOrderEntity and posted on the app event bus, so
 * screens receive it without talking to this service. A newly assigned client id is stored through
 * UserSession. The pid, online-state, command-result and notification callbacks are empty, so
 * those events are ignored.
 */
package com.zalvofen.smartcommunity.service;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.zalvofen.smartcommunity.bean.gt.GTRepairOrderEntity;

import app.event.EventBusHelper;

import app.event.EventMessage;

import app.util.UserSession;

/**
 * 继承 GTIntentService 接收来至个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 */

public class PushIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] data = msg.getPayload();

        // The bytes are decoded with the platform default charset, so the payload must be text in
        // that encoding.
        String message = new String(data);
        Log.i("", message);
        // Gson maps the JSON keys onto GTRepairOrderEntity fields; a payload that is not valid
        // JSON makes fromJson throw inside this callback.
        GTRepairOrderEntity temp = new Gson().fromJson(message, GTRepairOrderEntity.class);
        // The parsed entity travels as the last argument of the EventMessage, beside the two
        // "GTMessage" strings.
        EventBusHelper.post(new EventMessage("GTMessage", "GTMessage", -1, temp));

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        UserSession.saveGtClientId(clientid);
        Log.i("", clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    private void onSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String ret = setTagCmdMsg.getCode();

        String status = "";
        // The code string is parsed as an int, so a non-numeric code throws NumberFormatException;
        // every listed case and the default leave status empty, so the log line carries only sn
        // and code.
        switch (Integer.valueOf(ret)) {
        case 0:
            status = "";
            break;
        case 20001:
            status = "";
            break;
        case 20002:
            status = "";
            break;
        case 20003:
            status = "";
            break;
        case 20004:
            status = "";
            break;
        case 20005:
            status = "";
            break;
        case 20006:
            status = "";
            break;
        case 20008:
            status = "";
            break;
        case 20009:
            status = "";
            break;
        case 20010:
            status = "";
            break;
        default:
            break;
        }

        Log.d("GTIntentService", "settag result sn = " + sn + ", code = " + ret + ", text = " + status);

    }

    private void onFeedbackResult(FeedbackCmdMessage feedbackCmdMsg) {


    }
}
