/*
 * Holds one record of nine fields: an int UserId, a String Mid, four Strings ending in KEY and
 * three ints. The capitalised field names differ from the property names the getters imply under
 * JavaBeans rules, where getUserId gives userId, so field-based and property-based mapping see
 * different keys.
 */
package com.jaldera.womanhelper.bean.homeMens.uploadMensData;

public class UploadMensData
{
    /**
     * Field names start with a capital, unlike the usual Java style; renaming one changes the key
     * seen by anything that maps fields by name.
     */
    private int UserId;
    private String Mid;
    private String LastYueJingKEY;
    private String LastYueJingEndKEY;
    private String NextYueJingKEY;
    private String PaiLuanRiKEY;
    /**
     * The three int fields read 0 until set; IsUnCompleteKey ends in Key rather than KEY, a
     * spelling that any name-based mapping must match exactly.
     */
    private int YueJingComeDaysKEY;
    private int IsYuCeKEY;
    private int IsUnCompleteKey;

    public int getUserId()
    {
        return UserId;
    }

    public void setUserId(int UserId)
    {
        this.UserId = UserId;
    }

    public String getMid()
    {
        return Mid;
    }

    public void setMid(String Mid)
    {
        this.Mid = Mid;
    }

    public String getLastYueJingKEY()
    {
        return LastYueJingKEY;
    }

    public void setLastYueJingKEY(String LastYueJingKEY)
    {
        this.LastYueJingKEY = LastYueJingKEY;
    }

    public String getLastYueJingEndKEY()
    {
        return LastYueJingEndKEY;
    }

    public void setLastYueJingEndKEY(String LastYueJingEndKEY)
    {
        this.LastYueJingEndKEY = LastYueJingEndKEY;
    }

    public String getNextYueJingKEY()
    {
        return NextYueJingKEY;
    }

    public void setNextYueJingKEY(String NextYueJingKEY)
    {
        this.NextYueJingKEY = NextYueJingKEY;
    }

    public String getPaiLuanRiKEY()
    {
        return PaiLuanRiKEY;
    }

    public void setPaiLuanRiKEY(String PaiLuanRiKEY)
    {
        this.PaiLuanRiKEY = PaiLuanRiKEY;
    }

    public int getYueJingComeDaysKEY()
    {
        return YueJingComeDaysKEY;
    }

    public void setYueJingComeDaysKEY(int YueJingComeDaysKEY)
    {
        this.YueJingComeDaysKEY = YueJingComeDaysKEY;
    }

    public int getIsYuCeKEY()
    {
        return IsYuCeKEY;
    }

    public void setIsYuCeKEY(int IsYuCeKEY)
    {
        this.IsYuCeKEY = IsYuCeKEY;
    }

    public int getIsUnCompleteKey()
    {
        return IsUnCompleteKey;
    }

    public void setIsUnCompleteKey(int IsUnCompleteKey)
    {
        this.IsUnCompleteKey = IsUnCompleteKey;
    }
}
