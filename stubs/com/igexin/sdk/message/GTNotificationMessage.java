// Stand-in for the Getui push SDK (com.igexin.sdk, not served by any registry). Plain: no push
// connection is made here, so no client id and no message ever arrives.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
