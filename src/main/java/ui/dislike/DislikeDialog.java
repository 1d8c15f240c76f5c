/*
 * Custom dislike dialog for the ad SDK's dislike flow. The constructor flattens the SDK's nested
 * filter words into a list of leaf words, and the adapter shows each one as a centred text row in
 * the list view with id lv_dislike_custom. A tap dismisses the dialog and then reports the chosen
 * word to the listener, if one is set.
 */
package ui.dislike;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.zalvofen.smartcommunity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建不喜欢弹窗的时候使用
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    /**
     * Always a non-null list, possibly empty, because the constructor assigns it from
     * flattenWords.
     */
    final List<FilterWord> filterWords;
    private OnFilterSelectedListener listener;

    public DislikeDialog(@NonNull Context context, List<FilterWord> filterWords) {
        super(context);
        this.filterWords = flattenWords(filterWords);
    }

    public void setOnDislikeItemClick(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces every word that has second options with its options, recursively, so parent words
     * are never shown. For example, [A, B{B1, B2{C}}] becomes [A, B1, C]. A null input gives an
     * empty list.
     */
    private List<FilterWord> flattenWords(List<FilterWord> rawWords) {
        List<FilterWord> finalFlatten = new ArrayList<>();
        if (rawWords != null) {
            for (FilterWord word : rawWords) {
                if (word.hasSecondOptions()) {
                    finalFlatten.addAll(flattenWords(word.getOptions()));
                } else {
                    finalFlatten.add(word);
                }
            }
        }
        return finalFlatten;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView view = (TTDislikeListView) findViewById(R.id.lv_dislike_custom);
        view.setAdapter(new FilterWordAdapter());
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses first, so the dialog closes even when no listener is set.
                dismiss();
                if (listener != null) {
                    FilterWord filterWord;
                    try {
                        // Any failure while fetching or casting the item is caught, and the
                        // listener then receives null, so onFilterSelected must accept a null
                        // word.
                        filterWord = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable e) {
                        filterWord = null;
                    }
                    listener.onFilterSelected(filterWord);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Lists the same list-view id used in onCreate and in the layout from getLayoutId.
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord filterWord = (FilterWord) getItem(position);
            // A new TextView is built for every call and convertView is ignored. The padding of 40
            // is in pixels, not dp.
            TextView tv = new TextView(getContext());
            tv.setPadding(40, 40, 40, 40);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            tv.setText(filterWord.getName());
            return tv;
        }
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(FilterWord word);
    }

}
