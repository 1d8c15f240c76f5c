/*
 * Binds each card entry to a row showing its card number and balance. It also makes the row's
 * recharge control open CardRecharge2Activity, passing that card's number and balance as intent
 * extras.
 */
package card;

import android.content.Intent;
import android.view.View;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.card.MyCardListEntity;
import com.zalvofen.smartcommunity.ui.user.card.view.CardRecharge2Activity;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class MyCardItemAdapter extends BaseRecyclerAdapter<MyCardListEntity.MyCardEntity> {

    public MyCardItemAdapter() {
    }

    @Override
    public int getItemType() {
        return R.layout.item_my_card_layout;
    }

    @Override
    public void onBindItem(final ItemViewHolder holder, final MyCardListEntity.MyCardEntity card, int position) {
        holder.setText(R.id.tv_my_card_number, card.getCardNo());
        holder.setText(R.id.tv_my_card_money, card.getBalance());
        // A new listener is attached on every bind and captures the card just bound, so a recycled
        // row always opens the recharge screen for the card it currently shows.
        holder.setOnClickListener2(R.id.tv_my_card_recharge, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.getContext2(), CardRecharge2Activity.class);
                intent.putExtra("cardNo", card.getCardNo());
                intent.putExtra("cardMoney", card.getBalance());
                holder.getContext2().startActivity(intent);
            }
        });
    }

}
