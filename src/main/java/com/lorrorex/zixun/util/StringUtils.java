/*
 * Static string checks and conversions: random lowercase-alphanumeric strings, empty and blank
 * tests, nickname, phone number and emoji checks, slash and whitespace trimming, and full-width to
 * half-width conversion. Each method works on its argument alone and keeps no state.
 */
package com.lorrorex.zixun.util;

import android.text.TextUtils;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Each character is drawn from 36 lowercase letters and digits with a fresh Random; a length
     * of 0 or less gives an empty string.
     */
    public static String randomString(int length) {
        Random rd = new Random();

        StringBuffer sb = new StringBuffer();
        String characters = "abcdefghijklmnopqrstuvwxyz0123456789";
        for (int i = 0; i < length; ++i) {
            sb.append(characters.charAt(rd.nextInt(characters.length())));
        }
        return sb.toString();
    }

    /**
     * 判断一个对象字符串是否为空了
     *
     * @param obj
     * @return true 如果为空, false ：有值
     */
    public static boolean isEmptyObject(Object obj) {
        // Besides null and the empty string, any object whose toString is "null" in any letter
        // case, such as "NULL", counts as empty.
        if (obj == null || "".equals(obj) || "null".equals(obj.toString().toLowerCase())) {
            return true;
        }
        return false;
    }

    /**
     * 合法性校验
     *
     * @param username 用户名
     * @return
     */
    public static final boolean isValid(String username) {
        // Accepts every input, null included.
        return true;
    }

    /**
     * 检查是不是合法的用户名
     *
     * @return true 合法
     */
    public static final boolean isValidNameWithLength(String nickname, int maxLength) {
        if (TextUtils.isEmpty(nickname)) {
            return false;
        }
        if (nickname.length() > maxLength) {
            return false;
        }
        if (isBlank(nickname)) {
            return false;
        }
        // Each repetition of the group takes at least one character, so the regex demands at least
        // 2 letters, digits, CJK ideographs or whitespace characters and nothing else; the upper
        // length comes from the check above. Example with maxLength 8: "ab" passes, while "a" and
        // "ab!" fail.
        String regex = "([a-zA-Z0-9\u4e00-\u9fa5\\s]+){2," + maxLength + "}";
        return Pattern.compile(regex).matcher(nickname).matches();
    }

    /**
     * 昵称是否合法，长度在2-8位
     *
     * @param nickname
     * @return
     */
    public static final boolean isValidNickname(String nickname) {
        return isValidNameWithLength(nickname, 8);
    }

    /**
     * 检测emoji
     *
     * @param str
     * @return
     */
    public static final boolean containsEmoji(String str) {
        // The two surrogate-pair ranges cover U+1F000 to U+1F7FF and the last range covers U+2600
        // to U+27FF; the case flags do not change these matches.
        String emojiRegex = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]";
        Pattern pattern =
                Pattern.compile(emojiRegex, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(str);
        return matcher.find();// 已经包含了表情;
    }

    /**
     * 判断字符是否为空格
     *
     * @param s
     * @return
     */
    public static final boolean isBlank(String s) {
        // Only the space character counts as blank, because a one-character string is never empty;
        // a tab makes the result false, and an empty string gives true.
        boolean flag = true;
        for (int i = 0; i < s.length(); i++) {
            String space = String.valueOf(s.charAt(i));
            if (TextUtils.isEmpty(space) || space.equals(" ")) {
                flag = true;
            } else {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * 检测是不是电话号码
     *
     * @param mobiles
     * @return 返回结果true:输入的是电话, false:不是电话
     */
    public static final boolean isMobileNumber(String mobiles) {
        // Matches the whole string: 11 digits starting with 1.
        String telRegex = "1[0-9]{10}";
        return Pattern.compile(telRegex).matcher(mobiles).matches();
    }

    /**
     * 截取第一个斜杠之前的部分
     *
     * @param orgin
     * @return
     */
    public static String getBeforeSlash(String orgin) {
        String news = null;
        // "abc/def" gives "abc", "/abc" gives an empty string, and a string without a slash comes
        // back unchanged.
        int index = orgin.indexOf("/");
        if (index != -1) {
            news = orgin.substring(0, index);
        } else {
            news = orgin;
        }
        return news;
    }

    /**
     * 剔除空白
     *
     * @param orgin
     * @return
     */
    public static String removeWhitespace(String orgin) {
        String news = "";
        if (orgin != null) {
            // \s* also matches empty runs, which replaceAll replaces with nothing, so the net
            // effect removes every whitespace character; null gives "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(orgin);
            news = m.replaceAll("");
        }
        return news;
    }


    /**
     * 判断是否为空白
     *
     * @param s
     * @return
     */
    public static final boolean isBlankIgnoringWhitespace(String s) {
        boolean flag = false;
        // Null and whitespace-only strings count as blank.
        if (TextUtils.isEmpty(StringUtils.removeWhitespace(s))) {
            flag = true;
        }
        return flag;
    }


    /**
     * 字符串全角转半角
     *
     * @param input
     * @return
     */
    public static String toHalfWidth(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; ++i) {
            //处理全角空格
            if (c[i] == (char) 12288) {
                c[i] = (char) 32;
                continue;
            }
            // 其他字符半角(33-126)与全角(65281-65374)的对应关系是：
            // 均相差65248
            if (c[i] > (char) 65280 && c[i] < (char) 65375) {
                // Example: '！' (65281) becomes '!' (33), and 'Ａ' (65313) becomes 'A' (65).
                c[i] = (char) (c[i] - (char) 65248);
            }
        }
        return new String(c);
    }
}
