package com.beltato.supersdk.model.params;

/**
 * One payment's parameters. The goods id and count are kept as text in the fields goodsId and
 * count, which ChargingPointManager reads by reflection. The game's proportion (how many of the
 * channel's goods one game goods makes) is the channel goods count.
 */
public class PayParams {
    private double amount;
    private String orderid;
    private String gamename;
    private String rolename;
    private String gameserver;
    private String gameServerid;
    private String roleId;
    private int userlevel;
    private String userid;
    private String goodsId;
    private String count;
    private String currencyname;
    private int proportion = 1;
    private boolean customPrice;
    private String customText;

    /** How many of the channel's goods one of the game's goods makes. */
    public static int getChannelGoodsCount(PayParams payParams) {
        return payParams.proportion;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getGameserver() {
        return gameserver;
    }

    public void setGameserver(String gameserver) {
        this.gameserver = gameserver;
    }

    public String getGameServerid() {
        return gameServerid;
    }

    public void setGameServerid(String gameServerid) {
        this.gameServerid = gameServerid;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public int getUserlevel() {
        return userlevel;
    }

    public void setUserlevel(int userlevel) {
        this.userlevel = userlevel;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getGoodsId() {
        return goodsId;
    }

    /** The game's goods id, the one setGoodsId keeps. */
    public String getGameGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsCount() {
        return Integer.parseInt(count);
    }

    public void setGoodsCount(int goodsCount) {
        this.count = String.valueOf(goodsCount);
    }

    public String getCurrencyname() {
        return currencyname;
    }

    public void setCurrencyname(String currencyname) {
        this.currencyname = currencyname;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }

    public void setCustomPrice(boolean customPrice) {
        this.customPrice = customPrice;
    }

    public void setCustomText(String customText) {
        this.customText = customText;
    }
}
