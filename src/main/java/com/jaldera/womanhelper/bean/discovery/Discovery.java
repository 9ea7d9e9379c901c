/*
 * Wraps a list of DiscoveryFaXian groups, each holding its own list of DiscoveryCategoryItem,
 * forming a two-level category tree.
 */
package com.jaldera.womanhelper.bean.discovery;

import java.util.List;

public class Discovery {
    private List<DiscoveryFaXian> FaXian = null;

    public List<DiscoveryFaXian> getFaXian() {
        return FaXian;
    }

    public void setFaXian(List<DiscoveryFaXian> faXian) {
        this.FaXian = faXian;
    }
}
