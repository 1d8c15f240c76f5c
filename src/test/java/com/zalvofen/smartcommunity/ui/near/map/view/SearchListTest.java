/*
 * Checks the results screen for a keyword and the map route it leads to, with the phone's location
 * fixed or cleared through BizRun. With a fix, only places matching the keyword are listed, and a
 * row opens MapActivity carrying the chosen place. Without a fix, the search is skipped with a
 * toast, and a map opened after the fix is lost says it is still locating. setUp and tearDown both
 * forget the location so no fix carries over between tests.
 */
package com.zalvofen.smartcommunity.ui.near.map.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.search.SearchPoisBeanEntity;
import com.zalvofen.smartcommunity.ui.companybusiness.BizRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppRun;

/** Places near the phone for a keyword, and the walking route to one. */
@RunWith(RobolectricTestRunner.class)
public class SearchListTest {

    @Before
    public void setUp() {
        AppRun.startApi();
        BizRun.forgetLocation();
    }

    @After
    public void tearDown() {
        BizRun.forgetLocation();
        AppRun.stopApi();
    }

    /**
     * Builds the intent with the keywords extra, the same extra the search screen sends.
     */
    private static SearchListActivity results(String keywords) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchListActivity.class);
        intent.putExtra("keywords", keywords);
        return AppRun.open(SearchListActivity.class, intent);
    }

    @Test
    public void withAFixThePlacesAreListedAndOneOpensItsRoute() {
        // Latitude comes first, then longitude.
        BizRun.locateAt(30.5541, 114.3162);
        SearchListActivity list = results("银行");
        assertTrue(AppRun.shows(list, "银行"));
        // BizRun.texts is the failure message, so a miss reports what the screen did show.
        assertTrue(BizRun.texts(list), AppRun.shows(list, "工商银行中南路支行"));
        assertTrue(AppRun.shows(list, "地址:中南路100号"));
        assertTrue(AppRun.shows(list, "联系电话：95588"));
        // A place that does not match the keyword must not be listed.
        assertFalse(AppRun.shows(list, "阳光便利店"));

        BizRun.row(list, R.id.search_list_lv, 0);
        Intent route = AppRun.nextStarted(list);
        assertEquals(MapActivity.class.getName(), route.getComponent().getClassName());
        // The chosen place's location is one string, longitude first and then latitude, separated
        // by a comma.
        assertEquals("114.3190,30.5525", ((SearchPoisBeanEntity) route.getSerializableExtra("searchPoisBeanEntity")).getLocation());
        MapActivity map = AppRun.open(MapActivity.class, route);
        assertTrue(AppRun.shows(map, "工商银行中南路支行"));
        // the walking route is found: no error code is shown
        assertNull(AppRun.toast());
    }

    @Test
    public void aKeywordWithNoPlacesSaysSo() {
        BizRun.locateAt(30.5541, 114.3162);
        // A keyword the server has no places for shows the no-results text instead of rows.
        SearchListActivity list = results("电影院");
        assertTrue(BizRun.texts(list), AppRun.shows(list, "没有找到搜索结果"));
    }

    @Test
    public void withoutAFixNothingIsSearched() {
        SearchListActivity list = results("银行");
        // Without a fix, no search runs and the location-failed toast shows.
        assertEquals("定位失败，请检查相关设置", AppRun.toast());
        assertFalse(AppRun.shows(list, "工商银行中南路支行"));
    }

    @Test
    public void withoutAFixTheRouteWaitsForTheLocation() {
        BizRun.locateAt(30.5541, 114.3162);
        SearchListActivity list = results("药房");
        BizRun.row(list, R.id.search_list_lv, 0);
        Intent route = AppRun.nextStarted(list);
        // Forgetting the fix after picking the row makes the map open without a location. It still
        // shows the place but asks the user to wait instead of routing.
        BizRun.forgetLocation();
        MapActivity map = AppRun.open(MapActivity.class, route);
        assertTrue(AppRun.shows(map, "惠民药房"));
        assertEquals("定位中，稍后再试...", AppRun.toast());
    }
}
