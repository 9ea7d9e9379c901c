package com.jaldera.womanhelper.bean.course.homeTop;

import java.util.List;

/**
 * Holder for the home top data: only know and listHomeChapter are typed, and every other section
 * is a plain Object. Untyped fields give no compile-time shape, so callers must check and cast
 * what they read.
 */
public class HomeCourseTopData {

    /**
     * An int, so it reads 0 when never set.
     */
    private int alert;
    /**
     * Declared as Object, so any value can be stored here and readers must check its runtime type
     * before casting; it is null until set.
     */
    private Object change;
    /**
     * Null until setKnow runs, so callers must check for null as well as for an empty list.
     */
    private List<Know> know;
    private Object category;
    private Object second;
    private Object tool;
    private Object recipe;
    private Object ele;
    private Object baike;
    private Object cmmdvideo;
    private Object pregvideo;
    private Object special;
    private Object coterie;
    private Object commend_topic;
    /**
     * Null until setListHomeChapter runs; an empty list and a missing list are different states.
     */
    private List<ListHomeChapter> listHomeChapter;
    private Object show;

    /**
     * 
     * @return
     *     The alert
     */
    public int getAlert() {
        return alert;
    }

    /**
     * 
     * @param alert
     *     The alert
     */
    public void setAlert(int alert) {
        this.alert = alert;
    }

    /**
     * 
     * @return
     *     The change
     */
    public Object getChange() {
        return change;
    }

    /**
     * 
     * @param change
     *     The change
     */
    public void setChange(Object change) {
        this.change = change;
    }

    /**
     * 
     * @return
     *     The know
     */
    public List<Know> getKnow() {
        // Returns the stored list itself, not a copy, so changes made through it are seen by this
        // object.
        return know;
    }

    /**
     * 
     * @param know
     *     The know
     */
    public void setKnow(List<Know> know) {
        // Keeps the caller's list reference as given, so later changes by the caller show through
        // getKnow.
        this.know = know;
    }

    /**
     * 
     * @return
     *     The category
     */
    public Object getCategory() {
        return category;
    }

    /**
     * 
     * @param category
     *     The category
     */
    public void setCategory(Object category) {
        this.category = category;
    }

    /**
     * 
     * @return
     *     The second
     */
    public Object getSecond() {
        return second;
    }

    /**
     * 
     * @param second
     *     The second
     */
    public void setSecond(Object second) {
        this.second = second;
    }

    /**
     * 
     * @return
     *     The tool
     */
    public Object getTool() {
        return tool;
    }

    /**
     * 
     * @param tool
     *     The tool
     */
    public void setTool(Object tool) {
        this.tool = tool;
    }

    /**
     * 
     * @return
     *     The recipe
     */
    public Object getRecipe() {
        return recipe;
    }

    /**
     * 
     * @param recipe
     *     The recipe
     */
    public void setRecipe(Object recipe) {
        this.recipe = recipe;
    }

    /**
     * 
     * @return
     *     The ele
     */
    public Object getEle() {
        return ele;
    }

    /**
     * 
     * @param ele
     *     The ele
     */
    public void setEle(Object ele) {
        this.ele = ele;
    }

    /**
     * 
     * @return
     *     The baike
     */
    public Object getBaike() {
        return baike;
    }

    /**
     * 
     * @param baike
     *     The baike
     */
    public void setBaike(Object baike) {
        this.baike = baike;
    }

    /**
     * 
     * @return
     *     The cmmdvideo
     */
    public Object getCmmdvideo() {
        return cmmdvideo;
    }

    /**
     * 
     * @param cmmdvideo
     *     The cmmdvideo
     */
    public void setCmmdvideo(Object cmmdvideo) {
        this.cmmdvideo = cmmdvideo;
    }

    /**
     * 
     * @return
     *     The pregvideo
     */
    public Object getPregvideo() {
        return pregvideo;
    }

    /**
     * 
     * @param pregvideo
     *     The pregvideo
     */
    public void setPregvideo(Object pregvideo) {
        this.pregvideo = pregvideo;
    }

    /**
     * 
     * @return
     *     The special
     */
    public Object getSpecial() {
        return special;
    }

    /**
     * 
     * @param special
     *     The special
     */
    public void setSpecial(Object special) {
        this.special = special;
    }

    /**
     * 
     * @return
     *     The coterie
     */
    public Object getCoterie() {
        return coterie;
    }

    /**
     * 
     * @param coterie
     *     The coterie
     */
    public void setCoterie(Object coterie) {
        this.coterie = coterie;
    }

    /**
     * 
     * @return
     *     The commend_topic
     */
    public Object getCommendTopic() {
        return commend_topic;
    }

    /**
     * 
     * @param commend_topic
     *     The commend_topic
     */
    public void setCommendTopic(Object commend_topic) {
        this.commend_topic = commend_topic;
    }

    /**
     * 
     * @return
     *     The listHomeChapter
     */
    public List<ListHomeChapter> getListHomeChapter() {
        // Returns the held reference directly; changing the list changes this object's state.
        return listHomeChapter;
    }

    /**
     * 
     * @param listHomeChapter
     *     The listHomeChapter
     */
    public void setListHomeChapter(List<ListHomeChapter> listHomeChapter) {
        // Stores the reference without copying, checking or replacing null.
        this.listHomeChapter = listHomeChapter;
    }

    /**
     * 
     * @return
     *     The show
     */
    public Object getShow() {
        return show;
    }

    /**
     * 
     * @param show
     *     The show
     */
    public void setShow(Object show) {
        this.show = show;
    }

}
