/*
 * Fills the search-history list from a list of Search entries, showing each entry's title with a
 * delete icon. Rows are recycled: a ViewHolder binds its views with ButterKnife and stores itself
 * as the row's tag, so a reused convertView returns the same holder. A tap on the delete icon
 * hands that entry's id to the hosting SearchActivity.
 */
package com.zalvofen.smartcommunity.ui.near.map.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.search.Search;
import com.zalvofen.smartcommunity.ui.near.map.view.SearchActivity;

import java.util.List;

public class SearchHistoryAdapter extends BaseListAdapter<Search> {


    public SearchHistoryAdapter(Activity context, List<Search> list) {
        super(context, list);
    }

    // At most 10 history entries are listed.
    @Override
    public int getCount() {
        // For example, 15 stored searches give a count of 10, and 4 give 4; positions past 9 are
        // never requested.
        return getList().size() <= 10 ? getList().size() : 10;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        // A recycled row already carries its ViewHolder in its tag, set by the ViewHolder
        // constructor.
        if (convertView != null)
            vh = (ViewHolder) convertView.getTag();
        else {
            // A null parent means the row's layout parameters come from the inflated layout alone.
            convertView = inflater.inflate(R.layout.search_history_item, null);
            vh = new ViewHolder(convertView);
        }
        vh.searchHistoryItemKeywory.setText(getList().get(position).getTitle());
        // The listener is replaced on every bind, so the position it captures always matches the
        // row's current entry.
        vh.searchHistoryItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SearchActivity) activity).deleteHistory(getList().get(position).getId());
            }
        });

        return convertView;

    }

    static class ViewHolder {
        @BindView(R.id.search_history_item_keywory)
        TextView searchHistoryItemKeywory;
        @BindView(R.id.search_history_item_delete)
        ImageView searchHistoryItemDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
