/*
 * Binds each coupon to a row whose colours, labels and amount format depend on the item. Validity
 * picks either a colour scheme by use type or a grey disabled scheme. The limit type picks either
 * a currency amount or a discount figure. The item's expand flag controls a collapsible limit
 * description, and the toggle listener writes the new state back to the item, so a row bound again
 * later shows the same state.
 */
package app.wallet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.finance.wallet.WalletCouponsEntity;

import app.util.ScreenUtils;
import recycler.BaseRecyclerAdapter;
import recycler.ItemViewHolder;

/**
 * <des>
 *     优惠券适配器列表
 */
public class CouponsAdapter extends BaseRecyclerAdapter<WalletCouponsEntity> {

    @Override
    public int getItemType() {
        return R.layout.item_wallat_coupons_layout;
    }

    @Override
    public void onBindItem(final ItemViewHolder holder, final WalletCouponsEntity item, int position) {
        boolean valid = item.isValid();
        final Context context = holder.getItemView().getContext();
        holder.setText2(R.id.item_coupons_type_string_tv, item.getCouponsTypeString());
        holder.setText2(R.id.item_coupons_type_title_tv, item.getCouponsName());
        TextView limitDescriptionTv = (TextView) holder.findView(R.id.item_coupons_immediately_use_tv);
        // mutate gives this view its own drawable state, so the colour and stroke set below change
        // only this row's button and not other views built from the same drawable resource.
        GradientDrawable bg = (GradientDrawable) limitDescriptionTv.getBackground().mutate();
        // A fully transparent fill, so the button shows only the stroke colour set in the branch
        // below.
        bg.setColor(Color.parseColor("#00ffffff"));
        // The type label background is also mutated before it is recoloured, for the same reason
        // as the button background.
        GradientDrawable typeStringBg = (GradientDrawable) holder.findView(R.id.item_coupons_type_string_tv).getBackground().mutate();
        if (valid) {
            limitDescriptionTv.setText("立即使用");
            holder.setTextColorRes(R.id.item_coupons_type_title_tv, R.color.black);
            // The tips icon is shown only for valid coupons whose isExpire flag is set; the
            // invalid branch always hides it, so a reused row never keeps the icon of an earlier
            // item.
            holder.findView(R.id.item_coupons_tips_iv).setVisibility(item.isExpire() ? View.VISIBLE : View.GONE);
            int color;
            /** 优惠券使用类型：0：洗车 1：充电 2：其他 */
            switch (item.getCouponsType()) {
                case 0:
                    holder.setBackgroundResource2(R.id.item_coupons_left_rl, R.drawable.coupon_war_wash_item);
                    color = Color.parseColor("#33ccd3");
                    break;
                case 1:
                    holder.setBackgroundResource2(R.id.item_coupons_left_rl, R.drawable.coupon_charging_item);
                    color = Color.parseColor("#2ecc71");
                    break;
                default:
                    holder.setBackgroundResource2(R.id.item_coupons_left_rl, R.drawable.coupon_others_item);
                    color = Color.parseColor("#ffbe5f");
                    break;
            }
            limitDescriptionTv.setTextColor(color);
            bg.setStroke(ScreenUtils.dp2px(context, 1f), color);
            typeStringBg.setColor(color);
        } else {
            // An invalid coupon always gets the "used" label and grey styling, whatever its use
            // type.
            holder.setBackgroundResource2(R.id.item_coupons_left_rl, R.drawable.coupon_null_item);
            holder.findView(R.id.item_coupons_tips_iv).setVisibility(View.GONE);
            typeStringBg.setColor(Color.parseColor("#c4c4c4"));
            holder.setTextColorRes(R.id.item_coupons_type_title_tv, R.color.coupons_cannot_use_color);
            limitDescriptionTv.setText("已使用");
            int color = ContextCompat.getColor(context, R.color.coupons_cannot_use_color);
            limitDescriptionTv.setTextColor(color);
            bg.setStroke(ScreenUtils.dp2px(context, 1f), color);
        }

        /** 优惠类型 0：固定金额，1：折扣金额 */
        int couponsLimitType = item.getCouponsLimitType();
        // Limit type 0 shows the currency layout and hides the discount text; any other value is
        // treated as a discount.
        if (couponsLimitType == 0) {
            holder.findView(R.id.item_coupons_discount_type_ll).setVisibility(View.VISIBLE);
            holder.findView(R.id.item_coupons_discount_tv).setVisibility(View.GONE);
            holder.setText2(R.id.item_coupons_limit_tv, item.getCouponsLimitTypeString());
            TextView mMoneyTv = (TextView) holder.findView(R.id.item_coupons_money_tv);
            String moneyStr = "¥" + item.getDiscountMoney();
            SpannableStringBuilder ssb = new SpannableStringBuilder(moneyStr);
            // The span starts after the currency sign. For a discount shown as 10, the text "¥10"
            // keeps the sign at normal size and doubles the size of the digits.
            ssb.setSpan(new RelativeSizeSpan(2f), 1, moneyStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mMoneyTv.setText(ssb);
        } else {
            holder.findView(R.id.item_coupons_discount_type_ll).setVisibility(View.GONE);
            holder.findView(R.id.item_coupons_discount_tv).setVisibility(View.VISIBLE);
            TextView discountTv = (TextView) holder.findView(R.id.item_coupons_discount_tv);
            String discountStr = item.getDiscountMoney() + "折";
            SpannableStringBuilder ssb = new SpannableStringBuilder(discountStr);
            // The span stops before the one-character suffix, so in "8折" only the 8 is doubled.
            ssb.setSpan(new RelativeSizeSpan(2f), 0, discountStr.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            discountTv.setText(ssb);
        }
        // The description visibility and the arrow icon are both set from the stored flag on every
        // bind, so a reused row never keeps another item's expanded state.
        boolean expand = item.isExpand();
        holder.findView(R.id.item_coupons_limit_description_tv).setVisibility(expand ? View.VISIBLE : View.GONE);
        Drawable drawable = ContextCompat.getDrawable(context, expand ? R.drawable.icon_up_black : R.drawable.icon_arrow_black);
        // setCompoundDrawables uses the drawable's bounds as set, and without bounds the icon
        // would have zero size. They are therefore set to its minimum width and height first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ((TextView) holder.findView(R.id.item_coupons_show_limit_tv)).setCompoundDrawables(null, null, drawable, null);
        holder.setOnClickListener2(R.id.item_coupons_show_limit_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = holder.findView(R.id.item_coupons_limit_description_tv);
                // The current visibility decides the new state. GONE becomes VISIBLE with the
                // item's expand flag set to true; anything else becomes GONE with the flag false,
                // and the arrow icon switches to match.
                int visibility = view.getVisibility();
                view.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
                item.setExpand(visibility == View.GONE);
                Drawable drawable = ContextCompat.getDrawable(context, visibility == View.GONE ? R.drawable.icon_up_black : R.drawable.icon_arrow_black);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) holder.findView(R.id.item_coupons_show_limit_tv)).setCompoundDrawables(null, null, drawable, null);
            }
        });
    }
}
