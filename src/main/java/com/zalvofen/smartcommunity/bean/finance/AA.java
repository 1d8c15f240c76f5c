/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalvofen.smartcommunity.bean.finance;

public class AA {
}
