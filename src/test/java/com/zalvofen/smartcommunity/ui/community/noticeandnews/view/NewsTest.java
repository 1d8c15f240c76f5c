/*
 * Tests the notice and news screens: the community's notice list, the hot news list, and
 * NewsDetailActivity with likes, comments and keeping an article, for a logged-in reader and for a
 * guest. A list is opened, a title is tapped through CommunityRun.tap, and the intent it starts is
 * opened as the detail screen. news() builds a detail intent with an id, a title and flag 2.
 * loadedUrl() reads the page the detail screen's WebView last loaded.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.community.CommunityRun;
import com.zalvofen.smartcommunity.ui.user.useraccount.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() {
        AppRun.startApi();
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    @Test
    public void theCommunitysNoticesOpenTheirOwnArticleWithoutComments() {
        AppRun.login("13800000000", "123456");
        NewAndHotNotiActivity notices = AppRun.open(NewAndHotNotiActivity.class);
        assertTrue(AppRun.shows(notices, "5月25日停水通知"));
        assertTrue(AppRun.shows(notices, "电梯年检公告"));
        // Only the logged-in user's community's notices are listed, so 消防演练通知 is absent.
        assertFalse(AppRun.shows(notices, "消防演练通知"));

        CommunityRun.tap(notices, "电梯年检公告");
        Intent next = AppRun.nextStarted(notices);
        // A notice opens the detail screen with flag 5; that screen loads /page/notices/102 and
        // hides the comment bar.
        assertEquals(5, next.getIntExtra("flag", 0));
        NewsDetailActivity detail = AppRun.open(NewsDetailActivity.class, next);
        assertTrue(AppRun.shows(detail, "电梯年检公告"));
        assertTrue(loadedUrl(detail).endsWith("/page/notices/102"));
        assertFalse(detail.findViewById(R.id.news_detail_comment_ll).isShown());
    }

    @Test
    public void hotNewsListsTheCommunitysArticlesAndOpensOneWithItsComments() {
        AppRun.login("13800000000", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class);
        intent.putExtra("NewTypeTitle", "今日热点");
        // The list takes its title, request path and flag from these extras, and then shows only
        // this community's hot news.
        intent.putExtra("NewTypeUrl", "/communityNews/getSingleNewsList");
        intent.putExtra("NewTypeFlag", 5);
        InformationActivity list = AppRun.open(InformationActivity.class, intent);
        assertTrue(AppRun.shows(list, "社区便民服务站正式启用"));
        assertFalse(AppRun.shows(list, "金色家园绿化改造完成"));

        CommunityRun.tap(list, "社区便民服务站正式启用");
        NewsDetailActivity detail = AppRun.open(NewsDetailActivity.class, AppRun.nextStarted(list));
        assertTrue(loadedUrl(detail).endsWith("/page/news/11"));
        // The opened article loads /page/news/11 and shows its existing comment.
        assertTrue(AppRun.shows(detail, "很方便，点赞！"));
    }

    @Test
    public void aReaderLikesCommentsAndKeepsAnArticle() {
        AppRun.login("13800000000", "123456");
        Intent intent = news("12", "夏季用电安全提示");
        NewsDetailActivity detail = AppRun.open(NewsDetailActivity.class, intent);
        AppRun.click(detail, R.id.news_like_iv);
        assertEquals("感谢您的支持", ShadowToast.getTextOfLatestToast());
        // A like is thanked with a toast and the button is then disabled.
        assertFalse(detail.findViewById(R.id.news_like_iv).isEnabled());

        AppRun.click(detail, R.id.news_comment_content_tv);
        AppRun.click(detail, R.id.news_comment_send);
        // Tapping the comment prompt brings up the input; sending it while empty is refused with a
        // toast.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.news_comment_content)).setText("已检查家里线路");
        AppRun.click(detail, R.id.news_comment_send);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.shows(detail, "已检查家里线路"));

        AppRun.click(detail, R.id.news_favor_cb);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // Reopening with the same intent shows what was kept: the like button is still disabled,
        // the new comment still shows, and the favourite box now cancels.
        NewsDetailActivity again = AppRun.open(NewsDetailActivity.class, intent);
        assertFalse(again.findViewById(R.id.news_like_iv).isEnabled());
        assertTrue(AppRun.shows(again, "已检查家里线路"));
        AppRun.click(again, R.id.news_favor_cb);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGuestIsSentToLoginToLikeOrComment() {
        NewsDetailActivity detail = AppRun.open(NewsDetailActivity.class, news("11", "社区便民服务站正式启用"));
        assertTrue(AppRun.shows(detail, "很方便，点赞！"));
        // A guest can read comments, but both a like and a comment send start LoginActivity
        // instead.
        AppRun.click(detail, R.id.news_like_iv);
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted(detail).getComponent().getClassName());
        AppRun.click(detail, R.id.news_comment_content_tv);
        ((EditText) detail.findViewById(R.id.news_comment_content)).setText("路过");
        AppRun.click(detail, R.id.news_comment_send);
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted(detail).getComponent().getClassName());
    }

    private static Intent news(String id, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class);
        intent.putExtra("newsId", id);
        intent.putExtra("title", title);
        intent.putExtra("flag", 2);
        return intent;
    }

    private static String loadedUrl(NewsDetailActivity detail) {
        // String.valueOf turns a null url into "null", so the endsWith checks fail instead of
        // throwing.
        return String.valueOf(Shadows.shadowOf((WebView) detail.findViewById(R.id.news_content_wb)).getLastLoadedUrl());
    }
}
