/*
 * Builds and queues one HTTP call per creatRequest, from a base address in a system property and a
 * relative path, with params as a form body for POST or as query parameters otherwise. OkHttp
 * hands the outcome to the listener on its own thread: onSuccess with the body for a 2xx code,
 * onError with code and reason, or with the I/O message when the call fails.
 */
package com.dralenix.study.network;

import android.content.Context;

import com.dralenix.study.network.apiInterface.CommonOkhttpReqListener;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the app's requests to the study server. Answers arrive on OkHttp's thread.
 */
public class GeneratorHy {

    /** The study server's address is this system property; by default the stub server's default one. */
    public static final String BASE_URL_PROPERTY = "study.baseUrl";

    /**
     * One client for every call, so connections and worker threads are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void creatRequest(Context context, String path, Map<String, Object> params, boolean isPost,
                                    final CommonOkhttpReqListener listener) {
        HttpUrl.Builder url = HttpUrl.get(System.getProperty(BASE_URL_PROPERTY, "http://localhost:8765/") + path).newBuilder();
        Request.Builder request = new Request.Builder();
        if (isPost) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
            request.post(form.build());
        } else {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        // The URL is set only here, after any GET parameters were added to it.
        CLIENT.newCall(request.url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing the response in both branches releases its connection back to the shared
                // client.
                try (Response answer = response) {
                    if (answer.isSuccessful()) {
                        listener.onSuccess(answer.body().string());
                    } else {
                        listener.onError(answer.code() + " " + answer.message());
                    }
                }
            }
        });
    }
}
