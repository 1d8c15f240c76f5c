/*
 * Renders one purchasable card in a list. The device type picks its colour scheme. The row shows
 * the name, type label, price and validity, plus a usage count for one card type. The buy button
 * opens the wallet payment screen carrying the card entity. Each switch branch sets the same four
 * styled views, and both count branches write the count view, so a recycled row keeps no styling
 * or count from an earlier card.
 */
package business;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.companybusiness.carwash.CardBuyEntity;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.WalletMoneyPayActivity;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class CardBuyAdapter extends BaseRecyclerAdapter<CardBuyEntity> {


    @Override
    public int getItemType() {
        return R.layout.item_card_buy_layout;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, final CardBuyEntity cardEntity, int pos) {
      final   Context context=holder.getItemView().getContext();
        // The cast requires the type label's background to be a GradientDrawable, such as a shape
        // drawable, or it throws ClassCastException. Its fill is reset to white on every bind.
        GradientDrawable drawable1 = (GradientDrawable) holder.findView(R.id.item_buy_card_type_tv).getBackground();
        drawable1.setColor(Color.parseColor("#ffffff"));
        // Device types 1 and 2 get their own backgrounds and text colours. Any other value falls
        // to the default scheme, which reuses the type-1 blue text colour with its own
        // backgrounds.
        switch (cardEntity.getDeviceType()){
            case 1:
                holder.setBackground(R.id.card_buy_bg_rl,R.drawable.wallet_card_car_wash_bg);
                holder.setBackground(R.id.item_buy_card_price_tv,R.drawable.img_card_car_flag);
                holder.setTextColorRes(R.id.item_buy_card_price_tv,R.color.btn_blue_oval);
                holder.setTextColorRes(R.id.item_buy_card_type_tv,R.color.btn_blue_oval);
                break;
            case 2:
                holder.setBackground(R.id.item_buy_card_price_tv,R.drawable.img_card_charging_flag);
                holder.setBackground(R.id.card_buy_bg_rl,R.drawable.wallet_card_charging_bg);
                holder.setTextColorRes(R.id.item_buy_card_price_tv,R.color.btn_green_oval);
                holder.setTextColorRes(R.id.item_buy_card_type_tv,R.color.btn_green_oval);
                break;
            default:
                holder.setBackground(R.id.item_buy_card_price_tv,R.drawable.img_card_store_flag);
                holder.setBackground(R.id.card_buy_bg_rl,R.drawable.wallet_card_store_bg);
                holder.setTextColorRes(R.id.item_buy_card_price_tv,R.color.btn_blue_oval);
                holder.setTextColorRes(R.id.item_buy_card_type_tv,R.color.btn_blue_oval);
                break;
        }
        // The anonymous listener captures this bind's context and cardEntity, which is why both
        // are declared final.
        holder.setOnClickListener2(R.id.item_buy_card_buy_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WalletMoneyPayActivity.class);
                // The whole entity goes in as an extra, so CardBuyEntity must be Serializable or
                // Parcelable for a putExtra overload to accept it.
                intent.putExtra("cardBuyEntity",cardEntity);
                intent.putExtra("businessType", 1000);
                context.startActivity(intent);
            }
        });
        holder.setText(R.id.item_buy_card_name_tv,cardEntity.getName());
        holder.setText(R.id.item_buy_card_type_tv,cardEntity.getDeviceTypeStr());
        // The price is appended after the yuan sign with default formatting, e.g. a price of 30
        // shows as ¥30.
        holder.setText(R.id.item_buy_card_price_tv,"¥"+cardEntity.getPrice());
        holder.setText(R.id.item_buy_card_valid_time_tv,cardEntity.getUsefulTimes());
        // The count text is written only when type is 1. For other types the view is cleared.
        if (cardEntity.getType()==1){
            String s=cardEntity.getTimes()+"次";
            SpannableStringBuilder ssb = new SpannableStringBuilder(s);
            RelativeSizeSpan rss = new RelativeSizeSpan(0.6f);
            // The span covers only the last character, the count unit, and shrinks it to 60% size.
            // For times 12 the string is 3 characters long, so the span runs from 2 to 3.
            ssb.setSpan(rss, s.length()-1, s.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.setStyledText(R.id.item_buy_card_count_tv,ssb);
        } else {
            holder.setText(R.id.item_buy_card_count_tv,"");
        }
    }
}
