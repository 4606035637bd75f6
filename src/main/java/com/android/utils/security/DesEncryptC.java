/*
 * Encrypts bytes with DES/ECB/PKCS5Padding under the constructor's key string; every failure is
 * logged and returns null rather than throwing.
 */
package com.android.utils.security;

import com.android.utils.log.BaseLog;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**  
 * @Description: 客户端DES加密(DES/ECB/PKCS5Padding, 8字节密钥)
 */
public class DesEncryptC {
	private static final String ALGORITHM = "DES/ECB/PKCS5Padding";
	private String iKey;

	public DesEncryptC(String key) {
		iKey = key;
	}

	/**
	 * 对明文数据进行DES加密
	 * @param src 明文
	 * @return 密文, 失败返回null
	 */
	public byte[] encrypt(byte[] src) {
		try {
			Cipher cipher = Cipher.getInstance(ALGORITHM);
			// DESKeySpec takes the key's first 8 bytes; a shorter key throws and ends in null.
			cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
					.generateSecret(new DESKeySpec(iKey.getBytes())));
			return cipher.doFinal(src);
		} catch (Exception e) {
			BaseLog.print(e.fillInStackTrace());
		}
		return null;
	}
}
