/*
 * Declares an empty class with no fields or methods.
 */
package com.lorrorex.zixun.util;

public class EmptyHolder {
}
