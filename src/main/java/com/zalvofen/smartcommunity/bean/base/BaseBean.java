/*
 * Empty Serializable base type with no fields or methods of its own.
 */
package com.zalvofen.smartcommunity.bean.base;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
