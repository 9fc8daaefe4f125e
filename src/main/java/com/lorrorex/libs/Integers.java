/*
 * Holds five fixed int ids for named integer entries as compile-time constants, with no methods or
 * state.
 */
package com.lorrorex.libs;

/**
 * 这里存放的是所有integer中的id
 *
 */
public final class Integers {

    public final static int abc_config_activityDefaultDur = 2131361793;
    public final static int abc_config_activityShortDur = 2131361794;
    public final static int abc_max_action_buttons = 2131361792;
    public final static int cancel_button_image_alpha = 2131361795;
    public final static int status_bar_notification_info_maxnum = 2131361797;
}
