/*
 * Holds four lists of wiki entries, one per category, under field names that repeat their element
 * type names; it only stores and returns the lists it is given, with no checks or defaults, so
 * each getter returns null until its setter is called.
 */
package com.jaldera.womanhelper.bean.wiki;

import java.util.List;

public class Data {

    private List<Prepare> Prepare;
    private List<Gravidity> Gravidity;
    private List<Child> Child;
    private List<All> All;



    public List<Prepare> getPrepare() {
        return Prepare;
    }

    public void setPrepare(List<Prepare> Prepare) {
        this.Prepare = Prepare;
    }

    public List<Gravidity> getGravidity() {
        return Gravidity;
    }

    public void setGravidity(List<Gravidity> Gravidity) {
        this.Gravidity = Gravidity;
    }

    public List<Child> getChild() {
        return Child;
    }

    public void setChild(List<Child> Child) {
        this.Child = Child;
    }

    public List<All> getAll() {
        return All;
    }

    public void setAll(List<All> All) {
        this.All = All;
    }
}
