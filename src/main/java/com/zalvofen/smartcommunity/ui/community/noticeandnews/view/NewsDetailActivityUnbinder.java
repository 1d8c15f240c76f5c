/*
 * Binds NewsDetailActivity's views and clicks for Butter Knife and undoes them on unbind. The
 * constructor looks up sixteen views into the activity's fields and attaches a debouncing click
 * listener to eleven views. Every one of those listeners forwards to the single target.onClick, so
 * that method must tell them apart by view id. Five views are both a field and a click source and
 * share one lookup; six are click sources only. Each click view is kept in a private field, so
 * unbind can detach its listener after nulling the activity's fields.
 */
package com.zalvofen.smartcommunity.ui.community.noticeandnews.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.widget.MyListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * The type parameter T lets the same unbinder serve subclasses of NewsDetailActivity.
 */
public class NewsDetailActivityUnbinder<T extends NewsDetailActivity> implements Unbinder {
    protected T target;
    /**
     * Each of these eleven fields holds a view that receives a click listener below, and unbind
     * uses them to remove it.
     */
    private View loadMoreView;
    private View commentContentView;
    private View favorView;
    private View progressBarView;
    private View likeView;
    private View commentCancelView;
    private View commentSendView;
    private View backView;
    private View bottomLocationView;
    private View shareView;
    private View shareWxMomentView;

    /**
     * Lookups run in this order, and a missing required id throws at once, leaving the later
     * fields unassigned.
     */
    public NewsDetailActivityUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        // Reused for every view that needs both a field and a listener, or a listener only.
        View view;
        target.importTitlebarMsgText = finder.findRequiredViewAsType(source, R.id.import_titlebar_msg_text, "field 'importTitlebarMsgText'", TextView.class);
        target.importTitlebarComelete = finder.findRequiredViewAsType(source, R.id.import_titlebar_complete_text, "field 'importTitlebarComelete'", TextView.class);
        target.newsCommentListLv = finder.findRequiredViewAsType(source, R.id.news_comment_list, "field 'newsCommentListLv'", MyListView.class);
        // findRequiredView and then castView let one lookup feed both the field and the listener.
        // The cast checks that the view really is a TextView.
        view = finder.findRequiredView(source, R.id.news_loadmore_tv, "field 'newsLoadmoreTv' and method 'onClick'");
        target.newsLoadmoreTv = finder.castView(view, R.id.news_loadmore_tv, "field 'newsLoadmoreTv'", TextView.class);
        loadMoreView = view;
        // Forwards to the shared onClick handler; the debouncing base drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.news_comment_content_tv, "field 'newsCommentContentTv' and method 'onClick'");
        target.newsCommentContentTv = finder.castView(view, R.id.news_comment_content_tv, "field 'newsCommentContentTv'", TextView.class);
        commentContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Same field-plus-listener pattern as above, with the view typed as an ImageView.
        view = finder.findRequiredView(source, R.id.news_favor_cb, "field 'newsFavorCb' and method 'onClick'");
        target.newsFavorCb = finder.castView(view, R.id.news_favor_cb, "field 'newsFavorCb'", ImageView.class);
        favorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Field-only views use a typed lookup and get no listener.
        target.scrollView = finder.findRequiredViewAsType(source, R.id.news_scroll, "field 'scrollView'", ScrollView.class);
        target.linearLayout = finder.findRequiredViewAsType(source, R.id.news_listview_headview, "field 'linearLayout'", LinearLayout.class);
        target.evaluateLl = finder.findRequiredViewAsType(source, R.id.news_content_evaluate_ll, "field 'evaluateLl'", LinearLayout.class);
        target.newsProgressBar = finder.findRequiredViewAsType(source, R.id.news_progress_bar, "field 'newsProgressBar'", ImageView.class);
        target.newsErrorHitTv = finder.findRequiredViewAsType(source, R.id.news_error_hit_tv, "field 'newsErrorHitTv'", TextView.class);
        // The progress container is clickable as well as bound, so taps on it also reach onClick.
        view = finder.findRequiredView(source, R.id.progress_bar_rl, "field 'newsProgressBarRl' and method 'onClick'");
        target.newsProgressBarRl = finder.castView(view, R.id.progress_bar_rl, "field 'newsProgressBarRl'", RelativeLayout.class);
        progressBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Bound as a WebView, with no listener attached.
        target.newsDeatilContentWb = finder.findRequiredViewAsType(source, R.id.news_content_wb, "field 'newsDeatilContentWb'", WebView.class);
        view = finder.findRequiredView(source, R.id.news_like_iv, "field 'newsLikeIv' and method 'onClick'");
        target.newsLikeIv = finder.castView(view, R.id.news_like_iv, "field 'newsLikeIv'", ImageView.class);
        likeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.newsCommentContent = finder.findRequiredViewAsType(source, R.id.news_comment_content, "field 'newsCommentContent'", EditText.class);
        target.newsCommentLl = finder.findRequiredViewAsType(source, R.id.news_comment_ll, "field 'newsCommentLl'", LinearLayout.class);
        // Click-only views start here: the activity has no field for them, so only this unbinder
        // keeps a reference.
        view = finder.findRequiredView(source, R.id.news_comment_cannel, "method 'onClick'");
        commentCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.news_comment_send, "method 'onClick'");
        commentSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The back area reaches the same onClick as the other ten views.
        view = finder.findRequiredView(source, R.id.import_back_relayout, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.news_bottom_location_iv, "method 'onClick'");
        bottomLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.news_share_iv, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Last of the eleven listeners, each of which unbind must detach.
        view = finder.findRequiredView(source, R.id.news_share_wxmoment_iv, "method 'onClick'");
        shareWxMomentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after a previous unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // All sixteen view fields are nulled first, so any activity code that runs after this sees
        // null views.
        target.importTitlebarMsgText = null;
        target.importTitlebarComelete = null;
        target.newsCommentListLv = null;
        target.newsLoadmoreTv = null;
        target.newsCommentContentTv = null;
        target.newsFavorCb = null;
        target.scrollView = null;
        target.linearLayout = null;
        target.evaluateLl = null;
        target.newsProgressBar = null;
        target.newsErrorHitTv = null;
        target.newsProgressBarRl = null;
        target.newsDeatilContentWb = null;
        target.newsLikeIv = null;
        target.newsCommentContent = null;
        target.newsCommentLl = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // anonymous listeners that capture target.
        loadMoreView.setOnClickListener(null);
        loadMoreView = null;
        commentContentView.setOnClickListener(null);
        commentContentView = null;
        favorView.setOnClickListener(null);
        favorView = null;
        progressBarView.setOnClickListener(null);
        progressBarView = null;
        likeView.setOnClickListener(null);
        likeView = null;
        commentCancelView.setOnClickListener(null);
        commentCancelView = null;
        commentSendView.setOnClickListener(null);
        commentSendView = null;
        backView.setOnClickListener(null);
        backView = null;
        bottomLocationView.setOnClickListener(null);
        bottomLocationView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        shareWxMomentView.setOnClickListener(null);
        shareWxMomentView = null;

        // Clearing target last marks the binding as released for the guard above.
        this.target = null;
    }
}
