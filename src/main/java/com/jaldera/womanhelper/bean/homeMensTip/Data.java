/*
 * Groups four lists of tip entries, one for each of the Mens, Easy, MensesAfter and EasyAfter
 * types; each list is null until set, and the setters keep the caller's list rather than a copy.
 */
package com.jaldera.womanhelper.bean.homeMensTip;

import java.util.List;

public class Data {
    private List<Mens> menses;
    private List<Easy> easy;
    /**
     * A snake_case field behind the camel-case accessors getMensesAfter and setMensesAfter, as
     * with easy_after, so field and property names differ.
     */
    private List<MensesAfter> menses_after;
    private List<EasyAfter> easy_after;

    public List<Mens> getMenses() {
        return menses;
    }

    public void setMenses(List<Mens> menses) {
        this.menses = menses;
    }

    public List<Easy> getEasy() {
        return easy;
    }

    public void setEasy(List<Easy> easy) {
        this.easy = easy;
    }

    public List<MensesAfter> getMensesAfter() {
        return menses_after;
    }

    public void setMensesAfter(List<MensesAfter> menses_after) {
        this.menses_after = menses_after;
    }

    public List<EasyAfter> getEasyAfter() {
        return easy_after;
    }

    public void setEasyAfter(List<EasyAfter> easy_after) {
        this.easy_after = easy_after;
    }
}
