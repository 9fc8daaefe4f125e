/*
 * Pull states in order: collapsed, pulling short of the threshold, past the threshold, and
 * loading.
 */
package com.lorrorex.libs.widget.pulltorefresh.library;

public enum State {
    RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
}
