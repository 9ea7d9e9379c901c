/*
 * Groups four lists of tip beans, one each of Mens, Easy, MensesAfter and EasyAfter, behind plain
 * getters and setters that store and return the list reference as given; every list is null until
 * its setter runs.
 */
package com.jaldera.womanhelper.bean.homeTip;

import java.util.List;

public class Data {

    private List<Mens> menses;
    private List<Easy> easy;
    /**
     * Field names keep their underscores while the accessors drop them.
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
