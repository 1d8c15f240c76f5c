/*
 * Screen that looks up a physical charging card by its number, shows its details and lets the user
 * bind it or go on to recharge it. A query click sends the typed number to the card lookup
 * endpoint, and the bind click sends the stored card number to the bind endpoint. Both results go
 * through the same steps, which reveal the detail panel and fill in the number, status, user and
 * balance. The CardEntity from the latest result is kept in a field that the bind and recharge
 * clicks read. loadingDialog, created in initActivity, shows a connection error whenever either
 * request fails.
 */
package com.zalvofen.smartcommunity.ui.user.card.view;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.DialogBaseCallback;
import app.callback.OnceEntityCallback;
import app.dialog.ErrorStateView;
import app.net.ApiRequest;
import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.card.CardEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import strutil.StringUtils;

//实体卡代充值
public class CardRechargeActivity extends BaseMyActivity {

    /**
     * These fields are filled by ButterKnife from the matching layout ids and are set back to null
     * when the bindings are cleared.
     */
    @BindView(R.id.et_add_card)
    EditText etAddCard;
    @BindView(R.id.tv_add_card_query)
    TextView tvQuery;
    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.ll_add_card)
    LinearLayout llAddCard;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.tv_card_status)
    TextView tvCardStatus;
    @BindView(R.id.tv_card_userName)
    TextView tvCardUserName;
    @BindView(R.id.tv_card_binding)
    TextView tvCardBinding;
    @BindView(R.id.tv_card_money)
    TextView tvCardMoney;
    @BindView(R.id.tv_card_recharge)
    TextView tvCardRecharge;

    /**
     * Created in initActivity, which must therefore run before any request can fail.
     */
    private ErrorStateView loadingDialog;

    /**
     * Replaced only when a response carries a non-null card number; the recharge and bind clicks
     * read it.
     */
    private CardEntity card;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_recharge;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("实体卡代充");
        loadingDialog = new ErrorStateView(getCurrentActivityContext());
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setViewListener() {

    }

    //绑定卡
    private void bindCard(String cardNo) {
        // Sent as a form body with the single key "no".
        Map<Object, Object> postParams = new ArrayMap<>();
        postParams.put("no", cardNo);
        ApiRequest.postForm(getCurrentActivityContext(), "/deviceCard/bindChargingPileCard", postParams
                , new DialogBaseCallback<BaseEntity<CardEntity>>(this, "正在查询...") {
                    @Override
                    public void onResult(BaseEntity<CardEntity> entity, Call call, Response response) {
                        // A response whose card has no number leaves both the panel and card as
                        // they were.
                        if (entity.data.getCardNo() != null) {
                            card = entity.data;
                            llAddCard.setVisibility(View.VISIBLE);
                            tvCardNo.setText("卡号：" + card.getCardNo());
                            // Only status "1" selects the normal label; for example, status "0" or
                            // "2" shows the disabled label.
                            if (card.getStatus().equals("1")) {
                                tvCardStatus.setText("状态：正常");
                            } else {
                                tvCardStatus.setText("状态：禁用");
                            }
                            // A card with a user name is already owned, so the bind button is
                            // hidden; with no user name, the unbound label shows and the bind
                            // button appears, letting the user tap bind next.
                            if (card.getUserName() != null) {
                                tvCardUserName.setText("用户：" + card.getUserName());
                                tvCardBinding.setVisibility(View.GONE);
                            } else {
                                tvCardUserName.setText("用户：未绑定");
                                tvCardBinding.setVisibility(View.VISIBLE);
                            }
                            // The balance is concatenated as returned, with no formatting.
                            tvCardMoney.setText("余额：" + card.getBalance());
                        }
                    }


                    @Override
                    public void handleError(Call call, Response response, Exception e) {
                        super.handleError(call, response, e);
                        // Shown after the base error handling, for any failed request.
                        loadingDialog.showConnectionError();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    //查询
    private void queryCard(String cardNo) {
        Map<Object, Object> postParams = new ArrayMap<>();
        postParams.put("no", cardNo);
        ApiRequest.postForm(getCurrentActivityContext(), "/deviceCard/getChargingPileCard", postParams
                , new OnceEntityCallback<BaseEntity<CardEntity>>() {
                    @Override
                    public void onResult(BaseEntity<CardEntity> entity, Call call, Response response) {
                        // Same panel update as in bindCard: it applies only when the returned card
                        // has a number.
                        if (entity.data.getCardNo() != null) {
                            card = entity.data;
                            llAddCard.setVisibility(View.VISIBLE);
                            tvCardNo.setText("卡号：" + card.getCardNo());
                            if (card.getStatus().equals("1")) {
                                tvCardStatus.setText("状态：正常");
                            } else {
                                tvCardStatus.setText("状态：禁用");
                            }
                            if (card.getUserName() != null) {
                                tvCardUserName.setText("用户：" + card.getUserName());
                                tvCardBinding.setVisibility(View.GONE);
                            } else {
                                tvCardUserName.setText("用户：未绑定");
                                tvCardBinding.setVisibility(View.VISIBLE);
                            }
                            tvCardMoney.setText("余额：" + card.getBalance());
                        }
                    }


                    @Override
                    public void handleError(Call call, Response response, Exception e) {
                        super.handleError(call, response, e);
                        loadingDialog.showConnectionError();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @OnClick({R.id.tv_add_card_query, R.id.import_back_relayout, R.id.tv_card_recharge
            , R.id.tv_card_binding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_card_query:
                // Empty or null input only shows a toast and sends nothing; any other text is sent
                // unchanged, without trimming.
                if (StringUtils.isNullOrEmpty(etAddCard.getText().toString())){
                    showToast("请输入卡号");
                }else {
                    queryCard(etAddCard.getText().toString());
                }
                break;
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.tv_card_recharge:
                // Passes the stored card's number and balance under the keys "cardNo" and
                // "cardMoney"; card comes from the last successful query or bind.
                Intent intent = new Intent(getCurrentActivityContext(), CardRecharge2Activity.class);
                intent.putExtra("cardNo", card.getCardNo());
                intent.putExtra("cardMoney", card.getBalance());
                startActivity(intent);
                break;
            case R.id.tv_card_binding:
                // Binds the card from the last result, not the text currently in the input box.
                bindCard(card.getCardNo());
                break;
            default:
                break;
        }
    }
}
