package com.dralenix.study.util;

import com.dralenix.study.javaBean.BeanCommonClassAnnouncement;
import com.dralenix.study.javaBean.BeanUserInfo;

/**
 * The signed-in session. An empty userId means nobody is signed in; beanUserInfo starts with no
 * data until a profile is loaded.
 */
public class PV {
    public static String userId = "";
    public static BeanUserInfo beanUserInfo = new BeanUserInfo();
    public static String userPhoto;
    public static BeanCommonClassAnnouncement mBeanCommonClassAnnouncement;
}
