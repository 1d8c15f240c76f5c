/*
 * Robolectric tests for family management. They cover listing the house's other members, changing
 * a member's door permission, adding a tenant by phone, inviting a searched user, and accepting an
 * application to join. setUp only starts the API helper, and each test logs in itself, because the
 * last test acts first as the applicant and then as the householder. The family screen's tabs are
 * used by index: 0 lists family members, 1 shows the added tenant, and 2 holds pending
 * applications, whose accept button puts the applicant on tab 0. Forms that need a house go
 * through pickEstate, which answers the for-result estate picker by hand.
 */
package com.zalvofen.smartcommunity.ui.user.userfamily.showfamily.view;

import static testsupport.AppRun.click;
import static com.zalvofen.smartcommunity.ui.user.UserRun.clickInRow;
import static com.zalvofen.smartcommunity.ui.user.UserRun.pickOption;
import static com.zalvofen.smartcommunity.ui.user.UserRun.tap;
import static com.zalvofen.smartcommunity.ui.user.UserRun.tapTab;
import static testsupport.AppRun.text;
import static testsupport.AppRun.toast;
import static com.zalvofen.smartcommunity.ui.user.UserRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.user.UserRun;
import com.zalvofen.smartcommunity.ui.community.buildinghouse.view.SelectEstateActivity;
import com.zalvofen.smartcommunity.ui.user.userfamily.managerfamily.view.MyFamilyAddRelationActivity;
import com.zalvofen.smartcommunity.ui.user.userfamily.managerfamily.view.MyFamilyAddRelationDetailActivity;
import com.zalvofen.smartcommunity.ui.user.userfamily.managerfamily.view.MyFamilyAddRelationOtherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import app.util.UrlCache;
import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class FamilyTest {

    @Before
    public void setUp() {
        AppRun.startApi();
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    /** Picks the householder's own house on the estate picker the screen opens for a result. */
    private static void pickEstate(android.app.Activity screen, int row) {
        click(screen, row);
        // Robolectric records startActivityForResult instead of running the picker. So the picker
        // is opened from the recorded intent, a house row is tapped, and the picker's result code
        // and intent are fed back with receiveResult, as if it had returned.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        SelectEstateActivity estates = AppRun.open(SelectEstateActivity.class, asked.intent);
        tap(estates, "1栋1单元101");
        Shadows.shadowOf(screen).receiveResult(asked.intent, Shadows.shadowOf(estates).getResultCode(), Shadows.shadowOf(estates).getResultIntent());
    }

    @Test
    public void theFamilyTabListsTheOtherMembersAndOpensOne() {
        AppRun.login("13800000000", "123456");
        MyFamilyActivity family = AppRun.open(MyFamilyActivity.class);
        assertTrue(AppRun.shows(family, "李娜"));
        // The logged-in householder is absent from the list; only the other members are shown.
        assertFalse(AppRun.shows(family, "张伟"));
        tap(family, "李娜");
        MyFamilyDetailActivity detail = AppRun.open(MyFamilyDetailActivity.class, AppRun.nextStarted(family));
        assertEquals("李娜", text(detail, R.id.item_family_detail_tv_name));
        assertEquals("100002", text(detail, R.id.item_family_detail_tv_uuid));
        assertEquals("1栋1单元101", text(detail, R.id.activity_family_detail_info_address2));
    }

    @Test
    public void aDoorPermissionChangeThatFailsPutsTheSwitchBack() {
        AppRun.login("13800000000", "123456");
        MyFamilyActivity family = AppRun.open(MyFamilyActivity.class);
        tap(family, "李娜");
        MyFamilyDetailActivity detail = AppRun.open(MyFamilyDetailActivity.class, AppRun.nextStarted(family));
        // The test relies on this saved address making the permission request fail. After
        // confirming, the switch must show the blue drawable again.
        UrlCache.saveUrl("127.0.0.1:1");
        click(detail, R.id.activity_family_detail_info_door_comm);
        AppRun.confirm();
        ImageView doorSwitch = detail.findViewById(R.id.activity_family_detail_info_switch_door_comm);
        assertEquals(R.drawable.switch_blue, Shadows.shadowOf(doorSwitch.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aTenantIsAddedByPhoneOnceTheFormIsComplete() {
        AppRun.login("13800000000", "123456");
        MyFamilyActivity family = AppRun.open(MyFamilyActivity.class);
        click(family, R.id.import_titlebar_complete_more_iv);
        // Option 1 of the add menu opens the add-by-phone form; option 0 opens the user search
        // used in the next test.
        pickOption(1);
        MyFamilyAddRelationOtherActivity other = AppRun.open(MyFamilyAddRelationOtherActivity.class, AppRun.nextStarted(family));
        type(other, R.id.activity_family_add_relation_detail_other_et, "13700000000");
        // With only the phone filled, submitting must be refused with the fault toast before any
        // relation or house is chosen.
        click(other, R.id.activity_family_add_relation_other_detail_btn);
        assertEquals("数据填写有误，请检查后申请", toast());

        click(other, R.id.activity_family_add_relation_detail_other_chose1);
        // The first chooser opens a relation list on the same screen; the second chooser goes to
        // the estate picker.
        tap(other, "租客");
        pickEstate(other, R.id.activity_family_add_relation_detail_other_chose2);
        assertEquals("1栋1单元101", text(other, R.id.activity_family_add_relation_detail_other_chose2_result));
        click(other, R.id.activity_family_add_relation_other_detail_btn);
        assertEquals("添加成功", toast());

        // A new family screen is opened so the list is loaded again, and the tenant must be on tab
        // 1.
        family = AppRun.open(MyFamilyActivity.class);
        tapTab(family, R.id.family_manager_tablayout, 1);
        assertTrue(AppRun.shows(family, "王强"));
    }

    @Test
    public void aSearchedUserIsInvitedAsFamily() {
        AppRun.login("13800000000", "123456");
        MyFamilyActivity family = AppRun.open(MyFamilyActivity.class);
        click(family, R.id.import_titlebar_complete_more_iv);
        pickOption(0);
        MyFamilyAddRelationActivity search = AppRun.open(MyFamilyAddRelationActivity.class, AppRun.nextStarted(family));
        click(search, R.id.my_family_add_relation_serch);
        // Searching with an empty box is refused with a toast before any lookup.
        assertEquals("搜索条件有误，请重新输入", toast());
        EditText box = search.findViewById(R.id.my_family_add_relation_serch_et);
        box.setText("赵");
        // The search runs once through the keyboard search action and later through the button, so
        // both paths are exercised. settle is called before the not-found text is checked.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle();
        assertTrue(AppRun.shows(search, "用户未找到"));
        box.setText("王");
        click(search, R.id.my_family_add_relation_serch);
        tap(search, "王强");

        MyFamilyAddRelationDetailActivity invite = AppRun.open(MyFamilyAddRelationDetailActivity.class, AppRun.nextStarted(search));
        assertEquals("王强", text(invite, R.id.item_family_detail_tv_name));
        click(invite, R.id.activity_family_add_relation_detail_btn);
        // Submitting before relation and house are chosen gives the incomplete-data toast.
        assertEquals("数据填写不完整，请检查后申请", toast());
        click(invite, R.id.activity_family_add_relation_detail_chose1);
        tap(invite, "家人");
        pickEstate(invite, R.id.activity_family_add_relation_detail_chose2);
        click(invite, R.id.activity_family_add_relation_detail_btn);
        assertEquals("添加成功", toast());
        // A successful invite starts MyFamilyActivity, and the list opened from that intent must
        // now include the invitee.
        Intent back = AppRun.nextStarted(invite);
        assertEquals(MyFamilyActivity.class.getName(), back.getComponent().getClassName());

        family = AppRun.open(MyFamilyActivity.class, back);
        assertTrue(AppRun.shows(family, "王强"));
    }

    @Test
    public void anApplicationToJoinIsAcceptedByTheHouseholder() {
        AppRun.login("13700000000", "123456");
        // The applicant account submits a join request for the householder's house; the toast says
        // it awaits review.
        UserRun.applyAsFamily("1单元", "101", "伟", "王强", "13700000000");
        assertEquals("申请成功，请等待审核", toast());

        AppRun.login("13800000000", "123456");
        MyFamilyActivity family = AppRun.open(MyFamilyActivity.class);
        // A pending applicant stays off the family tab until accepted from tab 2.
        assertFalse(AppRun.shows(family, "王强"));
        tapTab(family, R.id.family_manager_tablayout, 2);
        assertTrue(AppRun.shows(family, "王强"));
        clickInRow(family, "王强", R.id.item_family_bt_ok);
        tapTab(family, R.id.family_manager_tablayout, 0);
        assertTrue(AppRun.shows(family, "王强"));
    }
}
