/*
 * Stand-in for the Quick channel SDK (sign-in and billing service, not served): the channel's
 * login. Once the SDK is initialised, a login signs in a player it makes up; the role info it is
 * given is kept.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User INSTANCE = new User();

    private int players;
    private UserInfo user;
    private GameRoleInfo gameRoleInfo;
    private boolean createRole;

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        if (!Sdk.getInstance().isInitialised()) {
            QuickSDK.getInstance().getLoginNotifier().onFailed("the SDK is not initialised", "");
            return;
        }
        players++;
        user = new UserInfo("qk" + (100000 + players), UUID.randomUUID().toString());
        QuickSDK.getInstance().getLoginNotifier().onSuccess(user);
    }

    public void logout(Activity activity) {
        user = null;
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
    }

    /** The signed-in player, or null. */
    public UserInfo getUserInfo() {
        return user;
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean createRole) {
        this.gameRoleInfo = info;
        this.createRole = createRole;
    }

    /** The role info last given, and whether it was given as a new role. */
    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }

    public boolean isCreateRole() {
        return createRole;
    }
}
