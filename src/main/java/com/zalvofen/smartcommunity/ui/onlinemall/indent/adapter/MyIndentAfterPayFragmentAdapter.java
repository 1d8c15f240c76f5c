/*
 * List adapter for after-payment order lines. Each row shows the goods picture, the name, the
 * quantity after an "x", the refund amount after "退款金额：¥", and a status text. getView reuses
 * convertView through the tag that the ViewHolder constructor sets. postOrderAction posts an order
 * id to a given URL and, once a result arrives, notifies the OnIndentChangedListener so its owner
 * can react.
 */
package com.zalvofen.smartcommunity.ui.onlinemall.indent.adapter;

import android.content.Context;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.manager.AfterPayIndentListsEntity;

import app.callback.OnceEntityCallback;
import app.net.ApiRequest;

import java.util.List;
import java.util.Map;

import app.adapter.BaseListAdapter;

import app.image.ImageLoader;

import okhttp3.Call;
import okhttp3.Response;

public class MyIndentAfterPayFragmentAdapter extends BaseListAdapter<AfterPayIndentListsEntity.ListBean> {



    /**
     * Called after an order action's request returns a result.
     */
    public interface OnIndentChangedListener {
        void onDataChanged();
    }

    /**
     * Set only by the three-argument constructor; the one-argument constructor leaves it null.
     */
    private OnIndentChangedListener listener;



    public MyIndentAfterPayFragmentAdapter(Context context) {
        super(context);
    }
    /**
     * Hands the initial list to BaseListAdapter and keeps the listener for postOrderAction
     * results.
     */
    public MyIndentAfterPayFragmentAdapter(Context context, List<AfterPayIndentListsEntity.ListBean> list, OnIndentChangedListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AfterPayIndentListsEntity.ListBean item = getDataList().get(position);
        ViewHolder holder = null;
        if (null == convertView) {
            // View.inflate with a null root creates the row without a parent.
            convertView = View.inflate(context, R.layout.item_my_indent_after_pay_fargment_lv, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.load(context, item.getGoodsPics(), holder.itemMyIndentAfterPayFragmentPic);
        holder.itemMyIndentAfterPayFragmentName.setText(item.getGoodsName());
        // A goods number of 2 shows as "x2".
        holder.itemMyIndentAfterPayFragmentNum.setText("x"+item.getGoodsNumber());
        // A refund of 15.00 shows as "退款金额：¥15.00".
        holder.itemMyIndentAfterPayFragmentMoney.setText("退款金额："+"¥"+item.getRefundMoney());
        holder.itemMyIndentAfterPayFragmentState.setText(item.getStatusStr());

        return convertView;
    }

    /**
     * Sends orderId as a form field to actionUrl. The response body is not read; a result only
     * triggers listener.onDataChanged().
     */
    private void postOrderAction(String actionUrl, String orderId) {
        Map<Object, Object> paramMap = new ArrayMap<>();
        paramMap.put("orderId", orderId);
        ApiRequest.postForm(context, actionUrl, paramMap, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
            @Override
            public void onResult(BaseEntity<EmptyEntity> entity, Call call, Response response) {
                listener.onDataChanged();
            }
        });
    }

    static class ViewHolder {
        @BindView(R.id.item_my_indent_after_pay_fragment_pic)
        ImageView itemMyIndentAfterPayFragmentPic;
        @BindView(R.id.item_my_indent_after_pay_fragment_name)
        TextView itemMyIndentAfterPayFragmentName;
        @BindView(R.id.item_my_indent_after_pay_fragment_num)
        TextView itemMyIndentAfterPayFragmentNum;
        @BindView(R.id.item_my_indent_after_pay_fragment_money)
        TextView itemMyIndentAfterPayFragmentMoney;
        @BindView(R.id.item_my_indent_after_pay_fragment_state)
        TextView itemMyIndentAfterPayFragmentState;
        @BindView(R.id.activity_reimburse_apply_money_goods)
        LinearLayout activityReimburseApplyMoneyGoods;
        @BindView(R.id.item_my_indent_after_pay_fragment_look_detail)
        TextView itemMyIndentAfterPayFragmentLookDetail;

        /**
         * ButterKnife.bind fills the fields, and the tag set here is what getView reads back when
         * it reuses a row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
