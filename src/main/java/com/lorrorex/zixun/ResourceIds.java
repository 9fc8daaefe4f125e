/*
 * Integer IDs in one block, numbered consecutively upward by one from 0x7f0b0000 to 0x7f0b0004.
 */
package com.lorrorex.zixun;

public final class ResourceIds {
  public static final int article_type=0x7f0b0000;
  public static final int article_type_title=0x7f0b0001;
  public static final int comment_item_operation=0x7f0b0002;
  public static final int main_tag=0x7f0b0003;
  public static final int shared_item_title=0x7f0b0004;
}
