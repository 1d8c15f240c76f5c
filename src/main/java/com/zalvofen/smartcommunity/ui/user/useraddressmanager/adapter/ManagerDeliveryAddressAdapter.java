/*
 * Lists delivery addresses in a ListView adapter, with a default checkbox and a delete action on
 * each row. Ticking an unticked box calls operate with action 0, and confirming the delete dialog
 * calls it with action 1 through onConfirm. operate posts the address id and, on a result, updates
 * the local list. Setting a default clears the flag on every address and sets it on one, so after
 * the refresh only that row shows ticked.
 */
package com.zalvofen.smartcommunity.ui.user.useraddressmanager.adapter;

import android.content.Context;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.manager.address.DeliveryAddressEntity;

import java.util.List;
import java.util.Map;

import app.callback.OnceEntityCallback;

import app.dialog.DialogHelper;

import app.net.ApiRequest;

import app.adapter.BaseListAdapter;

import okhttp3.Call;
import okhttp3.Response;

@SuppressWarnings({"ConstantConditions", "deprecation"})
public class ManagerDeliveryAddressAdapter extends BaseListAdapter<DeliveryAddressEntity.DeliAddress> implements DialogHelper.ConfirmListener {
    public ManagerDeliveryAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new row creates a ViewHolder, which binds its views and stores itself as the view
            // tag; recycled rows fetch the holder back from the tag.
            convertView = inflater.inflate(R.layout.item_manager_deliaddress, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //noinspection unchecked
        DeliveryAddressEntity.DeliAddress address = getDataList().get(position);
        // The old listener is removed before the checked state is set, so binding a recycled row
        // does not fire a set-default request.
        holder.itemMngadsDeliadsDefaultCb.setOnCheckedChangeListener(null);
        selected(address.getIsDefault(), holder.itemMngadsDeliadsDefaultCb);
        holder.itemMngadsDelinameTv.setText(address.getName());
        holder.itemMngadsDeliphoneTv.setText(address.getMobile());
        holder.itemMngadsDeliDetailTv.setText(address.getProvinceCityDistrict() + " " + address.getLocation());
        holder.itemMngadsDeliadsDefaultCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Only an address that is not already default sends the request; isDefault is
                    // read again from the list at click time.
                    if (getDataList().get(position).getIsDefault() == 0) {
                        operate(position, 0);
                    }
                }

            }
        });
        holder.itemMngadsDelidelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound position is passed through the dialog and returned to onConfirm.
                new DialogHelper().showConfirmDialog(context, "确定删除该收货地址？", position,
                        ManagerDeliveryAddressAdapter.this);
            }
        });
        return convertView;
    }

    /**
     * 0 设为默认
     * 1 删除
     */
    private void operate(final int position, final int action) {
        String urlSubfix;
        if (action == 0) {
            urlSubfix = "/userAddress/updateDefault";
        } else {
            urlSubfix = "/userAddress/remove";
        }
        Map<Object, Object> form = new ArrayMap<>();
        // The address is captured so a delete can find it again with indexOf after the request, in
        // case the list changed meanwhile.
        final DeliveryAddressEntity.DeliAddress address = getDataList().get(position);
        form.put("userAddressId", address.getUserAddressId());
        ApiRequest.postForm(context, urlSubfix, form, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
            @Override
            public void onResult(BaseEntity<EmptyEntity> entity, Call call, Response response) {
                // Action 0 marks the address at the original position as default; any other action
                // removes the address if it is still in the list.
                if (action == 0) {
                    setDefaultAddress(position);
                } else {
                    int index = getDataList().indexOf(address);
                    if (index >= 0) {
                        removeItem(index);
                    }
                }
            }
        });
    }

    // Clears every flag, then sets one. For example, flags [1,0,0] with position 2 become [0,0,1].
    private void setDefaultAddress(int position) {
        List<? extends DeliveryAddressEntity.DeliAddress> entities = getDataList();
        for (DeliveryAddressEntity.DeliAddress s : entities) {
            s.setIsDefault(0);
        }
        getDataList().get(position).setIsDefault(1);
        notifyDataSetChanged();
    }

    // The default address (isDefault 1) shows its box ticked.
    private void selected(int isDefault, CheckBox checkBox) {
        checkBox.setChecked(isDefault == 1);
    }

    private void removeItem(int position) {
        // Notifying after removal makes the ListView rebind its rows, so the positions captured in
        // listeners match the list again.
        getDataList().remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void onConfirm(int position) {
        operate(position, 1);
    }

    // Fields are package-private so the binding code in this package can assign and clear them.
    static class ViewHolder {
        @BindView(R.id.item_mngads_deliname_tv)
        TextView itemMngadsDelinameTv;
        @BindView(R.id.item_mngads_deliphone_tv)
        TextView itemMngadsDeliphoneTv;
        @BindView(R.id.item_mngads_delidetail_tv)
        TextView itemMngadsDeliDetailTv;
        @BindView(R.id.item_mngads_deliads_default_cb)
        CheckBox itemMngadsDeliadsDefaultCb;
        @BindView(R.id.item_mngads_deliedit_tv)
        TextView itemMngadsDelieditTv;
        @BindView(R.id.item_mngads_delidel_tv)
        TextView itemMngadsDelidelTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
