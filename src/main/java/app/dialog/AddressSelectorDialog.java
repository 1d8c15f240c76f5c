/*
 * Shows a bottom address picker backed by the bundled province data, reports the chosen address as
 * one space-joined string plus the county code, then closes the picker. The listener passed in
 * also serves as the dialog's Context.
 */
package app.dialog;

import android.content.Context;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public class AddressSelectorDialog {


    public static void show(final AddressSelectedListener listener) {
        // The listener is cast to Context, so callers must pass an object that is both, such as an
        // Activity; anything else throws ClassCastException here.
        final BottomDialog dialog = new BottomDialog(((Context) listener));
        dialog.getAddressSelector().setAddressProvider(new ProvinceAddressProvider());
        dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                StringBuffer text = new StringBuffer();
                // The code stays empty unless a county was picked; e.g. province A and city B with
                // no county give "A B" and an empty code.
                String code = "";
                if (province != null) {
                    text.append(province.name);
                    if (city != null) {
                        text.append(" " + city.name);
                        if (county != null) {
                            text.append(" " + county.name);
                            code = county.code;
                        }
                    }
                }
                // With no province at all the text is empty, so a fallback error message is sent
                // instead, still with an empty code.
                if ("".equals(text.toString())) {
                    text.append("城市选择出错,请重试");
                }
                listener.onSelected(text.toString(), code);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public interface AddressSelectedListener {
        /**
         * 被选择的城市字符串
         *
         * @param value
         */
        void onSelected(String value, String code);
    }
}
