package com.fentavan.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the weather data server that WeatherParseWeatherCom asks (named nowhere in the code):
 * an HTTP server on loopback answering GET /weather?city=NAME with the JSON a run or test put in
 * {@link #cities} for that city ({"day1":{...},...,"day5":{...}}, the fields of the Day beans), 404 otherwise.
 * Point the service at it with the setting WeatherParseWeatherCom.KEY_SERVER = {@link #url()}.
 */
public class WeatherServer {

    public final Map<String, String> cities = new ConcurrentHashMap<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer mServer;

    public WeatherServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/weather", this::answer);
        mServer.start();
    }

    private void answer(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        String city = query != null && query.startsWith("city=")
                ? URLDecoder.decode(query.substring(5), "UTF-8") : "";
        requests.add(city);
        String json = cities.get(city);
        byte[] body = (json != null ? json : "no such city").getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(json != null ? 200 : 404, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }
}
