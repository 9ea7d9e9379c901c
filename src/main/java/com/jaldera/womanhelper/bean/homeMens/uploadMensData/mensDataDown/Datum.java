/*
 * Holds one record whose fields match UploadMensData's, except that the four String fields carry
 * an F prefix and an int ID takes the place of UserId and Mid. The three int fields keep exactly
 * the same names in both classes, so only the String ones need renaming when values are copied
 * between them.
 */
package com.jaldera.womanhelper.bean.homeMens.uploadMensData.mensDataDown;

public class Datum
{
    /**
     * ID is all capitals, so its accessors are getID and setID; under JavaBeans rules the property
     * name stays ID because its first two letters are capitals.
     */
    private int ID;
    private String FLastYueJingKEY;
    private String FLastYueJingEndKEY;
    private String FNextYueJingKEY;
    private String FPaiLuanRiKEY;
    private int YueJingComeDaysKEY;
    private int IsYuCeKEY;
    /**
     * Reads 0 until set, like the other two int fields.
     */
    private int IsUnCompleteKey;

    public int getID()
    {
        return ID;
    }

    public void setID(int ID)
    {
        this.ID = ID;
    }

    public String getFLastYueJingKEY()
    {
        return FLastYueJingKEY;
    }

    public void setFLastYueJingKEY(String FLastYueJingKEY)
    {
        this.FLastYueJingKEY = FLastYueJingKEY;
    }

    public String getFLastYueJingEndKEY()
    {
        return FLastYueJingEndKEY;
    }

    public void setFLastYueJingEndKEY(String FLastYueJingEndKEY)
    {
        this.FLastYueJingEndKEY = FLastYueJingEndKEY;
    }

    public String getFNextYueJingKEY()
    {
        return FNextYueJingKEY;
    }

    public void setFNextYueJingKEY(String FNextYueJingKEY)
    {
        this.FNextYueJingKEY = FNextYueJingKEY;
    }

    public String getFPaiLuanRiKEY()
    {
        return FPaiLuanRiKEY;
    }

    public void setFPaiLuanRiKEY(String FPaiLuanRiKEY)
    {
        this.FPaiLuanRiKEY = FPaiLuanRiKEY;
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
