package com.fentavan.server;

import android.util.Base64;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the theme-mall verification server that ApkSecurityCheck asks
 * (GET /carcloud/verification?timeStamp=..&data=..): on loopback, and it always refuses, i.e. answers
 * {"code":200,"data":Base64({"message":"...","verified":false})}. Point the check at it with the setting
 * ApkSecurityCheck.KEY_VERIFY_SERVER = {@link #url()}.
 */
public class ThemeCheckServer {

    public static final String REFUSAL = "非法主题，请联网校验！";
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer mServer;

    public ThemeCheckServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/carcloud/verification", ex -> {
            requests.add(ex.getRequestURI().getQuery());
            String data = Base64.encodeToString(("{\"message\":\"" + REFUSAL + "\",\"verified\":false}")
                    .getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            byte[] body = ("{\"code\":200,\"data\":\"" + data + "\"}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        mServer.start();
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }
}
