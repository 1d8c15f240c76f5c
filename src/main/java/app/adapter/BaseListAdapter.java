/*
 * Holds the rows of a ListView or GridView adapter in one list, which getCount and getItem read
 * directly; subclasses only inflate and fill the views. The list is never null, because the
 * constructors substitute an empty ArrayList for a null argument. setData and addData change that
 * list in place and then refresh, so a list obtained from getDataList, getList or getData always
 * shows the current rows.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView适配器的基类：持有数据列表，子类实现getView
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    /**
     * The context when it is an Activity, otherwise null.
     */
    protected Activity activity;
    protected LayoutInflater inflater;
    private List<T> dataList;

    public BaseListAdapter(Context context) {
        this(context, null);
    }

    public BaseListAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.inflater = LayoutInflater.from(context);
        // A non-null list is kept as given, not copied, so setData and addData also change the
        // caller's list.
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public List<T> getList() {
        return dataList;
    }

    public List<T> getData() {
        return dataList;
    }

    /**
     * 替换全部数据；null清空列表；传入本适配器自己的列表时只刷新
     */
    public void setData(List<T> list) {
        // If list were this adapter's own list, clearing it first would leave nothing to add back,
        // so that case only refreshes.
        if (list != dataList) {
            dataList.clear();
            if (list != null) {
                dataList.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void addData(List<T> list) {
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when rows are inserted or removed.
        return position;
    }
}
