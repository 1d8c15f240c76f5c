/*
 * Keeps the signed-in user's session and profile in the encrypted userToken preferences through
 * SpUtil, and announces login and logout through EventBusHelper. onLoginSuccess and logout write
 * their keys before posting events, so subscribers that read isLoggedIn or getValue already see
 * the new state. saveProfile and getProfile share one text encoding for the numeric profile
 * fields. The remaining methods are thin getters and setters for community, gtClientId, app
 * version, voip credentials and service phone.
 */
package app.util;

import app.event.EventBusHelper;
import app.event.EventMessage;
import com.zalvofen.smartcommunity.bean.user.PersonalCenterEntity;
import com.zalvofen.smartcommunity.ui.main.main.MainActivity;
import strutil.StringUtils;

public class UserSession {
    private static final String PREF_NAME = "userToken";

    public static boolean isLoggedIn() {
        // The session counts as logged in exactly when a non-empty userId is stored; logout blanks
        // it.
        return !StringUtils.isNullOrEmpty(SpUtil.getDecryptedString(PREF_NAME, "userId"));
    }

    public static void saveValue(String key, String value) {
        // null is stored as an empty string, which reads back the same as an unset key.
        if (value == null) {
            value = "";
        }
        SpUtil.putEncryptedString(PREF_NAME, key, value);
    }

    public static String getValue(String key) {
        return SpUtil.getDecryptedString(PREF_NAME, key);
    }

    public static void onLoginSuccess(String userId, String token) {
        saveValue("userId", userId);
        saveValue("token", token);
        EventBusHelper.post(new EventMessage("login", "login"));
        EventBusHelper.post(new EventMessage("", ""));
    }

    public static void logout() {
        SpUtil.putEncryptedString(PREF_NAME, "userId", "");
        SpUtil.putEncryptedString(PREF_NAME, "token", "");
        SpUtil.putEncryptedString(PREF_NAME, "isgoto", "");
        // The static field receives the four-character string "null", not a null reference.
        MainActivity.currentUserId = "null";
        // Saving a fresh PersonalCenterEntity overwrites every stored profile field with that
        // entity's default values.
        saveProfile(new PersonalCenterEntity());
        EventBusHelper.post(new EventMessage("login", "loginOut"));
        EventBusHelper.post(new EventMessage("", ""));
    }

    public static void saveProfile(PersonalCenterEntity entity) {
        SpUtil.putEncryptedString(PREF_NAME, "uuid", entity.getUuid());
        SpUtil.putEncryptedString(PREF_NAME, "personalName", entity.getName());
        SpUtil.putEncryptedString(PREF_NAME, "personalAvatar", entity.getAvatar());
        SpUtil.putEncryptedString(PREF_NAME, "personalAccount", entity.getAccount());
        // Numbers are stored as decimal text, matching how getProfile parses them back.
        SpUtil.putEncryptedString(PREF_NAME, "personalSex", entity.getSex() + "");
        SpUtil.putEncryptedString(PREF_NAME, "personalLevel", entity.getLevel() + "");
        SpUtil.putEncryptedString(PREF_NAME, "isBindAccount", entity.getIsBindAccount() + "");
        SpUtil.putEncryptedString(PREF_NAME, "isPasswordNull", entity.getIsPasswordNull() + "");
    }

    public static PersonalCenterEntity getProfile() {
        PersonalCenterEntity entity = null;
        // Returns null when no uuid is stored, so callers must handle a missing profile.
        if (!"".equals(SpUtil.getDecryptedString(PREF_NAME, "uuid"))) {
            entity = new PersonalCenterEntity();
            entity.setUuid(SpUtil.getDecryptedString(PREF_NAME, "uuid"));
            entity.setName(SpUtil.getDecryptedString(PREF_NAME, "personalName"));
            entity.setAvatar(SpUtil.getDecryptedString(PREF_NAME, "personalAvatar"));
            entity.setAccount(SpUtil.getDecryptedString(PREF_NAME, "personalAccount"));
            // Any stored sex other than "0", including empty, becomes 1.
            entity.setSex("0".equals(SpUtil.getDecryptedString(PREF_NAME, "personalSex")) ? 0 : 1);
            // An empty level becomes 0, and a stored "3" gives 3. Non-numeric text throws
            // NumberFormatException.
            entity.setLevel("".equals(SpUtil.getDecryptedString(PREF_NAME, "personalLevel")) ? 0 : Integer.valueOf(SpUtil.getDecryptedString(PREF_NAME, "personalLevel")));
            // isBindAccount and isPasswordNull are 1 only for a stored "1"; anything else gives 0.
            entity.setIsBindAccount("1".equals(SpUtil.getDecryptedString(PREF_NAME, "isBindAccount")) ? 1 : 0);
            entity.setIsPasswordNull("1".equals(SpUtil.getDecryptedString(PREF_NAME, "isPasswordNull")) ? 1 : 0);
        }

        return entity;
    }

    public static void saveCommunityInfo(String communityName, String id) {
        saveDefaultCommunityName(communityName);
        saveDefaultKeyValue(id);
    }

    /**
     * type 0 returns the saved community name; any other value returns getUserIdOrZero().
     */
    public static String getCommunityName(int type) {
        return type == 0 ? getDefaultCommunityName() : getUserIdOrZero();
    }

    public static String getUserIdOrZero() {
        // Reads the same key that saveDefaultKeyValue writes, so after saveCommunityInfo it
        // returns that id. With nothing stored, it returns "0".
        String value = getValue("");
        return "".equals(value) ? "0" : value;
    }

    public static void saveDefaultKeyValue(String value) {
        saveValue("", value);
    }

    public static void saveGtClientId(String value) {
        SpUtil.putEncryptedString(PREF_NAME, "gtClientId", value);
    }

    public static String getGtClientId() {
        return SpUtil.getDecryptedString(PREF_NAME, "gtClientId");
    }

    public static void saveAppVersion(String version) {
        SpUtil.putEncryptedString(PREF_NAME, "appVersion", version);
    }

    public static String getAppVersion() {
        return SpUtil.getDecryptedString(PREF_NAME, "appVersion");
    }

    private static String getDefaultCommunityName() {
        return SpUtil.getDecryptedString(PREF_NAME, "defaultCommunityName");
    }

    public static void saveDefaultCommunityName(String name) {
        SpUtil.putEncryptedString(PREF_NAME, "defaultCommunityName", name);
    }

    public static void saveVoipCredentials(String account, String token) {
        SpUtil.putEncryptedString(PREF_NAME, "voipAccount", account);
        SpUtil.putEncryptedString(PREF_NAME, "voipToken", token);
    }

    public static void clearVoipCredentials() {
        SpUtil.putEncryptedString(PREF_NAME, "voipAccount", "");
        SpUtil.putEncryptedString(PREF_NAME, "voipToken", "");
    }

    public static String getVoipCredential(boolean flag) {
        // true selects the voip account and false the voip token. After clearVoipCredentials, both
        // are empty.
        return SpUtil.getDecryptedString(PREF_NAME, flag ? "voipAccount" : "voipToken");
    }

    public static String getServicePhone() {
        return SpUtil.getDecryptedString(PREF_NAME, "servicePhone");
    }

    public static void saveServicePhone(String phone) {
        SpUtil.putEncryptedString(PREF_NAME, "servicePhone", phone);
    }
}
