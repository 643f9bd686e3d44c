/*
 * Bridges the game's KP callback interface onto the Quick SDK channel SDK. A single shared
 * instance keeps the KP callbacks passed to login, pay and exit, and onCreate registers Quick SDK
 * notifiers that forward each asynchronous result to whichever callback was stored last. onCreate
 * also reads product_code and product_key from an asset config file and only then initializes Sdk,
 * so it has to run before login, pay or exit results can be delivered. A successful account switch
 * is cached in fields so that the next login or loginDefault call reports success at once instead
 * of opening the channel login. Activity lifecycle calls are passed straight through to Sdk.
 */
package com.telmerio.QuickSDK;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.telmerio.QuickSDK.util.AssetsUtil;
import com.beltato.supersdk.api.KPSuperSDK;
import com.beltato.supersdk.callback.KPAuthCallBack;
import com.beltato.supersdk.callback.KPExitCallBack;
import com.beltato.supersdk.callback.KPLoginCallBack;
import com.beltato.supersdk.callback.KPLogoutCallBack;
import com.beltato.supersdk.callback.KPPayCallBack;
import com.beltato.supersdk.model.UpLoadData;
import com.beltato.supersdk.model.UserInfo;
import com.beltato.supersdk.model.params.PayParams;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONObject;

/**
 * Every caller reaches the same object through getInstance, so the callback fields and login flags
 * below are shared across the whole process.
 */
public class QuickSDKSDK{
	/**
	 * Set only on the path that opens the Quick SDK login, and read by the LoginNotifier
	 * registered in onCreate.
	 */
	private KPLoginCallBack kploginCallBack;
	/**
	 * Each pay call overwrites this, so a PayNotifier result is always sent to the callback of the
	 * most recent pay call.
	 */
	private KPPayCallBack kppayCallBack;
	private KPAuthCallBack kpauthCallBack;
	private KPExitCallBack kpExitCallBack;
	private static QuickSDKSDK instance;
	public String product_code;
	public String product_key;
	/**
	 * Written by SwitchAccountNotifier.onSuccess, then consumed and cleared by the next login or
	 * loginDefault call.
	 */
	private String userIDSwitchAccount = null;
	private String tokenSwitchAccount = null;
	private boolean isSwitchAccountSuccess = false;
	/**
	 * True after a login success, whether it came directly or from the switch-account shortcut.
	 * Login failure, cancel, logout and account switch set it back to false.
	 */
	private boolean islogin = false;
	
	public static QuickSDKSDK getInstance() {
		if (instance == null) {
			instance = new QuickSDKSDK();
		}
		return instance;
	}

	/**
	 * Keeps the auth callback and sets orientation before init. A screen type of 1 selects
	 * landscape, and any other value selects portrait. The callback is also handed to
	 * QuickAuthListener, the same singleton that onCreate registers as Quick SDK's init notifier.
	 */
	public void auth(final Context conext,
			 KPAuthCallBack kpauthCallBack) {
		this.kpauthCallBack =  kpauthCallBack;

		int screenType=KPSuperSDK.getScreenType();
		System.out.println("屏幕方向数值: "+screenType);
		if (screenType==1){
			QuickSDK.getInstance().setIsLandScape(true);
		} else {
			QuickSDK.getInstance().setIsLandScape(false);
		}

		QuickAuthListener.getInstance().setKPAuthCallBack(kpauthCallBack);
	}

	/**
	 * Registers the callback with DeepCallBackManager on both paths. With cached switch
	 * credentials it answers synchronously; otherwise the result arrives later through the
	 * LoginNotifier set up in onCreate.
	 */
	public void login(Activity context, KPLoginCallBack kploginCallBack) {
		Clog.d("login", "userIDSwitchAccount1:"+userIDSwitchAccount);
		Clog.d("login", "tokenSwitchAccount1:"+(tokenSwitchAccount == null ? null : "***"));
		DeepCallBackManager.getInstance().setKploginCallBack(kploginCallBack);
		// All three must hold. For example, a switch success with a non-empty UID and token makes
		// this call return that user without any channel UI.
		if(isSwitchAccountSuccess && (!TextUtils.isEmpty(userIDSwitchAccount)) && (!TextUtils.isEmpty(tokenSwitchAccount))){
			Clog.d("login", "切换账号成功之后调登录，直接回调登录成功");
			UserInfo userInfo = new UserInfo();
			userInfo.setUserid(userIDSwitchAccount);
			userInfo.setToken(tokenSwitchAccount);
			kploginCallBack.onLoginSuccess(userInfo);
			islogin = true;
			Clog.d("login", "userIDSwitchAccount:"+userIDSwitchAccount);
			Clog.d("login", "tokenSwitchAccount:"+(tokenSwitchAccount == null ? null : "***"));
			Clog.d("login", "login success");
			// Clearing here makes the cached credentials single-use, so a second login call goes
			// through User.login again.
			isSwitchAccountSuccess = false;
			userIDSwitchAccount = null;
			tokenSwitchAccount = null;
		}else {
			Clog.d("login", "---------------------开始登录");
			this.kploginCallBack =kploginCallBack;
			User.getInstance().login(context);
		}
	}

	/**
	 * Follows the same two-path logic as login and differs only in its log tag. The cache is
	 * cleared the same way, so whichever of the two methods runs first consumes it.
	 */
	public void loginDefault(Activity activity,
			KPLoginCallBack kploginCallBack) {
		Clog.d("loginDefault", "userIDSwitchAccount1:"+userIDSwitchAccount);
		Clog.d("loginDefault", "tokenSwitchAccount1:"+(tokenSwitchAccount == null ? null : "***"));
		DeepCallBackManager.getInstance().setKploginCallBack(kploginCallBack);
		if(isSwitchAccountSuccess && (!TextUtils.isEmpty(userIDSwitchAccount)) && (!TextUtils.isEmpty(tokenSwitchAccount))){
			Clog.d("loginDefault", "切换账号成功之后调登录，直接回调登录成功");
			UserInfo userInfo = new UserInfo();
			userInfo.setUserid(userIDSwitchAccount);
			userInfo.setToken(tokenSwitchAccount);
			kploginCallBack.onLoginSuccess(userInfo);
			islogin = true;
			Clog.d("loginDefault", "userIDSwitchAccount:"+userIDSwitchAccount);
			Clog.d("loginDefault", "tokenSwitchAccount:"+(tokenSwitchAccount == null ? null : "***"));
			Clog.d("loginDefault", "login success");
			isSwitchAccountSuccess = false;
			userIDSwitchAccount = null;
			tokenSwitchAccount = null;
		}else {
			Clog.d("loginDefault", "---------------------开始登录");
			this.kploginCallBack = kploginCallBack;
			User.getInstance().login(activity);
		}
	}

	/**
	 * Maps PayParams onto Quick SDK's role and order objects and starts the channel payment. The
	 * outcome arrives asynchronously through the PayNotifier from onCreate. Any exception here is
	 * only printed, so no pay callback fires in that case.
	 */
	public void pay(final Activity context, final PayParams payParams,
			final KPPayCallBack kppayCallBack) {
		try {
			this.kppayCallBack = kppayCallBack;
			Clog.d("verbose", "---------------------开始调用Quick的支付方法");
			GameRoleInfo gameRoleInfo = new GameRoleInfo();// 游戏当前的角色信息
			gameRoleInfo.setServerID(payParams.getGameServerid());// 所在游戏区服ID
			gameRoleInfo.setServerName(payParams.getGameserver());// 所在游戏区服名称
			gameRoleInfo.setGameRoleName(payParams.getRolename());// 角色名称
			gameRoleInfo.setGameRoleID(payParams.getRoleId());// 角色ID
			gameRoleInfo.setGameUserLevel(String.valueOf(payParams
					.getUserlevel()));// 角色等级
			// VIP level, balance and party name are always sent as the string "1", whatever
			// payParams holds.
			gameRoleInfo.setVipLevel("1");// 当前角色的VIP等级
			gameRoleInfo.setGameBalance("1");// 角色的游戏币数量
			gameRoleInfo.setPartyName("1");// 角色所属公会信息

			// 创建订单
			OrderInfo orderInfo = new OrderInfo();
			orderInfo.setCpOrderID(payParams.getOrderid());// CP生成的订单号
			// When the currency name is null or empty, a fixed goods name is used instead.
			if (TextUtils.isEmpty(payParams.getCurrencyname())) {
				orderInfo.setGoodsName("钻石");// 商品名称
			} else {
				orderInfo.setGoodsName(payParams.getCurrencyname());// 商品名称
			}
			// The channel count is the game's item count multiplied by the per-channel goods
			// count; for example, 2 items with a channel count of 10 gives 20.
			orderInfo.setCount((payParams.getGoodsCount())
					* (PayParams.getChannelGoodsCount(payParams)));
			orderInfo.setAmount(payParams.getAmount());
			orderInfo.setGoodsID(payParams.getGoodsId()); // 商品ID
			// The CP order id, channel key and app id travel together as one JSON string in the
			// order's extras.
			JSONObject obj = new JSONObject();
			obj.put("orderid", payParams.getOrderid());
			obj.put("channelkey", KPSuperSDK.getDeepChannel());
			obj.put("appid", KPSuperSDK.getKPAppId());
			orderInfo.setExtrasParams(obj.toString());

			Log.v("verbose", "---------------------开始调用支付接口");
			System.out.println("ServerID:" + gameRoleInfo.getServerID());
			System.out.println("ServerName:" + gameRoleInfo.getServerName());
			System.out.println("GameRoleName:"
					+ gameRoleInfo.getGameRoleName());
			System.out.println("GameRoleID:" + gameRoleInfo.getGameRoleID());
			System.out.println("GameUserLevel:"
					+ gameRoleInfo.getGameRoleLevel());
			System.out.println("VipLevel:" + gameRoleInfo.getVipLevel());
			System.out.println("GameBalance:" + gameRoleInfo.getGameBalance());
			System.out.println("PartyName:" + gameRoleInfo.getPartyName());

			System.out.println("CpOrderID:" + orderInfo.getCpOrderID());
			System.out.println("GoodsName:" + orderInfo.getGoodsName());
			System.out.println("Count:" + orderInfo.getCount());
			System.out.println("Amount:" + orderInfo.getAmount());
			System.out.println("GoodsID:" + orderInfo.getGoodsID());
			System.out.println("GameGoodsID:" + payParams.getGameGoodsId());
			System.out.println("ExtrasParams:" + orderInfo.getExtrasParams());
			Payment.getInstance().pay(context, orderInfo, gameRoleInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Relies on the Activity saved by onCreate. The result is reported through the LogoutNotifier,
	 * not from this method.
	 */
	public void logoutAccount() {
		User.getInstance().logout((Activity) mContext);

	}

	/**
	 * KPSuperCallBackManager holds this callback for both the logout and switch-account notifiers,
	 * and each of them checks it for null before calling it.
	 */
	public void registerLogoutCallBack(KPLogoutCallBack kpLogoutCallBack) {
		KPSuperCallBackManager.getInstance().setKPLogoutCallBack(kpLogoutCallBack);
	}

	public void showFloatView(Context context) {

	}

	public void closeFloatView(Context context) {

	}

	/**
	 * This overload always reports server id "1" and passes true as the last argument, the same
	 * flag the other overload uses for uploadType 1.
	 */
	public void setUserGameRole(Context context, String serviceName,
			String rolename, String uopenid, int roleLevel) {
		GameRoleInfo gameRoleInfo = new GameRoleInfo();// 游戏当前的角色信息
		gameRoleInfo.setServerID("1");// 所在游戏区服ID
		gameRoleInfo.setServerName(serviceName);// 所在游戏区服名称
		gameRoleInfo.setGameRoleName(rolename);// 角色名称
		gameRoleInfo.setGameRoleID(uopenid);// 角色ID
		gameRoleInfo.setGameUserLevel(String.valueOf(roleLevel));// 角色等级
		gameRoleInfo.setVipLevel("1");// 当前角色的VIP等级
		gameRoleInfo.setGameBalance("1");// 角色的游戏币数量
		gameRoleInfo.setPartyName("1");// 角色所属公会信息
		User.getInstance().setGameRoleInfo((Activity) context, gameRoleInfo,
				true);
	}

	/**
	 * @param context
	 * @param upLoadData
	 *            所有要上传的数据
	 * @param uploadType
	 *            --------1：创建角色时调用----2:角色升级时调用----6:登录游戏时调用
	 */
	public void setUserGameRole(Context context, UpLoadData upLoadData, int uploadType) {
		GameRoleInfo gameRoleInfo = new GameRoleInfo();
		String roleId = upLoadData.getRoleId();
		String roleName = upLoadData.getRoleName();

		String roleLevel = String.valueOf(upLoadData.getRoleLevel());
		if (TextUtils.isEmpty(roleLevel)) {
			roleLevel = "1";
		}
		// Each optional field falls back to a default when it is null or empty. For example, an
		// empty server name becomes the game name followed by "1区", and an empty party name
		// becomes "无帮派". Role id and role name get no fallback.
		String serverId = upLoadData.getServerID();
		if (TextUtils.isEmpty(serverId)) {
			serverId = "1";
		}
		String serverName = upLoadData.getServerName();
		if (TextUtils.isEmpty(serverName)) {
			serverName = KPSuperSDK.getGameName() + "1区";
		}
		String gameRoleBalance = upLoadData.getGameRoleBalance();
		if (TextUtils.isEmpty(gameRoleBalance)) {
			gameRoleBalance = "0";
		}
		String vipLevel = upLoadData.getVipLevel();
		if (TextUtils.isEmpty(vipLevel)) {
			vipLevel = "1";
		}
		String partyName = upLoadData.getPartyName();
		if (TextUtils.isEmpty(partyName)) {
			partyName = "无帮派";
		}
		String roleCreateTime = upLoadData.getRoleCTime();
		if (TextUtils.isEmpty(roleCreateTime)) {
			roleCreateTime = "1";
		}
		gameRoleInfo.setServerID(serverId);// 所在游戏区服ID
		gameRoleInfo.setServerName(serverName);// 所在游戏区服名称
		gameRoleInfo.setGameRoleName(roleName);// 角色名称
		gameRoleInfo.setGameRoleID(roleId);// 角色ID
		gameRoleInfo.setGameUserLevel(roleLevel);// 角色等级
		gameRoleInfo.setVipLevel(vipLevel);// 当前角色的VIP等级
		gameRoleInfo.setGameBalance(gameRoleBalance);// 角色的游戏币数量
		gameRoleInfo.setPartyName(partyName);// 角色所属公会信息
		gameRoleInfo.setRoleCreateTime(roleCreateTime);// 角色创建时间
		Clog.d("verbose", "---------------------ServerID：" + serverId);
		Clog.d("verbose", "---------------------ServerName：" + serverName);
		Clog.d("verbose", "---------------------RoleName：" + roleName);
		Clog.d("verbose", "---------------------RoleId：" + roleId);
		Clog.d("verbose", "---------------------RoleLevel：" + roleLevel);
		Clog.d("verbose", "---------------------VipLevel：" + vipLevel);
		Clog.d("verbose", "---------------------GameRoleBalanc：" + gameRoleBalance);
		Clog.d("verbose", "---------------------PartyName：" + partyName);
		Clog.d("verbose", "---------------------RoleCTime：" + upLoadData.getRoleCTime());
		Clog.d("verbose", "---------------------i：" + uploadType);
		// 1：创建角色时调用 2:角色升级时调用 6:登录游戏时调用
		if (uploadType == 1) {
			Clog.d("verbose", "---------------------开始创建角色信息采集");
			User.getInstance().setGameRoleInfo((Activity) context,
					gameRoleInfo, true);
		} else if (uploadType == 2) {
			Clog.d("verbose", "---------------------开始角色升级信息采集");
			User.getInstance().setGameRoleInfo((Activity) context,
					gameRoleInfo, false);
		} else if (uploadType == 6) {
			Clog.d("verbose", "---------------------开始登录游戏信息采集");
			User.getInstance().setGameRoleInfo((Activity) context,
					gameRoleInfo, false);
		}
	}

	public void release() {

	}

	public boolean isLogin() {
		return islogin;
	}

	/**
	 * Concatenating "" turns the channel type into its decimal string form.
	 */
	public String getGameId() {
		return Extend.getInstance().getChannelType() + "";
	}

	public String getUserId() {
		return "";
	}

	public String getSessionId() {
		return "";
	}

	/**
	 * If the channel supplies its own exit dialog, Sdk.exit runs and the ExitNotifier reports
	 * success to the stored callback. Otherwise a local confirm dialog is shown, where only the
	 * confirm button calls exitSuccess and cancel just logs.
	 */
	public void exitGame(final Activity activity, final KPExitCallBack kpExitCallBack) {
		this.kpExitCallBack = kpExitCallBack;
		Clog.d("exitGame", "---------------------调用退出接口");
		// 如果渠道没有退出对话框，则调用kaopu的退出弹窗
		if(QuickSDK.getInstance().isShowExitDialog()) {
			Sdk.getInstance().exit(activity);
		}else{
			// The dialog is built and shown on the UI thread, so exitGame can be called from
			// another thread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							activity);
					builder.setTitle("退出游戏");
					builder.setMessage("亲,您确定要退出游戏?");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Clog.d("exitGame", "beltato exit success....");
									kpExitCallBack.exitSuccess();
								}
							});
					builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Clog.d("exitGame", "beltato exit concel....");
								}
							});
					builder.show();
				}
			});
		}
	}

	/**
	 * This and the following lifecycle methods forward to Sdk and are meant to be called from the
	 * host Activity's matching callbacks.
	 */
	public void onPause(Activity context) {
		Sdk.getInstance().onPause(context);
		Clog.d("onPause", "---------------------调用onPause");
	}

	public void onResume(Activity context) {
		Sdk.getInstance().onResume(context);
		Clog.d("onResume", "---------------------调用onResume");
	}

	public void onRestart(Activity context) {
		Sdk.getInstance().onRestart(context);
		Clog.d("onRestart", "---------------------调用onRestart");
	}

	public void onStop(Activity context) {
		Sdk.getInstance().onStop(context);
		Clog.d("onStop", "---------------------调用onStop");
	}

	public void onDestroy(Activity context) {
		Sdk.getInstance().onDestroy(context);
		Clog.d("onDestroy", "---------------------调用onDestroy");
	}

	/**
	 * Assigned in onCreate and cast to Activity by logoutAccount and onActivityResult, so both
	 * depend on onCreate having run with an Activity.
	 */
	public  Context mContext;

	/**
	 * All notifiers are registered before Sdk.init, so callbacks raised during or after init find
	 * their handlers in place.
	 */
	public void onCreate(Activity context) {
		this.mContext = context;
		Clog.d("onCreate", "---------------------调用onCreate");
		QuickSDK.getInstance().setInitNotifier(QuickAuthListener.getInstance());
		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(com.quicksdk.entity.UserInfo userInfo) {
				UserInfo kpuserInfo = new UserInfo();
				kpuserInfo.setUserid(userInfo.getUID());
				kpuserInfo.setToken(userInfo.getToken());
				Log.v("verbose", "---------------------UserID：" + userInfo.getUID());
				Log.v("verbose", "---------------------Token：" + (userInfo.getToken() == null ? null : "***"));
				// Forwards to the callback stored by the last login or loginDefault call that took
				// the channel path.
				kploginCallBack.onLoginSuccess(kpuserInfo);
				islogin = true;
				Clog.d("onCreate", "---------------------登录成功");
			}

			@Override
			public void onFailed(String message, String trace) {
				Clog.d("onCreate", "---------------------message：" + message);
				Clog.d("onCreate", "---------------------trace：" + trace);
				kploginCallBack.onLoginFailed();
				islogin = false;
				Clog.d("onCreate", "---------------------登录失败");
			}

			@Override
			public void onCancel() {
				kploginCallBack.onLoginCanceled();
				islogin = false;
				Clog.d("onCreate", "---------------------登录取消");
			}
		});
		// Each pay outcome is routed to kppayCallBack, which holds the callback from the latest
		// pay call. The three string arguments are only logged.
		QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
			@Override
			public void onSuccess(String s, String s1, String s2) {
				kppayCallBack.onPaySuccess();
				Clog.d("PayNotifier", "---------------------s:" + s);
				Clog.d("PayNotifier", "---------------------s1:" + s1);
				Clog.d("PayNotifier", "---------------------s2:" + s2);
				Clog.d("PayNotifier", "---------------------支付成功");
			}

			@Override
			public void onFailed(String s, String s1, String s2) {
				kppayCallBack.onPayFailed();
				Clog.d("PayNotifier", "---------------------s:" + s);
				Clog.d("PayNotifier", "---------------------s1:" + s1);
				Clog.d("PayNotifier", "---------------------s2:" + s2);
				Clog.d("PayNotifier", "---------------------支付失败");
			}

			@Override
			public void onCancel(String message) {
				kppayCallBack.onPayCancel();
				Clog.d("PayNotifier", "---------------------s:" + message);
				Clog.d("PayNotifier", "---------------------支付取消");
			}
		});
		// Exit success goes to the callback stored by exitGame; a failed exit triggers nothing.
		QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				kpExitCallBack.exitSuccess();
				Clog.d("onCreate", "---------------------退出成功");
			}

			@Override
			public void onFailed(String s, String s1) {

			}
		});
		// A switch is treated as a logout followed by a pending login. The new UID and token are
		// cached for the next login call, the registered logout callback gets onLogout(false), and
		// islogin is cleared.
		QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier(){
			@Override
			public void onCancel() {
				Clog.d("switch", "---------------------取消切换账号");
			}

			@Override
			public void onFailed(String message, String trace) {
				Clog.d("switch", "---------------------切换账号失败");
			}

			@Override
			public void onSuccess(com.quicksdk.entity.UserInfo userInfo) {
				isSwitchAccountSuccess = true;
				userIDSwitchAccount ="" + userInfo.getUID();
				tokenSwitchAccount ="" + userInfo.getToken();
				Clog.d("switch", "userIDSwitchAccount:"+userIDSwitchAccount);
				Clog.d("switch", "tokenSwitchAccount:"+(tokenSwitchAccount == null ? null : "***"));
				if (KPSuperCallBackManager.getInstance().getKPLogoutCallBack() != null) {
					KPSuperCallBackManager.getInstance().getKPLogoutCallBack().onLogout(false);
				}
				islogin = false;
				Clog.d("switch", "---------------------注销成功");
				Clog.d("switch", "---------------------islogin: " + KPSuperSDK.isLogin());
			}
		});

		// Sends onLogout(false) to the registered logout callback, when there is one, and marks
		// the user logged out. Failure is ignored.
		QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				if (KPSuperCallBackManager.getInstance().getKPLogoutCallBack() != null) {
					KPSuperCallBackManager.getInstance().getKPLogoutCallBack().onLogout(false);
				}
				islogin = false;
				Log.v("verbose", "---------------------注销成功");
				Clog.d("Logout", "---------------------islogin: " + KPSuperSDK.isLogin());
			}

			@Override
			public void onFailed(String s, String s1) {

			}
		});
		// Both values come from the same JSON asset, and init below runs only when neither of them
		// is null.
		product_code = AssetsUtil.getIdByName(context,
				"beltato_DeepChannel_config.json", "product_code");
		product_key = AssetsUtil.getIdByName(context,
				"beltato_DeepChannel_config.json", "product_key");
		Log.e("verbose", "---------------------product_code:" + product_code);
		Log.e("verbose", "---------------------product_key:" + (product_key == null ? null : "***"));

		// If either key is missing, Sdk is never initialized. The failure reaches the game only
		// when auth was called before onCreate, because that is what stores kpauthCallBack.
		if (product_code != null && product_key != null) {
			Sdk.getInstance().init(context, product_code,
					product_key);
			Clog.d("onCreate", "---------------------调用qucik初始化");
			// 在onCreate的生命周期中添加quicksdk对应的生命周期
			Sdk.getInstance().onCreate(context);
		} else {
			Log.v("verbose", "beltato_DeepChannel_config.json读取失败");
			if (kpauthCallBack !=null) {
				kpauthCallBack.onAuthFailed();
			}
		}
	}

	/**
	 * Passes the Activity saved by onCreate, since this method does not receive one itself.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Sdk.getInstance().onActivityResult((Activity)mContext,requestCode, resultCode, data);
		Clog.d("onActivityResult", "---------------------调用onActivityResult");
	}

	/**
	 * Unlike the other forwarders, this one needs no Activity and passes the Intent alone.
	 */
	public void onNewIntent(Intent intent) {
		Sdk.getInstance().onNewIntent(intent);
		Clog.d("onNewIntent", "---------------------调用onNewIntent");
	}

	public void onStart(Activity context) {
		Sdk.getInstance().onStart(context);
		Clog.d("onStart", "---------------------调用onStart");
	}
}
