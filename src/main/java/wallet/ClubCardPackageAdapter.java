/*
 * Binds one wallet club card into the card-package row: name, device type label, expiry time, and
 * the remaining use count with its digits enlarged. Every row gets the car-wash background and a
 * visible use button, whatever the card's device type.
 */
package wallet;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.finance.wallet.ClubCardEntity;

import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

public class ClubCardPackageAdapter extends BaseRecyclerAdapter<ClubCardEntity> {
    @Override
    public int getItemType() {
        return R.layout.item_card_package_layout;
    }

    @Override
    public void onBindItem(ItemViewHolder holder, ClubCardEntity info, int pos) {
        ((TextView)holder.findView(R.id.item_vip_card_name_tv)).setText(info.getName());
        holder.setText(R.id.item_vip_card_type_tv,info.getDeviceTypeStr());
        holder.setText(R.id.item_vip_card_valid_period_tv,info.getExpiredTime());
        TextView textView = (TextView) holder.findView(R.id.item_vip_card_description_tv);
        // The use button is made visible on every bind, and nothing here hides it.
        holder.setVisible(R.id.item_vip_card_use_tv,true);
        holder.setBackground(R.id.item_vip_card_bg_rl,R.drawable.wallet_card_car_wash_bg);
        String s=info.getLeftTimes()+"次";
        SpannableStringBuilder ssb = new SpannableStringBuilder(s);
        RelativeSizeSpan rss = new RelativeSizeSpan(1.8f);
        // The span covers every character except the trailing unit and enlarges the digits to 1.8
        // times size. leftTimes 5 gives 5次, length 2, span 0 to 1. The description view must be a
        // TextView for the cast above.
        ssb.setSpan(rss, 0, s.length()-1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(ssb);
    }
}
