/*
 * Binds one repair ticket row and offers deletion for finished statuses. A delete tap opens a
 * confirm dialog. Confirming posts the ticket id as a form to the delete endpoint. On a result it
 * shows a toast and posts a repairCallback event, leaving the list refresh to whoever subscribes;
 * the row is not removed here.
 */
package app.repair;

import android.content.Context;
import android.util.ArrayMap;
import android.view.View;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.manager.repaircallback.RepairCallBackEntity;

import java.util.Map;

import app.callback.OnceEntityCallback;
import app.dialog.DialogHelper;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;
import app.util.ToastUtil;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

import okhttp3.Call;
import okhttp3.Response;

public class RepairCallbackItem extends BaseRecyclerAdapter<RepairCallBackEntity.ListBean> {
    @Override
    public int getItemType() {
        return R.layout.item_repair;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, final RepairCallBackEntity.ListBean bean, final int position) {
        // Only statuses 3, 4 and 5 show the delete button. Every other status sets it to GONE, so
        // a recycled row does not keep a button from an earlier bind.
        if (bean.getStatus() == 3 || bean.getStatus() == 4 || bean.getStatus() == 5) {
            holder.setText2(R.id.item_repair_cancel, "删除报修");
            holder.findView(R.id.item_repair_cancel).setVisibility(View.VISIBLE);
            holder.findView(R.id.item_repair_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteRepair(holder.getItemView().getContext(), bean.getId(), position, "/communityUserTicket/delete");
                }
            });
        } else {
            holder.findView(R.id.item_repair_cancel).setVisibility(View.GONE);
        }
        holder.setText2(R.id.item_repair_content, bean.getDescription());
        // The dialog number is wrapped in parentheses; for example, 2 shows as (2).
        holder.setText2(R.id.item_repair_num, "(" + bean.getDialogNumber() + ")");
        holder.setText2(R.id.item_repair_time, bean.getCreateTime());
        holder.setText2(R.id.item_repair_state, bean.getStatusStr());
    }

    /**
     * The url parameter chooses the endpoint. onConfirm ignores which, so any confirm callback
     * sends the request.
     */
    private void deleteRepair(final Context context, final String id, final int position, String url) {
        DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.showConfirmDialog(context, "确定执行操作么?", position,
                new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm(int which) {
                        Map<Object, Object> params = new ArrayMap<>();
                        params.put("communityUserTicketId", id);
                        ApiRequest.postForm(context, url, params, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
                            @Override
                            public void onResult(BaseEntity<EmptyEntity> emptyEntityBaseEntity, Call call, Response response) {
                                // The toast and the refresh event are both sent only from
                                // onResult, so nothing is posted unless that callback fires.
                                ToastUtil.showToast(context, "操作成功");
                                EventBusHelper.post(new EventMessage("repairCallback", "repairCallback"));
                            }
                        });
                    }
                });
    }
}
