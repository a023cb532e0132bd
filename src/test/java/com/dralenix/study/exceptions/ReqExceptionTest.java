/*
 * Checks which bodies ReqException.check lets through: an object with a status passes whatever the
 * status is, while any other body throws with the body's message or with null.
 */
package com.dralenix.study.exceptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ReqExceptionTest {

    private static void assertRejected(String response, String message) {
        try {
            ReqException.check(response, null);
            fail("accepted " + response);
        } catch (ReqException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void checkPassesOnlyTheServerEnvelope() throws ReqException {
        // A non-zero status is the caller's to show, not a malformed answer.
        ReqException.check("{\"status\":1,\"message\":\"用户不存在\",\"data\":null}", null);
        // Empty, HTML and array bodies all fail as a JSON object, so they carry no message.
        assertRejected("", null);
        assertRejected("<html>502 Bad Gateway</html>", null);
        assertRejected("[{\"status\":0}]", null);
        // An object without a status throws with its own message.
        assertRejected("{\"message\":\"登录已过期\"}", "登录已过期");
    }
}
