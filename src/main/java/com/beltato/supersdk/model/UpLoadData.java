/*
 * Carries one role's data from the game to the channel through KPSuperSDK.upLoadUserGameData.
 * Several fields (level change time, guild id, level and leader, power) have setters but no
 * getters, so this class never reads them back. Balance and VIP level are held as text, unparsed
 * and unchecked.
 */
package com.beltato.supersdk.model;

/**
 * The game's role data for the channel. The guild name is the role's party: setGuildName sets
 * what getPartyName reads.
 */
public class UpLoadData {
    private String serverID;
    private String serverName;
    private String gameRoleBalance;
    private String vipLevel;
    private String roleId;
    private String roleName;
    /**
     * A primitive, so it reads 0 until set, unlike the text fields, which read null.
     */
    private int roleLevel;
    /**
     * The creation time, kept as text in whatever form the game passes; nothing here parses it.
     */
    private String roleCTime;
    private String roleLevelMTime;
    private String guildId;
    /**
     * Written only by setGuildName; there is no setPartyName.
     */
    private String partyName;
    private String guildLevel;
    private String guildLeader;
    private long power;

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getGameRoleBalance() {
        return gameRoleBalance;
    }

    public void setGameRoleBalance(String gameRoleBalance) {
        this.gameRoleBalance = gameRoleBalance;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleCTime() {
        return roleCTime;
    }

    public void setRoleCTime(String roleCTime) {
        this.roleCTime = roleCTime;
    }

    public void setRoleLevelMTime(String roleLevelMTime) {
        this.roleLevelMTime = roleLevelMTime;
    }

    public void setGuildId(String guildId) {
        this.guildId = guildId;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setGuildName(String guildName) {
        this.partyName = guildName;
    }

    public void setGuildLevel(String guildLevel) {
        this.guildLevel = guildLevel;
    }

    public void setGuildLeader(String guildLeader) {
        this.guildLeader = guildLeader;
    }

    public void setPower(long power) {
        this.power = power;
    }
}
