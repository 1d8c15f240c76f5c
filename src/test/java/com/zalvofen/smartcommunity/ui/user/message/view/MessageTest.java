/*
 * Tests for the message hub and its four lists, run against the API that AppRun starts and stops
 * around each test. The hub shows a preview for each kind, and the opened helper clicks one hub
 * row and returns the class name of the activity it started. Deletion is a long press followed by
 * a confirmation dialog, answered through AppRun.answer. Most deletion tests then check both the
 * live list and a freshly opened list, which shows whether the API really dropped the record.
 */
package com.zalvofen.smartcommunity.ui.user.message.view;

import static testsupport.AppRun.answer;
import static testsupport.AppRun.click;
import static com.zalvofen.smartcommunity.ui.user.UserRun.longTap;
import static com.zalvofen.smartcommunity.ui.user.UserRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.user.UserRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void setUp() {
        AppRun.startApi();
        AppRun.login("13800000000", "123456");
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    /**
     * Clicks a hub row and returns the name of the activity that the click started, so the caller
     * can check where each row leads.
     */
    private static String opened(MessageActivity hub, int row) {
        click(hub, row);
        return AppRun.nextStarted(hub).getComponent().getClassName();
    }

    @Test
    public void theHubPreviewsTheLatestOfEachKindAndOpensEachList() {
        MessageActivity hub = AppRun.open(MessageActivity.class);
        // The hub shows the newest item's title for kinds that have one, and the empty text for a
        // kind that has none.
        assertTrue(AppRun.shows(hub, "5月25日停水通知"));
        assertTrue(AppRun.shows(hub, "暂无消息"));
        assertTrue(AppRun.shows(hub, "报修处理进度"));
        assertEquals(MessageNoticeActivity.class.getName(), opened(hub, R.id.activity_message_ll_notice));
        assertEquals(MessageCommunityNotificationActivity.class.getName(), opened(hub, R.id.activity_message_ll_community));
        assertEquals(MessageNewRelationActivity.class.getName(), opened(hub, R.id.activity_message_ll_new_relation));
        assertEquals(RepairBussBackActivity.class.getName(), opened(hub, R.id.activity_message_ll_fix));
    }

    @Test
    public void aPlatformNoticeOpensInTheWebPage() {
        MessageNoticeActivity notices = AppRun.open(MessageNoticeActivity.class);
        assertTrue(AppRun.shows(notices, "平台服务升级公告"));
        assertTrue(AppRun.shows(notices, "五一假期客服安排"));
        // Tapping a notice by its title opens the web screen; the title and noticeId travel as
        // string extras.
        tap(notices, "五一假期客服安排");
        Intent web = AppRun.nextStarted(notices);
        assertTrue(web.getComponent().getClassName().endsWith(".MyWebActivity"));
        assertEquals("五一假期客服安排", web.getStringExtra("title"));
        assertEquals("2", web.getStringExtra("noticeId"));
    }

    @Test
    public void aCommunityNoticeIsDeletedAfterALongPressAndConfirming() {
        MessageCommunityNotificationActivity list = AppRun.open(MessageCommunityNotificationActivity.class);
        assertTrue(AppRun.shows(list, "电梯年检公告"));
        longTap(list, "电梯年检公告");
        // Cancelling the dialog must leave the row in place.
        answer("取消");
        assertTrue(AppRun.shows(list, "电梯年检公告"));
        longTap(list, "电梯年检公告");
        answer("确定");
        assertFalse(AppRun.shows(list, "电梯年检公告"));
        // Only the confirmed row goes; the other notice stays in the list.
        assertTrue(AppRun.shows(list, "5月25日停水通知"));
        // A fresh screen reloads from the API, so the deletion must have reached it, not only the
        // adapter.
        list = AppRun.open(MessageCommunityNotificationActivity.class);
        assertFalse(AppRun.shows(list, "电梯年检公告"));
        assertTrue(AppRun.shows(list, "5月25日停水通知"));
    }

    @Test
    public void theLastRepairFeedbackDeletedLeavesTheEmptyMessage() {
        RepairBussBackActivity list = AppRun.open(RepairBussBackActivity.class);
        assertTrue(AppRun.shows(list, "报修处理进度"));
        longTap(list, "报修处理进度");
        answer("确定");
        assertFalse(AppRun.shows(list, "报修处理进度"));
        // Once the only repair feedback is deleted, the hub shows the empty text again.
        assertTrue(AppRun.shows(AppRun.open(MessageActivity.class), "暂无消息"));
    }

    @Test
    public void aJoinApplicationReachesTheHouseholderAsANewRelation() {
        MessageNewRelationActivity list = AppRun.open(MessageNewRelationActivity.class);
        assertTrue(AppRun.shows(list, "没有收到任何通知"));

        // Another account applies to join the first account's house, then the first account logs
        // back in to see the application arrive.
        AppRun.login("13700000000", "123456");
        UserRun.applyAsFamily("1单元", "101", "伟", "王强", "13700000000");
        AppRun.login("13800000000", "123456");
        assertTrue(AppRun.shows(AppRun.open(MessageActivity.class), "新的入住申请"));
        list = AppRun.open(MessageNewRelationActivity.class);
        // The row text is built from the applicant's name and the full house label.
        assertTrue(AppRun.shows(list, "王强申请加入1栋1单元101"));
        longTap(list, "王强申请加入1栋1单元101");
        answer("确定");
        assertFalse(AppRun.shows(list, "王强申请加入1栋1单元101"));
        // Deleting the only application brings back the list's empty text.
        assertTrue(AppRun.shows(list, "没有收到任何通知"));
    }
}
