/*
 * Holds one compile-time int constant naming the launcher icon identifier.
 */
package com.lorrorex.zixun;

/**
 * mipmap资源
 * 
 *
 */
public final class DrawableResources {

	public static final int ic_launcher = 2130903040;
}
