/*
 * Binds each family member to a row showing the member's name, a sex icon and an avatar.
 */
package family.add;

import android.widget.ImageView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.manager.FamilyBaseBean;

import app.image.ImageLoader;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class FamilyAddRelationAdapter extends BaseRecyclerAdapter<FamilyBaseBean> {

    @Override
    public int getItemType() {
        return R.layout.item_family_add_relation;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, FamilyBaseBean entity, int position) {
        holder.setText(R.id.item_family_add_relation_name, entity.getName());
        // Only a sex value of 0 shows the male icon; every other value shows the female icon.
        if (entity.getSex() == 0) {
            holder.setImageResource(R.id.item_family_add_relation_sex, R.drawable.male);
        } else {
            holder.setImageResource(R.id.item_family_add_relation_sex, R.drawable.female);
        }
        // The avatar goes through ImageLoader.loadAvatar with the item view's context.
        ImageLoader.loadAvatar(holder.getItemView().getContext(), entity.getAvatar(), (ImageView) holder.findView(R.id.item_family_add_relation_civ_icon));
    }
}
