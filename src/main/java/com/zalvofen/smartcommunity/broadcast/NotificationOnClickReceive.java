/*
 * Handles a tap on a notification by reading the intentType code and a GTRepairOrderEntity from
 * the broadcast extras. It then reuses the same intent, with all its extras, to start the matching
 * activity. For repair detail (1010) and car wash (1022/1024), if that screen is already on top of
 * ActivityStack, it posts an EventBus message instead so the open screen updates. Unknown codes do
 * nothing.
 */
package com.zalvofen.smartcommunity.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalvofen.smartcommunity.application.AppUtils;
import com.zalvofen.smartcommunity.bean.gt.GTRepairOrderEntity;
import com.zalvofen.smartcommunity.ui.community.noticeandnews.view.NewsDetailActivity;
import com.zalvofen.smartcommunity.ui.community.propertyservice.payment.view.PayMoldActivity;
import com.zalvofen.smartcommunity.ui.community.propertyservice.repair.view.RepairCallBackDetailActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.CarWashStateActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.ChargingShutdownActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.indent.view.IndentStateActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.payafter.view.ReimburseApplyDetailReturnsActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.payafter.view.ReimburseApplyDetailSuccessActivity;
import com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.CommunityAddressActivity;
import com.zalvofen.smartcommunity.ui.user.userfamily.showfamily.view.MyFamilyActivity;
import com.zalvofen.smartcommunity.ui.utils.MyWebActivity;

import app.event.EventBusHelper;
import app.event.EventMessage;

import app.util.ActivityStack;

/**
 * 点击通知栏, 进入app时相应事务
 */
public class NotificationOnClickReceive extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Must not be null, because a switch on a null String throws NullPointerException.
        String intentType = intent.getStringExtra("intentType");
        // This is null when the extra is absent. Branches 1020, 1022/1024 and 1026 call methods on
        // it, while 1010 only places it in an event.
        GTRepairOrderEntity entity = (GTRepairOrderEntity) intent.getSerializableExtra("gtEntity");
        // Each branch retargets the incoming intent, so every extra from the notification reaches
        // the started activity.
        switch (intentType) {
            case "1002":
            case "1003":
            case "1025":

                // 我的家庭
                intent.setClass(context, MyFamilyActivity.class);
                // setFlags replaces any existing flags. NEW_TASK is required to start an activity
                // from a receiver's non-Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                break;
            case "1004":
            case "1005":
                // 地址管理
                intent.setClass(context, CommunityAddressActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                break;
            case "1006":  // 订单详情
                intent.setClass(context, IndentStateActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                break;
            case "1008": // 通知详情
                intent.setClass(context, NewsDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "1009": // 物业缴费
                intent.setClass(context, PayMoldActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "1010":

                /**
                 * 当前页面已是报修详情时, 通过事件通知其刷新
                 */
                if(ActivityStack.getInstance().currentActivity() instanceof RepairCallBackDetailActivity) {
                    // The entity travels inside the event so the open detail screen can refresh
                    // without a new activity being started.
                    EventBusHelper.post(new EventMessage("gtMessage", "gtMessage", -1, entity));
                } else {
                    // 否则跳转到详情页面
                    intent.setClass(context, RepairCallBackDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                break;
            // These codes always start a new repair detail screen, even if one is already on top,
            // unlike 1010.
            case "1017":
            case "1018":
            case "1019":
            case "1012":
            case "1013":
                intent.setClass(context, RepairCallBackDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "1020": // 线上商城售后申请状态
                // Maps the status to a tag: "8"→0, "9"→1, "11"→2, "12"→3, "13"→4, "10"→5. Any
                // other status leaves the tag at -1, and a null status throws.
                String status = entity.getStatus();
                int tag = -1;
                switch (status) {
                    case "8":
                        tag = 0;
                        break;
                    case "9":
                        tag = 1;
                        break;
                    case "10":
                        tag = 5;
                        break;
                    case "13":
                        tag = 4;
                        break;
                    case "12":
                        tag = 3;
                        break;
                    case "11":
                        tag = 2;
                        break;
                }

                // Tags 0 to 4 open the success detail and pass the numeric status, so "12" gives
                // tag 3 and a type extra of 12. Tag 5 opens the returns detail without a type
                // extra.
                switch (tag) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        intent.putExtra("type", Integer.valueOf(status)); // 将售后申请的 状态传到状态详情中
                        intent.setClass(context, ReimburseApplyDetailSuccessActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    case 5:
                        intent.setClass(context, ReimburseApplyDetailReturnsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                }

                // An unmatched status leaves the tag at -1, so the notification is ignored.
                if (tag != -1) {
                    context.startActivity(intent);
                }

                break;

            case "1022":
            case "1024":

                // Chosen from the entity's gtcode rather than intentType: "1022" gives 2 and any
                // other value gives 3.
                int intentFlag = 0;

                if ("1022".equals(entity.getGtcode())) {
                    intentFlag = 2;
                } else {
                    intentFlag = 3;
                }

                // With the car wash screen already on top, the new state is delivered as an event
                // instead of starting the activity again.
                if (ActivityStack.getInstance().currentActivity() instanceof CarWashStateActivity) {
                    EventBusHelper.post(new EventMessage("TimeTextView"
                            , "TimeTextView", intentFlag));

                    // The fare is posted only when gtcode is not "1022", that is, only in the
                    // state 3 case.
                    if (!"1022".equals(entity.getGtcode())) {
                        EventBusHelper.post(new EventMessage("carWashFare"
                                , "carWashFare", -1, entity.getFare()));
                    }

                    // 唤醒到自己应用前台
                    AppUtils.bringAppToFront(context);
                } else {
                    intent.setClass(context, CarWashStateActivity.class);
                    // The extra keys are "carWasFare" and "state", where state is 2 or 3 from
                    // above. The receiving activity has to read exactly these keys.
                    intent.putExtra("carWasFare", entity.getFare());
                    intent.putExtra("state", intentFlag);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                break;
            case "1026": // 充电桩关闭通知

                intent.setClass(context, ChargingShutdownActivity.class);
                // The entity's fare is passed on under the key "refundAmount".
                intent.putExtra("refundAmount", entity.getFare());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                break;
            case "1027": // 跳转H5页面

                intent.setClass(context, MyWebActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "1028": // 跳转详情页面

                intent.setClass(context, NewsDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            // Only brings the app forward and does not open any particular screen.
            case "openApplication":
                // 唤醒到自己应用前台
                AppUtils.bringAppToFront(context);
                break;
            // Unrecognized codes are ignored, and nothing is started.
            default:
                break;
        }
    }
}
