/*
 * Mutable holder for a user-center profile: identity and contact fields, point and coin balances,
 * personal details, a nested VIP state with its hint, and a list of privileges. VipInfoBean holds
 * a VipHint, and the outer class holds one VipInfoBean and a list of PrivilegeListBean; all three
 * nested classes are static, so none keeps a reference to an outer instance. Field names start
 * with capitals while the accessors follow getX and setX, so field names and bean property names
 * differ. No method validates or copies: setters store the given reference and getters hand it
 * back.
 */
package com.zalrezo.pay.model.response;

import java.util.List;

public class NewUCUserInfoResult {

    /**
     * Under JavaBeans naming, getUcid gives the property ucid, while getIDCard and getCNName keep
     * IDCard and CNName because their first two letters are capitals; anything that maps by
     * property name sees those forms, not the field names.
     */
    private int Ucid;
    private String Username;
    private String Email;
    private String Tel;
    /**
     * Integral and Coin are double, so a fractional value such as 0.1 is held as the nearest
     * binary value, and adding 0.1 ten times does not give exactly 1.0.
     */
    private double Integral;
    private double Coin;
    private String CNName;
    private String Sex;
    private String Birthday;
    private String IDCard;
    /**
     * Addresspro, Addresscity, Address and Token are typed Object, so any value can be stored;
     * callers must check the runtime type before casting, because a wrong cast throws
     * ClassCastException.
     */
    private Object Addresspro;
    private Object Addresscity;
    private Object Address;
    private VipInfoBean VipInfo;
    private Object Token;
    private int IsSign;
    private String Kpopenid;
    /**
     * Null until set; the getter returns the stored list itself, so a change a caller makes
     * through it is seen by every other holder of this object.
     */
    private List<PrivilegeListBean> PrivilegeList;

    public int getUcid() {
        return Ucid;
    }

    public void setUcid(int Ucid) {
        this.Ucid = Ucid;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String Username) {
        this.Username = Username;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public double getIntegral() {
        return Integral;
    }

    public void setIntegral(double Integral) {
        this.Integral = Integral;
    }

    public double getCoin() {
        return Coin;
    }

    public void setCoin(double Coin) {
        this.Coin = Coin;
    }

    public String getCNName() {
        return CNName;
    }

    public void setCNName(String CNName) {
        this.CNName = CNName;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public Object getAddresspro() {
        return Addresspro;
    }

    public void setAddresspro(Object Addresspro) {
        this.Addresspro = Addresspro;
    }

    public Object getAddresscity() {
        return Addresscity;
    }

    public void setAddresscity(Object Addresscity) {
        this.Addresscity = Addresscity;
    }

    public Object getAddress() {
        return Address;
    }

    public void setAddress(Object Address) {
        this.Address = Address;
    }

    public VipInfoBean getVipInfo() {
        return VipInfo;
    }

    public void setVipInfo(VipInfoBean VipInfo) {
        this.VipInfo = VipInfo;
    }

    public Object getToken() {
        return Token;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }

    public int getIsSign() {
        return IsSign;
    }

    public void setIsSign(int IsSign) {
        this.IsSign = IsSign;
    }

    public String getKpopenid() {
        return Kpopenid;
    }

    public void setKpopenid(String Kpopenid) {
        this.Kpopenid = Kpopenid;
    }

    public List<PrivilegeListBean> getPrivilegeList() {
        return PrivilegeList;
    }

    public void setPrivilegeList(List<PrivilegeListBean> PrivilegeList) {
        this.PrivilegeList = PrivilegeList;
    }

    /**
     * VIP state: the current level and its name, a growth value, the next level with its name and
     * growth target, plus ExceedNumber, IsMaxLevel and a Hint. GrowthValue is double while
     * NextVipGrowthValue is int, so comparing the two promotes the int to double.
     */
    public static class VipInfoBean {

        private int VIP;
        private String VIPName;
        private double GrowthValue;
        private int NextVIP;
        private String NextVIPName;
        private int NextVipGrowthValue;
        private int ExceedNumber;
        private int IsMaxLevel;
        /**
         * Null unless setHint is called.
         */
        private VipHint Hint;

        public int getIsMaxLevel() {
            return IsMaxLevel;
        }

        public void setIsMaxLevel(int isMaxLevel) {
            // The parameter isMaxLevel differs in case from the field IsMaxLevel, so this bare
            // assignment writes the field; naming the parameter IsMaxLevel would make it assign to
            // itself and leave the field at 0.
            IsMaxLevel = isMaxLevel;
        }

        public int getVIP() {
            return VIP;
        }

        public void setVIP(int VIP) {
            this.VIP = VIP;
        }

        public String getVIPName() {
            return VIPName;
        }

        public void setVIPName(String VIPName) {
            this.VIPName = VIPName;
        }

        public double getGrowthValue() {
            return GrowthValue;
        }

        public void setGrowthValue(double GrowthValue) {
            this.GrowthValue = GrowthValue;
        }

        public int getNextVIP() {
            return NextVIP;
        }

        public void setNextVIP(int NextVIP) {
            this.NextVIP = NextVIP;
        }

        public String getNextVIPName() {
            return NextVIPName;
        }

        public void setNextVIPName(String NextVIPName) {
            this.NextVIPName = NextVIPName;
        }

        public int getNextVipGrowthValue() {
            return NextVipGrowthValue;
        }

        public void setNextVipGrowthValue(int NextVipGrowthValue) {
            this.NextVipGrowthValue = NextVipGrowthValue;
        }

        public VipHint getHint() {
            return Hint;
        }

        public void setHint(VipHint Hint) {
            this.Hint = Hint;
        }

        public int getExceedNumber() {
            return ExceedNumber;
        }

        public void setExceedNumber(int ExceedNumber) {
            this.ExceedNumber = ExceedNumber;
        }

    }

    /**
     * Hint content with a Url, bubble text, button text and BtnEnvent, all stored as given.
     */
    public static class VipHint {

        private String Url;
        private String BubbleContent;
        private String BtnContent;
        /**
         * BtnEnvent is the only boxed Integer in the class, so it can be null; a caller writing
         * int e = hint.getBtnEnvent() throws NullPointerException when it was never set.
         */
        private Integer BtnEnvent;

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getBubbleContent() {
            return BubbleContent;
        }

        public void setBubbleContent(String BubbleContent) {
            this.BubbleContent = BubbleContent;
        }

        public String getBtnContent() {
            return BtnContent;
        }

        public void setBtnContent(String BtnContent) {
            this.BtnContent = BtnContent;
        }

        public Integer getBtnEnvent() {
            return BtnEnvent;
        }

        public void setBtnEnvent(Integer BtnEnvent) {
            this.BtnEnvent = BtnEnvent;
        }
    }

    /**
     * One privilege entry: ids, name, image, description, icon, VIP level and level name, title,
     * ownership flag, mobile-binding fields and ShowOrder. PrivilegeListSetResult and
     * PrivilegeSetResult use this type directly, so changing its fields changes those results too.
     */
    public static class PrivilegeListBean {

        private int ID;
        private int Code;
        private String PName;
        private String PImg;
        private String PDesc;
        private String PIcon;
        /**
         * VIPLevel is a String here while VipInfoBean.VIP is an int, so comparing them needs a
         * parse such as Integer.parseInt, which throws NumberFormatException on null or
         * non-numeric text.
         */
        private String VIPLevel;
        private String VIPLevelName;
        private String Title;
        private int IsOwner;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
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

        public String getPIcon() {
            return PIcon;
        }

        public void setPIcon(String PIcon) {
            this.PIcon = PIcon;
        }

        public String getVIPLevel() {
            return VIPLevel;
        }

        public void setVIPLevel(String VIPLevel) {
            this.VIPLevel = VIPLevel;
        }

        public String getVIPLevelName() {
            return VIPLevelName;
        }

        public void setVIPLevelName(String VIPLevelName) {
            this.VIPLevelName = VIPLevelName;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getIsOwner() {
            return IsOwner;
        }

        public void setIsOwner(int IsOwner) {
            this.IsOwner = IsOwner;
        }

        public int getBindMobile() {
            return BindMobile;
        }

        public void setBindMobile(int BindMobile) {
            this.BindMobile = BindMobile;
        }

        public Object getMobile() {
            return Mobile;
        }

        public void setMobile(Object Mobile) {
            this.Mobile = Mobile;
        }

        public int getShowOrder() {
            return ShowOrder;
        }

        public void setShowOrder(int ShowOrder) {
            this.ShowOrder = ShowOrder;
        }

        /**
         * These fields sit after their accessors, which changes nothing in Java; BindMobile and
         * ShowOrder read 0 until set, and Mobile is an Object that may hold any type.
         */
        private int BindMobile;
        private Object Mobile;
        private int ShowOrder;
    }
}
