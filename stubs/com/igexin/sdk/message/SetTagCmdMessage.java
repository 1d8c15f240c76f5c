// Stand-in for the Getui push SDK (com.igexin.sdk, not served by any registry): a command or
// notification message, which never arrives here (only pass-through messages do).
package com.igexin.sdk.message;

public class SetTagCmdMessage extends GTCmdMessage {
    private String sn;
    private String code;

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
