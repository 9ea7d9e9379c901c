/*
 * Encrypts and decrypts strings in the format that the crypt package's CryptManager and DESManager
 * handle. The encrypt methods share one pipeline: escape + and /, optionally pad and run
 * App111Encrypt, then DES-encrypt through DESManager. They then Base64-encode, strip newlines and
 * swap + and / for $$ and @@. The 8-byte key comes from one of two 12-byte arrays with four
 * positions dropped. The decrypt methods undo the character swap and pass the text to CryptManager
 * or DESManager. checkCodeSignEncrypt uses the message key, while commonEncrypt, strEncryptText
 * and strDecryptText use the address key.
 */
package com.jaldera.womanhelper.util;

import android.util.Base64;

import com.jaldera.womanhelper.crypt.CryptManager;
import com.jaldera.womanhelper.crypt.DESManager;

import java.util.HashSet;
import java.util.Set;

public class DESUtil {
	 /**
	  * 12 bytes, read only through getProcessedKey, which drops four of them to reach the 8 that
	  * DES needs.
	  */
	 private static byte[]  messageKey = new byte[] { (byte) 0, (byte) 0,(byte) 0,(byte) 0, (byte) 0,(byte) 0,(byte) 0, (byte) 0, (byte) 0,(byte) 0, (byte) 0, (byte) 0};
	 /**
	  * Also 12 bytes, read only through getAddressKey.
	  */
	 private static byte[]  addressKey = new byte[] { (byte) 0, (byte) 0,(byte) 0,(byte) 0, (byte) 0,(byte) 0 ,(byte) 0,(byte)0 ,(byte) 0,(byte)0 ,(byte) 0,(byte)0 };
	 
	//***********************************************************
    //** 解密信息处理
    //***********************************************************
    public static String decryptText(String messageInfo) {
		// The $$/@@ swap must be undone before CryptManager sees the text. The true flag is the
		// only difference from decryptNoDeText.
		String status = "";
		// 移除编码过程中为了适应URL规范替换的特殊字符
		status = ReFormatSpecialCharacters(messageInfo);
		// 使用app111 encrypt方法解密
		status = CryptManager.getSharedInstance().restoreOriginalText(
				status, true);

		return status;
	}
    
    /**
     * Same as decryptText, but passes false to restoreOriginalText.
     */
    public static String decryptNoDeText(String messageInfo) {
		String status = "";
		// 移除编码过程中为了适应URL规范替换的特殊字符
		status = ReFormatSpecialCharacters(messageInfo);
		// 使用app111 encrypt方法解密
		status = CryptManager.getSharedInstance().restoreOriginalText(
				status, false);

		return status;
	}
    
    public static String decryptText2(String messageInfo) {
		// replaceAll treats its pattern as a regex, so each $ is escaped. The effect matches
		// ReFormatSpecialCharacters, but a null input throws here instead of passing through.
		String status = "";
		// 移除编码过程中为了适应URL规范替换的特殊字符
		status=messageInfo.replaceAll("\\$\\$", "+").replaceAll("@@", "/");
		// 使用app111 encrypt方法解密
		status = CryptManager.getSharedInstance().restoreOriginalText2(
				status);

		return status;
	}
    /**
     * Removing 1-based positions 3, 5, 7 and 10 keeps 0-based indices 0, 1, 3, 5, 7, 8, 10 and 11,
     * in that order. A new array is built on every call.
     */
    private static byte[] getProcessedKey() {
        // 定义要移除的索引（从 1 开始计数的位置）
        int[] indicesToRemove = {3, 5, 7, 10};
        
        // 调用封装的方法处理 messageKey
        byte[] processedKey = removeElementsAndResize(messageKey, indicesToRemove);
        return processedKey;
    }
    /**
     * Removing 1-based positions 2, 5, 7 and 9 keeps 0-based indices 0, 2, 3, 5, 7, 9, 10 and 11.
     */
    private static byte[] getAddressKey() {
        // 定义要移除的索引（从 1 开始计数的位置）
        int[] indicesToRemove = {2, 5, 7, 9};
        
        // 调用封装的方法处理 addressKey
        byte[] processedKey = removeElementsAndResize(addressKey, indicesToRemove);

        return processedKey;
    }
    
    /**
     * Indices are 1-based and must be distinct. A duplicate collapses in the set, leaving 9 bytes,
     * so the length check throws. Each index must also lie within 1..key.length.
     */
    private static byte[] removeElementsAndResize(byte[] key, int[] indicesToRemove) {
        // 使用 Set 存储唯一索引
        Set<Integer> indicesSet = new HashSet<>();
        for (int index : indicesToRemove) {
            indicesSet.add(index - 1); // 将 1 基索引转换为 0 基索引
        }

        // 计算新数组的长度
        int newLength = key.length - indicesSet.size();

        // 确保新数组长度为 8
        if (newLength != 8) {
            // Thrown before any copying, so nothing partial is returned.
            throw new IllegalArgumentException("移除指定元素后长度不是8，当前长度：" + newLength);
        }

        // 创建新数组
        byte[] processedKey = new byte[8];
        int j = 0;
        // Copies the kept bytes in their original order into consecutive slots.
        for (int i = 0; i < key.length; i++) {
            if (!indicesSet.contains(i)) {
                processedKey[j++] = key[i];
            }
        }

        return processedKey;
    }
    
    //***********************************************************
    //** 使用消息密钥的签名加密
    //***********************************************************
    public static String checkCodeSignEncrypt(String msgInfo) {
        // Runs the same pipeline as commonEncrypt with the message key. Text under 10 characters
        // is padded first, so the result cannot be fed back through strDecryptText.
        String status = msgInfo;
        //URL编码并在右侧补齐
        status = AddPaddingRight(UrlEncode(status));
        //使用app111 encrypt方法加密
        status = App111Encrypt(status, status, 0);
        // Base64.DEFAULT wraps lines, so newlines are removed on the following line.
        byte[] encryptStr1 = Base64.encode(DESManager.encrypt(status,getProcessedKey()), Base64.DEFAULT);
        status = new String(encryptStr1);// 加密后 的数据；
        //去除Base64编码中的换行符
        status = status.replace("\n", "");

        //字符串转换
        status = FormatSpecialCharacters(status);

        return status;
    }
    
    //***********************************************************
    //** 默认的des加密(地址信息通用）
    //***********************************************************
    public static String commonEncrypt(String msgInfo) {
        // Identical to checkCodeSignEncrypt except that it uses the address key.
        String status = msgInfo;
        //URL编码并在右侧补齐
        status = AddPaddingRight(UrlEncode(status));
        //使用app111 encrypt方法加密
        status = App111Encrypt(status, status, 0);
        byte[] encryptStr1 = Base64.encode(DESManager.encrypt(status,getAddressKey()), Base64.DEFAULT);
        status = new String(encryptStr1);// 加密后 的数据；
        //去除Base64编码中的换行符
        status = status.replace("\n", "");

        //字符串转换
        status = FormatSpecialCharacters(status);

        return status;
    }
    
    //***********************************************************
    //** 仅做DES加密（不做app111处理）
    //***********************************************************
    public static String strEncryptText(String msgInfo) {
        // Skips padding and App111Encrypt, which is what lets strDecryptText invert it by undoing
        // the swap, DES-decoding with the same address key and running UrlDecode.
        String status = msgInfo;
        //对字符空格进行URL编码
        status = UrlEncode(status);
        //使用地址密钥进行加密
        byte[] encryptStr1 = Base64.encode(DESManager.encrypt(status,getAddressKey()), Base64.DEFAULT);
        status = new String(encryptStr1);// 加密后 的数据；
        //去除Base64编码中的换行符
        status = status.replace("\n", "");

        //字符串转换
        status = FormatSpecialCharacters(status);

        return status;
    }
    
    //***********************************************************
    //** DES解密，出错时返回 null
    //***********************************************************
    public static String strDecryptText(String msgInfo) {
        String status = "";
        // Any exception, including a null msgInfo, yields null rather than an empty string.
        try {
            //还原特殊字符
            status = msgInfo.replaceAll("\\$\\$", "+").replaceAll("@@", "/");
            //使用地址密钥进行解密
            status = DESManager.decode(status,getAddressKey());
            //还原编码时替换的 +
            status = UrlDecode(status);
        } catch (Exception e) {
            return null;
        }

        return status;
    }
    
   /**
    * The same constant that MovePaddingRight searches for and removes.
    */
   private static String _padding_right = "-dowell-";

   /**
    *
    * 功能描述：长度不足10时在右侧补齐
    *
    * @param inputData
    * @return
    *
    */
   private static String AddPaddingRight(String inputData) {
       // For example, "hello" becomes "hello-dowell-" (13 characters), while a 10-character input
       // is returned as is.
       if (inputData.length() < 10) {
           if (_padding_right != null)
               return inputData + _padding_right;
       }
       return inputData;
   }

   /**
    *
    * 功能描述：加密方法-使用JAVA 实现
    * 两次Base64编码，每次编码后按 msgtype 插入 key 的首尾各两个字符
    *
    * @param inputData
    * @return
    *
    */
   private static String App111Encrypt(String msg, String key, int msgtype) {
       // msg must have at least 10 characters and key at least 5, so that the key's first and last
       // two characters can be taken and the Base64 text is long enough for the insert offsets.
       if (isEmpty(msg) || isEmpty(key) || msg.length() < 10 || key.length() < 5)
           return "";

       return InsertConsult(
               EcondeBase64(InsertConsult(EcondeBase64(msg), key, msgtype)), key,
               msgtype);
   }
   

   // 将 key 的前两个和后两个字符插入 m 中，msgtype 决定插入位置
   private static String InsertConsult(String m, String key, int msgtype) {
       if (isEmpty(m) || isEmpty(key))
           return "";

       // Worked example for type 0: m "ABCDEFGHIJ" with key "xy…zw" becomes "ABCDExyFGHIJ", then
       // "ABCDExyFzwGHIJ". The second offset counts the two characters already inserted.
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

   /**
    *
    * 功能描述：Base64编码
    *
    * @param msg
    * @return
    *
    */
   private static String EcondeBase64(String msg) {
       try {
           byte[] bytesRet = msg.getBytes("UTF-8");
           // DEFAULT wraps lines, so later splice offsets depend on the newlines being stripped
           // first.
           msg = Base64.encodeToString(bytesRet, Base64.DEFAULT);
           msg = new String(msg);
           // 去除Base64编码中的换行符
           msg = msg.replace("\n", "");
           return msg;

       } catch (Exception e) {
           System.out.print(e.toString());
       }

       return "";
   }

   /**
    * 功能描述：判断字符串是否为null或空字符串
    * 
    * @param str
    * @return
    */
   private static boolean isEmpty(String str) {
       return str == null || ("".equals(str));
   }

   /**
    * 功能描述：UrlEncode作字符串替换
    * 
    * @param input
    * @return
    */
   private static String UrlEncode(String input) {
       String result = input;
       if (!isEmpty(input)) {
           // Reversed by UrlDecode after strDecryptText.
           result = result.replace("+", "%2B");
           result = result.replace("/", "%2F");
       }

       return result;
   }

   /**
    * 功能描述：特殊字符转换
    * 
    * @param input
    * @return
    */
   private static String FormatSpecialCharacters(String input) {
       String result = input;
       if (!isEmpty(input)) {
           // Reversed by ReFormatSpecialCharacters, and by the regex replacements in decryptText2
           // and strDecryptText.
           result = result.replace("+", "$$");
           result = result.replace("/", "@@");
       }
       
       return result;
   }

   /**
    * 功能描述：UrlDecode作字符替换
    * 
    * @param input
    * @return
    */
   public static String UrlDecode(String input) {
       String result = input;
       if (!isEmpty(input)) {
           // Turns every %2B and %2F back into + and /, wherever they appear.
           result = result.replace("%2B", "+");
           result = result.replace("%2F", "/");
       }

       return result;
   }
   public static String ReFormatSpecialCharacters(String input) {
       String result = input;
       if (!isEmpty(input)) {
           // Null or empty input is returned unchanged.
           result = result.replace("$$", "+");
           result = result.replace("@@", "/");
       }
       
       return result;
   }

   public static String MovePaddingRight(String input) {
       String result = input;
       // Removes every occurrence of the padding, not only a trailing one. A null input throws.
       if (result.indexOf(_padding_right) != -1) {
           result = result.replace(_padding_right, "");
       }
       
       return result;
   }
}
