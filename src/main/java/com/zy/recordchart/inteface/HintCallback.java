/*
 * Callback receiving an axis string, an int type and a data string.
 */
package com.zy.recordchart.inteface;

public interface HintCallback
{
    public void hint(String axis, int type, String data);
}
