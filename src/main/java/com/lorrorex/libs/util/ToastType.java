/*
 * Toast kinds, each mapped by ToastUtil to its own system icon.
 */
package com.lorrorex.libs.util;

public enum ToastType {
    ERROR, ATTENTION, DONE
}
