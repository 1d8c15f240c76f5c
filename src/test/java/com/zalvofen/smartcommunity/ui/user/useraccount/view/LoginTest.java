package com.zalvofen.smartcommunity.ui.user.useraccount.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        AppRun.startApi();
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    @Test
    public void loginWithTheRightPasswordStoresTheSession() {
        AppRun.login("13800000000", "123456");
        assertTrue(UserSession.isLoggedIn());
        assertEquals("13800000000", UserSession.getValue("userPhone"));
    }

    @Test
    public void aWrongPasswordLeavesTheUserLoggedOut() {
        AppRun.login("13800000000", "654321");
        assertFalse(UserSession.isLoggedIn());
    }
}
