/*
 * Drives SelectorCommunityActivity and the screens after it: picking a community from home,
 * searching by name, and picking an address down to a room. Each pick taps the row showing a name
 * through CommunityRun.tap. The choice is then read from UserSession, and the next screen from the
 * intent the current one started. The first test passes chose_type 0; the third passes choseType
 * 1, which leads on to the building and room screens.
 */
package com.zalvofen.smartcommunity.ui.community.buildinghouse.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.view.inputmethod.EditorInfo;

import app.util.UserSession;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.community.CommunityRun;
import com.zalvofen.smartcommunity.ui.community.buildinghouse.view.building.BuildingRoomListActivity;
import com.zalvofen.smartcommunity.ui.community.buildinghouse.view.building.CommunityBuildingActivity;
import com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.AddCommunityAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class SelectCommunityTest {

    @Before
    public void setUp() {
        AppRun.startApi();
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    @Test
    public void pickingACommunityFromHomeMakesItTheCurrentOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectorCommunityActivity.class);
        intent.putExtra("chose_type", 0);
        SelectorCommunityActivity screen = AppRun.open(SelectorCommunityActivity.class, intent);
        // Both communities show before any search.
        assertTrue(AppRun.shows(screen, "阳光花园"));
        assertTrue(AppRun.shows(screen, "金色家园"));

        CommunityRun.tap(screen, "金色家园");
        // Tapping 金色家园 makes getUserIdOrZero return "2", stores the name for index 0, and closes
        // the picker.
        assertEquals("2", UserSession.getUserIdOrZero());
        assertEquals("金色家园", UserSession.getCommunityName(0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void searchingByNameNarrowsTheList() {
        SelectorCommunityActivity screen = AppRun.open(SelectorCommunityActivity.class);
        EditText search = screen.findViewById(R.id.sel_com_search_et);
        search.setText("金色");
        // The list is filtered on the keyboard's search action, so the test fires
        // IME_ACTION_SEARCH after setting the text and settles before checking.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle();
        assertTrue(AppRun.shows(screen, "金色家园"));
        assertFalse(AppRun.shows(screen, "阳光花园"));

        // A name that matches nothing empties the list and shows the not-found message.
        search.setText("没有这个小区");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle();
        assertFalse(AppRun.shows(screen, "金色家园"));
        assertTrue(AppRun.shows(screen, "没有找到小区"));
    }

    @Test
    public void anAddressIsPickedCommunityBuildingUnitThenRoom() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectorCommunityActivity.class);
        intent.putExtra("choseType", 1);
        SelectorCommunityActivity selector = AppRun.open(SelectorCommunityActivity.class, intent);
        CommunityRun.tap(selector, "阳光花园");
        Intent next = AppRun.nextStarted(selector);
        assertEquals(CommunityBuildingActivity.class.getName(), next.getComponent().getClassName());

        CommunityBuildingActivity buildings = AppRun.open(CommunityBuildingActivity.class, next);
        // The chosen community's name is stored under bindCommunityName before the buildings show.
        assertEquals("阳光花园", UserSession.getValue("bindCommunityName"));
        assertTrue(AppRun.shows(buildings, "1栋"));
        assertTrue(AppRun.shows(buildings, "2栋"));
        // Tapping the unit row 2单元 opens BuildingRoomListActivity.
        CommunityRun.tap(buildings, "2单元");
        next = AppRun.nextStarted(buildings);
        assertEquals(BuildingRoomListActivity.class.getName(), next.getComponent().getClassName());

        BuildingRoomListActivity rooms = AppRun.open(BuildingRoomListActivity.class, next);
        // The room screen is titled with the building and unit, 1栋2单元, and lists only that unit's
        // rooms: 201 shows but 101 does not.
        assertTrue(AppRun.shows(rooms, "1栋2单元"));
        assertTrue(AppRun.shows(rooms, "201"));
        assertFalse(AppRun.shows(rooms, "101"));
        CommunityRun.tap(rooms, "201");
        // Picking room 201 stores house id "3" and the name joined with spaces, "1栋 2单元 201". It
        // also opens AddCommunityAddressActivity and finishes all three picking screens.
        assertEquals("3", UserSession.getValue("bindHouseId"));
        assertEquals("1栋 2单元 201", UserSession.getValue("bindBuildingName"));
        assertEquals(AddCommunityAddressActivity.class.getName(), AppRun.nextStarted(rooms).getComponent().getClassName());
        assertTrue(rooms.isFinishing());
        assertTrue(buildings.isFinishing());
        assertTrue(selector.isFinishing());
    }
}
