/*
 * Binds each business wallet entry to one list row: it picks a background by wallet type, shows
 * the type name and balance, and wires three taps that each open a wallet screen. The layout comes
 * from getItemType and onBindItem fills the row. The listeners capture the holder and item passed
 * to that bind call, so each tap sends the values of that item. All three screens get the wallet
 * type under "userWalletType", and the detail screen also gets the type name and the wallet id.
 */
package app.wallet.adapter;

import android.content.Intent;
import android.view.View;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.finance.wallet.WalletEntity;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.DeviceWalletActivity;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.DeviceWalletRechargeActivity;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.WalletParticularsListActivity;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class BusinessWalletAdapter extends BaseRecyclerAdapter<WalletEntity.WalletBusinessWalletEntity> {


    @Override
    public int getItemType() {
        return R.layout.item_wallet_business_wallet_layout;
    }

    @Override
    public void onBindItem(final ItemViewHolder holder, final WalletEntity.WalletBusinessWalletEntity item, int position) {
        // Type 1 gets the car wash background; every other type value, unknown ones included,
        // falls back to the charging background.
        if (item.getType() == 1) {
            holder.setBackgroundResource2(R.id.item_wallet_bg_rl, R.drawable.ic_wallet_carwash);
        }else {
            holder.setBackgroundResource2(R.id.item_wallet_bg_rl, R.drawable.ic_wallet_charging);
        }
        holder.setText2(R.id.item_wallet_name_tv, item.getTypeStr());
        // Adding the balance to an empty string turns it into text whatever its numeric type, so a
        // balance of 12.5 is shown as "12.5".
        holder.setText2(R.id.item_wallet_balance_tv, "" + item.getBalance());
        holder.setOnClickListener2(R.id.item_wallet_recharge_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.getContext2(), DeviceWalletRechargeActivity.class);
                intent.putExtra("userWalletType", item.getType());
                holder.getContext2().startActivity(intent);
            }
        });
        // Tapping the row background opens the wallet detail screen with name, type and id, while
        // the recharge and particulars links pass only the type.
        holder.setOnClickListener2(R.id.item_wallet_bg_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.getContext2(), DeviceWalletActivity.class);
                intent.putExtra("walletTypeStr", item.getTypeStr());
                intent.putExtra("userWalletType", item.getType());
                intent.putExtra("userWalletId", item.getId());
                holder.getContext2().startActivity(intent);
            }
        });

        holder.setOnClickListener2(R.id.item_wallet_particulars_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.getContext2(), WalletParticularsListActivity.class);
                intent.putExtra("userWalletType", item.getType());
                holder.getContext2().startActivity(intent);
            }
        });
    }
}
