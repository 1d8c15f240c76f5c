/*
 * Lets the user look up a charging-pile card by number, then bind it or open its recharge screen.
 * A query posts the number to /deviceCard/getChargingPileCard. When a card number comes back, it
 * fills and shows the detail panel and stores the card in the card field. The bind and recharge
 * buttons act on that stored card, so they rely on an earlier successful query. Binding posts to
 * /deviceCard/bindChargingPileCard, redraws the panel from the reply, and posts an "updateCard"
 * event that makes MyCardActivity reload its list.
 */
package com.zalvofen.smartcommunity.ui.user.card.view;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.card.CardEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import app.callback.DialogBaseCallback;
import app.dialog.ErrorStateView;
import app.event.EventBusHelper;
import app.event.EventMessage;
import app.net.ApiRequest;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import strutil.StringUtils;

/**
 * 添加并查询实体卡
 */
public class AddCardActivity extends BaseMyActivity {

    @BindView(R.id.import_titlebar_msg_text)
    TextView importTitlebarMsgText;
    @BindView(R.id.tv_add_card_query)
    TextView tvQuery;
    @BindView(R.id.et_add_card)
    EditText etAddCard;
    @BindView(R.id.ll_add_card)
    LinearLayout llAddCard;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.tv_card_status)
    TextView tvCardStatus;
    @BindView(R.id.tv_card_userName)
    TextView tvCardUserName;
    @BindView(R.id.tv_card_money)
    TextView tvCardMoney;
    @BindView(R.id.tv_card_binding)
    TextView tvCardBinding;
    @BindView(R.id.tv_card_recharge)
    TextView tvCardRecharge;

    private ErrorStateView emptyView;

    /**
     * Holds the last card returned by a query or a bind. The bind and recharge click handlers read
     * it.
     */
    private CardEntity card;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_card;
    }

    @Override
    protected void initActivity() {

        importTitlebarMsgText.setText("添加新卡");

        emptyView = new ErrorStateView(getCurrentActivityContext());
    }

    @Override
    protected void loadData() {


    }

    @Override
    protected void setViewListener() {

    }

    private void bindCard(String cardNo){

        Map<Object,Object> map = new ArrayMap<>();
        map.put("no",cardNo);

        ApiRequest.postForm(getCurrentActivityContext(), "/deviceCard/bindChargingPileCard", map, new DialogBaseCallback<BaseEntity<CardEntity>>(this ,"正在查询...") {

            @Override
            public void onResult(BaseEntity<CardEntity> baseEntity, Call call, Response response) {

                // The panel is redrawn only when the reply carries a card number. The updateCard
                // event below is posted in either case, so the list reloads after any successful
                // bind reply.
                if (baseEntity.data.getCardNo() != null){

                    card = baseEntity.data;
                    llAddCard.setVisibility(View.VISIBLE);
                    tvCardNo.setText("卡号：" + card.getCardNo());
                    // A status of "1" shows as normal, and any other value shows as disabled.
                    if (card.getStatus().equals("1")){
                        tvCardStatus.setText("状态：正常");
                    }else {
                        tvCardStatus.setText("状态：禁用");
                    }
                    // A card with no user name is unbound, so the bind button is shown. Once a
                    // user name is present, the button is hidden.
                    if (card.getUserName() != null){
                        tvCardUserName.setText("用户：" + card.getUserName());
                        tvCardBinding.setVisibility(View.GONE);
                    }else {
                        tvCardUserName.setText("用户：未绑定");
                        tvCardBinding.setVisibility(View.VISIBLE);
                    }
                    tvCardMoney.setText("余额：" + card.getBalance());
                }
                // 通知列表刷新
                EventBusHelper.post(new EventMessage("updateCard", "updateCard"));

            }

            @Override
            public void handleError(Call call, Response response, Exception error) {
                super.handleError(call, response, error);
                // The base callback's error handling runs first, then emptyView switches to its
                // connection-error state.
                emptyView.showConnectionError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void queryCard(String cardNo){

        Map<Object,Object> map = new ArrayMap<>();
        map.put("no",cardNo);

        ApiRequest.postForm(getCurrentActivityContext(), "/deviceCard/getChargingPileCard", map, new DialogBaseCallback<BaseEntity<CardEntity>>(this ,"正在查询...") {

            @Override
            public void onResult(BaseEntity<CardEntity> baseEntity, Call call, Response response) {

                // Same display logic as bindCard, but a query posts no updateCard event, so the
                // card list is not reloaded.
                if (baseEntity.data.getCardNo() != null){

                    card = baseEntity.data;
                    llAddCard.setVisibility(View.VISIBLE);
                    tvCardNo.setText("卡号：" + card.getCardNo());
                    if (card.getStatus().equals("1")){
                        tvCardStatus.setText("状态：正常");
                    }else {
                        tvCardStatus.setText("状态：禁用");
                    }
                    if (card.getUserName() != null){
                        tvCardUserName.setText("用户：" + card.getUserName());
                        tvCardBinding.setVisibility(View.GONE);
                    }else {
                        tvCardUserName.setText("用户：未绑定");
                        tvCardBinding.setVisibility(View.VISIBLE);
                    }
                    tvCardMoney.setText("余额：" + card.getBalance());
                }

            }

            @Override
            public void handleError(Call call, Response response, Exception error) {
                super.handleError(call, response, error);
                emptyView.showConnectionError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @OnClick({R.id.tv_add_card_query, R.id.tv_card_binding, R.id.tv_card_recharge, R.id.import_back_relayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.import_back_relayout:
                finish();
                break;
            case R.id.tv_add_card_query:
                // 查询
                if (StringUtils.isNullOrEmpty(etAddCard.getText().toString())){
                    // Blank input only shows a toast, and no request is sent.
                    showToast("请输入卡号");
                }else {
                    queryCard(etAddCard.getText().toString());
                }
                break;
            case R.id.tv_card_recharge:
                // 充值
                Intent intent = new Intent(getCurrentActivityContext(), CardRecharge2Activity.class);
                // Card number and balance are passed as extras. CardRecharge2Activity reads cardNo
                // to reload the card and to submit the recharge.
                intent.putExtra("cardNo", card.getCardNo());
                intent.putExtra("cardMoney", card.getBalance());
                startActivity(intent);
                break;
            // Binding uses the number of the card last shown, not the text field, so editing the
            // field after a query does not change which card is bound.
            case R.id.tv_card_binding:
                // 绑定
                bindCard(card.getCardNo());
                break;
        }
    }

}
