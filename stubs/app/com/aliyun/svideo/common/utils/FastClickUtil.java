package com.aliyun.svideo.common.utils;

/**
 * Stand-in for the video SDK's FastClickUtil, which no package registry serves: a click within
 * a short window of the previous one is a fast click.
 */
public class FastClickUtil {

    private static final long WINDOW_MS = 500;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < WINDOW_MS;
        lastClickTime = now;
        return fast;
    }
}
