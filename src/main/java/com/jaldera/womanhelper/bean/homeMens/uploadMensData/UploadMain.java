/*
 * Wraps a list of UploadMensData records; the list is null until setList stores the caller's own
 * list, not a copy.
 */
package com.jaldera.womanhelper.bean.homeMens.uploadMensData;

import java.util.ArrayList;

public class UploadMain
{
    private ArrayList<UploadMensData> list;

    public ArrayList<UploadMensData> getList()
    {
        return list;
    }

    public void setList(ArrayList<UploadMensData> list)
    {
        this.list = list;
    }
}
