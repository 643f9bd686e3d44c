/*
 * Gathers GameLeveling, GameRecommend, MorningCall and PrivateService objects with one
 * PrivilegeListBean under PrivilegeInfo, each null until set.
 */
package com.zalrezo.pay.model.response;

public class PrivilegeSetResult {

    /**
     * The fields are public and named like their types. In an expression inside this class a name
     * such as GameLeveling means the field, since Java lets a variable obscure a type with the
     * same name, so static members of that type must be reached through its fully qualified name.
     * Being public, the fields can also be assigned without the setters.
     */
    public GameLeveling GameLeveling;
    public GameRecommend GameRecommend;
    public MorningCall MorningCall;
    public PrivateService PrivateService;
    public NewUCUserInfoResult.PrivilegeListBean PrivilegeInfo;

    public GameLeveling getGameLeveling() {
        return GameLeveling;
    }

    public void setGameLeveling(GameLeveling GameLeveling) {
        this.GameLeveling = GameLeveling;
    }

    public GameRecommend getGameRecommend() {
        return GameRecommend;
    }

    public void setGameRecommend(GameRecommend GameRecommend) {
        this.GameRecommend = GameRecommend;
    }

    public MorningCall getMorningCall() {
        return MorningCall;
    }

    public void setMorningCall(MorningCall MorningCall) {
        this.MorningCall = MorningCall;
    }

    public PrivateService getPrivateService() {
        return PrivateService;
    }

    public void setPrivateService(PrivateService PrivateService) {
        this.PrivateService = PrivateService;
    }

    public NewUCUserInfoResult.PrivilegeListBean getPrivilegeInfo() {
        return PrivilegeInfo;
    }

    public void setPrivilegeInfo(NewUCUserInfoResult.PrivilegeListBean PrivilegeInfo) {
        this.PrivilegeInfo = PrivilegeInfo;
    }

}
