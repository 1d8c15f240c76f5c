/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.zalvofen.smartcommunity.ximovideoopendoor;

public class DoorOpenHelper {
}
