/*
 * Lists family members with avatar, two address lines and name. An adapter built with applyStatus
 * 2 also shows a pending label and accept/reject buttons on every row. Either button posts the
 * decision to /userJoinApply/acceptJoinApply with the session user id, the applicant's user id,
 * the house id and a status code. On a result, the row's entry is removed from the list and an
 * upFamilyInfo event is broadcast through EventBusHelper. Because applyStatus is fixed per
 * instance, one adapter shows either review rows or plain member rows, never both.
 */
package family.manage;

import android.content.Context;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.manager.FamilyBaseBean;

import java.util.Map;

import app.event.EventBusHelper;
import app.event.EventMessage;
import app.callback.OnceEntityCallback;
import app.net.ApiRequest;
import app.util.UserSession;
import app.image.ImageLoader;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

import okhttp3.Call;
import okhttp3.Response;

public class FamilyManageAdapter extends BaseRecyclerAdapter<FamilyBaseBean> {
    /**
     * Sent as the status form value: 1 for the ok button and 2 for the no button.
     */
    private final int accept = 1;
    private final int reject = 2;
    /**
     * Set once in the constructor. Only 2 shows the review controls; any other value hides them.
     */
    private int applyStatus;

    public FamilyManageAdapter(int applyStatus) {
        super();
        this.applyStatus = applyStatus;
    }

    @Override
    public int getItemType() {
        return R.layout.item_family_manger_frg_listview;
    }

    @Override
    public void onBindItem(final ItemViewHolder holder, final FamilyBaseBean entity, int position) {
        final Context context = holder.getItemView().getContext();
        ImageLoader.loadAvatar(context, entity.getAvatar(), (ImageView) holder.findView(R.id.item_family_civ_icon));
        holder.setText(R.id.item_family_tv_address1, entity.getAddress1());
        holder.setText(R.id.item_family_tv_address2, entity.getAddress2());
        holder.setText(R.id.item_family_tv_name, entity.getName());
        // Each branch sets all three views' visibility explicitly instead of relying on the
        // layout's defaults.
        if (applyStatus == 2) {
            holder.findView(R.id.item_family_tv_dedaishenhe).setVisibility(View.VISIBLE);
            holder.findView(R.id.item_family_img_line).setVisibility(View.VISIBLE);
            holder.findView(R.id.item_family_bt_ll).setVisibility(View.VISIBLE);
            holder.findView(R.id.item_family_bt_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleApply(context, entity, holder.getAdapterPosition(), accept);
                }
            });
            holder.findView(R.id.item_family_bt_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleApply(context, entity, holder.getAdapterPosition(), reject);
                }
            });
        } else {
            holder.findView(R.id.item_family_tv_dedaishenhe).setVisibility(View.GONE);
            holder.findView(R.id.item_family_img_line).setVisibility(View.GONE);
            holder.findView(R.id.item_family_bt_ll).setVisibility(View.GONE);
        }
    }

    private void handleApply(Context context, final FamilyBaseBean entity, final int position, int action) {
        Map<String, String> m = new ArrayMap<>();
        m.put("userId", UserSession.getValue("userId"));
        m.put("applyUserId", entity.getUserId());
        m.put("houseId", entity.getHouseId());
        // The action code is sent as a string, so reject becomes "2".
        m.put("status", action + "");
        ApiRequest.postForm(context, "/userJoinApply/acceptJoinApply", m, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
            @Override
            public void onResult(BaseEntity<EmptyEntity> result, Call call, Response response) {
                // The row is found by the entity's current index, not by a position captured at
                // click time. This keeps a removal made while the request was in flight from
                // shifting the target. An index of -1 means the entry is already gone, and the
                // list is left untouched.
                int index = getItems().indexOf(entity);
                if (index >= 0) {
                    getItems().remove(index);
                    notifyItemRemoved(index);
                }
                // Posted after every result, including when the entry had already been removed.
                EventBusHelper.post(new EventMessage("upFamilyInfo", "upFamilyInfo"));
            }

        });
    }

}
