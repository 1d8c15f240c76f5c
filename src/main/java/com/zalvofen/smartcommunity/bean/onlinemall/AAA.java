/*
 * Declares an empty class with no fields or methods.
 */
package com.zalvofen.smartcommunity.bean.onlinemall;

public class AAA {
}
