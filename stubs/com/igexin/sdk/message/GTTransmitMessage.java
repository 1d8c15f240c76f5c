// Stand-in for the Getui push SDK (com.igexin.sdk, not served by any registry): a pass-through
// message, as PushService hands it on.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
