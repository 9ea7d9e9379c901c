/*
 * Holds an int lunboControl value and an ArrayList of LunBoItem; the list is typed as the concrete
 * ArrayList, so a setter call must pass that class, not any List.
 */
package com.jaldera.womanhelper.bean.discovery;

import java.util.ArrayList;

public class LunBo {
    private int lunboControl;
    private ArrayList<LunBoItem> LunBoItem = null;

    public int getLunboControl() {
        return lunboControl;
    }

    public void setLunboControl(int lunboControl) {
        this.lunboControl = lunboControl;
    }

    public ArrayList<LunBoItem> getLunBoItem() {
        return LunBoItem;
    }

    public void setLunBoItem(ArrayList<LunBoItem> lunBoItem) {
        this.LunBoItem = lunBoItem;
    }
}
