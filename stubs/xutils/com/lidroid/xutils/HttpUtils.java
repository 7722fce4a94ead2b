// Stand-in for xUtils 2 (com.lidroid.xutils), written from this app's callers: real HTTP via HttpURLConnection off the main thread, results posted to the main looper.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "xutils-stand-in");
        t.setDaemon(true);
        return t;
    });
    private long currentRequestExpiry;

    /**
     * The expiry is stored but never read, so nothing is served from a cache. In xUtils it sets
     * how long GET responses are cached.
     */
    public void configCurrentHttpCacheExpiry(long currRequestExpiry) {
        this.currentRequestExpiry = currRequestExpiry;
    }

    public <T> void send(HttpMethod method, String url, RequestCallBack<T> callBack) {
        send(method, url, null, callBack);
    }

    @SuppressWarnings("unchecked")
    public <T> void send(final HttpMethod method, final String url, final RequestParams params, final RequestCallBack<T> callBack) {
        EXECUTOR.execute(() -> {
            HttpException error;
            try {
                HttpURLConnection conn = open(url);
                conn.setRequestMethod(method.name());
                if (params != null) {
                    for (Map.Entry<String, String> h : params.headers) conn.setRequestProperty(h.getKey(), h.getValue());
                    if (method != HttpMethod.GET) {
                        byte[] body = params.getBody();
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", params.getContentType());
                        conn.setFixedLengthStreamingMode(body.length);
                        try (OutputStream out = conn.getOutputStream()) {
                            out.write(body);
                        }
                    }
                }
                int status = conn.getResponseCode();
                if (status >= 200 && status < 300) {
                    String text = new String(readAll(conn.getInputStream()), StandardCharsets.UTF_8);
                    post(() -> callBack.onSuccess(new ResponseInfo<>((T) text)));
                    return;
                }
                error = new HttpException(status, conn.getResponseMessage());
            } catch (IOException e) {
                error = new HttpException(0, e.getMessage());
            }
            final HttpException failure = error;
            post(() -> callBack.onFailure(failure, failure.getMessage()));
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static HttpURLConnection open(String url) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if (c <= 0x20 || c >= 0x7f) sb.append(String.format("%%%02X", c));
            else sb.append((char) c);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(sb.toString()).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        return conn;
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
