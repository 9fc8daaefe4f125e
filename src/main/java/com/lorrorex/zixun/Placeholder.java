/*
 * Declares an empty final class with no members, so nothing in it runs.
 */
package com.lorrorex.zixun;

public final class Placeholder {
}
