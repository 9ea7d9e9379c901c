/*
 * Holds one record of sixteen fields, eight ints and eight Strings, tagged with both its own id
 * and a userid. Every setter stores its argument unchanged and every getter returns the stored
 * value, so any validation of these fields is left to the code that fills or reads the object.
 */
package com.jaldera.womanhelper.bean.homeMens;

public class MensFuzhurizhiData
{
    private int id;
    private int userid;
    private String friqi;
    /**
     * Some fields are ints while others are Strings; ints default to 0 and Strings to null, so a
     * field never set reads as 0 or null rather than failing.
     */
    private int liuliang;
    private int tongjing;
    private String tongfang;
    /**
     * These four fields are Strings rather than numbers, so they hold whatever text the caller
     * supplies, including empty or non-numeric text.
     */
    private String tiwen;
    private String tizhong;
    private String xiongwei;
    private String duwei;
    private int xinqing;
    private int pregnancy;
    /**
     * An int rather than a boolean despite the is prefix, so any int value can be stored, not only
     * 0 and 1.
     */
    private int isB9;
    /**
     * The only snake_case field; its accessors are named getTestPaperResult and
     * setTestPaperResult, so a mapper that works on fields sees the name test_paper_result while
     * one that works on bean properties sees testPaperResult.
     */
    private String test_paper_result;
    private int color;
    private String baidai;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getUserid()
    {
        return userid;
    }

    public void setUserid(int userid)
    {
        this.userid = userid;
    }

    public String getFriqi()
    {
        return friqi;
    }

    public void setFriqi(String friqi)
    {
        this.friqi = friqi;
    }

    public int getLiuliang()
    {
        return liuliang;
    }

    public void setLiuliang(int liuliang)
    {
        this.liuliang = liuliang;
    }

    public int getTongjing()
    {
        return tongjing;
    }

    public void setTongjing(int tongjing)
    {
        this.tongjing = tongjing;
    }

    public String getTongfang()
    {
        return tongfang;
    }

    public void setTongfang(String tongfang)
    {
        this.tongfang = tongfang;
    }

    public String getTiwen()
    {
        return tiwen;
    }

    public void setTiwen(String tiwen)
    {
        this.tiwen = tiwen;
    }

    public String getTizhong()
    {
        return tizhong;
    }

    public void setTizhong(String tizhong)
    {
        this.tizhong = tizhong;
    }

    public String getXiongwei()
    {
        return xiongwei;
    }

    public void setXiongwei(String xiongwei)
    {
        this.xiongwei = xiongwei;
    }

    public String getDuwei()
    {
        return duwei;
    }

    public void setDuwei(String duwei)
    {
        this.duwei = duwei;
    }

    public int getXinqing()
    {
        return xinqing;
    }

    public void setXinqing(int xinqing)
    {
        this.xinqing = xinqing;
    }

    public int getPregnancy()
    {
        return pregnancy;
    }

    public void setPregnancy(int pregnancy)
    {
        this.pregnancy = pregnancy;
    }

    public int getIsB9()
    {
        return isB9;
    }

    public void setIsB9(int isB9)
    {
        this.isB9 = isB9;
    }

    public String getTestPaperResult()
    {
        return test_paper_result;
    }

    public void setTestPaperResult(String testPaperResult)
    {
        this.test_paper_result = testPaperResult;
    }

    public int getColor()
    {
        return color;
    }

    public void setColor(int color)
    {
        this.color = color;
    }

    public String getBaidai()
    {
        return baidai;
    }

    public void setBaidai(String baidai)
    {
        this.baidai = baidai;
    }
}
