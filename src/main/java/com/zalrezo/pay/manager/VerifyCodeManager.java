package com.zalrezo.pay.manager;

import android.content.Context;

import com.beltato.supersdk.utils.ToastUtil;
import com.beltato.supersdk.utils.resloader.ReflectResource;
import com.zalrezo.pay.core.ApiClient;
import com.zalrezo.pay.util.CLog;
import com.zalrezo.pay.util.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The account requests: phone codes (sent by text message), binding a phone, the password and
 * the VIP butler's morning call. A failure toasts the server's message (or a network error); the
 * answers of a code check and of a binding go to RequestManager's callbacks.
 */
public class VerifyCodeManager {
    private static VerifyCodeManager instance;
    /** The type of the code last sent to each phone, which a check of that phone's code names. */
    private final Map<String, Integer> sentTypes = new HashMap<String, Integer>();

    public static synchronized VerifyCodeManager getInstance() {
        if (instance == null) instance = new VerifyCodeManager();
        return instance;
    }

    /**
     * Has the server send a code of a type to phone: 2 to bind it, 3 for a password change, 5 to
     * check the bound phone before a new binding. from names the asking screen in the log.
     */
    public void requestCheckCode(final Context context, String phone, int type, final String from) {
        sentTypes.put(phone, type);
        Map<String, String> params = params("phone", phone);
        params.put("type", String.valueOf(type));
        call(context, "api/code/send", params, new Runnable() {
            @Override
            public void run() {
                CLog.d(from, "code sent");
                ToastUtil.showToast(string(context, "beltato_code_sent"), context);
            }
        }, null);
    }

    /**
     * Checks code against the code last sent to phone; the answer goes to RequestManager's
     * CheckPhoneNumCallBack. way 2 is the check by phone, the only one this SDK has.
     */
    public void checkPhoneCode(Context context, String phone, String code, int way) {
        Integer type = sentTypes.get(phone);
        Map<String, String> params = params("phone", phone);
        params.put("code", code);
        params.put("type", String.valueOf(type));
        call(context, "api/code/check", params, new Runnable() {
            @Override
            public void run() {
                RequestManager.getInstance().getCheckPhoneNumCallBack().checkSuccess();
            }
        }, new Runnable() {
            @Override
            public void run() {
                RequestManager.getInstance().getCheckPhoneNumCallBack().checkFailure();
            }
        });
    }

    /**
     * Binds phone to the signed-in user with the code sent to it for binding; the answer goes to
     * RequestManager's BindTelCallBack. way 2 is the check by phone.
     */
    public void bindTel(Context context, String phone, String code, int way) {
        Map<String, String> params = params("phone", phone);
        params.put("code", code);
        call(context, "api/user/bindphone", params, new Runnable() {
            @Override
            public void run() {
                RequestManager.getInstance().getBindTelCallBack().Success();
            }
        }, new Runnable() {
            @Override
            public void run() {
                RequestManager.getInstance().getBindTelCallBack().Failure();
            }
        });
    }

    /**
     * Changes the signed-in user's password, with the password-change code sent to their bound
     * phone; success toasts and closes the password change.
     */
    public void modifyPassword(final Context context, String code, String password) {
        Map<String, String> params = params("code", code);
        params.put("password", password);
        call(context, "api/user/password", params, new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(string(context, "beltato_password_changed"), context);
                DialogManager.getInstance().closeModifyPwdDialog();
            }
        }, null);
    }

    /**
     * Saves the morning call (JSON with CallTime, WeekDay and IsOpen) of the butler privilege
     * privilegeId.
     */
    public void setMorningCall(final Context context, String privilegeId, String morningCall) {
        Map<String, String> params = params("privilegeId", privilegeId);
        params.put("morningCall", morningCall);
        call(context, "api/privilege/morningcall", params, new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(string(context, "beltato_set_success"), context);
            }
        }, null);
    }

    /** Parameters with the signed-in user's openid and one more. */
    private static Map<String, String> params(String key, String value) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("openid", String.valueOf(UserUtil.getLoginResult().getOpenid()));
        params.put(key, String.valueOf(value));
        return params;
    }

    private static void call(final Context context, String path, Map<String, String> params,
                             final Runnable success, final Runnable failure) {
        ApiClient.INSTANCE.post(context, path, params, Object.class, new ApiClient.Answer<Object>() {
            @Override
            public void onSuccess(Object data) {
                success.run();
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.showToast(message != null ? message : string(context, "beltato_network_error"), context);
                if (failure != null) failure.run();
            }
        });
    }

    private static String string(Context context, String name) {
        return ReflectResource.getInstance(context).getString(name);
    }
}
