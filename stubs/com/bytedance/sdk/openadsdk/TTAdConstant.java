// Stand-in for the Pangle (CSJ / GroMore) ad SDK: constants the app passes in.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {

    public static final int VERTICAL = 1;

    public enum RitScenes {
        GAME_GIFT_BONUS
    }

    private TTAdConstant() {
    }
}
