/*
 * Holds seven values as five Strings and two ints, each set and read through plain accessors that
 * store the argument unchanged. It shares the simple name Data with the class in the homeMensTip
 * package, so code using both must qualify one of them by package.
 */
package com.jaldera.womanhelper.bean.homePregingShare;

public class Data
{
    private String logo;
    private String nickname;
    private String categorydes;
    /**
     * Both int counts read 0 until set, and nothing stops negative values.
     */
    private int useday;
    private int totalman;
    private String prbgpic;
    private String sharebgpic;

    public String getLogo()
    {
        return logo;
    }

    public void setLogo(String logo)
    {
        this.logo = logo;
    }

    public String getNickname()
    {
        return nickname;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public String getCategorydes()
    {
        return categorydes;
    }

    public void setCategorydes(String categorydes)
    {
        this.categorydes = categorydes;
    }

    public int getUseday()
    {
        return useday;
    }

    public void setUseday(int useday)
    {
        this.useday = useday;
    }

    public int getTotalman()
    {
        return totalman;
    }

    public void setTotalman(int totalman)
    {
        this.totalman = totalman;
    }

    public String getPrbgpic()
    {
        return prbgpic;
    }

    public void setPrbgpic(String prbgpic)
    {
        this.prbgpic = prbgpic;
    }

    public String getSharebgpic()
    {
        return sharebgpic;
    }

    public void setSharebgpic(String sharebgpic)
    {
        this.sharebgpic = sharebgpic;
    }
}
