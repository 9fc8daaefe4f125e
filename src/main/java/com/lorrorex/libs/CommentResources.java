/*
 * Holds one integer constant, assigned in a static initializer.
 */
package com.lorrorex.libs;

public final class CommentResources {
    public static final int comment_item_operation;

    static {
        comment_item_operation = 2131427330;
    }
}
