/*
 * Server reply carrying age tags, each an id and a title; HomeAgeTagsDialogListener later joins
 * the chosen tags' age_id values into a comma list.
 */
package com.lorrorex.zixun.net.result.home;

import com.lorrorex.zixun.net.result.BaseResult;

import java.io.Serializable;
import java.util.List;

public class AgeTags extends BaseResult {
    public List<Tags> age_tags;

    public static class Tags implements Serializable {
        public int age_id;
        public String age_title;
    }
}
