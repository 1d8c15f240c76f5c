/*
 * Binds wallet transaction records to rows showing the name, payment time, amount and a bracketed
 * type label, and loads a per-type icon from a remote address. The time and the amount are shown
 * as the strings the record supplies.
 */
package app.wallet.adapter;

import android.widget.ImageView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.finance.wallet.WalletParticularsEntity;

import app.image.ImageLoader;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class WalletParticularsAdapter extends BaseRecyclerAdapter<WalletParticularsEntity.WalletParticularsBean> {

    @Override
    public int getItemType() {
        return R.layout.item_wallet_particulars_layout;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, WalletParticularsEntity.WalletParticularsBean data, int position) {
        holder.setText2(R.id.item_particulars_title_tv, data.getName());
        holder.setText2(R.id.item_particulars_date_tv, data.getPaymentTime());
        holder.setText2(R.id.item_particulars_money_tv, data.getPayment());
        holder.setText2(R.id.item_particulars_type_tv, "[" + data.getTypeStr() + "]");
        // The icon address joins a fixed prefix, the record's type value and a png extension, so
        // each type needs its own icon on the server. For example, type 3 loads order_icon_3.png.
        String iconUrl = "http://static.app.example/static/icons/order_icon_" + data.getType() + ".png";
        // The load gets the item view's context and the row's icon view as its target.
        ImageLoader.load(holder.getItemView().getContext(), iconUrl, (ImageView) holder.findView(R.id.item_particulars_icon_iv));
    }
}
