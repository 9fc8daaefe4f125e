/*
 * Wraps a file URL; toString puts "fileURL" in front of it with no separator.
 */
package com.lorrorex.zixun.net.result.my;

import com.lorrorex.zixun.net.result.BaseResult;

public class UserIconFile extends BaseResult {
    public String fileURL;

    @Override public String toString() {
        return "fileURL" + fileURL;
    }
}
