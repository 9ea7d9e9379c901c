/*
 * Declares one callback method, ShareBack, that takes no arguments and returns nothing.
 */
package com.jaldera.womanhelper.common.share;

public interface ShareInter {
    void ShareBack();
}
