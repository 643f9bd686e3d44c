/*
 * Describes one privilege type by ID, name and image, with two boolean flags, loaded and Selected,
 * that start false and only change through their setters.
 */
package com.zalrezo.pay.model.response;

public class VipPTypeListResult {
    private String ID;
    private String PTypeName;
    private String PTypeImg;
    /**
     * The explicit false matches the default for a boolean field. toString includes both flags
     * alongside the data fields.
     */
    private boolean loaded = false;
    private boolean Selected = false;

    public String getPTypeImg() {
        return PTypeImg;
    }

    public void setPTypeImg(String PTypeImg) {
        this.PTypeImg = PTypeImg;
    }

    public String getPTypeName() {
        return PTypeName;
    }

    public void setPTypeName(String PTypeName) {
        this.PTypeName = PTypeName;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public boolean isSelected() {
        return Selected;
    }

    /**
     * Sets Selected. The matching getter uses the is prefix, isSelected, as boolean accessors
     * usually do.
     */
    public void setSelected(boolean selected) {
        Selected = selected;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public String toString() {
        return "VipPTypeListResult{" +
                "ID='" + ID + '\'' +
                ", PTypeName='" + PTypeName + '\'' +
                ", PTypeImg='" + PTypeImg + '\'' +
                ", loaded=" + loaded +
                ", Selected=" + Selected +
                '}';
    }
}
