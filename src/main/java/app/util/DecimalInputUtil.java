/*
 * Limits a numeric EditText to at most intDigits digits before the decimal point and two after it,
 * and normalises a leading point or zero. One watcher rewrites the text in onTextChanged. Each
 * setText fires the watcher again, so a rewritten value is checked once more in a nested pass.
 */
package app.util;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

public class DecimalInputUtil {
    public static void applyDecimalLimit(final EditText editText, final int intDigits) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (text.toString().contains(".")) {
                    // With intDigits 3, "12345.6" keeps the first three characters plus the tail
                    // from the point, giving "123.6" with the cursor just before the point.
                    if (text.toString().indexOf(".") > intDigits) {
                        String head = text.toString().subSequence(0, intDigits).toString();
                        String tail = text.toString().substring(text.toString().indexOf("."));
                        // text is reassigned so the later checks in this pass see the trimmed
                        // value.
                        text = head + tail;
                        editText.setText(text);
                        editText.setSelection(intDigits);
                    }
                } else if (text.toString().length() > intDigits) {
                    text = text.toString().subSequence(0, intDigits);
                    editText.setText(text);
                    editText.setSelection(intDigits);
                }

                if (text.toString().contains(".")) {
                    // More than two characters after the point are cut, so "1.234" becomes "1.23".
                    if ((text.length() - 1) - text.toString().indexOf(".") > 2) {
                        text = text.toString().subSequence(0, text.toString().indexOf(".") + 3);
                        editText.setText(text);
                        editText.setSelection(text.length());
                    }
                }

                if (text.toString().startsWith(".")) {
                    editText.setText("0.");
                    editText.setSelection(2);
                }

                if (text.toString().startsWith("0")
                        && text.toString().trim().length() > 1) {
                    // A leading zero followed by anything other than a point is replaced by the
                    // second character alone, so "05" becomes "5".
                    if (!".".equals(text.toString().substring(1, 2))) {
                        editText.setText(text.subSequence(1, 2));
                        editText.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
}
