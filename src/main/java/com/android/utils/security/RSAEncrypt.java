/*
 * Applies RSA modular exponentiation with BigInteger to byte arrays cut into blocks, and generates
 * key pairs. encrypt splits the input into blocks of blockSize bytes and, for each, writes the
 * plain length, the cipher length and the cipher bytes. decrypt reads those records back,
 * exponentiates with its own key and keeps only the recorded plain length. One formula serves both
 * directions, so data encrypted with one key of a pair from RSAKeyCreater is recovered with the
 * other.
 */
package com.android.utils.security;

import com.android.utils.decode.JavaDecode;
import com.android.utils.log.BaseLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;

/**  
 * @Description: RSA加密解密
 */
public class RSAEncrypt implements IEncrypt {
	/**
	 * Upper bound on bytes per plain block.
	 */
	private static final int BLOCK = 128;
	private RSAKey iKey;

	/**
	 * RSA加密解密
	 * 
	 * @param key
	 */
	public RSAEncrypt(RSAKey key) {
		if (key == null)
			throw new NullPointerException("RSAKey can't be null");
		iKey = key;
	}

	/**
	 * A block must stay below the modulus: for a 1024-bit modulus, (1024 - 1) / 8 = 127, which is
	 * under BLOCK, so 127 bytes are taken per block.
	 */
	private int blockSize() {
		return Math.min(BLOCK, (iKey.getModulusE().bitLength() - 1) / 8);
	}

	/**
	 * Which key is held decides whether this encrypts or decrypts.
	 */
	private BigInteger encrypt_decrypt(BigInteger original) {
		return original.modPow(iKey.getKeyE(), iKey.getModulusE());
	}

	/**
	 * 对RSAEncrypt进行测试
	 * 
	 * @throws Exception
	 * 
	 * @see RSAEncrypt#encrypt(byte[])
	 * @see RSAEncrypt#decrypt(byte[])
	 */
	public static final void test() throws Exception {
		// Round-trips a mixed ASCII and CJK string through a fresh 1024-bit pair, encrypting with
		// the private key and decrypting with the public one, and logs timings and the output.
		String inputStr = "1234567890abcdefghijklmnopkrstuvwxyz~!@#$^&*()_+}{|<>?/.,';][一二三四五,上山打老虎";
		BaseLog.print("input = " + inputStr + ", length = " + inputStr.length());
		inputStr = JavaDecode.encodingUTF(inputStr);
		BaseLog.print("trans input = " + inputStr + ", length = "
				+ inputStr.length());
		// 1.获取公钥私钥
		RSAKeyCreater creater = new RSAKeyCreater();
		creater.KeyCreater(1024);
		BaseLog.print("getPublicKey=" + creater.getPublicKey().toString());
		BaseLog.print("getPrivateKey=" + creater.getPrivateKey().toString());
		//2.公钥用于解密
		RSAEncrypt rsaencry0 = new RSAEncrypt(creater.getPublicKey());
		//3.私钥用于加密
		RSAEncrypt rsaencry11RSAundecry1 = new RSAEncrypt(
				creater.getPrivateKey());

		long i = System.currentTimeMillis();
		byte[] b = rsaencry11RSAundecry1.encrypt(inputStr.getBytes());
		BaseLog.print("encrypt use time = " + (System.currentTimeMillis() - i));

		i = System.currentTimeMillis();
		b = rsaencry0.decrypt(b);
		BaseLog.print("dncrypt use time = " + (System.currentTimeMillis() - i));

		String s = JavaDecode.decodingUTF(new String(b));
		BaseLog.print("length = " + s.length() + ",output = " + s);
	}

	/**
	 * 使用RSA加密的byte[]数据进行解密
	 * 
	 * @see IEncrypt#decrypt(byte[])
	 */
	@Override
	public byte[] decrypt(byte[] src) {
		// Each record is an int plain length, an int cipher length and the cipher bytes. After
		// exponentiation, BigInteger's leading sign byte is dropped and the value is right-aligned
		// in at least blockSize bytes, which restores the trailing zero padding of a short final
		// block. For a 5-byte last block this gives 127 bytes, 5 data bytes then 122 zeros, and
		// only the first i = 5 are kept.
		ByteArrayOutputStream  iBaOutstream = new ByteArrayOutputStream();
		int i;
		DataInputStream iSrcStream = new DataInputStream(
				new ByteArrayInputStream(src));
		try {
			while (iSrcStream.available() > 0) {
				i = iSrcStream.readInt();
				byte[] a = new byte[iSrcStream.readInt()];
				iSrcStream.read(a);
				BigInteger bigInteger = new BigInteger(a);
				bigInteger = encrypt_decrypt(bigInteger);
				byte[] m = bigInteger.toByteArray();
				int skip = (m.length > 1 && m[0] == 0) ? 1 : 0;
				a = new byte[Math.max(blockSize(), m.length - skip)];
				System.arraycopy(m, skip, a, a.length - (m.length - skip), m.length - skip);
				iBaOutstream.write(a, 0, i);
			}
			iSrcStream.close();
		} catch (Exception e) {
			// Any read or arithmetic error ends decoding, and the bytes decoded so far are
			// returned.
			BaseLog.print(e.fillInStackTrace());
		} 
		return iBaOutstream.toByteArray();
	}

	/**
	 * 对明文的数据进行加密
	 * 
	 * @see IEncrypt#encrypt(byte[])
	 */
	@Override
	public byte[] encrypt(byte[] src) {
		ByteArrayOutputStream iBaOutstream = new ByteArrayOutputStream();
		DataOutputStream iOutstream = new DataOutputStream(iBaOutstream);
		ByteArrayInputStream iSrcData = new ByteArrayInputStream(src);
		while (iSrcData.available() > 0) {
			try {
				{
					// The buffer starts zeroed, so a short last block is padded with trailing
					// zeros; n records how many bytes were real.
					byte[] a = new byte[blockSize()];
					int n = iSrcData.read(a);
					// Signum 1 keeps the block non-negative; toByteArray may add a leading zero
					// byte, which decrypt strips.
					a = encrypt_decrypt(new BigInteger(1, a)).toByteArray();
					iOutstream.writeInt(n);
					iOutstream.writeInt(a.length);
					iOutstream.write(a);
				}
			} catch (Exception ex) {
				// An error drops that block's record, and the loop goes on with the next block.
				BaseLog.print(ex.fillInStackTrace());
			} finally {
			}
		}
		try {
			iSrcData.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return iBaOutstream.toByteArray();
	}

	/**
	 * RSA秘钥KEY组成
	 * 
	 */

	public static class RSAKey {
		/**
		 * The exponent, public or private depending on the pair member; modulusE is the shared
		 * modulus, and N is only stored and printed here.
		 */
		private BigInteger keyE;
		private BigInteger modulusE;
		private int N;

		public RSAKey(BigInteger keyE, BigInteger modulusE, int n) {
			super();
			this.setModulusE(modulusE);
			this.setKeyE(keyE);
			N = n;
		}

		public BigInteger getKeyE() {
			return keyE;
		}

		public BigInteger getModulusE() {
			return modulusE;
		}

		public int getN() {
			return N;
		}

		void setKeyE(BigInteger keyE) {
			this.keyE = keyE;
		}

		void setModulusE(BigInteger modulusE) {
			this.modulusE = modulusE;
		}

		@Override
		public String toString() {
			return "keyE=" + keyE + ",modulusE=" + modulusE + ",N=" + N;
		}

	}

	/**
	 * 根据指定的位长度生成RSA的公钥和私钥。
	 * 
	 */
	public static class RSAKeyCreater {
		private final BigInteger one = BigInteger.ONE;
		private final SecureRandom random = new SecureRandom();
		private BigInteger privateKey = null;
		private BigInteger publicKey = null;
		private BigInteger modulus = null;
		private BigInteger phi;
		private int N;

		private RSAKey iPrivateKey;
		private RSAKey iPublicKey;

		public RSAKeyCreater() {
		}

		/**
		 * Draws N/2-bit probable primes until one is coprime with phi and below it, so the
		 * modInverse in KeyCreater exists.
		 */
		private void createPrivateKey() {

			do {
				privateKey = BigInteger.probablePrime(N / 2, random);
			} while ((privateKey.gcd(phi).intValue() != 1 || (privateKey
					.compareTo(phi) != -1)));
		}

		/**
		 * 生成RSA算法的公钥和私钥，需要密钥N的长度:1024
		 * 
		 * @param n
		 */
		public void KeyCreater(int n) {
			// p and q have n/2 bits each, so a 1024 request gives a modulus of about 1024 bits.
			// The prime from createPrivateKey goes into iPrivateKey, and its inverse mod phi goes
			// into iPublicKey.
			N = n;
			BigInteger p = BigInteger.probablePrime(N / 2, random);
			BigInteger q = BigInteger.probablePrime(N / 2, random);
			phi = (p.subtract(one)).multiply(q.subtract(one));
			modulus = p.multiply(q);
			createPrivateKey();
			publicKey = privateKey.modInverse(phi);
			iPublicKey = new RSAKey(publicKey, modulus, N);
			iPrivateKey = new RSAKey(privateKey, modulus, N);
		}

		/**
		 * Null until KeyCreater has run; the same holds for getPublicKey.
		 */
		public RSAKey getPrivateKey() {
			return iPrivateKey;
		}

		public RSAKey getPublicKey() {
			return iPublicKey;
		}

	}

}
