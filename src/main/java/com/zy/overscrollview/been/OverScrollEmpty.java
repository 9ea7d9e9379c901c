/*
 * Empty data class used as OverScrollEmptyAdapter's item type.
 */
package com.zy.overscrollview.been;

public class OverScrollEmpty {
}
