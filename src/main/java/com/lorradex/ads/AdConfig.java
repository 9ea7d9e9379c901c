/*
 * Holds ad settings made through a nested builder: callers set extras, callback, ratios, enabled
 * flag and retry count on the Builder, then build() hands the builder to the AdConfig constructor.
 * The constructor lets BaseConfig take its part first, then copies each value through the
 * Builder's static read methods. buildConfig lets code that only knows BaseConfig.Builder produce
 * an AdConfig. The fields stay public and mutable on both classes, so values can still change
 * after building.
 */
package com.lorradex.ads;

import com.lorradex.api.ConfigCallback;
import com.lorradex.core.BaseConfig;
import com.lorradex.meta.CompatVersions;

import org.json.JSONObject;

@CompatVersions(value = {0,1,528,34})
public class AdConfig extends BaseConfig {
    public JSONObject extras;
    public ConfigCallback callback;
    public float ratioX;
    public float ratioY;
    public boolean enabled;
    public int retryCount = 3;

    // Values never set on the builder keep Java defaults here: null extras and callback, 0 for
    // both ratios and false for enabled.
    public AdConfig(Builder builder) {
        super(builder);
        this.extras=Builder.readExtras(builder);
        this.callback=Builder.readCallback(builder);
        this.ratioX=Builder.readRatioX(builder);
        this.ratioY=Builder.readRatioY(builder);
        this.enabled=Builder.readEnabled(builder);
        // This overwrites the field's own initial 3, so the result comes from the builder, which
        // also starts at 3 unless setRetryCount was called.
        this.retryCount=Builder.readRetryCount(builder);
    }

    public float getRatioX(){
        return ratioX;
    }

    public float getRatioY() {
        return ratioY;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public ConfigCallback getCallback() {
        return callback;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getRetryCount(){
        return retryCount;
    }

    @CompatVersions(value = {0,1,528,123})
    public static class Builder extends BaseConfig.Builder{
        public JSONObject extras;
        public ConfigCallback callback;
        public float ratioX;
        public float ratioY;
        public boolean enabled;
        // setRetryCount stores any int unchecked, so zero or negative counts pass straight through
        // to the built config.
        public int retryCount = 3;

        // Static readers let the outer constructor pull each builder field; each simply returns
        // the field as it stands.
        public static JSONObject readExtras(Builder builder){
            return builder.extras;
        }

        public static ConfigCallback readCallback(Builder builder){
            return builder.callback;
        }

        public static float readRatioX(Builder builder){
            return builder.ratioX;
        }

        public static float readRatioY(Builder builder){
            return builder.ratioY;
        }

        public static boolean readEnabled(Builder builder){
            return builder.enabled;
        }

        public static int readRetryCount(Builder builder){
            return builder.retryCount;
        }

        @Override
        public BaseConfig buildConfig() {
            // Delegates to build(), so callers holding a base builder get a new AdConfig on each
            // call.
            return build();
        }

        public Builder setExtras(JSONObject extras) {
            this.extras = extras;
            return this;
        }

        public Builder setCallback(ConfigCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setRatioX(float ratioX) {
            this.ratioX = ratioX;
            return this;
        }

        public Builder setRatioY(float ratioY) {
            this.ratioY = ratioY;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setRetryCount(int retryCount){
            this.retryCount=retryCount;
            return this;
        }

        public AdConfig build() {
            return new AdConfig(this);
        }
    }

}
