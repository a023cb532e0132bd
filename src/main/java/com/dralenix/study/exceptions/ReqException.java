package com.dralenix.study.exceptions;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class ReqException extends Exception {

    public ReqException(String message) {
        super(message);
    }

    /**
     * Throws when the response is not the server's JSON envelope with a status, carrying the body's
     * message when it has one. A non-zero status passes: the callers show its message.
     */
    public static void check(String response, Context context) throws ReqException {
        JsonObject envelope;
        try {
            // A malformed body throws here; an empty one or one that is not an object throws in getAsJsonObject().
            envelope = JsonParser.parseString(response).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ReqException(null);
        }
        if (!envelope.has("status")) {
            JsonElement message = envelope.get("message");
            throw new ReqException(message != null && message.isJsonPrimitive() ? message.getAsString() : null);
        }
    }
}
