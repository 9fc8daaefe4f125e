package com.lorrorex.zixun.net.result.user;

public enum UserProfile$Gender {
        Man, Female, Unknown
    }
