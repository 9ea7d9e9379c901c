/*
 * Exposes the fields of an AdInfoSource through the AdInfoProvider interface by forwarding each
 * getter to the wrapped source. Every getter reads the source field afresh on each call, so
 * replacing or clearing it after construction takes effect at once. Without a source, object
 * getters return null and getVersionCode returns 0, so callers cannot tell a missing source from a
 * source that itself returns those values.
 */
package com.lorradex.adinfo;

import java.util.Map;

import com.lorradex.annotation.CompatVersions;
import com.lorradex.api.AdInfoProvider;
import com.lorradex.source.AdInfoSource;

/**
 * Implementation of AdInfoProvider using AdInfoSource
 */
@CompatVersions(versions = {
    0, 1, 381, 54
})
public class AdInfoAdapter implements AdInfoProvider {
    // Public and non-final, and every getter checks it for null, so setting it to null later makes
    // the getters return defaults instead of throwing.
    public AdInfoSource source;
    
    public AdInfoAdapter(AdInfoSource source) {
        this.source = source;
    }
    
    @Override
    public Map<String, String> getExtras() {
        // The map is returned as the source hands it over; this method makes no copy of its own.
        return source != null ? source.getExtras() : null;
    }
    
    @Override
    public String getAppName() {
        return source != null ? source.getAppName() : null;
    }
    
    @Override
    public String getDeveloper() {
        return source != null ? source.getDeveloper() : null;
    }
    
    @Override
    public String getPrivacyUrl() {
        return source != null ? source.getPrivacyUrl() : null;
    }
    
    @Override
    public String getPermissionsUrl() {
        return source != null ? source.getPermissionsUrl() : null;
    }
    
    @Override
    public String getVersionName() {
        return source != null ? source.getVersionName() : null;
    }
    
    @Override
    public int getVersionCode() {
        // An int cannot be null, so 0 is returned when there is no source, which looks the same as
        // a source whose own version code is 0.
        return source != null ? source.getVersionCode() : 0;
    }
    
    @Override
    public String getFunctionUrl() {
        return source != null ? source.getFunctionUrl() : null;
    }
    
    @Override
    public String getPackageName() {
        return source != null ? source.getPackageName() : null;
    }
    
    @Override
    public String getDescription() {
        return source != null ? source.getDescription() : null;
    }
    
    @Override
    public String getIconUrl() {
        return source != null ? source.getIconUrl() : null;
    }
    
    @Override
    public String getTitle() {
        return source != null ? source.getTitle() : null;
    }
    
    @Override
    public String getSize() {
        return source != null ? source.getSize() : null;
    }
    
    @Override
    public String getMd5() {
        return source != null ? source.getMd5() : null;
    }
    
    @Override
    public String getUpdateTime() {
        return source != null ? source.getUpdateTime() : null;
    }
    
    @Override
    public String getChannel() {
        return source != null ? source.getChannel() : null;
    }
    
    @Override
    public String getSource() {
        return source != null ? source.getSource() : null;
    }
}
