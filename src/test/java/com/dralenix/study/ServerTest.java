package com.dralenix.study;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dralenix.study.javaBean.BeanUserInfo;
import com.dralenix.study.network.GeneratorHy;
import com.dralenix.study.util.JsonUtil;
import com.dralenix.study.util.PV;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.BeforeClass;

import java.io.IOException;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import studyserver.StudyServer;

/**
 * Starts the stub study server on a free loopback port, points the app at it and starts each test
 * signed out.
 */
public abstract class ServerTest {

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = StudyServer.start(0);
            System.setProperty(GeneratorHy.BASE_URL_PROPERTY,
                    "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/");
        }
    }

    @Before
    public void signOut() {
        PV.userId = "";
        PV.beanUserInfo = new BeanUserInfo();
        PV.userPhoto = null;
        PV.mBeanCommonClassAnnouncement = null;
    }

    // A session as a past sign-in leaves it: the user id and the cached profile's class.
    protected static void signIn(String userId, int classId) {
        PV.userId = userId;
        PV.beanUserInfo = JsonUtil.fromJson("{\"status\":0,\"data\":{\"classId\":" + classId + "}}", BeanUserInfo.class);
    }

    // Answers arrive on OkHttp's thread and are posted to the main looper.
    protected static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        do {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            LockSupport.parkNanos(10_000_000);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!done.getAsBoolean());
    }
}
