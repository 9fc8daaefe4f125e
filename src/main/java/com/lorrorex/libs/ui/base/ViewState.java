/*
 * States an ErrorView can show: loading, empty result, or no network.
 */
package com.lorrorex.libs.ui.base;

public enum ViewState {
    Loading, NoData, NetworkNotAvailable
}
