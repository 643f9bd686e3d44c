/*
 * Holds one record entry: a time string, an amount, an int type code, a game server and role name,
 * and a list of PayTypeResult entries. Fields are set and read directly with no checks; amount is
 * a double, and pay is typed ArrayList, so setPay takes no other List implementation.
 */
package com.zalrezo.pay.model.response;

import java.util.ArrayList;

public class PayRecardResult {

    private String rtime;

    private double amount;

    private int rtype;

    private String gameserver;

    private String rolename;

    private ArrayList<PayTypeResult> pay;

    public String getRtime() {
        return rtime;
    }

    public void setRtime(String rtime) {
        this.rtime = rtime;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getRtype() {
        return rtype;
    }

    public void setRtype(int rtype) {
        this.rtype = rtype;
    }

    public String getGameserver() {
        return gameserver;
    }

    public void setGameserver(String gameserver) {
        this.gameserver = gameserver;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public ArrayList<PayTypeResult> getPay() {
        return pay;
    }

    public void setPay(ArrayList<PayTypeResult> pay) {
        this.pay = pay;
    }

}
