/*
 * Tests for the delivery address list and the add and edit screen, including the district picker,
 * the default flag, deleting, and the profile and order-picker modes. Rows are found by their
 * text, district then a space then the detail. isDefault reads the default checkbox in such a row.
 * Extras choose the mode: compileType 0 opens the add screen on its own, and PersonInfo makes a
 * row tap start nothing. setUp logs in as the account that owns the seeded address.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.view;

import static testsupport.AppRun.answer;
import static testsupport.AppRun.click;
import static com.zalvofen.smartcommunity.ui.user.UserRun.clickInRow;
import static com.zalvofen.smartcommunity.ui.user.UserRun.tap;
import static testsupport.AppRun.text;
import static testsupport.AppRun.toast;
import static com.zalvofen.smartcommunity.ui.user.UserRun.type;
import static com.zalvofen.smartcommunity.ui.user.UserRun.viewInRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.manager.address.DeliveryAddressEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class DeliveryAddressTest {
    /**
     * Row text of the seeded address. The row writes the district without spaces, unlike the
     * picker label.
     */
    private static final String HOME = "湖北省武汉市武昌区 阳光花园1栋1单元101";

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
     * Finds the row by its text, so that text must be unique in the list.
     */
    private static boolean isDefault(DeliveryAddressManagerActivity list, String row) {
        return ((CheckBox) viewInRow(list, row, R.id.item_mngads_deliads_default_cb)).isChecked();
    }

    @Test
    public void aNewAddressWithAPickedDistrictBecomesTheDefault() {
        DeliveryAddressManagerActivity list = AppRun.open(DeliveryAddressManagerActivity.class);
        assertTrue(AppRun.shows(list, HOME));
        click(list, R.id.deliaddress_addaddress);
        AddDeliveryAddressActivity add = AppRun.open(AddDeliveryAddressActivity.class, AppRun.nextStarted(list));
        assertEquals("添加新地址", text(add, R.id.import_titlebar_msg_text));
        type(add, R.id.deliaddress_username_et, "李雷");
        type(add, R.id.deliaddress_addphonenum_et, "13511112222");
        click(add, R.id.deliaddress_selector_district_ll);
        // The picker is tapped one level at a time, province, city and district; the label joins
        // them with spaces.
        tap(add, "广东省");
        tap(add, "深圳市");
        tap(add, "南山区");
        assertEquals("广东省 深圳市 南山区", text(add, R.id.deliaddress_selector_district_tv));
        type(add, R.id.deliaddress_detailed_et, "科技园路1号");
        // Ticking the default box makes the new address the default when it is saved.
        add.findViewById(R.id.deliaddress_isdefault_cb).performClick();
        click(add, R.id.import_titlebar_complete_text);
        assertEquals("地址添加成功", toast());
        assertTrue(add.isFinishing());

        // The same address as a row shows: the spaces inside the district are dropped.
        String added = "广东省深圳市南山区 科技园路1号";
        assertTrue(AppRun.shows(list, "李雷"));
        assertTrue(isDefault(list, added));
        // Setting a new default clears the old one, so at most one row is checked.
        assertFalse(isDefault(list, HOME));
    }

    @Test
    public void anIncompleteAddressIsRefused() {
        // compileType 0 opens the add screen directly instead of from the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddDeliveryAddressActivity.class).putExtra("compileType", 0);
        AddDeliveryAddressActivity add = AppRun.open(AddDeliveryAddressActivity.class, intent);
        type(add, R.id.deliaddress_username_et, "李雷");
        type(add, R.id.deliaddress_addphonenum_et, "13511112222");
        type(add, R.id.deliaddress_detailed_et, "科技园路1号");
        click(add, R.id.import_titlebar_complete_text);
        // No district was picked, so saving is refused with a toast and the screen stays open.
        assertEquals("信息填写不完整或有误，请检查后申请", toast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void aTappedAddressIsEditedThenDeleted() {
        DeliveryAddressManagerActivity list = AppRun.open(DeliveryAddressManagerActivity.class);
        tap(list, HOME);
        AddDeliveryAddressActivity edit = AppRun.open(AddDeliveryAddressActivity.class, AppRun.nextStarted(list));
        // Edit mode fills the fields from the tapped address and shows its district without
        // spaces.
        assertEquals("编辑地址", text(edit, R.id.import_titlebar_msg_text));
        assertEquals("张伟", text(edit, R.id.deliaddress_username_et));
        assertEquals("湖北省武汉市武昌区", text(edit, R.id.deliaddress_selector_district_tv));
        type(edit, R.id.deliaddress_detailed_et, "阳光花园2栋1单元301");
        click(edit, R.id.import_titlebar_complete_text);
        assertEquals("地址更新成功", toast());
        String edited = "湖北省武汉市武昌区 阳光花园2栋1单元301";
        // The list shows the edited detail as soon as the update toast appears.
        assertTrue(AppRun.shows(list, edited));

        tap(list, edited);
        edit = AppRun.open(AddDeliveryAddressActivity.class, AppRun.nextStarted(list));
        // Deleting from the edit screen asks first, then closes the screen. Only the seeded
        // address existed, so the list falls back to its empty text.
        click(edit, R.id.deliaddress_delete_address_tv);
        answer("确定");
        assertTrue(edit.isFinishing());
        assertFalse(AppRun.shows(list, edited));
        assertTrue(AppRun.shows(list, "暂未添加地址..."));
    }

    @Test
    public void theListSetsTheDefaultAndDeletesAfterConfirming() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddDeliveryAddressActivity.class).putExtra("compileType", 0);
        AddDeliveryAddressActivity add = AppRun.open(AddDeliveryAddressActivity.class, intent);
        type(add, R.id.deliaddress_username_et, "李雷");
        type(add, R.id.deliaddress_addphonenum_et, "13511112222");
        click(add, R.id.deliaddress_selector_district_ll);
        tap(add, "浙江省");
        tap(add, "杭州市");
        tap(add, "西湖区");
        type(add, R.id.deliaddress_detailed_et, "文三路100号");
        click(add, R.id.import_titlebar_complete_text);

        DeliveryAddressManagerActivity list = AppRun.open(DeliveryAddressManagerActivity.class);
        String added = "浙江省杭州市西湖区 文三路100号";
        // An address saved without ticking the box is not the default.
        assertFalse(isDefault(list, added));
        clickInRow(list, added, R.id.item_mngads_deliads_default_cb);
        assertTrue(isDefault(list, added));
        assertFalse(isDefault(list, HOME));
        // Reopening proves the new default was stored, not only changed in the adapter.
        list = AppRun.open(DeliveryAddressManagerActivity.class);
        assertTrue(isDefault(list, added));
        assertFalse(isDefault(list, HOME));

        // Deleting from a row asks first; cancelling keeps the row, and confirming removes it here
        // and after a reload.
        clickInRow(list, HOME, R.id.item_mngads_delidel_tv);
        assertTrue(AppRun.shows(list, "确定删除该收货地址？"));
        answer("取消");
        assertTrue(AppRun.shows(list, HOME));
        clickInRow(list, HOME, R.id.item_mngads_delidel_tv);
        answer("确定");
        assertFalse(AppRun.shows(list, HOME));
        assertFalse(AppRun.shows(AppRun.open(DeliveryAddressManagerActivity.class), HOME));
    }

    @Test
    public void fromTheProfileATapEditsNothingAndTheOrderPickerReturnsTheTappedAddress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryAddressManagerActivity.class).putExtra("PersonInfo", "PersonInfo");
        DeliveryAddressManagerActivity list = AppRun.open(DeliveryAddressManagerActivity.class, intent);
        tap(list, HOME);
        // With the PersonInfo extra a row tap starts no activity, so nextStarted gives null.
        assertNull(AppRun.nextStarted(list));

        SelectorDeliveryAddressActivity pick = AppRun.open(SelectorDeliveryAddressActivity.class);
        // The order picker marks the default row with a prefix before its text.
        assertTrue(AppRun.shows(pick, "[默认地址]" + HOME));
        tap(pick, "张伟");
        // Tapping a row ends the picker with result code 1006 and puts the chosen DeliAddress into
        // the deliveryAddress extra. Its getLocation holds only the detail part.
        assertEquals(1006, Shadows.shadowOf(pick).getResultCode());
        DeliveryAddressEntity.DeliAddress chosen = (DeliveryAddressEntity.DeliAddress)
                Shadows.shadowOf(pick).getResultIntent().getSerializableExtra("deliveryAddress");
        assertEquals("阳光花园1栋1单元101", chosen.getLocation());
        // The title bar action in the picker opens the full address manager.
        click(pick, R.id.import_titlebar_complete_text);
        assertEquals(DeliveryAddressManagerActivity.class.getName(), AppRun.nextStarted(pick).getComponent().getClassName());
    }
}
