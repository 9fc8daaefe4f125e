/*
 * Three kinds of content: article, comment and reply.
 */
package com.lorrorex.zixun.util;

public enum ContentKind { 

    article ,
    comment ,
    reply 
}
