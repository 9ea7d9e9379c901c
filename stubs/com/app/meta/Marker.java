// Replacement for an annotation missing from the tree (com.app.meta): a marker with code numbers, read by nothing.
package com.app.meta;

public @interface Marker {
    int[] codes();
}
