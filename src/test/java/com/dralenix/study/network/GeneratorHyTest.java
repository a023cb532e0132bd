/*
 * Calls GeneratorHy against the stub server and waits up to ten seconds for the outcome. Both
 * callbacks complete one future, and error texts get an onError prefix so a test can tell the two
 * apart.
 */
package com.dralenix.study.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralenix.study.ServerTest;
import com.dralenix.study.network.apiInterface.CommonOkhttpReqListener;

import org.junit.Test;

import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

public class GeneratorHyTest extends ServerTest {

    private static String request(String path, boolean isPost) throws Exception {
        CompletableFuture<String> answer = new CompletableFuture<>();
        GeneratorHy.creatRequest(null, path, Collections.singletonMap("userId", "1002"), isPost, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                answer.complete(response);
            }

            @Override
            public void onError(String error) {
                answer.complete("onError " + error);
            }
        });
        // get blocks the test thread until OkHttp's thread completes the future, and throws on
        // timeout.
        return answer.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void queryReachesTheServerAndHttpErrorsGoToOnError() throws Exception {
        // A GET sends userId as a query parameter; user 1002's phone in the body shows the server
        // read it.
        assertTrue(request("user/info", false).contains("13800000002"));
        // An unknown path answers 404, which reaches onError as code and reason.
        assertEquals("onError 404 Not Found", request("user/missing", true));
    }
}
