/*
 * Tests for the house address screens: the list of proved houses, the detail screen with its
 * contact phone edited in a dialog, family and householder applications, the audit tab, the
 * default house and unbinding. pickHouse walks the picker chain, opening each screen from the
 * Intent that the previous one started. Dialog views are found with inDialog. Row views are found
 * with inRow, viewInRow and clickInRow, keyed on the row's house label. setUp logs in as the
 * account whose proved house is seeded.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.view;

import static testsupport.AppRun.answer;
import static testsupport.AppRun.click;
import static com.zalvofen.smartcommunity.ui.user.UserRun.clickInRow;
import static com.zalvofen.smartcommunity.ui.user.UserRun.inDialog;
import static com.zalvofen.smartcommunity.ui.user.UserRun.inRow;
import static com.zalvofen.smartcommunity.ui.user.UserRun.tap;
import static testsupport.AppRun.text;
import static testsupport.AppRun.toast;
import static com.zalvofen.smartcommunity.ui.user.UserRun.type;
import static com.zalvofen.smartcommunity.ui.user.UserRun.viewInRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.community.buildinghouse.view.SelectorCommunityActivity;
import com.zalvofen.smartcommunity.ui.community.buildinghouse.view.building.BuildingRoomListActivity;
import com.zalvofen.smartcommunity.ui.community.buildinghouse.view.building.CommunityBuildingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class CommunityAddressTest {

    @Before
    public void setUp() {
        AppRun.startApi();
        AppRun.login("13800000000", "123456");
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    /** "+", the role, then community, unit and room, as a person picks them. */
    private static AddCommunityAddressActivity pickHouse(CommunityAddressActivity manage, String role, String unit, String room) {
        // The title bar's more icon offers the roles; tapping a role by its text starts the
        // community selector.
        click(manage, R.id.import_titlebar_complete_more_iv);
        tap(manage, role);
        SelectorCommunityActivity selector = AppRun.open(SelectorCommunityActivity.class, AppRun.nextStarted(manage));
        // Every call picks the same community, so only unit and room vary.
        tap(selector, "阳光花园");
        CommunityBuildingActivity buildings = AppRun.open(CommunityBuildingActivity.class, AppRun.nextStarted(selector));
        tap(buildings, unit);
        BuildingRoomListActivity rooms = AppRun.open(BuildingRoomListActivity.class, AppRun.nextStarted(buildings));
        tap(rooms, room);
        // The add screen opens from the room screen's Intent, and its title depends on the role
        // chosen.
        return AppRun.open(AddCommunityAddressActivity.class, AppRun.nextStarted(rooms));
    }

    @Test
    public void theProvedHouseIsListedAndItsHouseholderChangesTheContactPhone() {
        CommunityAddressActivity manage = AppRun.open(CommunityAddressActivity.class);
        // The seeded house row shows its role label and the default tag.
        assertTrue(AppRun.shows(manage, "1栋1单元101"));
        assertTrue(AppRun.shows(manage, "户主"));
        assertTrue(AppRun.shows(manage, "默认地址"));

        tap(manage, "1栋1单元101");
        Intent next = AppRun.nextStarted(manage);
        CommunityAddressDetailActivity detail = AppRun.open(CommunityAddressDetailActivity.class, next);
        assertEquals("张伟", text(detail, R.id.address_detail_name_tv));
        assertEquals("13800000000", text(detail, R.id.address_detail_phonenum_tv));
        assertEquals("阳光花园", text(detail, R.id.address_detail_estate_tv));

        // The phone row opens an input dialog whose edit field has the id
        // dialog_repair_input_money_et. A seven-digit number is refused with a toast, and an
        // eleven-digit one is saved.
        click(detail, R.id.address_detail_phonenum_ll);
        ((EditText) inDialog(R.id.dialog_repair_input_money_et)).setText("1380000");
        inDialog(R.id.dialog_repair_input_sure_tv).performClick();
        assertEquals("联系电话格式有误", toast());
        ((EditText) inDialog(R.id.dialog_repair_input_money_et)).setText("13811112222");
        inDialog(R.id.dialog_repair_input_sure_tv).performClick();
        // settle lets the update finish before its toast is read.
        AppRun.settle();
        assertEquals("联系电话更新成功", toast());

        // The same list screen, not a reopened one, leads to a detail screen showing the new
        // phone.
        tap(manage, "1栋1单元101");
        detail = AppRun.open(CommunityAddressDetailActivity.class, AppRun.nextStarted(manage));
        assertEquals("13811112222", text(detail, R.id.address_detail_phonenum_tv));
    }

    @Test
    public void aFamilyApplicationNeedsTheHouseholdersNameThenWaitsAndCanBeWithdrawn() {
        CommunityAddressActivity manage = AppRun.open(CommunityAddressActivity.class);
        AddCommunityAddressActivity add = pickHouse(manage, "我是家人", "2单元", "201");
        assertEquals("新增家人地址", text(add, R.id.import_titlebar_msg_text));
        // The householder's name starts masked to the surname followed by asterisks.
        assertEquals("王**", text(add, R.id.address_user_name_verify_tv));
        assertTrue(AppRun.shows(add, "王强"));
        type(add, R.id.address_addphonenum_et, "13800000000");
        type(add, R.id.address_my_name_et, "张伟");

        click(add, R.id.address_username_verify_btn);
        // The dialog shows the surname, and only the given name is typed.
        assertEquals("王", ((TextView) inDialog(R.id.dialog_household_verify_surname_tv)).getText().toString());
        ((EditText) inDialog(R.id.dialog_household_verify_name_et)).setText("刚");
        inDialog(R.id.dialog_household_verify_sure_tv).performClick();
        click(add, R.id.address_sure_apply_btn);
        // A wrong given name is not refused in the dialog; it fails only when applying, with the
        // verification toast.
        assertEquals("户主姓名验证失败", toast());

        click(add, R.id.address_username_verify_btn);
        ((EditText) inDialog(R.id.dialog_household_verify_name_et)).setText("强");
        inDialog(R.id.dialog_household_verify_sure_tv).performClick();
        // The right given name unmasks the label, and the application then succeeds and closes the
        // add screen.
        assertEquals("王强", text(add, R.id.address_user_name_verify_tv));
        click(add, R.id.address_sure_apply_btn);
        assertEquals("申请成功，请等待审核", toast());
        assertTrue(add.isFinishing());

        // The pending application is listed under the audit tab, with the submitting text shown in
        // the address_state0_color colour.
        tap(manage, "审核中");
        assertTrue(AppRun.shows(manage, "1栋2单元201"));
        assertEquals("提交中", inRow(manage, "1栋2单元201", R.id.address_audit_tv_item));
        assertEquals(ContextCompat.getColor(manage, R.color.address_state0_color),
                ((TextView) viewInRow(manage, "1栋2单元201", R.id.address_audit_tv_item)).getCurrentTextColor());
        tap(manage, "删除");
        // Deleting an audit row asks first; confirming removes it and shows the tab's empty text.
        assertTrue(AppRun.shows(manage, "确定要删除该审核吗?"));
        answer("确定");
        assertFalse(AppRun.shows(manage, "1栋2单元201"));
        assertTrue(AppRun.shows(manage, "还没有审核中的小区哦~"));
    }

    @Test
    public void aSecondHouseCanBecomeTheDefaultAndBeUnbound() {
        CommunityAddressActivity manage = AppRun.open(CommunityAddressActivity.class);
        // The householder route asks for no name check; after the application the new house
        // appears on the management screen.
        AddCommunityAddressActivity add = pickHouse(manage, "我是户主", "1单元", "102");
        assertEquals("新增户主地址", text(add, R.id.import_titlebar_msg_text));
        type(add, R.id.address_addphonenum_et, "13800000000");
        click(add, R.id.address_sure_apply_btn);
        assertEquals("申请成功，请等待审核", toast());
        assertTrue(AppRun.shows(manage, "1栋1单元102"));

        assertEquals("设为默认", inRow(manage, "1栋1单元102", R.id.address_isdefault_cb_item));
        // Making one house the default switches the label on that row and turns the old default's
        // row back to the set-default text.
        clickInRow(manage, "1栋1单元102", R.id.address_isdefault_cb_item);
        assertEquals("默认地址", inRow(manage, "1栋1单元102", R.id.address_isdefault_cb_item));
        assertEquals("设为默认", inRow(manage, "1栋1单元101", R.id.address_isdefault_cb_item));
        // Reopening reloads the list from the API, so the default must have been stored.
        manage = AppRun.open(CommunityAddressActivity.class);
        assertEquals("默认地址", inRow(manage, "1栋1单元102", R.id.address_isdefault_cb_item));

        // The row's delete control unbinds the house after a confirmation; the seeded house stays.
        clickInRow(manage, "1栋1单元102", R.id.address_delete_tv_item);
        assertTrue(AppRun.shows(manage, "确定要解绑该小区吗?"));
        answer("确定");
        assertTrue(AppRun.shows(manage, "1栋1单元101"));
        assertFalse(AppRun.shows(manage, "1栋1单元102"));
    }
}
