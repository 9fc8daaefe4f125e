/*
 * Wraps a SearchList result as an event, copying its status and error_info into the base fields;
 * the results are private and reached only through getSearchList.
 */
package com.lorrorex.zixun.bean.eventbus.home;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;
import com.lorrorex.zixun.net.result.home.SearchList;

public class SearchEvent extends BaseEvent {

    private SearchList searchList;

    /**
     * A null argument throws NullPointerException before the event is built.
     */
    public static SearchEvent fromSearchList(SearchList searchList) {
        SearchEvent event = new SearchEvent();
        event.status = searchList.status;
        event.errorInfo = searchList.error_info;
        event.searchList = searchList;
        return event;
    }

    public SearchList getSearchList() {
        return searchList;
    }
}
