/*
 * Turns a message into a single-line DES ciphertext string. getSignMessageDES escapes + and /,
 * pads short text, and runs it through App111Encrypt, which does two rounds of Base64 with
 * characters of the text spliced in. It then DES-CBC encrypts the result with encrypt,
 * Base64-encodes the bytes and swaps + and / for $$ and @@. decrypt reverses only the DES and
 * Base64 layers, and here it serves just to log a round-trip check. The helpers are static and
 * keep no state apart from the padding constant.
 */
package com.jaldera.womanhelper.util;

import android.util.Base64;
import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DES {
	public DES() {
		super();
	}

	// 对消息进行App111加密后再DES加密并Base64编码
	public String getSignMessageDES(String messageInfo) {
		// Padding must come before App111Encrypt, which returns an empty string for text under 10
		// characters. For example, "abc" becomes "abc-dowell-" (11 characters) and passes that
		// check.
		String status = messageInfo;
		// URL编码并在右侧补齐
		status = AddPaddingRight(UrlEncode(status));
		// 使用app111 encrypt方法加密
		status = App111Encrypt(status, status, 0);

		// 密钥字节数组
		byte[] desKey = new byte[] { (byte) 0, (byte) 0, (byte) 0, (byte) 0,
				(byte) 0, (byte) 0, (byte) 0, (byte) 0 };

		// Only the length of the intermediate text is logged, not its content.
		String str1 = "加密前:  ";
		String str2 = status;
		String str3 = str1 + str2.length();
		Log.i("234234", str3);

		// 加密
		String encryptStr1 = "";
		// encrypt returns null instead of throwing when the key or cipher setup fails.
		byte[] encryptStr = encrypt(status, desKey);
		encryptStr = Base64.encode(encryptStr, Base64.DEFAULT);
		encryptStr1 = new String(encryptStr);// 加密后 的数据；
		// 去除Base64编码中的换行符
		encryptStr1 = encryptStr1.replace("\n", "");
		// 字符串转换
		status = FormatSpecialCharacters(encryptStr1);

		String str4 = "加密后:  ";
		String str5 = encryptStr1;
		String str6 = str4 + str5;
		Log.i("234234", str6);

		try {
			// 解密 获得加密后的数据
			byte[] decrypt = decrypt(encryptStr1, desKey);
			String str7 = "解密后:  ";
			String str8 = new String(decrypt, "UTF-8");
			String str9 = str7 + str8.length();
			Log.i("234234", str9);
		} catch (Exception e) {
			String str7 = "解密后:  ";
			String str8 = "出错 ";
			String str9 = e.getMessage();
			String str10 = str8 + str9;
			String str11 = str7 + str10;
			Log.i("234234", str11);
		}

		// Returns the swapped ciphertext, not the round-trip check.
		return status;

	}

	/**
	 * 加密
	 * 
	 * @param content
	 *            需要加密的内容
	 * @param password
	 *            加密密码
	 * @return 加密后的字节，出错时为 null
	 */
	public static byte[] encrypt(String content, byte[] password) {
		// The same bytes serve as the DES key and the CBC IV, so password must be exactly 8 bytes.
		// Any other length makes DESKeySpec or cipher.init throw, which is caught, and null is
		// returned. With PKCS5 padding, 20 input bytes give 24 output bytes.
		try {
			byte[] byteContent = content.getBytes("UTF-8");
			// 创建密钥工厂
			DESKeySpec des = new DESKeySpec(password);
			SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
			// 产生密钥
			SecretKey secretKey = factory.generateSecret(des);
			// 加密 ，解密 必须加上一个函数 DES/CBC/PKCS5Padding
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

			cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(
					password));
			// 加密 Do the encryption (DES 加密)
			byte[] doFinal = cipher.doFinal(byteContent);
			return doFinal;
		} catch (Throwable e) {
			e.printStackTrace();
			Log.i("234234", e + " ");
		}
		return null;
	}

	/**
	 * 解密
	 * 
	 * @param encryptStr
	 *            待解密内容
	 * @param password
	 *            加密密钥
	 * @return 解密后的字节
	 */
	public static byte[] decrypt(String encryptStr, byte[] password)
			throws Exception {

		// The input must be standard Base64, not the $$/@@ form. Decoding, key and padding errors
		// propagate to the caller.
		byte[] bytesrc = Base64.decode(encryptStr.getBytes("UTF-8"),
				Base64.DEFAULT);

		// 创建密钥工厂
		DESKeySpec des = new DESKeySpec(password);
		SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
		// 产生密钥
		SecretKey secretKey = factory.generateSecret(des);
		// 加密 ，解密 必须加上一个函数 DES/CBC/PKCS5Padding
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

		cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(
				password));

		// 真正开始解密操作
		return cipher.doFinal(bytesrc);
	}

	/**
	 * Static and not final, which is why AddPaddingRight checks it for null.
	 */
	private static String _padding_right = "-dowell-";

	// 长度不足10时在右侧补齐
	private static String AddPaddingRight(String inputData) {
		// Only text shorter than 10 characters is padded. Inputs of 0 or 1 characters still end up
		// under 10 (8 or 9), so App111Encrypt rejects them.
		if (inputData.length() < 10) {
			if (_padding_right != null)
				return inputData + _padding_right;
		}
		return inputData;
	}

	// 两次Base64编码，每次编码后按 msgtype 插入 key 的首尾各两个字符
	private static String App111Encrypt(String msg, String key, int msgtype) {
		// Both callers pass the same string as msg and key. At least 5 key characters are required
		// so that the first two and last two can be taken.
		if (isEmpty(msg) || isEmpty(key) || msg.length() < 10
				|| key.length() < 5)
			return "";

		// Runs from the inside out: Base64-encode msg, splice in key characters, Base64-encode
		// again, then splice again.
		return InsertConsult(EcondeBase64(InsertConsult(EcondeBase64(msg), key,
				msgtype)), key, msgtype);
	}

	// 将 key 的前两个和后两个字符插入 m 中，msgtype 决定插入位置
	private static String InsertConsult(String m, String key, int msgtype) {
		if (isEmpty(m) || isEmpty(key))
			return "";

		// Worked example for type 0: m "ABCDEFGHIJ" with key "xy…zw" becomes "ABCDExyFGHIJ" after
		// the first insert, then "ABCDExyFzwGHIJ". Type 1 gives "ABCDxyEFGzwHIJ". The second
		// offset counts the characters already inserted.
		String substring = key.substring(0, 2);
		int len = key.length();
		String substring2 = key.substring(len - 2, len);
		StringBuffer sb = new StringBuffer(m);
		String result = "";
		if (msgtype == 0)
			result = sb.insert(5, substring).insert(8, substring2) + "";
		else
			result = sb.insert(4, substring).insert(9, substring2) + "";
		return result;
	}

	private static String EcondeBase64(String msg) {
		try {
			byte[] bytesRet = msg.getBytes("UTF-8");
			// Newlines added by DEFAULT line wrapping are removed in the next steps.
			msg = Base64.encodeToString(bytesRet, Base64.DEFAULT);
			msg = new String(msg);
			msg = msg.replace("\n", "");
			return msg;

		} catch (Exception e) {
			System.out.print(e.toString());
		}

		return "";
	}

	private static boolean isEmpty(String str) {
		return str == null || "".equals(str);
	}

	private static String UrlEncode(String input) {
		String result = input;
		if (!isEmpty(input)) {
			// Only + and / are replaced; every other character passes through unchanged.
			result = result.replace("+", "%2B");
			result = result.replace("/", "%2F");
		}

		return result;
	}

	private static String FormatSpecialCharacters(String input) {
		String result = input;
		if (!isEmpty(input)) {
			// Base64 output never contains $ or @, so this swap can be reversed without ambiguity.
			result = result.replace("+", "$$");
			result = result.replace("/", "@@");
		}

		return result;
	}

	public static void main(String[] args) {

	}

}
