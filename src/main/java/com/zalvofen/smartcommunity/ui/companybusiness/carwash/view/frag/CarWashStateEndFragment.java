/*
 * Shows the final car-wash fare. The amount is an integer that is divided by 100 and shown as a
 * decimal with the suffix "元". It is taken first from the creation arguments and then replaced by
 * any "carWashFare" event-bus message. Registration in initView is paired with unregistration in
 * onDestroyView, so updates arrive only while the view exists.
 */
package com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.frag;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseFragment;

import app.event.EventBusHelper;
import app.event.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarWashStateEndFragment extends BaseFragment {

    private TextView fareText;

    /**
     * Packs title, type and fare into the arguments bundle; this class reads only carWashFare
     * back, in initView.
     */
    public static CarWashStateEndFragment newInstance(String title, int type, int carWashFare) {
        CarWashStateEndFragment fragment = new CarWashStateEndFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("type", type);
        bundle.putInt("carWashFare", carWashFare);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_car_wash_state_end;
    }

    @Override
    public void initView(View view) {
        EventBusHelper.register(this);
        fareText = (TextView) view.findViewById(R.id.textView9);
        int carWashFare = getArguments().getInt("carWashFare");
        // Float division keeps the fraction, e.g. 1250 becomes 12.5 and the label reads "12.5元".
        float fare = carWashFare / 100f;
        fareText.setText(fare + "元");
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroyView() {
        EventBusHelper.unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sss(EventMessage eventMessage) {
        // Both the name and the message must equal "carWashFare"; any other event on the bus is
        // ignored.
        if ("carWashFare".equals(eventMessage.getName()) && "carWashFare".equals(eventMessage.getMessage())) {
            // The payload is cast to Double here, unlike the int argument, so a payload of any
            // other type throws ClassCastException.
            double carWashFare = (Double) eventMessage.getPayload();
            double fare = carWashFare / 100;
            fareText.setText(fare + "元");
        }
    }
}
