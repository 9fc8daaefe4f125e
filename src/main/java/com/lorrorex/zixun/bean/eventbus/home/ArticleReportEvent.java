/*
 * Carries no data of its own, and create just returns a new instance.
 */
package com.lorrorex.zixun.bean.eventbus.home;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;

public class ArticleReportEvent extends BaseEvent {

    public static ArticleReportEvent create() {
        return new ArticleReportEvent();
    }
}
