/*
 * Mutable holder for the result of a login: a result code with its description, the tokens and
 * their deadline, profile and contact fields, anti-addiction settings, game identifiers and a
 * nested VIP level. Each field has one getter and one setter that read or store it directly, with
 * no checks, conversions or copying, so a caller sees exactly what was last set. Primitive fields
 * read 0 or false until set, and reference fields read null.
 */
package com.zalrezo.pay.model.response;

public class NewLoginResult {

    /**
     * Plain int with no range check; left unset it reads 0, so a caller cannot tell an unset code
     * from one set to 0.
     */
    private int resultcode;
    private String description;
    private String openid;
    private String accesstoken;
    private String refreshtoken;
    private String tokendeadline;
    private int loginlogid;
    private String img;
    private String username;
    private String email;
    /**
     * userid is the only long here, while ucuid and loginlogid are int, so copying userid into
     * either needs a cast that drops the high 32 bits of any value beyond int range.
     */
    private long userid;
    private String tele;
    private int ucuid;
    private String ucusername;
    /**
     * Null until setVipinfo is called, so callers must check it before calling getVip or
     * getVipname on it.
     */
    private VipinfoBean vipinfo;
    private String idcard;
    private int antiaddiction;
    /**
     * Its getter uses the is prefix, as boolean getters may, so JavaBeans naming gives the
     * property antiaddictionisclosable.
     */
    private boolean antiaddictionisclosable;
    private String vurl;
    private String vdata;
    /**
     * Despite the is prefix this is an int read through getIsTelLogin, so JavaBeans naming gives
     * the property isTelLogin, not telLogin.
     */
    private int isTelLogin;
    private int sdkgameid;
    private int kpzsgameid;
    private String gamename;
    /**
     * Stored as int, so any value above 2,147,483,647 cannot be set here without a narrowing cast.
     */
    private int timestamp;
    /**
     * Kept as a String, like tokendeadline; nothing here parses it or checks its format.
     */
    private String regtime;

    public int getResultcode() {
        return resultcode;
    }

    public void setResultcode(int resultcode) {
        this.resultcode = resultcode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccesstoken() {
        return accesstoken;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public String getRefreshtoken() {
        return refreshtoken;
    }

    public void setRefreshtoken(String refreshtoken) {
        this.refreshtoken = refreshtoken;
    }

    public String getTokendeadline() {
        return tokendeadline;
    }

    public void setTokendeadline(String tokendeadline) {
        this.tokendeadline = tokendeadline;
    }

    public int getLoginlogid() {
        return loginlogid;
    }

    public void setLoginlogid(int loginlogid) {
        this.loginlogid = loginlogid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getTele() {
        return tele;
    }

    public void setTele(String tele) {
        this.tele = tele;
    }

    public int getUcuid() {
        return ucuid;
    }

    public void setUcuid(int ucuid) {
        this.ucuid = ucuid;
    }

    public String getUcusername() {
        return ucusername;
    }

    public void setUcusername(String ucusername) {
        this.ucusername = ucusername;
    }

    public VipinfoBean getVipinfo() {
        return vipinfo;
    }

    public void setVipinfo(VipinfoBean vipinfo) {
        this.vipinfo = vipinfo;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getAntiaddiction() {
        return antiaddiction;
    }

    public void setAntiaddiction(int antiaddiction) {
        this.antiaddiction = antiaddiction;
    }

    public String getVurl() {
        return vurl;
    }

    public void setVurl(String vurl) {
        this.vurl = vurl;
    }

    public String getVdata() {
        return vdata;
    }

    public void setVdata(String vdata) {
        this.vdata = vdata;
    }

    public int getIsTelLogin() {
        return isTelLogin;
    }

    public void setIsTelLogin(int isTelLogin) {
        this.isTelLogin = isTelLogin;
    }

    public int getSdkgameid() {
        return sdkgameid;
    }

    public void setSdkgameid(int sdkgameid) {
        this.sdkgameid = sdkgameid;
    }

    public int getKpzsgameid() {
        return kpzsgameid;
    }

    public void setKpzsgameid(int kpzsgameid) {
        this.kpzsgameid = kpzsgameid;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public boolean isAntiaddictionisclosable() {
        return antiaddictionisclosable;
    }

    public void setAntiaddictionisclosable(boolean antiaddictionisclosable) {
        this.antiaddictionisclosable = antiaddictionisclosable;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getRegtime() {
        return regtime;
    }

    public void setRegtime(String regtime) {
        this.regtime = regtime;
    }

    /**
     * Static nested class, so it can be built on its own with new NewLoginResult.VipinfoBean() and
     * passed to setVipinfo; it keeps no link to an outer instance, and vip reads 0 until set.
     */
    public static class VipinfoBean {

        private int vip;
        private String vipname;

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getVipname() {
            return vipname;
        }

        public void setVipname(String vipname) {
            this.vipname = vipname;
        }
    }
}
