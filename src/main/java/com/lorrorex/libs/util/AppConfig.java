/*
 * Server base addresses, read once from a system property when the class loads.
 */
package com.lorrorex.libs.util;

/**
 * 服务器地址: 取自系统属性 zixun.server (指向本机), 以 / 结尾.
 */
public class AppConfig {
    public static boolean enabled = true;
    public static String currentHttpHost = System.getProperty("zixun.server", "http://127.0.0.1:8080/");
    public static String currentHttpsHost = currentHttpHost;
    public static String currentShareUrl = currentHttpHost + "article/page";
}
