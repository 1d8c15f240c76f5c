/*
 * Result wrapper holding an int error code, an error message and a nested Token with five strings:
 * base, id, token, nonce and cxc. Nothing here links errCode to data, so getData may return null
 * whatever the code is, and callers must check it.
 */
package com.zalvofen.smartcommunity.bean.oauth;

import java.io.Serializable;

public class OAuthResultEntity implements Serializable {
    private int errCode;
    private String errMsg;
    private Token data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public Token getData() {
        return data;
    }

    public static class Token implements Serializable {
        private String base;
        private String id;
        private String token;
        private String nonce;
        private String cxc;

        public String getBase() {
            return base;
        }

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getNonce() {
            return nonce;
        }

        public String getCxc() {
            return cxc;
        }
    }
}
