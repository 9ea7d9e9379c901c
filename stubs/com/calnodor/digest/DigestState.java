// Replacement for a class missing from the tree (com.calnodor.digest): TextDigest needs nothing set up, so it is always ready.
package com.calnodor.digest;

final class DigestState {

    private DigestState() {
    }

    static boolean isReady() {
        return true;
    }
}
