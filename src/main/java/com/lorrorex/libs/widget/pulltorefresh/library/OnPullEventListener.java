/*
 * Notified on every change of pull state, with the edge being pulled, which is null before any
 * drag.
 */
package com.lorrorex.libs.widget.pulltorefresh.library;

public interface OnPullEventListener {
    void onPullEvent(PullToRefreshBase refreshView, State state, Mode direction);
}
