/*
 * Declares an empty class with no fields or methods.
 */
package com.lorrorex.zixun.user.action;

public class PlaceholderAction {
}
