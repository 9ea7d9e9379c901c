package com.alipay.security.mobile.module.c;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.alipay.security.mobile.module.a.CommonUtils;
import com.alipay.security.mobile.module.a.a.CryptoUtil;

public class StorageHelper
{
    public static void put(Context context, String spName, String key, String value)
    {
        synchronized (StorageHelper.class)
        {
            if (CommonUtils.isBlank(spName) || CommonUtils.isBlank(key) || (context == null))
            {
                return;
            }

            try
            {
                // 加密后写入
                String enKey = CryptoUtil.encrypt(CryptoUtil.buildKey(), value);
                Map<String, String> params = new HashMap<String, String>();

                params.put(key, enKey);
                PreferenceStore.putAll(context, spName, params);
            }
            catch (Throwable e)
            {
            }
        }
    }

    public static String get(Context context, String spName, String key)
    {
        synchronized (StorageHelper.class)
        {
            /* 检查参数 */
            if ((context == null) || CommonUtils.isBlank(spName)
                || CommonUtils.isBlank(key))
            {
                return null;
            }

            String result = null;

            try
            {
                String rawResult = PreferenceStore.getString(context, spName, key,
                    "");

                if (!CommonUtils.isBlank(rawResult))
                {
                    result = CryptoUtil.decrypt(CryptoUtil.buildKey(), rawResult);
                }
            }
            catch (Throwable e)
            {
            }

            return result;
        }
    }
}
