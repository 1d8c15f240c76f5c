/*
 * Shows one wallet bill entry read from the Serializable walletParticulars extra. initActivity
 * fills every view directly from that bean, and the type icon is loaded from an address built from
 * the entry's type. Nothing is fetched or listened to beyond the back button, which closes the
 * screen.
 */
package com.zalvofen.smartcommunity.ui.finance.wallet.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.finance.wallet.WalletParticularsEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

public class WallParticularsDetailActivity extends BaseMyActivity {
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.particulars_detail_type_iv)
    ImageView particularsDetailTypeIv;
    @BindView(R.id.particulars_detail_name_tv)
    TextView particularsDetailNameTv;
    @BindView(R.id.particulars_detail_amount_tv)
    TextView particularsDetailAmountTv;
    @BindView(R.id.particulars_detail_indent_time_tv)
    TextView particularsDetailIndentTimeTv;
    @BindView(R.id.particulars_detail_type_string_tv)
    TextView particularsDetailTypeStringTv;
    @BindView(R.id.particulars_detail_indent_number_tv)
    TextView particularsDetailIndentNumberTv;
    @BindView(R.id.particulars_detail_pay_way_tv)
    TextView particularsDetailPayWayTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wall_particulars_detail;
    }

    @Override
    protected void initActivity() {
        setLightStatusBar();
        importTitlebarMsgText.setText("账单详情");
        bindParticularsDetail();
    }

    /**
     * 方法描述：设置数据
     */
    private void bindParticularsDetail() {
        // Requires the caller to put a WalletParticularsBean under walletParticulars; getType and
        // the later getters are called on it directly.
        WalletParticularsEntity.WalletParticularsBean walletParticulars = (WalletParticularsEntity.WalletParticularsBean) getIntent().getSerializableExtra("walletParticulars");
        // The type value is appended to a fixed static-image address before the .png suffix, so
        // type 3 names the icon file hd_order_icon_3.png.
        String urlString = "http://static.community.example/static/hdnodel/hd_order_icon_" + walletParticulars.getType() + ".png";
        imageLoadForHeadPhoto(particularsDetailTypeIv, urlString);
        setText(particularsDetailNameTv, walletParticulars.getName());
        setText(particularsDetailAmountTv, walletParticulars.getPayment());
        setText(particularsDetailIndentTimeTv, walletParticulars.getPaymentTime());
        setText(particularsDetailTypeStringTv, walletParticulars.getTypeStr());
        setText(particularsDetailIndentNumberTv, walletParticulars.getNo());
        setText(particularsDetailPayWayTv, walletParticulars.getPaymentWayStr());
    }

    /**
     * Nothing is loaded, because all content comes from the intent in initActivity.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    @OnClick(R.id.import_back_relayout)
    public void onViewClicked() {
        finish();
    }
}
