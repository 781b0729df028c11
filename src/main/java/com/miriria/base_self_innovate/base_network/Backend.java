/*
 * Sends form-encoded POST requests to baseUrl joined with a path and parses the JSON reply into a
 * NetWordResult. post runs request on a new thread for each call and delivers the result through a
 * Handler on the main looper. request itself blocks and can be called directly. Exceptions thrown
 * anywhere in request, including timeouts and unparseable replies, come back as a result instead
 * of propagating.
 */
package com.miriria.base_self_innovate.base_network;

import android.os.Handler;
import android.os.Looper;

import common.base.core.util.JsonUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The app's one way to reach its backend: a form POST off the main thread, the reply handed back
 * on the main thread. baseUrl comes from the backend_url setting.
 */
public class Backend {
    /**
     * Joined to path by plain string concatenation, so the slash between them must come from one
     * of the two.
     */
    public static String baseUrl;

    public interface Callback {
        void onResult(NetWordResult result);
    }

    public static void post(String path, Map<String, String> params, Callback callback) {
        // Bound to the main looper, so the callback runs on the main thread whichever thread calls
        // post.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                NetWordResult result = request(path, params);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        }).start();
    }

    public static NetWordResult request(String path, Map<String, String> params) {
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Only values are URL-encoded; keys are sent as given, in the map's iteration
                // order. Example: key a with value x y becomes a=x+y.
                if (form.length() > 0) form.append('&');
                form.append(param.getKey()).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // HttpURLConnection throws here for error statuses such as 404, so those replies end
            // up as code -1.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            }
            return JsonUtil.GSON.fromJson(body.toString("UTF-8"), NetWordResult.class);
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null", so msg is never null here.
            return new NetWordResult(-1, String.valueOf(e.getMessage()));
        }
    }
}
