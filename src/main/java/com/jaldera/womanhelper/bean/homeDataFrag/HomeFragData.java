/*
 * Holds one record as five mutable fields, an int id, two Strings and two ints, each read and
 * written through a getter and setter that store the argument unchanged, with no range or null
 * checks.
 */
package com.jaldera.womanhelper.bean.homeDataFrag;

public class HomeFragData
{
    private int id;
    /**
     * Left null until set, as is the other String field; any text is accepted.
     */
    private String mensTime;
    private int mensCircle;
    private int mensDays;
    private String mensEndTime;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getMensTime()
    {
        return mensTime;
    }

    public void setMensTime(String mensTime)
    {
        this.mensTime = mensTime;
    }

    public int getMensCircle()
    {
        return mensCircle;
    }

    public void setMensCircle(int mensCircle)
    {
        this.mensCircle = mensCircle;
    }

    public int getMensDays()
    {
        return mensDays;
    }

    public void setMensDays(int mensDays)
    {
        this.mensDays = mensDays;
    }

    public String getMensEndTime()
    {
        return mensEndTime;
    }

    public void setMensEndTime(String mensEndTime)
    {
        this.mensEndTime = mensEndTime;
    }
}
