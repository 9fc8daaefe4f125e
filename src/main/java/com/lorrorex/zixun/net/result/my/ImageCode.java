/*
 * Result object that carries a Bitmap alongside the BaseResult fields.
 */
package com.lorrorex.zixun.net.result.my;

import android.graphics.Bitmap;

import com.lorrorex.zixun.net.result.BaseResult;

public class ImageCode extends BaseResult {
    public Bitmap bitmap;

}
