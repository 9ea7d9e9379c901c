package com.alipay.security.mobile.module.a.a;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import com.alipay.security.mobile.module.a.CommonUtils;

/**
 * Crypto加密工具类。
 *
 * 封装字符串加密/解密功能，参数和返回值均为字符串。
 * 密钥每隔四个字符取一个生成。
 */
public final class CryptoUtil
{
    public static String buildKey()
    {
        String result = new String();
        for (int i = 0; i < keySource.length() - 1; i += 4)
        {
            result += keySource.charAt(i);
        }
        return result;
    }

    /**
     * 字符串加密。
     *
     * @param key
     *            密钥
     * @param data
     *            被加密数据
     * @return 密文（16进制），加密失败返回null或空字符串
     */
    public static String encrypt(String key, String data)
    {
        try
        {
            PBEKeySpec pbeKeySpec = createPbeKeySpec(key);
            byte[] bData = data.getBytes();
            byte[] keyBytes = SecretKeyFactory
                .getInstance(
                    new String(
                        "")).generateSecret(pbeKeySpec).getEncoded();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivSpec = new IvParameterSpec(
                new byte[encryptCipher.getBlockSize()]);
            encryptCipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

            byte[] salt = pbeKeySpec.getSalt();
            ByteBuffer b = ByteBuffer.allocate(salt.length
                + encryptCipher.getOutputSize(bData.length));

            b.put(salt);
            encryptCipher.doFinal(ByteBuffer.wrap(bData), b);

            return (toHex(b.array()));
        }
        catch (Exception e)
        {
            // 回退：用密钥作种子生成AES密钥加密
            try
            {
                return toHex(aesEncrypt(
                    generateRandomKey(key.getBytes()), data.getBytes()));
            }
            catch (Exception e1)
            {
                return null;
            }
        }
    }

    /**
     * 创建PBEKeySpec。
     *
     * @param key
     *            密钥
     * @return PBEKeySpec
     * @throws UnsupportedEncodingException
     *             密钥转换字节数组失败
     * @throws SecurityException
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     * @throws ClassNotFoundException
     * @throws InstantiationException
     */
    private static PBEKeySpec createPbeKeySpec(String key)
        throws UnsupportedEncodingException, ClassNotFoundException,
        IllegalAccessException, InstantiationException, NoSuchMethodException,
        InvocationTargetException
    {
        Class<?> randomClass = Class.forName(new String(StringDecoder.decode("")));
        Object random = randomClass.newInstance();

        // 生成随机盐
        byte[] salt = new byte[16];

        Method localMethodX = randomClass.getMethod("nextBytes", new Class[] { byte[].class });

        localMethodX.setAccessible(true);
        localMethodX.invoke(random, new Object[] { salt });

        return new PBEKeySpec(key.toCharArray(), salt, 10, 128);
    }

    /**
     * 用种子生成AES密钥。
     *
     * @param salt
     *            种子
     * @return 密钥字节
     * @throws UnsupportedEncodingException
     * @throws ClassNotFoundException
     * @throws IllegalAccessException
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     * @throws NoSuchAlgorithmException
     */
    private static byte[] generateRandomKey(byte[] salt)
        throws UnsupportedEncodingException, ClassNotFoundException, IllegalAccessException,
        NoSuchMethodException, InvocationTargetException, NoSuchAlgorithmException
    {
        KeyGenerator keygen = KeyGenerator.getInstance("AES");

        Class<?> randomClass = Class.forName(new String(StringDecoder.decode("")));

        // 反射获取实例
        Object obj = randomClass
            .getMethod("getInstance", new Class[] { String.class, String.class })
            .invoke(null, new Object[] { "", "Crypto" });

        // 反射设置种子
        Method localMethodX = randomClass
            .getMethod("setSeed", new Class[] { byte[].class });
        localMethodX.setAccessible(true);
        localMethodX.invoke(obj, new Object[] { salt });

        // 反射以该实例初始化密钥生成器
        localMethodX = KeyGenerator.class.getMethod("init", new Class[] { int.class,
            randomClass });
        localMethodX.invoke(keygen, new Object[] { 128, obj });

        SecretKey key = keygen.generateKey();

        return key.getEncoded();
    }

    /**
     * AES加密，byte[]到byte[]。
     *
     * @param key
     *            密钥
     * @param data
     *            被加密数据
     * @return 密文，失败返回空
     */
    private static byte[] aesEncrypt(byte[] key, byte[] data)
    {
        Cipher cipher;
        IvParameterSpec ivSpec;

        try
        {
            SecretKeySpec skeySpec;

            skeySpec = new SecretKeySpec(key, "AES");

            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            ivSpec = new IvParameterSpec(new byte[cipher.getBlockSize()]);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);

            return cipher.doFinal(data);
        }
        catch (Throwable e)
        {
            return null;
        }
    }

    /**
     * 字符串解密。
     *
     * @param key
     *            密钥
     * @param data
     *            被解密数据
     * @return 原始数据，解密失败返回null
     */
    public static String decrypt(String key, String data)
    {
        try
        {
            PBEKeySpec pbeKeySpec = createPbeKeySpec(key);

            byte[] bEncrytedData = fromHex(data);
            byte[] bDecryptedData;

            {
                if (bEncrytedData.length <= 16)
                {
                    bDecryptedData = null;
                }
                else
                {
                    PBEKeySpec keySpec2 = new PBEKeySpec(pbeKeySpec
                        .getPassword(), Arrays.copyOf(bEncrytedData, 16), 10, 128);
                    byte[] keyBytes = SecretKeyFactory.getInstance(
                        new String("")).generateSecret(keySpec2)
                        .getEncoded();
                    SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
                    Cipher decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    IvParameterSpec ivSpec = new IvParameterSpec(new byte[decryptCipher
                        .getBlockSize()]);

                    decryptCipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                    bDecryptedData = decryptCipher.doFinal(bEncrytedData, 16, bEncrytedData.length - 16);
                }
            }

            if (bDecryptedData == null)
            {
                throw (new Exception());
            }

            String result = new String(bDecryptedData);

            if (CommonUtils.hasNoControlChars(result))
            {
                return result;
            }
        }
        catch (Exception e)
        {
            // 如果读出来有乱码，就走下面的aes解密行为
        }

        try
        {
            byte[] bKey = generateRandomKey(key.getBytes());
            byte[] bInput = fromHex(data);
            SecretKeySpec skeySpec;

            skeySpec = new SecretKeySpec(bKey, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivSpec = new IvParameterSpec(new byte[cipher
                .getBlockSize()]);

            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);

            byte[] output = cipher.doFinal(bInput);

            String outRes = new String(output);

            if (CommonUtils.hasNoControlChars(outRes))
            {
                return outRes;
            }
        }
        catch (Exception e1)
        {
        }

        return null;
    }

    /**
     * 转16进制（大写）。
     * @param in byte数组
     * @return 16进制串
     */
    private static String toHex(byte[] in)
    {
        if(null == in)
        {
            return "";
        }
        final String hexDigits = "0123456789ABCDEF";
        StringBuffer out = new StringBuffer(in.length * 2);

        for (int i = 0; i < in.length; i++)
        {
            out.append(hexDigits.charAt((in[i] >> 4) & 0x0f))
                .append(hexDigits.charAt(in[i] & 0x0f));
        }

        return out.toString();
    }

    /**
     * 16进制转byte数组。
     * @param in 16进制串
     * @return byte数组
     */
    private static byte[] fromHex(String in)
    {
        int len = in.length() / 2;
        byte[] out = new byte[len];

        for (int i = 0; i < len; i++) {
            int i2 =i*2;
            out[i] = (Integer.valueOf(in.substring(i2, i2 + 2), 16)).byteValue();
        }

        return out;
    }

    private static String keySource = new String("");
}
