/*
 * Holds a login's Ucid, Username, Password, Email and BindTel, all as Strings with plain
 * accessors. Ucid is a String here while NewUCUserInfoResult keeps Ucid as an int, so moving it
 * between the two needs a parse or a conversion.
 */
package com.zalrezo.pay.model.response;

public class UCLoginResult {


    private String Ucid;

    private String Username;

    private String Password;

    private String Email;

    private String BindTel;

    public String getUcid() {
        return Ucid;
    }

    public String getUsername() {
        return Username;
    }

    public void setUcid(String ucid) {
        Ucid = ucid;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setBindTel(String bindTel) {
        BindTel = bindTel;
    }

    public String getPassword() {

        return Password;
    }

    public String getEmail() {
        return Email;
    }

    public String getBindTel() {
        return BindTel;
    }
}
