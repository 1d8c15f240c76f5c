/*
 * Exercises the door screens against the started API. It covers listing the owner's doors and
 * opening one, the password dialog for another door, and a customer-service call offered when
 * opening fails. It also covers saving a dragged door order and picking a door from a community's
 * list for a result. Each test logs in fresh in setUp and calls stopApi in tearDown. A saved
 * change such as the door order is checked by reopening the screen with the same intent.
 */
package com.zalvofen.smartcommunity.ui.community.propertyservice.doorcontrol.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.community.CommunityRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import drag.DragCallback;
import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class DoorControlTest {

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
    public void theOwnersDoorsAreListedAndAnOnlineDoorOpens() {
        DoorControlOpenTheDoorActivity screen = AppRun.open(DoorControlOpenTheDoorActivity.class);
        assertTrue(AppRun.shows(screen, "东大门"));
        assertTrue(AppRun.shows(screen, "西门"));
        assertTrue(AppRun.shows(screen, "1/2"));

        CommunityRun.tap(screen, "东大门");
        // The open request's outcome is judged only from the toast text, not from anything on the
        // screen.
        assertTrue(ShadowToast.showedToast("开门成功"));
    }

    @Test
    public void anOfflineDoorShowsItsPassword() {
        DoorControlOpenTheDoorActivity screen = AppRun.open(DoorControlOpenTheDoorActivity.class);
        CommunityRun.tap(screen, "西门");
        String password = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_door_password)).getText().toString();
        // The dialog text is passed as the assertion message, so a failure shows what the dialog
        // held. The password must be exactly six digits and nothing else.
        assertTrue(password, password.matches("\\d{6}"));
    }

    @Test
    public void aFailedOpeningOffersACallToCustomerService() {
        // Android refuses ACTION_CALL without CALL_PHONE, so the permission is granted before the
        // screen opens. Without it, the call intent checked below would not start.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        DoorControlOpenTheDoorActivity screen = AppRun.open(DoorControlOpenTheDoorActivity.class);
        View failHint = screen.findViewById(R.id.door_control_open_fail_hint_tv);
        assertFalse(failHint.isShown());
        // The API is stopped after the screen has already listed its doors, so only the door-open
        // request fails. That failure is what makes the hint visible.
        AppRun.stopApi();
        CommunityRun.tap(screen, "东大门");
        assertTrue(failHint.isShown());

        failHint.performClick();
        assertTrue(AppRun.shows(screen, "027-88886666"));
        CommunityRun.tap(screen, "呼叫");
        Intent call = AppRun.nextStarted(screen);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:027-88886666", call.getDataString());
    }

    @Test
    public void aNewDoorOrderIsSavedAndShownOnTheDoorScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoorControlOpenDoorListEditActivity.class);
        // The edit screen takes the community from this extra. The same intent is reused below, so
        // the reopened screen loads the same community.
        intent.putExtra("currentCommunityId", "1");
        DoorControlOpenDoorListEditActivity edit = AppRun.open(DoorControlOpenDoorListEditActivity.class, intent);
        RecyclerView list = edit.findViewById(R.id.swipeRecyclerView);
        assertEquals(3, list.getAdapter().getItemCount());

        // drag the third door to the front
        DragCallback drag = new DragCallback((recycler.BaseRecyclerAdapter<?>) list.getAdapter());
        // The door at position 2 is moved one step at a time, 2 to 1 and then 1 to 0. With a
        // starting order A, B, C, the test expects C, A, B. The second call takes holders at the
        // new positions 1 and 0.
        drag.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(1));
        drag.onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        edit.findViewById(R.id.import_titlebar_complete_text).performClick();
        // settle lets the save request's reply arrive before the toast is read.
        AppRun.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        DoorControlOpenDoorListEditActivity again = AppRun.open(DoorControlOpenDoorListEditActivity.class, intent);
        // Reopening with the same intent shows the order the save left. The moved door 1栋1单元门
        // comes first and the former first door 东大门 second.
        java.util.List<?> shown = ((recycler.BaseRecyclerAdapter<?>) ((RecyclerView) again.findViewById(R.id.swipeRecyclerView)).getAdapter()).getItems();
        assertEquals("1栋1单元门", ((com.zalvofen.smartcommunity.bean.community.propertyservice.doorcontrol.DoorControlEntity) shown.get(0)).getDoorName());
        assertEquals("东大门", ((com.zalvofen.smartcommunity.bean.community.propertyservice.doorcontrol.DoorControlEntity) shown.get(1)).getDoorName());
    }

    @Test
    public void aRechargeableDoorIsPickedFromTheCommunitysList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityDoorControlListActivity.class);
        intent.putExtra("communityId", "1");
        CommunityDoorControlListActivity list = AppRun.open(CommunityDoorControlListActivity.class, intent);
        assertTrue(AppRun.shows(list, "东大门"));
        // The community's list shows 东大门 but not 1栋1单元门, a door that the owner's edit list above
        // does hold.
        assertFalse(AppRun.shows(list, "1栋1单元门"));
        CommunityRun.tap(list, "西门");
        assertTrue(list.isFinishing());
        // Tapping a door finishes the list with result code 1002. PropertyFeeTest hands this code
        // and the result intent to the pay screen.
        assertEquals(1002, Shadows.shadowOf(list).getResultCode());
    }
}
