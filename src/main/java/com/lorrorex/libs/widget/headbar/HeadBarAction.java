/*
 * Which HeadBar button was tapped: the left container or the right container.
 */
package com.lorrorex.libs.widget.headbar;

public enum HeadBarAction {
    Left, Right
}
