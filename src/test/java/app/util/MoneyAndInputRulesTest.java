/*
 * Checks the length and character rules in ValidatorUtil, the rounding arithmetic in MathUtils,
 * and the amount filter that DecimalInputUtil puts on an EditText. The class runs under
 * Robolectric with a plain Application because the EditText needs an Android context.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoneyAndInputRulesTest {

    @Test
    public void phoneAndPasswordLengths() {
        assertTrue(ValidatorUtil.isValidPhoneLength("13800000000"));
        // Eleven digits pass the phone check and ten fail.
        assertFalse(ValidatorUtil.isValidPhoneLength("1380000000"));
        assertFalse(ValidatorUtil.isValidPasswordLength("12345"));
        assertTrue(ValidatorUtil.isValidPasswordLength("123456"));
        // Passwords pass at 6 characters and fail at 5 and at 21; a space fails isValidPassword
        // even within that length.
        assertFalse(ValidatorUtil.isValidPasswordLength("123456789012345678901"));
        assertFalse(ValidatorUtil.isValidPassword("123 456"));
        assertTrue(ValidatorUtil.isValidPassword("abc123"));
    }

    @Test
    public void moneyArithmetic() throws Exception {
        assertEquals(2.5, MathUtils.multiply2(0.5, 5), 0);
        // 10/3 at scale 2 must give exactly 3.33, because the delta is zero.
        assertEquals(3.33, MathUtils.divide2(10, 3, 2), 0);
        assertEquals(1.5, MathUtils.subtract2(2, 0.5), 0);
    }

    /**
     * A negative scale is refused with IllegalAccessException, a checked exception, which is why
     * these tests declare throws Exception.
     */
    @Test(expected = IllegalAccessException.class)
    public void divideRefusesANegativeScale() throws Exception {
        MathUtils.divide2(1, 1, -1);
    }

    private EditText amountField() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        // Each call builds a fresh field with limit 4, so no test sees text left by another.
        DecimalInputUtil.applyDecimalLimit(field, 4);
        return field;
    }

    @Test
    public void amountKeepsTwoDecimalsAndTheIntegerDigits() {
        EditText field = amountField();
        // With limit 4 the value keeps two decimals, turning "12.345" into "12.34", and four
        // integer digits, turning "123456" into "1234".
        field.setText("12.345");
        assertEquals("12.34", field.getText().toString());
        field.setText("123456");
        assertEquals("1234", field.getText().toString());
    }

    @Test
    public void amountStartingWithADotOrAZeroIsCorrected() {
        EditText field = amountField();
        // A lone dot gets a leading zero, and a zero in front of a digit is dropped, so "05"
        // becomes "5".
        field.setText(".");
        assertEquals("0.", field.getText().toString());
        field.setText("05");
        assertEquals("5", field.getText().toString());
    }
}
