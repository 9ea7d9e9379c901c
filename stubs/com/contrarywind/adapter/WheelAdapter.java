// Replacement for library com.contrarywind:wheelview 4.x (not served), written from the app's calls.
package com.contrarywind.adapter;

/** The items a WheelView shows; each is drawn as its toString(). */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
