package com.jallenex.aiaudiotranslate.pay.googlepay;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.google.gson.Gson;
import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.core.http.ApiService;
import com.jallenex.aiaudiotranslate.core.http.HttpCallBack;
import com.jallenex.aiaudiotranslate.dao.PayPurchase;
import com.jallenex.aiaudiotranslate.dao.Purchase;
import com.jallenex.aiaudiotranslate.pay.googlepay.Interface.IConsume;
import com.jallenex.aiaudiotranslate.pay.googlepay.Interface.IPay;
import com.jallenex.aiaudiotranslate.utils.XToastUtils;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

public class GooglePayUtil {

    private static final String TAG = GooglePayUtil.class.getSimpleName();
    /**
     * checkPay reports only SUCCESS and FAIL through the listener.
     */
    public enum Status
    {
        NONE,
        SUCCESS,
        ERROR,
        FAIL,
        AcknowledgeSuccess,
        ConsumeSuccess,
        PENDING;
    }

    public interface CheckBackListener{
        void onCallBack(Status status);
    }

    /**
     * Takes a purchase serialized as PayPurchase JSON; the listener is answered either at once or
     * from the HTTP callback when the server replies.
     */
    public static void checkPay(String orderInfo, final CheckBackListener checkBackListener){
        Log.e(TAG,"checkPay============="+orderInfo);
        Gson gson=new Gson();
        PayPurchase _payPurchase=null;
        try {
            // Any parse exception is swallowed and leaves the object null, which is reported as
            // FAIL below.
            _payPurchase=gson.fromJson(orderInfo, PayPurchase.class);
        }catch (Exception e){

        }
        if(_payPurchase==null){
            checkBackListener.onCallBack(Status.FAIL);
            return;
        }
        // The profile id is used when set, and the account id replaces it otherwise; for purchases
        // launched by GooglePay.reqPay the profile id is the order id. The variable holds
        // whichever was chosen.
        String  obfuscatedAccountId=_payPurchase.getObfuscatedProfileId();
        if(StringUtils.isEmpty(_payPurchase.getObfuscatedProfileId())){
            obfuscatedAccountId=_payPurchase.getObfuscatedAccountId();
        }
        // Rows are keyed by this id, so repeated checks of the same order reuse one row.
        Purchase _purchase = LitePal.where("obfuscatedProfileId = ?",obfuscatedAccountId).findFirst(Purchase.class);

        // A row with id 0 or less counts as unsaved, so a new one is saved with state 0 before the
        // request is sent.
        if(_purchase==null||_purchase.getId()<=0){
            _purchase =new Purchase();
            _purchase.setOrderId(_payPurchase.getOrderId());
            _purchase.setPackageName(_payPurchase.getPackageName());
            _purchase.setProductId(_payPurchase.getProductId());
            _purchase.setState(0);
            _purchase.setPurchaseToken(_payPurchase.getPurchaseToken());
            _purchase.setObfuscatedProfileId(obfuscatedAccountId);
            _purchase.save();
        }else{
            // Only state 1 short-circuits; a row in state 0 or 2 is sent to the server again.
            if(_purchase.getState()==1&&checkBackListener!=null){
                checkBackListener.onCallBack(Status.SUCCESS);
                return;
            }

        }

        Map<String,Object> params=new HashMap<>();
        params.put("isApp",true);

        //判断是否是订阅还是消耗品
        String url="";
        // Subscriptions are checked first and pick the subscription verify endpoint; a product in
        // neither list leaves url empty, and the request is still sent with it.
        for (String str:GoogleSkus.subsSKUS) {
            if(str.equals(_payPurchase.getProductId())){
                url="/api/order/googleOrderVerifySub";
                break;
            }
        }
        if(StringUtils.isEmpty(url)){
            for (String str:GoogleSkus.inAppSKUS) {
                if(str.equals(_payPurchase.getProductId())){
                    url="/api/order/googleOrderVerify";
                    break;
                }
            }
        }

        params.put("url",url);
        try {
            JSONObject obj=new JSONObject();
            obj.put("packageName",_payPurchase.getPackageName());
            obj.put("productId",_payPurchase.getProductId());
            obj.put("token",_payPurchase.getPurchaseToken());
            // The chosen profile or account id is sent as the server's order number.
            obj.put("orderNo",obfuscatedAccountId);
            params.put("data",obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("method","post");

        // The anonymous callback can capture only an effectively final local, and _purchase is
        // reassigned above.
        Purchase finalPurchaseItem = _purchase;
        ApiService.request(params, new HttpCallBack() {
            @Override
            public void onResult(Message msg) {
                Log.e(TAG,msg.toString());
                // A msg.what of 1 is the only success; any other value shows the verify error
                // toast.
                if(msg.what!=1){
                    XToastUtils.error(R.string.googlepay_verify_error);
                }

                // For example, what 1 stores state 1 and reports SUCCESS, while what 0 stores
                // state 2 and reports FAIL, so a later check sends it again.
                finalPurchaseItem.setState(msg.what==1 ? 1 : 2);
                finalPurchaseItem.update(finalPurchaseItem.getId());
                if(checkBackListener!=null){
                    checkBackListener.onCallBack(msg.what==1 ? Status.SUCCESS : Status.FAIL);
                }
            }
        });
    }



    /**
     * Re-verifies a row already saved locally, sending its stored profile id as orderNo; a null or
     * unsaved row is reported as FAIL and no request is made.
     */
    public static void checkPay(Purchase purchase, final CheckBackListener checkBackListener){
        if(purchase==null||purchase.getId()<=0){
           checkBackListener.onCallBack(Status.FAIL) ;
        }else{
            if(purchase.getState()==1&&checkBackListener!=null){
                checkBackListener.onCallBack(Status.SUCCESS);
                return;
            }

            Map<String,Object> params=new HashMap<>();
            params.put("isApp",true);


            //判断是否是订阅还是消耗品
            String url="";
            for (String str:GoogleSkus.subsSKUS) {
                if(str.equals(purchase.getProductId())){
                    url="/api/order/googleOrderVerifySub";
                    break;
                }
            }
            if(StringUtils.isEmpty(url)){
                for (String str:GoogleSkus.inAppSKUS) {
                    if(str.equals(purchase.getProductId())){
                        url="/api/order/googleOrderVerify";
                        break;
                    }
                }
            }

            params.put("url",url);
            try {
                JSONObject obj=new JSONObject();
                obj.put("packageName",purchase.getPackageName());
                obj.put("productId",purchase.getProductId());
                obj.put("token",purchase.getPurchaseToken());
                obj.put("orderNo",purchase.getObfuscatedProfileId());
                params.put("data",obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params.put("method","post");

            ApiService.request(params, new HttpCallBack() {
                @Override
                public void onResult(Message msg) {
                    Log.e(TAG,msg.toString());
                    if(msg.what!=1){
                        XToastUtils.error(R.string.googlepay_verify_error);
                    }

                    // Updates the passed row in memory and in the database with the same 1 or 2
                    // rule as the JSON overload.
                    purchase.setState(msg.what==1 ? 1 : 2);
                    purchase.update(purchase.getId());
                    if(checkBackListener!=null){
                        checkBackListener.onCallBack(msg.what==1 ? Status.SUCCESS : Status.FAIL);
                    }
                }
            });


        }

    }

    //获取错误消息
    public static String getErrMsg(int rspCode)
    {
        // Unlisted codes fall to the default, e.g. 99 gives text containing 返回值为99.
        switch (rspCode)
        {
            case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                return "连接超时，且自动重连超过最大值";
            case BillingClient.BillingResponseCode.USER_CANCELED:
                return "用户取消支付";
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                return "网络连接断开";
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                return "所请求的类型不支持 Google Play 结算服务API 版本";
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                return "请求的商品已不再出售";
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                return "提供给 API 的参数无效。此错误也可能说明应用未针对结算服务正确签名或设置，或者在其清单中缺少必要的权限";
            case BillingClient.BillingResponseCode.ERROR:
                return "API 操作期间出现严重错误";
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                return "未能购买，因为已经拥有此商品";
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                return "未能消费，因为尚未拥有此商品";
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                return "Play 商店服务现在未连接，需要开启加速器或play商店正在更新";
            case BillingClient.BillingResponseCode.OK:
                return "成功";
                case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                return "当前设备上的 Play 商店不支持请求的功能";
            default:
                return "返回值为" + rspCode + "；不知道是啥错误";
        }
    }



    public static void payFailed(Context context, String orderId, int rspCode,String failInfo) {
        // An empty failInfo is replaced by getErrMsg text, e.g. USER_CANCELED gives 用户取消支付.
        if(StringUtils.isEmpty(failInfo)){
            failInfo=  GooglePayUtil.getErrMsg(rspCode);
        }
        Logger.iTag(TAG,"支付失败：rspCode=" + rspCode+";failInfo="+failInfo);


        Map<String,Object> params=new HashMap<>();
        params.put("isApp",true);
        params.put("url","/api/order/orderClientLog");
        try {
            JSONObject obj=new JSONObject();
            obj.put("orderNo",orderId);
            obj.put("logInfo",failInfo);
            params.put("data",obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("method","post");

        // Posted with a null callback, so the server's reply is never checked.
        ApiService.request(params,null);
    }



    //支付失败回调
    public static void callFailPayCb(boolean isOk, int rspCode, String errMsg,IPay cb)
    {
        // A null callback is skipped silently; otherwise cb gets isOk plus a JSON string such as
        // {"rspCode":3,"msg":"x"} built from the arguments.
        if(cb == null)
            return;

        try
        {
            JSONObject result = new JSONObject();
            result.put("rspCode", rspCode);
            result.put("msg", errMsg);

            String str = result.toString();
            cb.PayCb(isOk, str);
        }
        catch (JSONException ex)
        {
            //well, 什么都不能做 ?!
        }
    }

    //消耗失败回调
    public static void callFailConsumeCb(boolean isOk, int rspCode, String errMsg, IConsume cb)
    {
        // Same shape as the pay helper, delivered through ConsumeCb instead.
        if(cb == null)
            return;

        try
        {
            JSONObject result = new JSONObject();
            result.put("rspCode", rspCode);
            result.put("msg", errMsg);

            String str = result.toString();
            cb.ConsumeCb(isOk, str);
        }
        catch (JSONException ex)
        {
            //well, 什么都不能做 ?!
        }
    }

}
