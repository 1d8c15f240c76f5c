/*
 * Lists bonus amounts with a currency sign in front and describes each by its city. Items flagged
 * as given show only the city name plus a spacer. The others hide the spacer and show a
 * restriction sentence built around the city name.
 */
package app.wallet.adapter;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.finance.wallet.WalletGiveMoneyEntity;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class GiveMoneyAdapter extends BaseRecyclerAdapter<WalletGiveMoneyEntity.GiveMoney> {
    @Override
    public int getItemType() {
        return R.layout.item_wallet_give_money_layout;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, WalletGiveMoneyEntity.GiveMoney item, int position) {
        holder.setText2(R.id.item_wallet_give_money_tv, "¥" + item.getRechargeGiveBalance());

        // The spacer visibility is set in both branches so that a reused row never keeps the
        // spacing of the other case.
        if (item.isGive()) {
            holder.setText2(R.id.item_wallet_give_desc_tv, item.getCityName());
            holder.setVisible(R.id.space_view1, true);
        } else {
            holder.setVisible(R.id.space_view1, false);
            holder.setText2(R.id.item_wallet_give_desc_tv, "仅限" + item.getCityName() + "自助洗车机使用");
        }
    }
}
