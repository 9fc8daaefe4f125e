/*
 * Groups integer identifiers as compile-time constants that callers reference by name.
 */
package com.lorrorex.zixun;

/**
 * integer资源
 * 
 */
public final class IntegerResources {

	/**
	 * The values run consecutively, each one above the previous entry.
	 */
	public static final int abc_max_action_buttons = 2131361792;
	public static final int abc_config_activityDefaultDur = 2131361793;
	public static final int abc_config_activityShortDur = 2131361794;
	public static final int cancel_button_image_alpha = 2131361795;
	public static final int google_play_services_version = 2131361796;
	public static final int status_bar_notification_info_maxnum = 2131361797;
}
