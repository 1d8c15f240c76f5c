/*
 * Binds member cards to list rows in one of two modes fixed at construction. Valid cards get a
 * background by device type and show their remaining use count. All other cards get the empty-card
 * background and show their status text. Both modes fill the name, device type label and expiry
 * fields and give the use button a white stroke.
 */
package app.wallet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.finance.wallet.ClubCardEntity;

import app.util.ScreenUtils;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

/**
 * <des>
 *     会员卡包
 */
public class ClubCardAdapter extends BaseRecyclerAdapter<ClubCardEntity> {

    /**
     * Set once per adapter, so valid and invalid card lists need separate adapter instances.
     */
    private boolean valid;

    public ClubCardAdapter(boolean valid) {
        this.valid = valid;
    }

    @Override
    public int getItemType() {
        return R.layout.item_card_package_layout;
    }

    @Override
    public void onBindItem(final ItemViewHolder holder, ClubCardEntity item, int position) {
        holder.setText2(R.id.item_vip_card_name_tv, item.getName());
        holder.setText2(R.id.item_vip_card_type_tv, item.getDeviceTypeStr());
        holder.setText2(R.id.item_vip_card_valid_period_tv, item.getExpiredTime());
        TextView tv = (TextView) holder.findView(R.id.item_vip_card_description_tv);
        TextView card = (TextView) holder.findView(R.id.item_vip_card_use_tv);
        GradientDrawable bg = (GradientDrawable) card.getBackground();
        Context context = holder.getItemView().getContext();
        // The stroke width is 1f passed through ScreenUtils.dp2px with the row's context; the
        // colour is opaque white.
        bg.setStroke(ScreenUtils.dp2px(context, 1f), Color.parseColor("#ffffff"));
        if (valid) {
            /**会员卡类型, 1-洗车, 2-充电 */

            switch (item.getDeviceType()) {

                // Device type 1 picks the car wash background and 2 the charging one; any other
                // value uses the store background.
                case 1:
                    holder.setBackgroundResource2(R.id.item_vip_card_bg_rl, R.drawable.wallet_card_car_wash_bg);
                    break;

                case 2:
                    holder.setBackgroundResource2(R.id.item_vip_card_bg_rl, R.drawable.wallet_card_charging_bg);
                    break;

                default:
                    holder.setBackgroundResource2(R.id.item_vip_card_bg_rl, R.drawable.wallet_card_store_bg);
                    break;
            }
            // The count is followed by a one-character suffix, and the span stops before that last
            // character. For 5 remaining uses, the text "5次" has its digit enlarged 1.8 times and
            // the suffix stays at normal size.
            String str = item.getLeftTimes() + "次";
            SpannableStringBuilder ssb = new SpannableStringBuilder(str);
            ssb.setSpan(new RelativeSizeSpan(1.8f), 0, str.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv.setText(ssb);
        } else {

            holder.setBackgroundResource2(R.id.item_vip_card_bg_rl, R.drawable.wallet_card_null);
            String str = item.getStatusStr();
            SpannableStringBuilder ssb = new SpannableStringBuilder(str);
            // Unlike the valid branch, the span covers the whole status text, because there is no
            // suffix to leave at normal size.
            ssb.setSpan(new RelativeSizeSpan(1.8f), 0, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv.setText(ssb);
        }
    }
}
