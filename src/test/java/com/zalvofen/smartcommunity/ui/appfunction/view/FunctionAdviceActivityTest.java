/*
 * Drives FunctionAdviceActivity through AppRun: text goes into the advice box and the send button
 * is clicked. Each test then reads the outcome from whether the screen is finishing, or from the
 * latest toast. The API is started before each test and stopped after it. One test stops it before
 * sending, so the send fails and the typed text must remain.
 */
package com.zalvofen.smartcommunity.ui.appfunction.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.zalvofen.smartcommunity.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class FunctionAdviceActivityTest {

    @Before
    public void setUp() {
        AppRun.startApi();
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    private static FunctionAdviceActivity send(String text) {
        // A new screen is opened on every call, so no typed text carries over between sends.
        FunctionAdviceActivity advice = AppRun.open(FunctionAdviceActivity.class);
        ((EditText) advice.findViewById(R.id.my_info_tv_advices)).setText(text);
        AppRun.click(advice, R.id.my_info_bt_button);
        return advice;
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        AppRun.login("13800000000", "123456");
        FunctionAdviceActivity advice = send("电梯按钮不灵敏，请尽快维修");
        assertTrue(advice.isFinishing());
    }

    @Test
    public void feedbackIsSentWithoutLoggingIn() {
        assertTrue(send("电梯按钮不灵敏，请尽快维修").isFinishing());
    }

    @Test
    public void feedbackShorterThanSixCharactersIsRefused() {
        // Three characters, under the six that the toast names, so the screen stays open.
        FunctionAdviceActivity advice = send("太慢了");
        assertEquals("意见不能少于6个字符!", ShadowToast.getTextOfLatestToast());
        assertFalse(advice.isFinishing());
    }

    @Test
    public void feedbackThatCannotBeSentStaysOnScreen() {
        // With the API stopped the send cannot succeed; tearDown calls stopApi again afterwards.
        AppRun.stopApi();
        FunctionAdviceActivity advice = send("电梯按钮不灵敏，请尽快维修");
        assertFalse(advice.isFinishing());
        assertEquals("电梯按钮不灵敏，请尽快维修", ((EditText) advice.findViewById(R.id.my_info_tv_advices)).getText().toString());
    }
}
