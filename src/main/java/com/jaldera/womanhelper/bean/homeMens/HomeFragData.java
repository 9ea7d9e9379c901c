/*
 * Holds one record with the same five fields and accessors as the HomeFragData class in the
 * homeDataFrag package; because it is a separate type in another package, an instance of one
 * cannot be passed where the other is expected.
 */
package com.jaldera.womanhelper.bean.homeMens;

public class HomeFragData
{
    private int id;
    private String mensTime;
    /**
     * The two int fields read 0 until set, so a stored zero cannot be told apart from a value
     * never set.
     */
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
