/*
 * Holds the logged-in player's id and token. BeltatoListener sends both to Unity under the JSON
 * keys userid and token.
 */
package com.beltato.supersdk.model;

/** The logged-in player as the channel reports it. */
public class UserInfo {
    private String userid;
    private String token;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
