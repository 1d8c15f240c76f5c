/*
 * Covers repair tickets from filing to follow-up. The tests fill and submit the form with a picked
 * house, time and photo, check the form's type and time rules, and leave by back. They also read
 * and reply to a ticket, try to pay one, and cancel one. pickHouse and pickTime drive the form's
 * two pickers as a user would, and find walks a view tree to reach the dialog's DatePicker. Saved
 * changes are checked again by reopening list or detail screens, so they are seen as a fresh load
 * shows them.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.repair.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.community.CommunityRun;
import com.zalvofen.smartcommunity.ui.community.buildinghouse.view.SelectEstateActivity;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class RepairTest {

    @Before
    public void setUp() {
        AppRun.startApi();
        AppRun.login("13800000000", "123456");
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    @Test
    public void aRepairIsFiledForAHouseAndListedInTheRecords() {
        RepairDetailActivity form = AppRun.open(RepairDetailActivity.class);
        assertTrue(AppRun.shows(form, "水电维修"));
        CommunityRun.tap(form, "门窗维修");
        ((EditText) form.findViewById(R.id.repairdetail_username_et)).setText("张伟");
        ((EditText) form.findViewById(R.id.repairdetail_userphonenum_et)).setText("13800000000");
        ((EditText) form.findViewById(R.id.rapair_problem_description_et)).setText("卧室门锁坏了");
        pickHouse(form);
        assertTrue(AppRun.shows(form, "1栋1单元101"));
        // A time one day ahead clears the ten-minute rule. The submit button is expected to be
        // enabled once type, contact, description, house and time are set.
        pickTime(form, 1);
        assertTrue(form.findViewById(R.id.repair_detail_submit_btn).isEnabled());
        android.support.v7.widget.RecyclerView photos = form.findViewById(R.id.repair_detail_photo_container_gv);
        // The first cell of the photo grid is clicked. After settle the grid is expected to report
        // one item.
        photos.getChildAt(0).findViewById(R.id.fiv).performClick();
        AppRun.settle();
        assertEquals(1, photos.getAdapter().getItemCount());

        AppRun.click(form, R.id.repair_detail_submit_btn);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // A successful submit finishes the form. The reopened records list must show the new
        // ticket's description and a pending status.
        assertTrue(form.isFinishing());

        RepairCallBackActivity records = AppRun.open(RepairCallBackActivity.class);
        assertTrue(AppRun.shows(records, "卧室门锁坏了"));
        assertTrue(AppRun.shows(records, "待处理"));
    }

    @Test
    public void aRepairNeedsATypeAndATimeTenMinutesAhead() {
        RepairDetailActivity form = AppRun.open(RepairDetailActivity.class);
        ((EditText) form.findViewById(R.id.repairdetail_username_et)).setText("张伟");
        ((EditText) form.findViewById(R.id.repairdetail_userphonenum_et)).setText("13800000000");
        ((EditText) form.findViewById(R.id.rapair_problem_description_et)).setText("卧室门锁坏了");
        pickHouse(form);
        // Zero days keeps the time the dialog offers, which fails the ten-minute rule. The type is
        // left unset, so the first toast shows that the type check runs before the time check.
        pickTime(form, 0);
        AppRun.click(form, R.id.repair_detail_submit_btn);
        assertEquals("尚未选择报修类型", ShadowToast.getTextOfLatestToast());

        CommunityRun.tap(form, "门窗维修");
        AppRun.click(form, R.id.repair_detail_submit_btn);
        assertEquals("服务时间距当前时间不能低于10分钟", ShadowToast.getTextOfLatestToast());
        // Both refusals leave the form open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void backLeavesTheFormWhenNoKeyboardShows() {
        RepairDetailActivity form = AppRun.open(RepairDetailActivity.class);
        // With no keyboard shown, a single back press finishes the form.
        form.onBackPressed();
        assertTrue(form.isFinishing());
    }

    @Test
    public void aTicketsDetailShowsItsLatestReplyAndAReplyCanBeAdded() {
        RepairCallBackActivity records = AppRun.open(RepairCallBackActivity.class);
        CommunityRun.tap(records, "厨房水龙头漏水");
        Intent next = AppRun.nextStarted(records);
        // The list passes the ticket id as a string under the key TicketId. Later tests open the
        // detail with that exact key.
        assertEquals("1", next.getStringExtra("TicketId"));
        RepairCallBackDetailActivity detail = AppRun.open(RepairCallBackDetailActivity.class, next);
        assertTrue(AppRun.shows(detail, "水电维修"));
        // The detail shows this reply text, and the test name takes it to be the ticket's latest
        // reply.
        assertTrue(AppRun.shows(detail, "已安排师傅明天上午上门。"));

        AppRun.click(detail, R.id.repair_detail_reply_readmore_tv);
        RepairCallBackDetailCommActivity replies = AppRun.open(RepairCallBackDetailCommActivity.class, AppRun.nextStarted(detail));
        AppRun.click(replies, R.id.activity_repair_call_back_detail_comm_content_send_iv);
        // Sending with the reply field empty is refused with this toast.
        assertEquals("输入有误", ShadowToast.getTextOfLatestToast());
        ((EditText) replies.findViewById(R.id.activity_repair_call_back_detail_comm_content_et)).setText("好的，谢谢");
        AppRun.click(replies, R.id.activity_repair_call_back_detail_comm_content_send_iv);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.shows(replies, "好的，谢谢"));

        // Reopening the detail from the same intent shows the reply just sent.
        assertTrue(AppRun.shows(AppRun.open(RepairCallBackDetailActivity.class, next), "好的，谢谢"));
    }

    @Test
    public void aTicketAwaitingPaymentStaysUnpaidWhenAlipayDoesNotPay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepairCallBackDetailActivity.class);
        intent.putExtra("TicketId", "2");
        RepairCallBackDetailActivity detail = AppRun.open(RepairCallBackDetailActivity.class, intent);
        // Ticket 2 is awaiting payment for 50.0. After the failed payment, a reopened detail must
        // still show it as awaiting payment.
        assertTrue(AppRun.shows(detail, "待支付"));
        assertTrue(AppRun.shows(detail, "50.0"));
        AppRun.click(detail, R.id.activity_repair_call_back_detail_ok_pay);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.shows(AppRun.open(RepairCallBackDetailActivity.class, intent), "待支付"));
    }

    @Test
    public void aPendingTicketIsCancelledFromItsDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepairCallBackDetailActivity.class);
        intent.putExtra("TicketId", "1");
        RepairCallBackDetailActivity detail = AppRun.open(RepairCallBackDetailActivity.class, intent);
        AppRun.click(detail, R.id.import_titlebar_complete_more_iv);
        // The more button shows a PopupWindow. Robolectric's latest popup gives access to the
        // delete entry inside it.
        android.widget.PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.repair_detail_delete_tv).performClick();
        AppRun.settle();
        assertTrue(detail.isFinishing());

        // After cancelling, the reopened detail shows the order as cancelled. The list shows the
        // cancelled state and offers deleting the ticket.
        assertTrue(AppRun.shows(AppRun.open(RepairCallBackDetailActivity.class, intent), "订单已取消"));
        RepairCallBackActivity records = AppRun.open(RepairCallBackActivity.class);
        assertTrue(AppRun.shows(records, "已取消"));
        assertTrue(AppRun.shows(records, "删除报修"));
    }

    /**
     * Opens the address picker for a result and checks that it is SelectEstateActivity. It then
     * taps the house and passes the picker's result back by hand, since Robolectric does not route
     * it.
     */
    private static void pickHouse(RepairDetailActivity form) {
        AppRun.click(form, R.id.repair_detail_address_ll);
        Intent pick = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(SelectEstateActivity.class.getName(), pick.getComponent().getClassName());
        SelectEstateActivity estates = AppRun.open(SelectEstateActivity.class, pick);
        CommunityRun.tap(estates, "1栋1单元101");
        Shadows.shadowOf(form).receiveResult(pick, Shadows.shadowOf(estates).getResultCode(), Shadows.shadowOf(estates).getResultIntent());
    }

    /** Picks today plus days in the time dialog, at the time it offers (now). */
    private static void pickTime(RepairDetailActivity form, int days) {
        // The dialog is taken as the latest one shown, so no other dialog may open between this
        // click and the read below. Only the date is changed; the time stays as the dialog offered
        // it.
        AppRun.click(form, R.id.repair_detail_time_ll);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        DatePicker date = find(dialog.getWindow().getDecorView(), DatePicker.class);
        Calendar day = Calendar.getInstance();
        // Calendar rolls month and year when days are added, so adding 1 on the last day of a
        // month gives the 1st of the next. Calendar.MONTH is zero-based, as DatePicker.updateDate
        // expects.
        day.add(Calendar.DAY_OF_MONTH, days);
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle lets the form take the chosen time before the caller checks or submits.
        AppRun.settle();
    }

    /**
     * Depth-first search that returns v itself when it matches, otherwise the first match in child
     * order, or null when nothing matches. pickTime uses the result without a null check, so a
     * dialog without a DatePicker fails there.
     */
    private static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V hit = find(((ViewGroup) v).getChildAt(i), type);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
