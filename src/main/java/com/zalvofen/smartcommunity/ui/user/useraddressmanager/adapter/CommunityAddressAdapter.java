/*
 * Binds community records into list rows whose controls depend on listType. With listType 0 a row
 * shows a default marker and an unbind action; any other value shows the record's review status
 * and a delete action. Binding a row whose record is flagged default also writes it to
 * UserSession, may update MainActivity.currentUserId and posts EventBus messages, so rendering has
 * side effects. Clicks go through setDefaultCommunity, or through a DialogHelper confirm dialog
 * whose onConfirm calls removeCommunity. Both post a form request and, on a result, report to the
 * OnAddressActionListener rather than changing the list themselves.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.manager.communtity.CommunityProvEntity;
import com.zalvofen.smartcommunity.ui.main.main.MainActivity;
import com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.frag.CommunityAddressListFragment;

import java.util.Map;

import app.callback.OnceEntityCallback;

import app.dialog.DialogHelper;

import app.event.EventBusHelper;

import app.event.EventMessage;

import app.net.ApiRequest;

import app.util.UserSession;

import recycler.BaseRecyclerAdapter;

import recycler.ItemViewHolder;

import okhttp3.Call;
import okhttp3.Response;

@SuppressWarnings({"ConstantConditions", "deprecation"})
public class CommunityAddressAdapter extends BaseRecyclerAdapter<CommunityProvEntity.CommunityEntity> implements DialogHelper.ConfirmListener {
    // Picks the row behaviour in onBindItem and the endpoint in removeCommunity: 0 is the
    // bound-community list, and removeCommunity also handles 1 and 2.
    private int listType;
    // Receives index changes after a server call returns a result. It is also cast to
    // CommunityAddressListFragment to get the activity used as the request context, so it must be
    // that fragment.
    private OnAddressActionListener listener;

    public CommunityAddressAdapter(int listType, OnAddressActionListener listener) {
        this.listType = listType;
        this.listener = listener;
    }

    @Override
    public int getItemType() {
        // Every row uses this one layout; the list modes only show, hide and relabel views inside
        // it.
        return R.layout.item_address_manger_frg_listview;
    }

    @Override
    public void onBindItem(final ItemViewHolder holder, final CommunityProvEntity.CommunityEntity community, final int position) {
        // The context comes from the row view, so colours, drawables and dialogs use the hosting
        // screen's context.
        final Context context = holder.getItemView().getContext();
        holder.setText2(R.id.adritem_address_1, community.getDistrictDetail());
        holder.setText2(R.id.adritem_address_2, community.getCommunityDetail());
        TextView holderFlag = (TextView) holder.findView(R.id.address_houseHolder_flag_tv);
        // Roles 1 and 2 get their own label, colour and background; any other role value,
        // including 0, falls through to the tenant style.
        if (community.getRole() == 1) {
            holderFlag.setText("户主");
            holderFlag.setTextColor(context.getResources().getColor(R.color.home_list_indicator_color2));
            holderFlag.setBackground(ContextCompat.getDrawable(context, R.drawable.addresslist_householder_color2_shape));
        } else if (community.getRole() == 2) {
            holderFlag.setText("家人");
            holderFlag.setTextColor(context.getResources().getColor(R.color.home_list_indicator_color1));
            holderFlag.setBackground(ContextCompat.getDrawable(context, R.drawable.addresslist_householder_color1_shape));
        } else {
            holderFlag.setText("租客");
            holderFlag.setTextColor(context.getResources().getColor(R.color.home_list_indicator_color0));
            holderFlag.setBackground(ContextCompat.getDrawable(context, R.drawable.addresslist_householder_color0_shape));
        }
        TextView isDefaultTV = (TextView) holder.findView(R.id.address_isdefault_cb_item);
        // listType 0 is the bound-community list; every other value uses the review-status branch.
        switch (listType) {
            case 0://我的小区列表
                // Row views are recycled, so the default control and the audit text are shown or
                // hidden explicitly on each bind.
                holder.findView(R.id.address_isdefault_cb_item).setVisibility(View.VISIBLE);
                holder.findView(R.id.address_audit_tv_item).setVisibility(View.GONE);
                int defaultDrawable;
                int isDefault = community.getWhetherDefault();
                // Binding the default row saves it as the default community. Only when its
                // community id differs from MainActivity.currentUserId does it update that field
                // and post upCid, so repeated binds do not post upCid again; dismissDialog is
                // posted on every bind of the default row.
                if (isDefault == 1) {
                    defaultDrawable = R.drawable.address_btn_selected_y;
                    UserSession.saveDefaultCommunityName(community.getCommunity());
                    String cid = community.getCommunityId();
                    UserSession.saveDefaultKeyValue(cid);
                    if (!MainActivity.currentUserId.equals(cid)) {
                        MainActivity.currentUserId = cid;
                        //通知更新主界面的cid
                        EventBusHelper.post(new EventMessage("upCid", "upCid"));
                    }
                    //通知关闭弹出框
                    EventBusHelper.post(new EventMessage("dismissDialog", "dismissDialog"));
                    holder.setText2(R.id.address_isdefault_cb_item, "默认地址");
                } else {
                    defaultDrawable = R.drawable.address_btn_selected_n;
                    holder.setText2(R.id.address_isdefault_cb_item, "设为默认");
                }
                // The default row's control is disabled so tapping it cannot send the same request
                // again; other rows stay clickable.
                isDefaultTV.setEnabled(isDefault != 1);
                Drawable d = ContextCompat.getDrawable(context, defaultDrawable);
                // setCompoundDrawables draws nothing unless bounds are set, so the drawable is
                // first sized to its minimum width and height.
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                isDefaultTV.setCompoundDrawables(d, null, null, null);
                isDefaultTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than taken from the bind,
                        // because the bound position can be stale after items move.
                        setDefaultCommunity(holder.getLayoutPosition());
                    }
                });
                // In the bound list the action view is relabelled as unbind and the status branch
                // relabels it as delete, so a recycled row always gets the label for its current
                // mode.
                holder.setText2(R.id.address_delete_tv_item, "解绑");
                holder.findView(R.id.address_delete_tv_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter position travels with the dialog and comes back to
                        // onConfirm, which removes that item.
                        new DialogHelper().showConfirmDialog(context, "确定要解绑该小区吗?", holder.getAdapterPosition(),
                                CommunityAddressAdapter.this);
                    }
                });
                break;
            default:
                int color;
                String auditText;
                String confirmMessage;
                // Statuses 1, 2, 3, 4, 6 and 7 each get their own label text. Status 1 has its own
                // colour, 2 uses colorPrimary, 3 has its own, and 4, 6, 7 and unknown values share
                // one colour. Unknown values also get the expired label and an empty confirm
                // message.
                switch (community.getStatus()) {
                    case 1://提交审核
                        color = R.color.address_state0_color;
                        auditText = "提交中";
                        holder.setText2(R.id.address_delete_tv_item, "删除");
                        confirmMessage = "确定要删除该审核吗?";
                        break;
                    case 2://审核通过
                        color = R.color.colorPrimary;
                        auditText = "已审核";
                        holder.setText2(R.id.address_delete_tv_item, "删除");
                        confirmMessage = "确定要删除该条记录吗?";
                        break;
                    case 3://审核不通过
                        color = R.color.address_state1_color;
                        auditText = "已驳回";
                        holder.setText2(R.id.address_delete_tv_item, "删除");
                        confirmMessage = "确定要删除该条记录吗?";
                        break;
                    case 4://解绑
                        holder.setText2(R.id.address_delete_tv_item, "删除");
                        confirmMessage = "确定要删除该条记录吗?";
                        color = R.color.address_state2_color;
                        auditText = "已解绑";
                        break;
                    case 6:// 已取消
                        holder.setText2(R.id.address_delete_tv_item, "删除");
                        confirmMessage = "确定要删除该条记录吗?";
                        color = R.color.address_state2_color;
                        auditText = "已取消";
                        break;
                    case 7:
                        holder.setText2(R.id.address_delete_tv_item, "删除");
                        confirmMessage = "确定要删除该条记录吗?";
                        color = R.color.address_state2_color;
                        auditText = "已删除";
                        break;
                    default:
                        holder.setText2(R.id.address_delete_tv_item, "删除");
                        confirmMessage = "";
                        color = R.color.address_state2_color;
                        auditText = "已失效";
                        break;
                }
                // Copied to a final local so the anonymous click listener can capture it.
                final String message = confirmMessage;
                holder.findView(R.id.address_delete_tv_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new DialogHelper().showConfirmDialog(context, message, holder.getAdapterPosition(), CommunityAddressAdapter.this);
                    }
                });
                holder.setTextColorRes(R.id.address_audit_tv_item, color);
                holder.setText2(R.id.address_audit_tv_item, auditText);
                break;
        }
    }

    private void setDefaultCommunity(final int position) {
        // Uses the item at the click-time position; the request sends houseId, id and recordType,
        // with recordType sent as a string.
        final CommunityProvEntity.CommunityEntity community = getItems().get(position);
        Map<Object, Object> formContent = new ArrayMap<>();
        formContent.put("houseId", community.getHouseId());
        formContent.put("id", community.getId());
        formContent.put("recordType", community.getRecordType() + "");
        ApiRequest.postForm(((CommunityAddressListFragment) listener).getActivity(), "/communityManage/setDefault",
                formContent, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
                    @Override
                    public void onResult(BaseEntity<EmptyEntity> entity, Call call, Response response) {
                        // On a result the chosen community becomes the stored default and the
                        // current id, with upCid posted only when the id changes. The listener is
                        // then told the new default index so it can refresh the flags.
                        String temCid = community.getCommunityId();
                        if (!MainActivity.currentUserId.equals(temCid)) {
                            UserSession.saveDefaultKeyValue(temCid);
                            MainActivity.currentUserId = temCid;
                            //通知更新主界面的cid
                            EventBusHelper.post(new EventMessage("upCid", "upCid"));
                        }
                        listener.onDefaultChanged(position);
                    }
                });
    }

    private void removeCommunity(final int position) {
        // A reference to the entity is kept so the result handler can find it again in the list.
        CommunityProvEntity.CommunityEntity entity = getItems().get(position);
        final CommunityProvEntity.CommunityEntity removed = entity;
        Map<Object, Object> formContent = new ArrayMap<>();
        formContent.put("houseId", entity.getHouseId());
        String urlSubfix = null;
        // Each list type uses its own endpoint and keys: type 1 sends the id as applyId, while
        // types 0 and 2 send id and recordType.
        switch (listType) {
            case 0:
                urlSubfix = "/communityManage/untie";
                formContent.put("id", entity.getId() + "");
                formContent.put("recordType", entity.getRecordType() + "");
                break;
            case 1:
                urlSubfix = "/communityManage/cancelApply";
                formContent.put("applyId", entity.getId() + "");
                break;
            case 2:
                urlSubfix = "/communityManage/deleteApply";
                formContent.put("id", entity.getId() + "");
                formContent.put("recordType", entity.getRecordType() + "");
                break;
        }
        ApiRequest.postForm(((CommunityAddressListFragment) listener).getActivity(), urlSubfix, formContent,
                new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
                    @Override
                    public void onResult(BaseEntity<EmptyEntity> entity, Call call, Response response) {
                        // The item is looked up again because the list may have changed while the
                        // request was running. If it is no longer present, no removal is reported.
                        // The adapter does not remove the item itself; the listener is told its
                        // current index.
                        int index = getItems().indexOf(removed);
                        if (index >= 0) {
                            listener.onItemRemoved(index);
                        }
                    }
                });
    }

    @Override
    public void onConfirm(int position) {
        // Every confirmed dialog from either list mode leads here, so one path handles unbinding,
        // cancelling and deleting, with removeCommunity choosing the endpoint from listType.
        removeCommunity(position);
    }

    /**
     * 通知监听者我的小区列表的变化
     */
    public interface OnAddressActionListener {
        /**
         * Called with the position whose set-default request returned a result.
         */
        void onDefaultChanged(int newDefaultIndex);

        /**
         * Called with the item's index at the time its removal request returned a result.
         */
        void onItemRemoved(int removedIndex);
    }
}
