/*
 * Marker interface that adds nothing to OnRefreshListener.
 */
package com.lorrorex.libs.widget.pulltorefresh.library;

public interface PullRefreshListener extends OnRefreshListener {
}
