/*
 * Holds one privilege's id, name, image, description, ownership value and icon, with plain
 * accessors and a toString for display.
 */
package com.zalrezo.pay.model.response;

public class Privilege {

    /**
     * ID and IsOwner are boxed Integer and may be null, so unboxing either into an int throws
     * NullPointerException when it is unset.
     */
    private Integer ID;
    private String PName;
    private String PImg;
    private String PDesc;
    private Integer IsOwner;
    private String PIcon;

    /**
     * Concatenates every field, quoting the string ones; an unset field prints as null, so a fresh
     * object gives Privilege{ID=null, PName='null', PImg='null', PDesc='null', IsOwner=null,
     * PIcon='null'}.
     */
    @Override
    public String toString() {
        return "Privilege{" +
                "ID=" + ID +
                ", PName='" + PName + '\'' +
                ", PImg='" + PImg + '\'' +
                ", PDesc='" + PDesc + '\'' +
                ", IsOwner=" + IsOwner +
                ", PIcon='" + PIcon + '\'' +
                '}';
    }

    public Integer getID() {
        return ID;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public String getPName() {
        return PName;
    }

    public void setPName(String PName) {
        this.PName = PName;
    }

    public String getPImg() {
        return PImg;
    }

    public void setPImg(String PImg) {
        this.PImg = PImg;
    }

    public String getPDesc() {
        return PDesc;
    }

    public void setPDesc(String PDesc) {
        this.PDesc = PDesc;
    }

    public Integer getIsOwner() {
        return IsOwner;
    }

    public void setIsOwner(Integer IsOwner) {
        this.IsOwner = IsOwner;
    }

    public String getPIcon() {
        return PIcon;
    }

    public void setPIcon(String PIcon) {
        this.PIcon = PIcon;
    }
}
