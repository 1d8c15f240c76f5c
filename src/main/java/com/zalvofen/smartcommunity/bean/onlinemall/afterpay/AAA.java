/*
 * Declares another empty class, in the afterpay package, with no members.
 */
package com.zalvofen.smartcommunity.bean.onlinemall.afterpay;

public class AAA {
}
