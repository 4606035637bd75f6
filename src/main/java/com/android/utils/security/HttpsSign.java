/*
 * Obtains a server RSA public key over HTTP, makes a random client DES key, and packages text
 * encrypted with that key as XML. startGetSign either reuses the key cached in the static
 * iRsa_PublicKey_S or calls ConnectServer. The POST response is collected in iOutBuff, then parsed
 * in ConnectFinish through iHandler into xmlResult. There the pk and mo values become the RSA key,
 * a DES key is drawn and RSA-encrypted, and observers get RESULT_OK with the plain DES key or
 * RESULT_ERROR. sendClientDESKey relies on desKey and sendDesKey, which are set on the RESULT_OK
 * path.
 */
package com.android.utils.security;

import android.content.Context;
import android.os.SystemProperties;

import com.android.utils.log.BaseLog;
import com.android.utils.net.HttpNet;
import com.android.utils.net.INet;
import com.android.utils.net.INetListenser;
import com.android.utils.observer.Subject;
import com.android.utils.xml.GetXMLValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * @ClassName: HttpsSign
 * @Description: 连接服务端获取RSA密钥
 */

public class HttpsSign extends Subject {
    /**
     * Status codes passed as the first argument of notifyObserver; RESULT_OK comes with the plain
     * DES key, RESULT_ERROR with null or the connection's failure reason.
     */
    public static final int RESULT_OK = 1;
    public static final int RESULT_ERROR = 2;
    private static final SecureRandom KEY_RANDOM = new SecureRandom();
    private GetXMLValue iXmlReader;
    /**
     * Default server address, used only when the system property read in ConnectServer is unset.
     */
    private String URL = "http://203.0.113.10:9999/account/RASKey.do";
    private Context iContext;
    private INet iNet;
    /**
     * Receives the response body from iNet; replaced on every ConnectServer call and read in
     * ConnectFinish.
     */
    private ByteArrayOutputStream iOutBuff;
    /**
     * Digest of the last plain text given to sendClientDESKey, written as the im5 element.
     */
    private String MD5Head;
    /**
     * Upper-case hex of the DES-encrypted text, written as the da element.
     */
    private String sendData;
    /**
     * Public, and rebuilt from desKey on every sendClientDESKey call.
     */
    public DesEncryptC client_Des;
    /**
     * Static, so it outlives this instance; once set, startGetSign on any instance skips the
     * network request.
     */
    public static RSAEncrypt.RSAKey iRsa_PublicKey_S;

    public HttpsSign(Context pContext) {
        this.iContext = pContext;
        // The parser is bound to iHandler, which fills xmlResult, so the map is created here
        // before any response can arrive.
        iXmlReader = new GetXMLValue(iHandler);
        xmlResult = new HashMap<String, String>();
    }

    /**
     * Gets the progress and outcome of the request started in ConnectServer; only ConnectFinish
     * and ConnectFaild notify observers, each exactly once per call.
     */
    INetListenser iNetListenser = new INetListenser() {

        @Override
        public void downloading(long iContentLength, long iLoadedLength,
                byte[] iBuffer, int iBufferLength) {
        }

        @Override
        public void ConnectStart(long iContentLength) {
            BaseLog.print("start -- contentLength=" + iContentLength);
        }

        @Override
        public void ConnectFinish(INet iNet) {
            BaseLog.print("ConnectFinish");
            // The whole response is here because ConnectServer handed iOutBuff to iNet as its
            // output buffer.
            byte[] data = iOutBuff.toByteArray();
            try {
                BaseLog.print("finish data :  "
                        + new String(data, "utf-8"));
                iXmlReader.parserXml(data);
                if (xmlResult != null) {
                    BaseLog.print(" xml Result map:  " + xmlResult.toString());
                    // Both values must be present; any other response, or a number that fails to
                    // parse, falls through to RESULT_ERROR.
                    if (xmlResult.get("pk") != null
                            && xmlResult.get("mo") != null) {

                        // pk and mo are read as decimal strings, and the key is built with length
                        // 1024 whatever the size of the received modulus.
                        BigInteger pk = new BigInteger(xmlResult.get("pk"));

                        BigInteger mo = new BigInteger(xmlResult.get("mo"));
                        iRsa_PublicKey_S = new RSAEncrypt.RSAKey(pk, mo, 1024);
                        BaseLog.print("rsa pub key :  " + iRsa_PublicKey_S);
                        // A new 8-letter DES key is drawn on each successful handshake, then
                        // RSA-encrypted into sendDesKey.
                        createClientDESKey();
                        if (iRsa_PublicKey_S != null) {
                            encryptClientRSAPublicKey();
                            // Clearing the map keeps these values from satisfying the pk/mo check
                            // on a later response.
                            xmlResult.clear();
                        }
                        // Observers receive the plain DES key, not the encrypted hex form.
                        HttpsSign.this.notifyObserver(RESULT_OK, desKey);
                        return;
                    }
                }
                    
            } catch (Exception e) {
                e.printStackTrace();
            }
            HttpsSign.this.notifyObserver(RESULT_ERROR, null);
        }

        @Override
        public void ConnectFaild(long tag, int iFaildReason) {
            BaseLog.print("ConnectFaild");
            // Unlike the error path in ConnectFinish, the second argument here is the failure
            // reason from iNet.
            HttpsSign.this.notifyObserver(RESULT_ERROR, iFaildReason);
        }

        @Override
        public void uploading(long uploaded, long total) {
        }
    };

    /**
     * Each call makes a new HttpNet and a new buffer, so ConnectFinish reads only this request's
     * response.
     */
    private void ConnectServer() {

        iNet = new HttpNet(iContext);

        if (iOutBuff != null) {
            try {
                iOutBuff.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        iOutBuff = new ByteArrayOutputStream();
        iNet.setOutputBuffer(iOutBuff);
        // persist.nwd.account.url: 账号服务器地址(运行/测试时指向本机)
        iNet.setURL(SystemProperties.get("persist.nwd.account.url", URL));
        iNet.setTimeOut(1000 * 120);
        iNet.setMethod("post");
        iNet.addListenser(iNetListenser);
        iNet.start();
    }

    private void MD5dataHead(String iInfoStr) {
        MD5Head = new MD5().getMD5ofStr(iInfoStr);

    }

    /**
     * Static, so every instance shares one DES key, and startGetSign reuses it while the server
     * key is cached.
     */
    private static String desKey;
    /**
     * desKey encrypted with the server RSA key, as upper-case hex; sent as dk.
     */
    private static String sendDesKey;
    private Map<String, String> xmlResult;

    /**
     * @Title: createClientDESKey
     * @Description: 生成客户端明文DES密钥
     */
    private void createClientDESKey() {

        desKey = "";
        for (int i = 0; i < 8; i++) {

            // nextInt(26) + 97 ranges over 97 to 122, the codes of 'a' to 'z'; draws of 7 and 0
            // give 'h' and 'a', so the key is always eight lower-case letters.
            int intVal = KEY_RANDOM.nextInt(26) + 97;
            desKey += (char) intVal;
        }
        BaseLog.print("create Client DES key....：secure ."
                + new String(SecureRandom.getSeed(8)));
    }

    /**
     * @Title: encryptClientRSAPublicKey
     * @Description: 加密客户端明文DES密钥
     */
    private void encryptClientRSAPublicKey() {
        BaseLog.print(" encrypt Client RSA befor des key ");
        RSAEncrypt iRsaEncyptC = new RSAEncrypt(iRsa_PublicKey_S);
        // The eight ASCII letters give 8 bytes, which fit in one RSA block under a 1024-bit
        // modulus.
        byte[] encryptDesData = iRsaEncyptC.encrypt(desKey.getBytes());
        BaseLog.print("encrypt  des Data : " + new String(encryptDesData));
        sendDesKey = parseByte2HexStr(encryptDesData);
    }

    /**
     * @param info
     * @Title: encyptInfoDESKey
     * @Description: 加密客户端要发送的信息
     */
    private void encyptInfoDESKey(String info) {
        // Built from the current desKey on every call, so text sent after a new handshake uses the
        // new key.
        client_Des = new DesEncryptC(desKey);

        byte[] encryptedData = client_Des.encrypt(info.getBytes());
        sendData = new String(encryptedData);
        // Hex form lets the binary cipher text travel as plain text inside the CDATA section.
        sendData = parseByte2HexStr(encryptedData);
    }

    /**
     * Two upper-case hex digits per byte: for {-1, 10}, 0xFF & -1 = 255 gives "FF" and 10 gives
     * "a", padded to "0A", so the result is "FF0A"; an empty array gives "".
     */
    public static String parseByte2HexStr(byte[] szNum) {

        StringBuffer strValue = new StringBuffer();
        for (int i = 0; i < szNum.length; i++) {

            String strHex = Integer.toHexString(0xFF & szNum[i]);// 取szNum的十六进制值

            if (strHex.length() == 1)
                strHex = "0" + strHex;

            strValue.append(strHex.toUpperCase());
        }
        return strValue.toString();
    }

    /**
     * Reverses parseByte2HexStr: each digit pair is high * 16 + low, so "0A" gives 0 * 16 + 10 =
     * 10. An empty string returns null, with an odd length the last digit is not read, and a
     * non-hex digit throws NumberFormatException.
     */
    public static byte[] parseHexStr2Byte(String strHexNum) {

        if (strHexNum.length() < 1)
            return null;
        byte szValue[] = new byte[strHexNum.length() / 2];
        for (int i = 0; i < strHexNum.length() / 2; i++) {
            szValue[i] = (byte) (Integer.parseInt(
                    strHexNum.substring(2 * i, 2 * i + 1), 16) * 16 + Integer
                    .parseInt(strHexNum.substring(2 * i + 1, 2 * i + 2), 16));
        }
        return szValue;
    }

    /**
     * Writes root with dk, im5 and da children in that order, each only when its value is
     * non-null, so a call before any handshake has no dk.
     */
    private byte[] toXMLData() {
        byte[] resultData = null;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {

            XmlSerializer serialize = XmlPullParserFactory.newInstance()
                    .newSerializer();
            serialize.setOutput(os, "utf-8");
            serialize.startDocument("utf-8", true);
            serialize.startTag(null, "root");
            if (sendDesKey != null) {
                writeXMLData(serialize, "dk", sendDesKey);
            }
            if (MD5Head != null) {
                writeXMLData(serialize, "im5", MD5Head);
            }
            if (sendData != null) {
                writeXMLData(serialize, "da", sendData);
            }
            serialize.endTag(null, "root");
            serialize.endDocument();
            resultData = os.toByteArray();
            BaseLog.print(" xml Data :  - dk  -:" + sendDesKey + " - md5 - :"
                    + MD5Head + "  - da- :" + sendData);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        BaseLog.print(" send result : " + new String(resultData));
        return resultData;
    }

    /**
     * The text is written as CDATA, so it is not escaped.
     */
    private void writeXMLData(XmlSerializer serialize, String aEventType,
            String aText) throws IllegalStateException, IOException {

        serialize.startTag(null, aEventType);
        BaseLog.print("aText : " + aText);
        serialize.cdsect(aText);
        serialize.endTag(null, aEventType);
    }

    /**
     * SAX callbacks that flatten the response into xmlResult, keyed by attribute name or by the
     * enclosing element's name; this is how pk and mo become map entries.
     */
    private DefaultHandler iHandler = new DefaultHandler() {
        private String iTagName;

        @Override
        public void startElement(String uri, String localName,
                String qName, Attributes attributes) throws SAXException {
            super.startElement(uri, localName, qName, attributes);
            // Kept so characters can key the text by the element it belongs to.
            iTagName = localName;
            BaseLog.print("SAX Event: START DOCUMENT");
            if (localName != null) {
                BaseLog.print("SAX Event: START ELEMENT[ " + localName
                        + " ] ");
            }
            if (attributes != null && attributes.getLength() > 0) {
                // 如果有属性值
                for (int index = 0; index < attributes.getLength(); index++) {
                    // 得到属性的标识
                    if (attributes.getLocalName(index) != null) {
                        if (xmlResult == null) {
                            xmlResult = new HashMap<String, String>();
                        } else {
                            xmlResult.put(attributes.getLocalName(index),
                                    attributes.getValue(index));
                            // 保存属性的标识和属性值
                            BaseLog.print("   ATTRIBUTE : "
                                    + attributes.getLocalName(index)
                                    + " value : "
                                    + attributes.getValue(index));
                        }

                    }

                }
            }

        }

        @Override
        public void characters(char[] ch, int start, int length)
                throws SAXException {
            super.characters(ch, start, length);
            // 保存当前标签的文本值
            xmlResult.put(iTagName, new String(ch, start, length));
        }

        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {
            super.endElement(uri, localName, qName);
            // Resetting the name keeps text between elements from being stored under the element
            // just closed.
            iTagName = null;
            BaseLog.print("SAX Event: END DOCUMENT");

        }

    };

    /**
     * MD5Head and sendData must be set before toXMLData reads them; dk comes from the last
     * handshake.
     */
    public byte[] sendClientDESKey(String info) {
        MD5dataHead(info);
        encyptInfoDESKey(info);
        return toXMLData();
    }

    /**
     * With a cached server key, the existing desKey is re-encrypted and reported at once, with no
     * new key and no network call; otherwise the result arrives later through iNetListenser.
     */
    public void startGetSign() {

        if (iRsa_PublicKey_S != null) {
            encryptClientRSAPublicKey();
            notifyObserver(RESULT_OK, desKey);
        } else {
            ConnectServer();
        }

        BaseLog.print("  s_rsa pub key : " + iRsa_PublicKey_S);
    }

}
