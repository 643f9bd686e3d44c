/*
 * Turns a payment request into a numeric charging point and a purchase count. getWaresId and
 * getCount read the private goodsId and count fields of PayParams by reflection. Depending on the
 * parsed JAR_VERSION, they either parse those strings directly or look the goods id up in the
 * custom pay-name table from AssetsReader.readCustomJson. That table is a JSON array of objects
 * with goodsid, num, count and price keys. Every lookup re-reads the asset and returns the first
 * matching entry.
 */
package com.telmerio.QuickSDK;

import android.app.Activity;

import com.beltato.supersdk.api.KPSuperConstants;
import com.beltato.supersdk.model.params.PayParams;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChargingPointManager {
    public static int getWaresId(Activity activity, PayParams payParams) throws NoSuchFieldException, NoSuchMethodException, InvocationTargetException, IllegalAccessException, InstantiationException {
        int num;

        // setAccessible below lets the private field be read. A class without goodsId makes
        // getDeclaredField throw NoSuchFieldException to the caller, and the field must hold a
        // String or the cast throws.
        Field field = payParams.getClass().getDeclaredField("goodsId");
        if (field==null){
            num = getWaresidByAmount(activity, payParams.getAmount());
        }else{
            field.setAccessible(true);
            String goodsId = (String)field.get(payParams);
            Clog.d("getWaresId", "goodsId：" + goodsId);

            // The comparison is numeric: "2.9" or "3.0" parse goodsId directly, so "12" gives 12,
            // while "2.10" parses as 2.1 and takes the table lookup, which gives -1 when nothing
            // matches.
            if(Double.parseDouble(KPSuperConstants.JAR_VERSION)>=2.9){
                num = Integer.parseInt(goodsId);
            }else{
                num = getWaresidByGoodsId(activity,goodsId);
            }
        }


        return num;
    }



    public static int getCount(Activity activity, PayParams payParams) throws NoSuchFieldException, NoSuchMethodException, InvocationTargetException, IllegalAccessException, InstantiationException {
        int count;

        Field field = payParams.getClass().getDeclaredField("goodsId");
        if (field==null){
            count = getWaresidByAmount(activity, payParams.getAmount());
        }else{
            // goodsId only chose the branch; the count itself comes from the declared count field,
            // also cast to String.
            field = payParams.getClass().getDeclaredField("count");
            field.setAccessible(true);
            String strNum = (String)field.get(payParams);
            Clog.d("getWaresId", "count：" + strNum);

            if(Double.parseDouble(KPSuperConstants.JAR_VERSION)>=2.9){
                // For example, count "3" gives 3. On older versions the count comes from the table
                // entry whose goodsid equals payParams.getGoodsId().
                count = Integer.parseInt(strNum);
            }else{
                count = getCountByGoodsId(activity,payParams.getGoodsId());
            }
        }


        return count;
    }

    public static int getWaresidByGoodsId(Activity context, String goodsId){
        int result = -1;
        //从asset文件夹给customjosn对象赋值
        String customJson = AssetsReader.readCustomJson(context);
        if (customJson == null) return result;
        //解析json，若goodsId和customjson中的goodsid相等，返回json中的num,num为自定义计费点
        try {
            JSONArray jsonArray = new JSONArray(customJson);
            Clog.d("pay_getWaresidByGoodsId",  "获取自定义支付的商品名称的json字段为:"+customJson);
            Clog.d("pay_getWaresidByGoodsId",  "jsonArray.length():"+jsonArray.length());
            for(int i=0;i<jsonArray.length();i++){
                JSONObject entry = (JSONObject)jsonArray.get(i);
                // Matching is exact string equality, and the first match wins. An entry without
                // num throws JSONException, which is caught below and yields -1.
                if(entry.getString("goodsid").equals(goodsId)){
                    Clog.d("pay_getWaresidByGoodsId", "payParams.num" + entry.getInt("num"));
                    return entry.getInt("num");
                }
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return result;
    }

    public static int getCountByGoodsId(Activity context, String goodsId){
        int result = -1;
        //从asset文件夹给customjosn对象赋值
        String customJson = AssetsReader.readCustomJson(context);
        if (customJson == null) return result;
        //解析json，若goodsId和customjson中的goodsid相等，返回json中的count
        try {
            JSONArray jsonArray = new JSONArray(customJson);
            Clog.d("pay_getCountByGoodsId",  "获取自定义支付的商品名称的json字段为:"+customJson);
            Clog.d("pay_getCountByGoodsId",  "jsonArray.length():"+jsonArray.length());
            for(int i=0;i<jsonArray.length();i++){
                JSONObject entry = (JSONObject)jsonArray.get(i);
                if(entry.getString("goodsid").equals(goodsId)){
                    // The log argument is built even when logging is off, so a matching entry
                    // without num makes this method return -1.
                    Clog.d("pay_getCountByGoodsId", "payParams.num" + entry.getInt("num"));
                    return entry.getInt("count");
                }
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return result;
    }

    /**
     * Price must equal amount exactly as a double, e.g. JSON 6 matches 6.0. Gives 0, not -1, when
     * nothing matches.
     */
    public static int getWaresidByAmount(Activity context, double amount) {
        int result = 0;
        //从asset文件夹给customjosn对象赋值
        String customJson = AssetsReader.readCustomJson(context);
        if (customJson == null) return result;
        //解析json，若对应的amount和customjson中的price相等，num就为json中的num,num为自定义计费点
        try {
            JSONArray jsonArray = new JSONArray(customJson);
            Clog.d("pay_getWaresidByAmount",  "获取自定义支付的商品名称的json字段为:"+customJson);
            Clog.d("pay_getWaresidByAmount",  "jsonArray.length():"+jsonArray.length());
            for(int i=0;i<jsonArray.length();i++){
                JSONObject entry = (JSONObject)jsonArray.get(i);
                // getDouble also converts numeric strings, so a price of "6" and a price of 6 both
                // match an amount of 6.0.
                if(entry.getDouble("price")==amount){
                    Clog.d("pay_getWaresidByAmount", "payParams.num" + entry.getInt("num"));
                    return entry.getInt("num");
                }
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return result;
    }

    public static String getCountByAmount(Activity context, double amount) {
        // An empty string, not null, stands for no match, a missing asset or bad JSON.
        String result = "";
        //从asset文件夹给customjosn对象赋值
        String customJson = AssetsReader.readCustomJson(context);
        if (customJson == null) return result;
        //解析json，若对应的amount和customjson中的price相等，返回json中的count
        try {
            JSONArray jsonArray = new JSONArray(customJson);

            for(int i=0;i<jsonArray.length();i++){
                JSONObject entry = (JSONObject)jsonArray.get(i);
                if(entry.getDouble("price")==amount){
                    // Both log lines read num even when logging is off, so a match without num
                    // ends in the handler and returns "". A numeric count such as 2 comes back as
                    // "2".
                    Clog.d("pay", "pay_getCountByAmount" + entry.getInt("num"));
                    Clog.d("pay", "pay_getCountByAmount" + entry.getString("num"));
                    return entry.getString("count");
                }
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return result;
    }

}
