/*
 * Records which of three optional SDKs are on the classpath and maps fixed groups of integer
 * config ids to that availability. The singleton's constructor probes each SDK with Class.forName.
 * It then fills configSwitches so that every id in a group is switched on exactly when its SDK was
 * found. initDefaultConfig rebuilds enabledConfigs from those switches and empties
 * disabledConfigs. After that, the add and remove methods edit the two sets under this object's
 * lock.
 */
package cn.jiguang.commons.config;

import cn.jiguang.commons.log.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class SDKConfigManager {
    /**
     * The enabled and disabled sets are independent: adding an id to one does not remove it from
     * the other.
     */
    private final HashSet enabledConfigs = new HashSet<>();
    private final HashSet disabledConfigs = new HashSet<>();

    /**
     * Maps an Integer id to a Boolean availability and is written only during construction; ids
     * outside the three groups have no entry.
     */
    private final HashMap configSwitches = new HashMap<>();
    /**
     * Bitmask of which probes have run: bit 1 for checkJPush, 0x40 for checkJVerify and 0x800 for
     * checkJOperate. A set bit makes the check return its stored field instead of loading the
     * class again.
     */
    private final AtomicInteger checkedFlags = new AtomicInteger(0);

    public boolean isJPush;
    public boolean isJOperate;
    public boolean isJVerify;

    private SDKConfigManager() {
        isJPush = checkJPush();
        isJOperate = checkJOperate();
        isJVerify = checkJVerify();
        Logger.debug("SDKConfigManager", "init - isJP=" + isJPush + " isJO=" + isJOperate + " isJV=" + isJVerify);
        // The check results must be in place before initConfigs, since each group copies the flag
        // value as it stands at this point.
        initConfigs();
    }

    public static SDKConfigManager getInstance() {
        return SDKConfigManager.Holder.INSTANCE;
    }

    private void initConfigs() {
        initJOperateConfigs();
        initJPushConfigs();
        initJVerifyConfigs();
    }

    private void initJOperateConfigs() {
        int[] jOperateConfigs = {
                2000, 2001, 2002, 2003, 2004, 2005, 2006,
                2007, 2008, 2009, 2010, 2011, 2012, 2013
        };
        for (int config : jOperateConfigs) {
            configSwitches.put(config, isJOperate);
        }
    }

    private void initJPushConfigs() {
        int[] jPushConfigs = {
                1000, 1001, 1003, 1005, 1006, 1007, 1008, 1010, 1012, 1014
        };
        for (int config : jPushConfigs) {
            configSwitches.put(config, isJPush);
        }
    }

    private void initJVerifyConfigs() {
        int[] jVerifyConfigs = {
                3000, 3001, 3002, 3003, 3004, 3005, 3006, 3007, 3008,
                3009, 3010, 3011, 3012, 3013, 3014, 3015, 3016, 3017
        };
        for (int config : jVerifyConfigs) {
            configSwitches.put(config, isJVerify);
        }
    }

    /**
     * Returns the set itself rather than a copy, so the caller sees later changes made by the add,
     * remove and initDefaultConfig methods.
     */
    public HashSet getDisabledConfigs() {
        return disabledConfigs;
    }

    /**
     * Ids without an entry give null and count as unsupported. For example, with only JPush
     * present, 1000 gives true, 2000 false and 999 false.
     */
    public boolean isSupported(int config) {
        Boolean enabled = (Boolean) configSwitches.get(config);
        return enabled != null && enabled;
    }

    /**
     * Returns false for a duplicate, so the caller can tell whether the set changed.
     */
    public boolean addDisabledConfig(Integer config) {
        synchronized (this) {
            if (disabledConfigs.contains(config)) {
                return false;
            } else {
                disabledConfigs.add(config);
                return true;
            }
        }
    }

    public HashSet getEnabledConfigs() {
        return enabledConfigs;
    }

    public boolean addEnabledConfig(Integer config) {
        synchronized (this) {
            if (enabledConfigs.contains(config)) {
                return false;
            } else {
                enabledConfigs.add(config);
                return true;
            }
        }
    }

    public synchronized boolean removeDisabledConfig(Integer config) {
        return disabledConfigs.remove(config);
    }

    public synchronized void initDefaultConfig() {
        try {
            enabledConfigs.clear();
            disabledConfigs.clear();
            // Every id mapped to true goes into enabledConfigs. With only JPush present that is
            // its ten ids, and with all three SDKs present it is 42 ids.
            for (Map.Entry entry : (Set<Map.Entry>) configSwitches.entrySet()) {
                Boolean enabled = (Boolean) entry.getValue();
                if (enabled) {
                    enabledConfigs.add((Integer) entry.getKey());
                }
            }
            Logger.debug("SDKConfigManager", "init default - mAllConfigDisable=" + disabledConfigs);
            Logger.debug("SDKConfigManager", "init default -- mAllConfigEnable=" + enabledConfigs);
        } catch (Throwable t) {
            Logger.error("SDKConfigManager", "initDefaultConfig failed: " + t.getMessage());
        }
    }

    public synchronized boolean removeEnabledConfig(Integer config) {
        return enabledConfigs.remove(config);
    }

    public boolean checkJOperate() {
        // The bit is set before the class lookup, so once a call has returned, later calls reuse
        // isJOperate whether or not the class was found.
        if ((checkedFlags.get() & 0x800) != 0) {
            return isJOperate;
        }
        checkedFlags.addAndGet(0x800);
        try {
            Class.forName("cn.jiguang.joperate.api.JOperateInterface");
            isJOperate = true;
            return true;
        } catch (ClassNotFoundException ex) {
            isJOperate = false;
            return false;
        }
    }

    public boolean checkJVerify() {
        if ((checkedFlags.get() & 0x40) != 0) {
            return isJVerify;
        }
        checkedFlags.addAndGet(0x40);
        try {
            Class.forName("cn.jiguang.verifysdk.api.JVerificationInterface");
            isJVerify = true;
            return true;
        } catch (ClassNotFoundException ex) {
            isJVerify = false;
            return false;
        }
    }

    public boolean checkJPush() {
        if ((checkedFlags.get() & 1) != 0) {
            return isJPush;
        }
        checkedFlags.addAndGet(1);
        try {
            Class.forName("cn.jpush.android.api.JPushInterface");
            isJPush = true;
            return true;
        } catch (ClassNotFoundException ex) {
            isJPush = false;
            return false;
        }
    }
    private abstract static class Holder {
        /**
         * JVM class initialization creates the instance once, on the first getInstance call, and
         * the classpath probes run at that moment.
         */
        private static final SDKConfigManager INSTANCE = new SDKConfigManager();
    }
}
