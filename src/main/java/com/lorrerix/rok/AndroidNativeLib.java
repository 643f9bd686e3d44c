/*
 * Gives a Unity game Android helpers it cannot reach itself: app version lookup, toasts, launcher
 * shortcuts, the clipboard, memory and advertising-ID queries, a store details intent, a progress
 * dialog, and WeChat login. The WeChat path runs in stages. WXRegisterApp creates the shared
 * static api once, WXLogin sends an auth request through it, and WXUserInfo or WXCheckToken call
 * the WeChat HTTP API through requestData. requestData fetches on a new background thread and
 * hands the body to an HttpCallBackListener. Those callbacks parse it with getPlayerInfo or
 * getTokenCheckResult, then pass JSON to the Unity object SDKTrackerCallbacks through
 * UnitySendMessage, or to the caller's listener. Several methods post their work to the UI thread
 * with runOnUiThread.
 */
package com.lorrerix.rok;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.identifier.AdvertisingIdClient.Info;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidNativeLib {
	
	public static final String TAG  = "AndroidNativeLib";
	private static AndroidNativeLib _instance = null;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call; the
	 * class keeps no per-instance state.
	 */
	public static AndroidNativeLib getInstance(){
		if(_instance == null){
			_instance = new AndroidNativeLib();
		}
		return _instance;
	}
	
	/**
	 * Reads versionName from this app's own PackageInfo; if the lookup or anything else throws,
	 * the error is printed and the empty string is returned.
	 */
	public String getGameVersion(Activity activity){
		String versionName = "";
    	try {  		
    		 PackageManager manager;
             PackageInfo info = null;
             manager = activity.getPackageManager();
             try {
            	 info = manager.getPackageInfo(activity.getPackageName(), 0);
                  versionName = info.versionName;
             } catch (NameNotFoundException e) {
                  e.printStackTrace();
             }
    	 }catch(Throwable e){
    		 e.printStackTrace();
    	 }
    	return versionName;
    }
	/**
	 * Does the same lookup as getGameVersion but returns the integer versionCode as text, e.g. 42
	 * becomes "42", or "" on failure.
	 */
	public String getGameVersionCode(Activity activity){
		String versionCode = "";
    	try {  		
    		 PackageManager manager;
             PackageInfo info = null;
             manager = activity.getPackageManager();
             try {
            	 info = manager.getPackageInfo(activity.getPackageName(), 0);
                  versionCode = String.valueOf(info.versionCode);
             } catch (NameNotFoundException e) {
                  e.printStackTrace();
             }
    	 }catch(Throwable e){
    		 e.printStackTrace();
    	 }
    	return versionCode;
	}
    /**
     * length goes straight to Toast, so callers pass Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     * Nothing is posted to the UI thread here, so the calling thread must be able to show a Toast.
     */
    public void showToast(Activity activity,String infomation,int length){
    	Toast.makeText(activity, infomation, length).show();
    }
    
    public static final String ACTION_ADD_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";
    public static final String ACTION_DEL_SHORTCUT = "com.android.launcher.action.UNINSTALL_SHORTCUT";
    /**
     * icon is a drawable resource name, not an ID: getIdentifier looks it up in this package and
     * yields 0 when no such drawable exists.
     */
    public void addShortcut(Activity activity, String shortName, String icon){
    	Intent shortcut = new Intent(ACTION_ADD_SHORTCUT);
		Resources resource = activity.getResources();
		
		// Asks the launcher not to create a second shortcut with the same name.
		shortcut.putExtra("duplicate",false);    
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortName);
        Parcelable ico = Intent.ShortcutIconResource.fromContext(activity,
        		resource.getIdentifier(icon,"drawable", activity.getPackageName()));    
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, ico);  
        // The shortcut launches the calling activity's own class as a launcher entry in a new
        // task.
        Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.setClass(activity.getApplicationContext(), activity.getClass());
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);    
        activity.sendBroadcast(shortcut);
    }
    
    /**
     * Finds a running process whose name contains both "launcher" and "android", keeping the last
     * match, and queries that launcher's favorites provider for rows whose title equals
     * shortcutName. Returns false when no such process runs, the query returns null, or no row
     * matches.
     */
    public boolean hasShortCut(Activity activity, String shortcutName) {
        String launcherPkgName = null;
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> processes=am.getRunningAppProcesses();
        for (RunningAppProcessInfo pi : processes) {
        	String pkgName = pi.processName;
        	if (pkgName.contains("launcher") && pkgName.contains("android")) {
        		launcherPkgName = pkgName;
        	}	
        }
        if(null == launcherPkgName) {
        	return false;
        }
        String uriStr;

        uriStr = "content://" + launcherPkgName + ".settings/favorites?notify=true";
        ContentResolver resolver = activity.getContentResolver();
        Uri uri = Uri.parse(uriStr);

        Cursor cursor = resolver.query(uri, null, "title=?", new String[]{shortcutName}, null);
        if (cursor == null) {
            return false;
        }
        if (cursor.getCount() > 0) {
            // The cursor is closed on both the match and the no-match paths before returning.
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    
	/**
	 * The clip is set on the UI thread. str is final so the posted Runnable can still read it
	 * after this method returns.
	 */
	public void CopyTextToClipboard (final Activity activity, final String str)
	{
		activity.runOnUiThread(new Runnable(){
			
			public void run(){
				ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
				// rokTextClip is only the clip's label; the copied text is str.
				ClipData clip = ClipData.newPlainText("rokTextClip", str);
				clipboard.setPrimaryClip(clip);
			}
		});
	}
	
	/**
	 * Returns the system's available memory in KiB. availMem is in bytes, and shifting right by 10
	 * divides by 1024, so 2147483648 bytes gives 2097152. The int cast holds values up to about 2
	 * TiB.
	 */
	public int getAvailMem(Activity activity) {
		ActivityManager am = (ActivityManager)activity.getSystemService(Service.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		return (int) (mi.availMem >> 10);
	}
	
	/**
	 * getAdvertisingIdInfo blocks on a service call, so this belongs off the UI thread. Any
	 * Throwable, including a missing library class, is printed and "" is returned.
	 */
	public String getAdvertisingId(Activity activity){
		Info adInfo = null;
		try {
			adInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		String id = "";
		if(adInfo != null) id = adInfo.getId();
		return id;
	}
	/**
	 * Opens this app's details page, built from its package name, in the app with package
	 * com.farsitel.bazaar using ACTION_EDIT. startActivity needs that package installed to resolve
	 * the intent.
	 */
	public void startBazaarIntents(final Activity activity) {
			activity.runOnUiThread(new Runnable() { 
			public void run(){ 
	        Intent intent = new Intent(Intent.ACTION_EDIT);
	        intent.setData(Uri.parse("bazaar://details?id=" + activity.getPackageName()));        
	        intent.setPackage("com.farsitel.bazaar");
	        activity.startActivity(intent);
			}
		});
	}
	
	private int getSystemVersion() {  
	    return android.os.Build.VERSION.SDK_INT;  
	}

	
	/**
	 * WX_APP_ID is used both to create and to register api. WX_API_BASE is the prefix of every
	 * HTTP URL built below.
	 */
	public static String WX_APP_ID = "YOUR_WX_APP_ID";
	public static String WX_API_BASE = "https://api.weixin.qq.com/";
    public static String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    /**
     * Set by WXRegisterApp on the UI thread and read by WXLogin; it is null until registration has
     * run.
     */
    public static IWXAPI api = null;
    public static String WX_CODE = null;
    
    /**
     * Creates and registers api only while it is still null, so repeated calls keep the first
     * instance.
     */
    public static void WXRegisterApp(){
    	UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			
			public void run(){
				if (api == null) {
					//通过WXAPIFactory工厂，获取IWXAPI的实例  
			        api = WXAPIFactory.createWXAPI(UnityPlayer.currentActivity, WX_APP_ID);
			        //将应用的appId注册到微信  
			        api.registerApp(WX_APP_ID);
				}
			}
		});
    }
    
    public static void WXLogin(){
    	UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			
			public void run(){
				// 先注册
				WXRegisterApp();

		        if (api.isWXAppInstalled()) {
			        final SendAuth.Req req = new SendAuth.Req();
			        // Requests the snsapi_userinfo scope; state is a fixed tag carried with the
			        // auth request.
			        req.scope = "snsapi_userinfo";
			        req.state = "roktap_wx_login";
			        api.sendReq(req);
			     } else{
	                Toast.makeText(UnityPlayer.currentActivity, "您没有安装微信。", Toast.LENGTH_SHORT).show();  
	            }  
			}
		});
    }
    
    /**
     * Fetches the profile for token and openID. A successful fetch goes through getPlayerInfo,
     * which sends the parsed profile or its error JSON to Unity as getWXUserInfo. A failed request
     * sends {"errcode":-1,"errmsg":...} under the same name.
     */
    public static void WXUserInfo(final String token, final String openID){
    	UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			
			public void run(){
				//access_token操作的API:https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID
				String url = WX_API_BASE + "sns/userinfo?access_token="+token+"&openid="+openID;
				// requestData starts its own thread, so both callbacks below run on that
				// background thread, not the UI thread.
				requestData(url, new HttpCallBackListener() {
					
                    @Override
                    public void onFinish(String response) {
                    	Log.d(TAG, "WXLogin finished!");
                    	getPlayerInfo(response, new HttpCallBackListener() {
            				
            				
            				@Override
            				public void onFinish(String response) {
            					UnitySendMessage("getWXUserInfo", response);
            				}

            				
            				@Override
            				public void onError(Throwable e) {
            					JSONObject jsData = new JSONObject();
            					try{
            						// errcode -1 marks a local failure, the same value
            						// getPlayerInfo uses for parse errors.
            						jsData.put("errcode", -1);
            						jsData.put("errmsg", e.getMessage());
            					}catch(Throwable e1){
            						e1.printStackTrace();
            					}
            					UnitySendMessage("getWXUserInfo", jsData.toString());
            				}
            			});
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                    	Log.d(TAG, "requestData error:" + e.toString());
                    	JSONObject jsData = new JSONObject();
    					try{
    						jsData.put("errcode", -1);
    						jsData.put("errmsg", e.getMessage());
    					}catch(Throwable e1){
    						e1.printStackTrace();
    					}
    					UnitySendMessage("getWXUserInfo", jsData.toString());
                    }
                }); 
			}
		});
    }
    
    /**
     * Checks token for openID via sns/auth. listener receives a JSON object holding only the
     * errcode from getTokenCheckResult, e.g. {"errcode":0} for a zero reply or {"errcode":-1} for
     * an unparsable one. Request failures go to listener.onError instead, and a null listener
     * means the result is only logged.
     */
    public static void WXCheckToken(final String token, final String openID, final HttpCallBackListener listener){
    	UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			
			public void run(){
				//access_token操作的API:https://api.weixin.qq.com/sns/auth?access_token=ACCESS_TOKEN&openid=OPENID
				String url = WX_API_BASE + "sns/auth?access_token="+token+"&openid="+openID;
				requestData(url, new HttpCallBackListener() {
					
                    @Override
                    public void onFinish(String response) {
                    	Log.d(TAG, "WXCheckToken finished!");
                    	int errcode = getTokenCheckResult(response);
                    	
                    	if (listener != null) {
                    		try {
								JSONObject jb = new JSONObject();
								jb.put("errcode", errcode);
								listener.onFinish(jb.toString());
							} catch (JSONException e) {
								e.printStackTrace();
							}
        				}
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                    	// A request failure is logged and passed on to the caller's listener.
                    	Log.d(TAG, "requestData error:" + e.toString());
                    	if (listener != null) {
                    		listener.onError(e);
                    	}
                    }
                });  
			}
		});
    }
    
    /**
     * Result callbacks shared by requestData, getPlayerInfo and WXCheckToken. onFinish receives a
     * response body or a result JSON string, and onError receives the failure.
     */
    public interface HttpCallBackListener {
        
        void onFinish(String response);
        void onError(Throwable e);
}
    
    /**
     * Parses a profile reply, with errcode defaulting to 0 when the reply has none. With errcode
     * 0, every field read below must exist, or the exception turns into errcode -1 with its
     * message. Errors reach listener.onFinish as {"errcode":N,"errmsg":...}, successes as
     * nickname, unionid and openid; sex is only logged.
     */
    static void getPlayerInfo(String data, HttpCallBackListener listener){
        String nickname = "", unionid = "", openid = "";
        int sex = 0;
        int errcode = 0;
        String errmsg = "";
        try {
            JSONObject job = new JSONObject(data);
            if (job.has("errcode")) {
              errcode = job.getInt("errcode");
            }
            if (job.has("errmsg")) {
              errmsg = job.getString("errmsg");
            }
            if (errcode == 0) {
                nickname = job.getString("nickname");
                unionid = job.getString("unionid");
                openid = job.getString("openid");
                sex = job.getInt("sex");
                // read only to require these fields; a missing one fails parsing
                job.getString("province");
                job.getString("city");
                job.getString("country");
                job.getString("headimgurl");
            }
		} catch (Throwable e) {
			errcode = -1;
			errmsg = e.getMessage();
		}
        
        if(errcode != 0){
          Log.d(TAG, "getPlayerInfo error:" + errmsg);
          try {
			JSONObject jb = new JSONObject();
			jb.put("errcode", errcode);
			jb.put("errmsg", errmsg);
			listener.onFinish(jb.toString());
		} catch (Throwable e) {
			e.printStackTrace();
		}
        }else{
        	// An empty unionid sends nothing to listener, so the caller gets no callback for that
        	// reply.
        	if (!unionid.equals("")) {
        		Log.i(TAG, "nickname:" + nickname + ",unionid:" + unionid + ",openid:" + openid + ",sex:" + sex);
        		if (listener != null) {
        			try {
						JSONObject jb = new JSONObject();
						jb.put("nickname", nickname);
						jb.put("unionid", unionid);
						jb.put("openid", openid);
						listener.onFinish(jb.toString());
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}
        	}
        }
	}
    
    /**
     * Returns the errcode of a token-check reply. Both errcode and errmsg must be present, because
     * a missing one or bad JSON yields -1; nonzero results are logged with errmsg.
     */
    static int getTokenCheckResult(String data){
        int errcode = 0;
        String errmsg = "";
        try {
            JSONObject job = new JSONObject(data);
            errcode = job.getInt("errcode");
            errmsg = job.getString("errmsg");
        } catch (Throwable e) {
        	errcode = -1;
			errmsg = e.getMessage();
        }

        if(errcode != 0){
            Log.d(TAG, "getTokenCheckResult error:" + errmsg);
        }
        return errcode;
    }
    
    /**
     * Calls method fun with data on the Unity GameObject named SDKTrackerCallbacks, so that object
     * must exist in the running scene.
     */
    public static void UnitySendMessage(String fun, String data){
		UnityPlayer.UnitySendMessage("SDKTrackerCallbacks", fun, data);
	}
	
	/**
	 * Performs a GET on urlStr on a new thread with 8000 ms connect and read timeouts and reports
	 * to listener, which may be null. A 200 reply's body goes to onFinish. Any other status
	 * reaches onError as an IOException such as "HTTP 404". Any throw, including one from onFinish
	 * itself, also goes to onError.
	 */
	public static void requestData(final String urlStr, final HttpCallBackListener listener){
        new Thread(new Runnable(){
			
			public void run(){
				HttpURLConnection connection = null;
                try {
                    // trim drops surrounding whitespace before parsing, so a URL with a leading
                    // space still opens.
                    URL url = new URL(urlStr.trim());
                    connection = (HttpURLConnection)url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    int responseCode = connection.getResponseCode();
                    // Any non-200 status is logged and reaches the listener's onError.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        InputStream in = connection.getInputStream();
                        String response = getStringFromInputStream(in);
                        if (listener != null) {
                            listener.onFinish(response);
                        }
                    } else {
                        Log.d(TAG, "requestData 访问失败: " + responseCode);
                        if (listener != null) {
                            listener.onError(new IOException("HTTP " + responseCode));
                        }
                    }
                } catch (Throwable e) {
                    if (listener != null) {
                        listener.onError(e);
                    }
                } finally {
                    // disconnect runs on every path, including failures after the connection
                    // opened.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
			}
		}).start();
    }
    
    /**
     * Reads is to its end in 1024-byte chunks and decodes the bytes with the platform default
     * charset. is is closed after a full read, but not if read throws.
     */
    public static String getStringFromInputStream(InputStream is)
    throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        while ((len = is.read(buffer)) != -1) {
            baos.write(buffer, 0, len);
        }
        is.close();
        String result = baos.toString();
        baos.close();
        return result;
    }
    
    /**
     * Shows a non-cancelable dialog over Unity's current activity and returns it so the caller can
     * dismiss it later; returns null if creating or showing it throws. Nothing is posted to the UI
     * thread, so the caller must already be on it.
     */
    public static ProgressDialog showProgressDialog(String title, String msg) {  
        ProgressDialog dialog = null;  
        try{  
            dialog = new ProgressDialog(UnityPlayer.currentActivity);   
            dialog.setTitle(title);   
            dialog.setMessage(msg);   
            dialog.setCancelable(false);   
            dialog.show();   
        }catch(Exception e){  
            e.printStackTrace();  
        }  
        return dialog;  
    }
}
