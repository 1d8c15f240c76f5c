/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalvofen.smartcommunity.bean.community.propertyservice;

public class AA {
}
