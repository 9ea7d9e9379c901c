// Replacement for an annotation missing from the tree (com.lorradex.meta): a marker with numbers, read by nothing.
package com.lorradex.meta;

public @interface Marker {
    int[] values();
}
