// Stand-in for the Getui push SDK (com.igexin.sdk, not served by any registry): a command or
// notification message, which never arrives here (only pass-through messages do).
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
