/*
 * Checks the goods detail screen against the local API. It covers the mall tab's goods list and
 * the detail a row opens, switching the screen to a suggested item, the reviews screen, and the
 * login gate on buying and favouriting. It also covers a favourite that is kept across reopening,
 * a failed favourite that is not kept, links in the description, and sharing. The detail helper
 * opens the screen with the goodsid extra it reads.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.goods.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.main.main.MainActivity;
import com.zalvofen.smartcommunity.ui.user.useraccount.view.LoginActivity;
import com.zalvofen.smartcommunity.ui.utils.MyWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.zalvofen.smartcommunity.ui.onlinemall.MallRun;

import app.util.UrlCache;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    @Before
    public void setUp() {
        AppRun.startApi();
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    private static GoodsDetailActivity detail(String goodsId) {
        return AppRun.open(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsid", goodsId));
    }

    @Test
    public void theMallTabListsTheCommunityGoodsAndARowOpensItsDetail() {
        AppRun.login("13800000000", "123456");
        MainActivity main = AppRun.open(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.main_bottom_radio5)).setChecked(true);
        AppRun.settle();
        ((RadioButton) main.findViewById(R.id.fragment_shop_radiobtn_right)).setChecked(true);
        AppRun.settle();
        // Checking the bottom mall radio and then the shop's right radio, with a settle after
        // each, shows a list that holds the orange item and not the cleaning item.
        assertTrue(AppRun.shows(main, "赣南脐橙 5斤装"));
        assertFalse(AppRun.shows(main, "家庭保洁 3小时"));

        MallRun.tapRow(main, "赣南脐橙 5斤装");
        // The detail is opened with the intent the row started, so the goods id arrives in the
        // form the list sends it.
        GoodsDetailActivity detail = AppRun.open(GoodsDetailActivity.class, AppRun.nextStarted(main));
        assertTrue(AppRun.shows(detail, "赣南脐橙 5斤装"));
        assertTrue(AppRun.shows(detail, "库存:100"));
        assertTrue(AppRun.shows(detail, "评价(1)"));
        assertTrue(AppRun.shows(detail, "很甜，包装也好。"));
        assertTrue(AppRun.shows(detail, "麒麟西瓜 1个"));
    }

    @Test
    public void aSuggestionWithoutCommentsShowsNoReview() {
        AppRun.login("13800000000", "123456");
        GoodsDetailActivity detail = detail("1");
        assertTrue(AppRun.shows(detail, "很甜，包装也好。"));
        // Pressing the suggested item reloads the same screen with that goods. The name changes,
        // and since the item has no comments, both the review and the count line disappear.
        AppRun.press(AppRun.find(detail.getWindow().getDecorView(), "麒麟西瓜 1个"));
        assertEquals("麒麟西瓜 1个", AppRun.text(detail, R.id.activity_shop_detail_info_name));
        assertFalse(AppRun.shows(detail, "很甜，包装也好。"));
        assertFalse(AppRun.shows(detail, "评价(1)"));
    }

    @Test
    public void theReviewsScreenListsTheGoodsComments() {
        GoodsDetailActivity detail = detail("1");
        detail.findViewById(R.id.activity_shop_detail_info_evaluate).performClick();
        Intent next = AppRun.nextStarted(detail);
        // The reviews screen reads the id under goodsID, a different key from the goodsid extra
        // the detail screen reads.
        assertEquals("1", next.getStringExtra("goodsID"));
        GoodsEvaluateActivity reviews = AppRun.open(GoodsEvaluateActivity.class, next);
        assertTrue(AppRun.shows(reviews, "李娜"));
        assertTrue(AppRun.shows(reviews, "很甜，包装也好。"));
    }

    @Test
    public void buyingOrFavouritingLoggedOutAsksForALoginAndTheFavouriteIsKeptAfterwards() {
        GoodsDetailActivity detail = detail("2");
        // Logged out, buying starts LoginActivity, and so does favouriting; idling the main looper
        // between the two runs what the first tap posted.
        detail.findViewById(R.id.activity_shop_detail_info_buy).performClick();
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted(detail).getComponent().getClassName());
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.activity_shop_detail_info_collect).performClick();
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted(detail).getComponent().getClassName());

        AppRun.login("13800000000", "123456");
        // After logging in, the same tap on the same screen adds the favourite.
        detail.findViewById(R.id.activity_shop_detail_info_collect).performClick();
        AppRun.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // A fresh detail screen for goods 2 sees the favourite as kept, so its tap removes it.
        GoodsDetailActivity again = detail("2");
        again.findViewById(R.id.activity_shop_detail_info_collect).performClick();
        AppRun.settle();
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFavouriteThatFailsIsNotKeptSoTheNextTapAddsIt() {
        AppRun.login("13800000000", "123456");
        GoodsDetailActivity detail = detail("2");
        // With the address pointing at a closed port, the favourite request fails and the retry
        // toast shows.
        UrlCache.saveUrl("127.0.0.1:1");
        detail.findViewById(R.id.activity_shop_detail_info_collect).performClick();
        AppRun.settle();
        assertEquals("收藏失败,请重试", ShadowToast.getTextOfLatestToast());

        // Starting the API again makes the server reachable. The next tap adds the favourite
        // rather than removing it, because the failed tap left the goods unfavourited.
        AppRun.startApi();
        detail.findViewById(R.id.activity_shop_detail_info_collect).performClick();
        AppRun.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLinkInTheGoodsDescriptionOpensTheWebScreen() {
        GoodsDetailActivity detail = detail("1");
        WebView page = detail.findViewById(R.id.activity_shop_detail_webview);
        // The page's WebViewClient must claim the link by returning true and start MyWebActivity
        // with the link as the url extra.
        assertTrue(Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://example.org/goods/1"));
        Intent web = AppRun.nextStarted(detail);
        assertEquals(MyWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://example.org/goods/1", web.getStringExtra("url"));
    }

    @Test
    public void sharingThroughTheShareStandInReportsNoSuccess() {
        GoodsDetailActivity detail = detail("1");
        // Tapping share must not end with the success toast.
        detail.findViewById(R.id.activity_shop_detail_info_share).performClick();
        AppRun.settle();
        assertFalse("分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
