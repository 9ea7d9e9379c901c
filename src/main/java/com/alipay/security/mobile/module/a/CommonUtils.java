package com.alipay.security.mobile.module.a;

import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * 通用工具类。
 */
public final class CommonUtils
{

    /**
     * 通过反射调用Environment的静态方法取得目录。
     *
     * @return 目录，失败返回null。
     */
    public static File getEnvironmentDirectory()
        {
        try
            {
            Method method = Environment.class
                .getMethod(new String(com.alipay.security.mobile.module.a.a.StringDecoder
                    .decode("")));

            return (File) method.invoke(null);
            }
        catch (Exception e)
            {
            return null;
            }
        }



    /**
     * 给定一个Throwable，获取它的堆栈。
     *
     * @param throwable  给定Throwable
     * @return Throwable堆栈
     */
    public static String getStackTrace(Throwable throwable)
    {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        return sw.getBuffer().toString();
    }

    /**
     * 从Map中读取值，不存在时返回默认值。
     *
     * @param map map
     * @param key key
     * @param defaultValue 默认值
     * @return 值
     */
    public static String getMapValue(Map<String, String> map, String key, String defaultValue)
    {
        if (map != null)
        {
            String value = map.get(key);

            if (value != null)
            {
                return value;
            }
        }

        return defaultValue;
    }

    /**
     * system property with default.
     *
     * @param key key for property
     * @param defVal default value
     * @return value
     */
    public static String getSystemProperty(String key, String defVal) {
        try {
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            return (String)SystemProperties.getMethod("get", java.lang.String.class, java.lang.String.class)
                    .invoke(null, key, defVal);
        } catch (Exception e) {
        }
        return defVal;
    }


    /**
     * 判断字符串是否为空。
     *
     * @param str 字符串
     *
     * @return true/false
     */
    public static boolean isBlank(String str)
    {
        if ((str == null) || (str.length() == 0))
        {
            return true;
        }

        // 如果全是空格也认为是空字符串
        for (int i = 0; i < str.length(); i++)
        {
            if (!Character.isWhitespace(str.charAt(i)))
            {
                return false;
            }
        }

        return true;
    }



    /**
     * 判断两字符串是否相等。
     *
     * @param str1
     *            字符串1
     * @param str2
     *            字符串2
     *
     * @return true/false
     */
    public static boolean isEqual(String str1, String str2)
        {
        if (str1 == null)
            {
            return (str2 == null);
            }

        return str1.equals(str2);
        }

    /**
     * 判断字符串是否非空。
     *
     * @param str 字符串
     *
     * @return true/false
     */
    public static boolean isNotBlank(String str)
    {
        return (!isBlank(str));
    }

    /**
     * 判断字符串中是否没有控制字符。
     *
     * @param str
     *            字符串
     *
     * @return true/false
     */
    public static boolean hasNoControlChars(String str)
        {
        byte[] bytes = str.getBytes();

        for (byte b : bytes)
            {
            // 含0x00-0x1F或0x7F的字节则返回false
            if (((b >= 0) && (b <= 0x1f)) || (b >= 0x7f))
                {
                return false;
                }
            }

        return true;
        }

    /**
     * 如果字符串为null则返回空字符串""。
     *
     * @param str 字符串
     * @return 原字符串或空字符串
     */
    public static String nullToEmpty(String str)
    {
        return (str == null) ? "" : str;
    }

    /**
     * SHA1算法。
     *
     * @param str
     *            字符串
     *
     * @return SHA1哈希值字符串
     */
    public static String sha1(String str)
        {
        String hash;

        try
            {
            if (isBlank(str))
                {
                return null;
                }

            MessageDigest md = MessageDigest.getInstance("SHA-1");

            md.update(str.getBytes("UTF-8"));

            byte[] result = md.digest();
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < result.length; i++)
                {
                sb.append(String.format("", result[i]));
                }

            hash = sb.toString();
            }
        catch (Exception e)
            {
            hash = null;
            }

        return hash;
        }

    /**
     * 压缩字符串并转换为Base64格式。
     *
     * Base64编码结果前4个字节指明原始字符串长度（小端字节序）。
     *
     * @param data
     *            输入字符串
     *
     * @return 编码结果字符串
     */
    public static String compressToBase64WithLength(String data)
        {
        String result;

        try
            {
            // 长度字节（小端）
            byte[] bLength = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(data.length()).array();

            // 压缩GZIP
            ByteArrayOutputStream bos = new ByteArrayOutputStream(data
                .length());
            GZIPOutputStream gzip = new GZIPOutputStream(bos);

            gzip.write(data.getBytes("UTF-8"));
            gzip.close();
            bos.close();

            byte[] zBytes = new byte[bos.toByteArray().length + 4];

            System.arraycopy(bLength, 0, zBytes, 0, 4);
            System.arraycopy(bos.toByteArray(), 0, zBytes, 4, bos
                .toByteArray().length);

            // Base64编码
            result = Base64.encodeToString(zBytes, Base64.URL_SAFE);
            }
        catch (Exception e)
            {
            result = "";
            }

        return result;
        }

    /**
     * 用GZIP压缩字符串并编码为Base64格式。
     *
     * @param data 原始字符串
     *
     * @return 编码结果字符串
     */
    public static String compressToBase64(String data)
    {
        if ((data == null) || isBlank(data))
        {
            return "";
        }

        String result;

        try
        {
            ByteArrayInputStream bais = new ByteArrayInputStream(data.getBytes("utf-8"));
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            GZIPOutputStream gout = new GZIPOutputStream(baos);
            byte[] bb = new byte[1024];
            int len;

            while ((len = bais.read(bb, 0, bb.length)) != -1)
            {
                gout.write(bb, 0, len);
            }

            gout.flush();
            gout.close();

            byte[] buf = baos.toByteArray();

            baos.flush();
            baos.close();
            bais.close();

            result = new String(Base64.encode(buf, Base64.NO_WRAP));
        }
        catch (Exception e)
        {
            result = "";
        }

        return result;
    }
}
