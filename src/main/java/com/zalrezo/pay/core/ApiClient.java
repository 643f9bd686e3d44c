package com.zalrezo.pay.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.beltato.supersdk.api.KPSuperSDK;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.pay.callback.http.GetHelpCallBack;
import com.zalrezo.pay.model.response.UCResultWrapper;
import com.zalrezo.pay.model.response.UserHelpResult;
import com.zalrezo.pay.util.LogUtil;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK server's client. A call is a form POST to the server address in the SDK's settings,
 * made on its own thread; the answer is a UCResultWrapper whose Data is handed to the main
 * thread when Success is true, and any other outcome is a failure.
 */
public enum ApiClient {
    INSTANCE;

    /** What a call hands back on the main thread. */
    public interface Answer<T> {
        void onSuccess(T data);

        /** message: the server's ErrorMessage, or null when the server did not answer. */
        void onFailure(String message);
    }

    /** A call under way; once cancelled its answer is dropped. */
    public static final class Call {
        private volatile boolean cancelled;

        public void cancel() {
            cancelled = true;
        }
    }

    /**
     * Asks the server at path with params; dataType is the type of the answer's Data.
     */
    public <T> Call post(final Context context, final String path, final Map<String, String> params,
                         final Type dataType, final Answer<T> answer) {
        final Call call = new Call();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final UCResultWrapper<T> result = request(context, path, params, dataType);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (call.cancelled) return;
                        if (result != null && Boolean.TRUE.equals(result.getSuccess())) {
                            answer.onSuccess(result.getData());
                        } else {
                            answer.onFailure(result == null ? null : result.getErrorMessage());
                        }
                    }
                });
            }
        }).start();
        return call;
    }

    /** The server's answer, or null when there is none. */
    private <T> UCResultWrapper<T> request(Context context, String path, Map<String, String> params, Type dataType) {
        HttpURLConnection connection = null;
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            connection = (HttpURLConnection) new URL(KPSuperSDK.getServerUrl(context) + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LogUtil.e(path + ": HTTP " + connection.getResponseCode());
                return null;
            }
            UCResultWrapper<T> result = new Gson().fromJson(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8),
                    TypeToken.getParameterized(UCResultWrapper.class, dataType).getType());
            if (result != null && !Boolean.TRUE.equals(result.getSuccess())) {
                LogUtil.e(path + ": " + result.getErrorMessage());
            }
            return result;
        } catch (Exception e) {
            LogUtil.e(path + ": " + e);
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Asks for the help centre's entries.
     */
    public void getUserHelp(Context context, final GetHelpCallBack callBack) {
        post(context, "api/help/list", new HashMap<String, String>(), UserHelpResult[].class,
                new Answer<UserHelpResult[]>() {
                    @Override
                    public void onSuccess(UserHelpResult[] helps) {
                        callBack.onGetSuccess(helps);
                    }

                    @Override
                    public void onFailure(String message) {
                        callBack.onGetFailed();
                    }
                });
    }
}
