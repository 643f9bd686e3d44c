/*
 * Describes one voucher: its code, status, times, price, game, use counts, type and discount
 * terms, along with a usable flag, a message and a selection flag. The constructor marks each new
 * voucher as usable. equals and hashCode depend on vcode alone, so collections treat vouchers that
 * share a code as the same voucher.
 */
package com.zalrezo.pay.model.response;

import java.io.Serializable;

public class VouchersResult implements Serializable {
    /**
     * Starts as true because of the constructor, not the boolean default of false, so a voucher
     * counts as usable until setCanuse(false) is called.
     */
    private boolean canuse;
    private String message;
    private String gamenames;
    /**
     * Per its note, 1 and 2 are the two voucher kinds. An unset value reads 0, which matches
     * neither of them.
     */
    private int vouchertype;    //1:一般代金卷 2：免充抵用卷
    /**
     * Both terms are strings, so any arithmetic requires parsing first. The notes give yuan as the
     * first one's unit and a rate such as 9折 for the second.
     */
    private String mostdiscount; //元
    private String singlepurchase; //折扣 9折
    private String residual;
    private String vcode;
    private String vstauts;
    private String gettime;
    private String usetime;
    private String timeout;
    private String price;
    private String gameid;
    private int allowcount;
    /**
     * Starts as false, and unlike canuse the constructor does not change it.
     */
    private boolean selectstatus = false;

    public VouchersResult() {
        canuse = true;
    }

    public boolean isCanuse() {
        return canuse;
    }

    public void setCanuse(boolean canuse) {
        this.canuse = canuse;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getGamenames() {
        return gamenames;
    }

    public void setGamenames(String gamenames) {
        this.gamenames = gamenames;
    }

    public int getVouchertype() {
        return vouchertype;
    }

    public void setVouchertype(int vouchertype) {
        this.vouchertype = vouchertype;
    }

    public String getMostdiscount() {
        return mostdiscount;
    }

    public void setMostdiscount(String mostdiscount) {
        this.mostdiscount = mostdiscount;
    }

    public String getSinglepurchase() {
        return singlepurchase;
    }

    public void setSinglepurchase(String singlepurchase) {
        this.singlepurchase = singlepurchase;
    }

    public String getResidual() {
        return residual;
    }

    public void setResidual(String residual) {
        this.residual = residual;
    }

    public String getVcode() {
        return vcode;
    }

    public boolean isSelectstatus() {
        return selectstatus;
    }

    public void setSelectstatus(boolean selectstatus) {
        this.selectstatus = selectstatus;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getVstauts() {
        return vstauts;
    }

    public void setVstauts(String vstauts) {
        this.vstauts = vstauts;
    }

    public String getGettime() {
        return gettime;
    }

    public void setGettime(String gettime) {
        this.gettime = gettime;
    }

    public String getUsetime() {
        return usetime;
    }

    public void setUsetime(String usetime) {
        this.usetime = usetime;
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public int getAllowcount() {
        return allowcount;
    }

    public void setAllowcount(int allowcount) {
        this.allowcount = allowcount;
    }

    /**
     * Leaves out canuse, message and gamenames, and prints null strings as null.
     */
    @Override
    public String toString() {
        return "VouchersResult{" +
                "vcode='" + vcode + '\'' +
                ", vstauts='" + vstauts + '\'' +
                ", gettime='" + gettime + '\'' +
                ", usetime='" + usetime + '\'' +
                ", timeout='" + timeout + '\'' +
                ", price='" + price + '\'' +
                ", gameid='" + gameid + '\'' +
                ", residual='" + residual + '\'' +
                ", allowcount=" + allowcount +
                ", vouchertype=" + vouchertype +
                ", mostdiscount='" + mostdiscount + '\'' +
                ", singlepurchase='" + singlepurchase + '\'' +
                ", selectstatus=" + selectstatus +
                '}';
    }

    /**
     * Two vouchers are equal when their vcode values are equal or both null, and every other field
     * is ignored. For example, two objects with vcode "A1" and prices "10" and "20" compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals a plain VouchersResult.
        if (o == null || getClass() != o.getClass()) return false;

        VouchersResult that = (VouchersResult) o;

        return vcode != null ? vcode.equals(that.vcode) : that.vcode == null;

    }

    /**
     * Hashes vcode alone, or returns 0 when it is null, which keeps it consistent with equals. As
     * a result, a HashSet holding a voucher coded "A1" does not add a second voucher with that
     * code.
     */
    @Override
    public int hashCode() {
        return vcode != null ? vcode.hashCode() : 0;
    }
}
