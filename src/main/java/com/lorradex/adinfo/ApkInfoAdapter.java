/*
 * Adapts an AppInfoSource to AppInfoProvider by forwarding getters, returning null, or 0 for the
 * version code, when no source is set. Only the display name adds logic, falling back to another
 * name when the primary one is empty.
 */
package com.lorradex.adinfo;

import android.text.TextUtils;

import com.lorradex.annotation.CompatVersions;
import com.lorradex.api.AppInfoProvider;
import com.lorradex.source.AppInfoSource;

/**
 * Implementation of AppInfoProvider using AppInfoSource
 */
@CompatVersions(versions = {
    0, 1, 381, 28
})
public class ApkInfoAdapter implements AppInfoProvider {
    public AppInfoSource source;
    
    public ApkInfoAdapter(AppInfoSource source) {
        this.source = source;
    }
    
    @Override
    public String getAppName() {
        return source != null ? source.getAppName() : null;
    }
    
    @Override
    public String getDisplayName() {
        if (source == null) return null;
        // TextUtils.isEmpty treats both null and "" as empty, so either one yields
        // getFallbackName(); on the non-empty path getDisplayName() is called twice, once to test
        // and once to return.
        return TextUtils.isEmpty(source.getDisplayName()) ? 
                source.getFallbackName() : source.getDisplayName();
    }
    
    @Override
    public String getDeveloper() {
        return source != null ? source.getDeveloper() : null;
    }
    
    @Override
    public int getVersionCode() {
        return source != null ? source.getVersionCode() : 0;
    }
    
    @Override
    public String getPrivacyUrl() {
        return source != null ? source.getPrivacyUrl() : null;
    }
}
