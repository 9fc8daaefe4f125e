/*
 * The mode decides which edges can be pulled. BOTH allows both edges and DISABLED allows neither.
 */
package com.lorrorex.libs.widget.pulltorefresh.library;

/**
 * 允许的拉动方向.
 */
public enum Mode {
    DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

    boolean permitsPullFromStart() {
        return this == PULL_FROM_START || this == BOTH;
    }

    boolean permitsPullFromEnd() {
        return this == PULL_FROM_END || this == BOTH;
    }
}
