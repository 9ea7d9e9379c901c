// Replacement for library com.contrarywind:wheelview 4.x (not served), written from the app's calls.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
