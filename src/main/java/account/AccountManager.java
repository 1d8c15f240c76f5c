package account;

import app.util.UserSession;

/**
 * 账号：服务器返回707（账号在别处登录）时清除本地的登录信息
 */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * Clears the stored user id, token and profile, as a logout does.
     */
    public void clearUserData() {
        UserSession.logout();
    }
}
