/*
 * Checks the RSA helper round trips and the signing handshake with the account server. The RSA
 * tests encrypt with a generated private key and decrypt with the public one. The sign test points
 * HttpsSign at a local AccountServer through a system property, then posts the XML from
 * sendClientDESKey with HttpNet. It then unpacks that XML with tag() and checks each field: the
 * RSA-wrapped DES key, the DES-encrypted payload and the payload's MD5. The sign test leaves a
 * server key in a static field, which the error test clears so it must fetch again.
 */
package com.android.utils.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.android.utils.decode.JavaDecode;
import com.android.utils.net.HttpNet;
import com.android.utils.net.NetListenerAdapter;
import com.android.utils.net.NetTest;
import com.fentavan.account.AccountServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    private static String tag(String xml, String name) {
        // Returns the CDATA text of the first element with the given name, matched non-greedily so
        // that adjacent elements are not merged, or null if none is found.
        Matcher m = Pattern.compile("<" + name + "><!\\[CDATA\\[(.*?)]]></" + name + ">").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    @Test
    public void rsaDecryptGivesTheInputBack() {
        RSAEncrypt.RSAKeyCreater creater = new RSAEncrypt.RSAKeyCreater();
        creater.KeyCreater(1024);
        byte[] input = JavaDecode.encodingUTF("1234567890 上山打老虎").getBytes();
        byte[] encrypted = new RSAEncrypt(creater.getPrivateKey()).encrypt(input);
        assertArrayEquals(input, new RSAEncrypt(creater.getPublicKey()).decrypt(encrypted));
        // Checks that decodingUTF reverses encodingUTF for this text.
        assertEquals("1234567890 上山打老虎", JavaDecode.decodingUTF(new String(input)));
    }

    @Test
    public void rsaRoundTripKeepsBlocksStartingWithZeroOrHighByte() {
        RSAEncrypt.RSAKeyCreater creater = new RSAEncrypt.RSAKeyCreater();
        creater.KeyCreater(1024);
        // One block begins with a zero byte and the other with a byte whose top bit is set. Both
        // must come back byte for byte, with their length kept.
        for (byte[] input : new byte[][] {{0, 'a', 'b'}, {(byte) 0xC8, 'a'}}) {
            byte[] encrypted = new RSAEncrypt(creater.getPrivateKey()).encrypt(input);
            assertArrayEquals(input, new RSAEncrypt(creater.getPublicKey()).decrypt(encrypted));
        }
    }

    @Test
    public void signFetchesServerKeyAndSignedXmlReachesServer() throws Exception {
        Context context = NetTest.wifi();
        AccountServer server = new AccountServer();
        // Redirects the account URL that HttpsSign reads to the local server for the rest of this
        // test.
        ShadowSystemProperties.override("persist.nwd.account.url", server.getUrl());
        try {
            HttpsSign sign = new HttpsSign(context);
            BlockingQueue<Object> results = new LinkedBlockingQueue<>();
            sign.addObserver((obj, id, param) -> results.add(id + ":" + param));
            sign.startGetSign();
            String result = (String) results.poll(10, TimeUnit.SECONDS);
            // A successful sign reports id 1 with an eight-letter lowercase parameter, which is
            // the DES key checked against the server's copy below.
            assertEquals(true, result.matches("1:[a-z]{8}"));
            String desKey = result.substring(2);
            // A second instance reports the same key, so the key is held across instances for the
            // life of the process.
            HttpsSign again = new HttpsSign(context);   // a later sign-in uses the key this process holds
            again.addObserver((obj, id, param) -> results.add(id + ":" + param));
            again.startGetSign();
            assertEquals(result, results.poll(10, TimeUnit.SECONDS));

            // Builds the request XML, which carries the DES key encrypted for the server and the
            // payload encrypted with that key.
            byte[] xml = sign.sendClientDESKey("imei=0123");
            HttpNet net = new HttpNet(context);
            net.setURL(server.getUrl());
            net.setMethod("post");
            net.setPostData(new ByteArrayInputStream(xml));
            BlockingQueue<Object> done = new LinkedBlockingQueue<>();
            net.addListenser(new NetListenerAdapter() {
                @Override
                public void ConnectFinish(com.android.utils.net.INet iNet) {
                    done.add(iNet);
                }
            });
            net.start();
            // The finish callback must deliver this same net within 10 seconds, which shows the
            // post completed before the server's record is read.
            assertEquals(net, done.poll(10, TimeUnit.SECONDS));

            String got = new String(server.getReceived().get(0), "utf-8");
            // The dk element is hex; the server's private key unwraps it to the eight-letter key
            // reported earlier.
            byte[] dk = new RSAEncrypt(server.getPrivateKey()).decrypt(HttpsSign.parseHexStr2Byte(tag(got, "dk")));
            assertEquals(desKey, new String(dk));
            Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
            des.init(Cipher.DECRYPT_MODE, new SecretKeySpec(dk, "DES"));
            // The da element is hex ciphertext of the payload under DES/ECB with PKCS5 padding and
            // the unwrapped key.
            assertEquals("imei=0123", new String(des.doFinal(HttpsSign.parseHexStr2Byte(tag(got, "da")))));
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest("imei=0123".getBytes())) {
                // Formats each digest byte as two lowercase hex digits, which is the form the im5
                // element is compared against.
                md5.append(String.format("%02x", b));
            }
            assertEquals(md5.toString(), tag(got, "im5"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void signReportsErrorWithReasonWhenServerIsAway() throws Exception {
        Context context = NetTest.wifi();
        // Nothing is expected to listen on port 1 of the loopback host, so the key request fails
        // to connect.
        ShadowSystemProperties.override("persist.nwd.account.url", "http://127.0.0.1:1/account/RASKey.do");
        // Clears the server key kept by the previous sign, which would otherwise let startGetSign
        // succeed without reaching the server.
        HttpsSign.iRsa_PublicKey_S = null;
        HttpsSign sign = new HttpsSign(context);
        BlockingQueue<Object> results = new LinkedBlockingQueue<>();
        sign.addObserver((obj, id, param) -> results.add(id + ":" + param));
        sign.startGetSign();
        // A failed connection is expected to report RESULT_ERROR with reason 501; the longer wait
        // allows for the connection attempt to fail.
        assertEquals(HttpsSign.RESULT_ERROR + ":" + 501, results.poll(20, TimeUnit.SECONDS));
    }
}
