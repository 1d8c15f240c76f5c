/*
 * Searches users by the text in the search box and shows the results in a paged list. Tapping a
 * row opens MyFamilyAddRelationDetailActivity for that user. The search key, the search button and
 * pull-down refresh all call searchUsers(0), which restarts at page 1 and replaces the list.
 * Pull-up load-more calls searchUsers(1), which appends the next page. Every request is a form
 * POST of the query, pageNum and a page size of 10, and every path through searchUsers ends in
 * finishRefresh so the layout's spinners stop.
 */
package com.zalvofen.smartcommunity.ui.user.userfamily.managerfamily.view;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.manager.FamilyBaseBean;
import com.zalvofen.smartcommunity.bean.manager.MyFamilySerachResultEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.Map;

import app.dialog.ErrorStateView;
import app.callback.OnceEntityCallback;
import app.net.ApiRequest;

import family.add.FamilyAddRelationAdapter;

import recycler.RecyclerAdapter;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

import okhttp3.Call;
import okhttp3.Response;

public class MyFamilyAddRelationActivity extends BaseMyActivity{
    @BindView(R.id.my_family_add_relation_serch_et)
    EditText myFamilyAddRelationSerchEt;
    @BindView(R.id.my_family_add_relation_lv)
    RecyclerView recyclerView;
    @BindView(R.id.my_family_add_relation_pcfl)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    /**
     * Stays null until the first server reply, success or failure, creates it. After that it is
     * reused and only its message is changed.
     */
    private ErrorStateView emptyView;
    /**
     * The item click reads adapter.getItems() by position, so the row handed to the detail screen
     * is whatever the last replaceAll or addAll left at that index.
     */
    private RecyclerAdapter<FamilyBaseBean> adapter;
    /**
     * Page last requested. A new search resets it to 1 and each load-more adds 1 before the
     * request is sent and takes it back if the request fails.
     */
    private int pageNum=1;

    @Override
    protected int getLayoutId() {
        // Pan mode makes the soft keyboard shift the window to keep the focused field visible
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_my_family_add_relation;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("添加关系");
        adapter= new RecyclerAdapter<FamilyBaseBean>(new FamilyAddRelationAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        DividerItemDecoration itemDecoration=new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        // The divider drawable replaces the default one, so the spacing between rows comes from
        // decor_tran_2dp.
        itemDecoration.setDrawable(android.support.v4.content.ContextCompat.getDrawable(this,R.drawable.decor_tran_2dp));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Nothing is fetched on open; the list stays empty until the user runs a search.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemViewHolder holder, int position) {
                Intent intent=new Intent(getCurrentActivityContext(),MyFamilyAddRelationDetailActivity.class);
                // The row is passed as Serializable under the key "detial", which
                // MyFamilyAddRelationDetailActivity reads back, so both sides must use the same
                // key.
                intent.putExtra("detial",(Serializable) adapter.getItems().get(position));
                startActivity(intent);
            }
        });
        // With auto load-more off, the next page is requested only when the user pulls up past the
        // end.
        smartLayout.setEnableAutoLoadMore(false);
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载
                  searchUsers(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh re-runs the current query from page 1; if the box is empty it only
                // shows the toast and stops the spinner.
                searchUsers(0);
            }
        });

        myFamilyAddRelationSerchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the IME search action starts a search and returns true to consume it. Other
                // actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchUsers(0);
                    flag= true;
                }
                return flag;
            }
        });
    }

    @OnClick({R.id.my_family_add_relation_serch,R.id.import_back_relayout})
    public void onClick(View view) {
        switch (view.getId()){
            // The search button behaves exactly like the keyboard's search key.
            case R.id.my_family_add_relation_serch:
                //去搜索
                searchUsers(0);
                break;
            case R.id.import_back_relayout:
                finish();
                break;
        }
    }

    /**
     * 搜索用户
     * @param refresh 0 从第一页重新搜索，其他值加载下一页
     */
    private void searchUsers(final int refresh){
        // The text is trimmed, so a box holding only spaces counts as empty.
        String str=myFamilyAddRelationSerchEt.getText().toString().trim();
        // On an empty query no request is sent and pageNum is left unchanged.
        if("".equals(str)){
            showToast("搜索条件有误，请重新输入");
            finishRefresh();
            return;
        }else{
            final Map<String,String> data=new ArrayMap<>();
            data.put("search",str);
            // Example: a search sends page 1, and two load-mores send pages 2 and 3. A new search
            // then resets pageNum to 1.
            if(refresh==0){
                pageNum=1;
            }else{
                pageNum++;
            }
            data.put("page",pageNum+"");
            data.put("pageSize","10");
            String url="/communityHouseholder/searchUser";
            ApiRequest.postForm(this, url, data, new OnceEntityCallback<BaseEntity<MyFamilySerachResultEntity>>() {
                @Override
                public void onResult(BaseEntity<MyFamilySerachResultEntity> entity, Call call, Response response) {
                    // When data is null the list is left as it was, but the empty view below is
                    // still created or updated.
                    if(entity.data!=null){
                        if(refresh==0){
                            // A new search replaces the old results, while a load-more appends its
                            // page after the rows already shown.
                            adapter.getDataObserver().replaceAll(entity.data.getList());
                        }else{
                            adapter.getDataObserver().addAll(entity.data.getList());
                        }
                    }
                    // The empty view is attached to the adapter only once; later replies reuse it
                    // and just reset its message.
                    if (emptyView == null) {
                        emptyView = new ErrorStateView(getCurrentActivityContext());
                        adapter.setEmptyView(emptyView.getOrCreateView());
                        emptyView.showMessage("用户未找到", R.drawable.empty_no_search_family);
                    }
                    emptyView.showMessage("用户未找到", R.drawable.empty_no_search_family);
                    finishRefresh();
                }

                @Override
                public void handleError(Call call, Response response, Exception e) {
                    super.handleError(call, response, e);
                    // Load-more raised pageNum before sending, so a failure takes it back.
                    // Example: pageNum goes from 2 to 3, the request fails and pageNum returns to
                    // 2, so the next pull-up asks for page 3 again.
                    if(refresh!=0){
                        pageNum--;
                    }
                    finishRefresh();
                    // After a failure the empty view shows a connection error in place of any
                    // earlier not-found message.
                    if (emptyView == null) {
                        emptyView = new ErrorStateView(getCurrentActivityContext());
                        adapter.setEmptyView(emptyView.getOrCreateView());
                        emptyView.showConnectionError();
                    }
                    emptyView.showConnectionError();
                }
            });
        }
    }


    /**
     * Both spinners are stopped because callers do not track which gesture started the search.
     * Nothing happens when smartLayout is null.
     */
    private void finishRefresh() {
        if (smartLayout != null) {
            smartLayout.finishLoadMore();
            smartLayout.finishRefresh();
        }
    }

}
