package com.android.utils.security;

/**  
 * @Description: 加密解密基类-
 */
public interface IEncrypt {
	/**
	 * 
	 * @param src 加密的byte数据
	 * @return byte[] 加密的数据
	 */
	public byte[] encrypt(byte[] src); 
	
	/**
	 * 
	 * @param src 解密的byte数据
	 * @return byte[] 解密的数据
	 */
	public byte[] decrypt(byte[] src);
}
