/*
 * Holds a position and two turn values as plain ints in a mutable bean; each reads 0 until its
 * setter runs, and nothing here relates the three values.
 */
package com.jaldera.womanhelper.bean.ad.middleTurn;

public class AdMiddleTurn {
    private int position,turnFirst,turnSecond;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTurnFirst() {
        return turnFirst;
    }

    public void setTurnFirst(int turnFirst) {
        this.turnFirst = turnFirst;
    }

    public int getTurnSecond() {
        return turnSecond;
    }

    public void setTurnSecond(int turnSecond) {
        this.turnSecond = turnSecond;
    }
}
