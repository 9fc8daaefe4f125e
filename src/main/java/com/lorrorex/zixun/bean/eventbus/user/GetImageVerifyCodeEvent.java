/*
 * Carries a captured Bitmap as an event payload; the static create factory sets it and getBitmap
 * hands the same instance back.
 */
package com.lorrorex.zixun.bean.eventbus.user;

import android.graphics.Bitmap;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;

public class GetImageVerifyCodeEvent extends BaseEvent {
  public static GetImageVerifyCodeEvent create(Bitmap bitmap) {
    GetImageVerifyCodeEvent event = new GetImageVerifyCodeEvent();
    event.bitmap = bitmap;
    return event;
  }

  private Bitmap bitmap;

  public Bitmap getBitmap() {
    return bitmap;
  }
}
