/*
 * Stand-in for the maker's account server that HttpsSign talks to (".../account/RASKey.do"):
 * answers the RSA key request (empty body) with <root><pk/><mo/></root> and keeps the signed XML
 * (<root><dk/><im5/><da/></root>) posted to it. Listens on 127.0.0.1 only; point HttpsSign at it
 * with the system property persist.nwd.account.url = getUrl().
 */
package com.fentavan.account;

import com.android.utils.security.RSAEncrypt;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AccountServer {
    private final HttpServer mServer;
    private final RSAEncrypt.RSAKeyCreater mKeys = new RSAEncrypt.RSAKeyCreater();
    private final List<byte[]> mReceived = new CopyOnWriteArrayList<byte[]>();

    public AccountServer() throws IOException {
        do {
            mKeys.KeyCreater(1024);
        } while (mKeys.getPublicKey().getModulusE().bitLength() < 1024);
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/account/", this::handle);
        mServer.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String answer = "<root><result>0</result></root>";
        if (body.length == 0) {
            RSAEncrypt.RSAKey key = mKeys.getPublicKey();
            answer = "<root><pk>" + key.getKeyE() + "</pk><mo>" + key.getModulusE() + "</mo></root>";
        } else {
            mReceived.add(body);
        }
        byte[] out = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>" + answer).getBytes("utf-8");
        exchange.sendResponseHeaders(200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/account/RASKey.do";
    }

    /** The key that opens what the client encrypted with the served key. */
    public RSAEncrypt.RSAKey getPrivateKey() {
        return mKeys.getPrivateKey();
    }

    /** Bodies of the posts that carried data (the signed XML). */
    public List<byte[]> getReceived() {
        return mReceived;
    }

    public void stop() {
        mServer.stop(0);
    }
}
