/*
 * Checks the JSON body that RequestSigner.toSignedJson builds from the values saved in
 * UserSession, and that UserSession does not keep those values in plain text. With a userId and
 * token saved, the body carries the given params plus userId, the version with an _android suffix,
 * and a sign; with nothing saved, userId is left out.
 */
package net.rendarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.UserSession;
import crypto.PasswordEncoder;

@RunWith(RobolectricTestRunner.class)
public class RequestSignerTest {

    @Test
    public void aLoggedInRequestCarriesUserIdVersionAndTheSignOfTokenPathAndUser() {
        UserSession.saveValue("userId", "7");
        UserSession.saveValue("token", "tk");
        UserSession.saveAppVersion("2.6.2");
        Map<Object, Object> params = new HashMap<>();
        params.put("page", "1");
        Map<?, ?> sent = new Gson().fromJson(RequestSigner.toSignedJson("/a", params), Map.class);
        assertEquals("7", sent.get("userId"));
        assertEquals("1", sent.get("page"));
        assertEquals("2.6.2_android", sent.get("appVersion"));
        // The sign is encode(token + "/userApp" + path + userId), here encode("tk/userApp/a7"),
        // plus a fixed _2.6.0 suffix that does not follow the saved 2.6.2. ApiServer.signedUser
        // recomputes the same formula and answers 707 when it differs.
        assertEquals(PasswordEncoder.encode("tk/userApp/a7") + "_2.6.0", sent.get("sign"));
    }

    @Test
    public void aGuestRequestCarriesNoUserId() {
        // Robolectric starts each test with a fresh application and empty preferences, so the
        // values saved in the first test are absent here.
        Map<?, ?> sent = new Gson().fromJson(RequestSigner.toSignedJson("/a", new HashMap<Object, Object>()), Map.class);
        assertFalse(sent.containsKey("userId"));
    }

    @Test
    public void storedValuesComeBackButAreNotKeptInPlainText() {
        UserSession.saveValue("userPhone", "13800000000");
        assertEquals("13800000000", UserSession.getValue("userPhone"));
        // Reads the raw userToken preference entry; it must be non-empty and must not contain the
        // number as it was saved.
        String raw = RuntimeEnvironment.getApplication().getSharedPreferences("userToken", 0).getString("userPhone", "");
        assertFalse(raw.isEmpty() || raw.contains("13800000000"));
    }
}
