/*
 * Marker interface that adds nothing to OnLoadMoreListener.
 */
package com.lorrorex.libs.widget.pulltorefresh.library;

public interface AutoLoadingListener extends OnLoadMoreListener {
}
