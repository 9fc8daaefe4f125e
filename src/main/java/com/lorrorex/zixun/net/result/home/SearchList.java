/*
 * Reply listing hits in docs, each with an id, title, source and a publish time stored as a long.
 */
package com.lorrorex.zixun.net.result.home;

import com.lorrorex.zixun.net.result.BaseResult;

import java.io.Serializable;
import java.util.List;

public class SearchList extends BaseResult {
    public List<Search> docs;

    public class Search implements Serializable {
        public int id;
        public String title;
        public long publish_time;
        public String article_source;
    }
}
