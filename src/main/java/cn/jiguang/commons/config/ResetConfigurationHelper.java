/*
 * Applies a server-sent reset instruction. reset walks the configs array, and for each entry
 * applyConfig refreshes the location config, the data config or the UAID, provided the type is
 * known and the sdk_range admits the current SDK version code. Entries are handled independently,
 * so one failing entry does not stop the rest.
 */
package cn.jiguang.commons.config;

import android.text.TextUtils;

import cn.jiguang.commons.location.LocationConfigManager;
import cn.jiguang.commons.log.Logger;
import cn.jiguang.commons.model.DataConfig;
import cn.jiguang.commons.model.LocationConfig;
import cn.jiguang.commons.sdk.SdkInfo;
import cn.jiguang.commons.uaid.UaidManager;
import cn.jiguang.commons.util.ContextHolder;

public abstract class ResetConfigurationHelper {
    /**
     * Accepts a bracketed pair of optional integers with free whitespace, e.g. "[300,]", "[, 400]"
     * or "[300,400]". Group 1 is the minimum and group 2 the maximum, and either may be empty.
     */
    private static final java.util.regex.Pattern SDK_RANGE_PATTERN =
            java.util.regex.Pattern.compile("^\\s*\\[\\s*(\\d*)\\s*,\\s*(\\d*)\\s*\\]\\s*$");

    /**
     * Both bounds are inclusive. With version 350, "[300,400]" gives true, "[400,]" gives false
     * and "[,300]" gives false. An empty range, a string not matching the pattern, or a bound too
     * large for int (NumberFormatException) all give true, so the entry is applied.
     */
    private static boolean isSdkInRange(String sdkRange) {
        if (TextUtils.isEmpty(sdkRange)) {
            return true;
        }
        try {
            java.util.regex.Matcher matcher = SDK_RANGE_PATTERN.matcher(sdkRange.trim());
            if (!matcher.matches()) {
                Logger.warn("ResetConfigurationHelper", "invalid sdk range format: " + sdkRange);
                return true;
            }
            String minStr = matcher.group(1);
            String maxStr = matcher.group(2);
            int sdkVersion = SdkInfo.getInstance().getVersionCode();
            if (!TextUtils.isEmpty(minStr)) {
                int minVersion = Integer.parseInt(minStr);
                if (sdkVersion < minVersion) {
                    Logger.debug("ResetConfigurationHelper", "sdk version " + sdkVersion + " < min " + minVersion);
                    return false;
                }
            }
            if (!TextUtils.isEmpty(maxStr)) {
                int maxVersion = Integer.parseInt(maxStr);
                if (sdkVersion > maxVersion) {
                    Logger.debug("ResetConfigurationHelper", "sdk version " + sdkVersion + " > max " + maxVersion);
                    return false;
                }
            }
            return true;
        } catch (NumberFormatException e) {
            Logger.warn("ResetConfigurationHelper", "parse sdk range failed: " + sdkRange);
            return true;
        }
    }

    private static boolean applyConfig(org.json.JSONObject config) {
        // optString returns an empty string for a missing type, which rejects the entry; a missing
        // sdk_range likewise reads as empty and imposes no limit.
        String type = config.optString("type");
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        String sdkRange = config.optString("sdk_range");
        if (!isSdkInRange(sdkRange)) {
            Logger.debug("ResetConfigurationHelper", "skip config " + type + " due to sdk version");
            return false;
        }
        try {
            switch (type) {
                case "loc2":
                    // 刷新位置配置
                    LocationConfigManager.getInstance().fetch(new ConfigCallback<LocationConfig>() {
                        @Override
                        public void onConfig(LocationConfig config) {
                        }

                    });
                    Logger.debug("ResetConfigurationHelper", "location config updated");
                    return true;
                case "data_conf":
                    // 刷新数据配置
                    DataConfigManager.getInstance().fetch(new ConfigCallback<DataConfig>() {
                        @Override
                        public void onConfig(DataConfig config) {

                        }
                    });
                    Logger.debug("ResetConfigurationHelper", "data config updated");
                    return true;
                case "uaid":
                    // 更新 UAID 配置
                    UaidManager uaidManager = UaidManager.getInstance();
                    uaidManager.update(ContextHolder.getContext());
                    Logger.debug("ResetConfigurationHelper", "uaid config updated");
                    return true;
                default:
                    Logger.warn("ResetConfigurationHelper", "unknown config type: " + type);
                    return false;
            }
        } catch (Exception e) {
            Logger.debugWithThrowable("ResetConfigurationHelper", type + " config update failed", e);
            return false;
        }
    }

    public static void reset(org.json.JSONObject jsonContent) {
        if (jsonContent == null) {
            Logger.warn("ResetConfigurationHelper", "jsonContent is null");
            return;
        }
        // A missing or non-array configs value yields null from optJSONArray.
        org.json.JSONArray configs = jsonContent.optJSONArray("configs");
        if (configs == null || configs.length() == 0) {
            Logger.warn("ResetConfigurationHelper", "configs is empty");
            return;
        }
        Logger.debug("ResetConfigurationHelper", "reset config start, count=" + configs.length());
        int success = 0;
        for (int i = 0; i < configs.length(); i++) {
            try {
                // getJSONObject throws when an element is not an object, and that element is
                // logged and skipped. For example, three entries where one has an unknown type log
                // success=2/3.
                if (applyConfig(configs.getJSONObject(i))) {
                    success++;
                }
            } catch (Exception e) {
                Logger.debugWithThrowable("ResetConfigurationHelper", "process config[" + i + "] failed", e);
            }
        }
        Logger.debug("ResetConfigurationHelper", "reset config done, success="
                + success + "/" + configs.length());
    }
}
