/*
 * Reply carrying a list of hot tags as plain strings.
 */
package com.lorrorex.zixun.net.result.home;

import com.lorrorex.zixun.net.result.BaseResult;

import java.util.List;

public class HotTags extends BaseResult {
    public List<String> hot_tags;
}
