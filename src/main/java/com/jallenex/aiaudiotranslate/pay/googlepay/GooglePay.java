/*
 * Exposes Google Play billing to the app by forwarding connection, lifecycle, product queries,
 * purchase and history queries, and the auto consume and acknowledge switches to one static PayMgr
 * shared by every instance. build must run before connect, since connect hands the stored Activity
 * to the manager. reqPay parses an order JSON and launches the billing flow. It uses cached
 * SkuDetails when they exist; otherwise it first queries the SKU and launches from the query
 * callback. Failures reach the IPay callback as a JSON string. After onDestroy clears the manager,
 * the null-guarded calls do nothing until connect creates a new one.
 */
package com.jallenex.aiaudiotranslate.pay.googlepay;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.jallenex.aiaudiotranslate.pay.googlepay.Interface.IConn;
import com.jallenex.aiaudiotranslate.pay.googlepay.Interface.IConsume;
import com.jallenex.aiaudiotranslate.pay.googlepay.Interface.IGoogleLifecycle;
import com.jallenex.aiaudiotranslate.pay.googlepay.Interface.IGooglePay;
import com.jallenex.aiaudiotranslate.pay.googlepay.Interface.IHistory;
import com.jallenex.aiaudiotranslate.pay.googlepay.Interface.IPay;
import com.xuexiang.xutil.common.logger.Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GooglePay implements IGooglePay,IGoogleLifecycle
{


    private static final String TAG = "GooglePay";
    /**
     * Replaced on every build call, so it holds the most recently built wrapper.
     */
    public static GooglePay instance;
    /**
     * Static like the manager, so the Activity passed to the last build is the one connect uses
     * for every instance.
     */
    private static Activity _MainAct;
    /**
     * Created when the class loads, cleared by onDestroy and recreated by connect.
     */
    private static PayMgr _PayMgr = new PayMgr();


    /**
     * Each call makes a new wrapper and overwrites both the static instance and the stored
     * Activity.
     */
    public static GooglePay build(Activity act)
    {
        GooglePay instance = GooglePay.instance = new GooglePay();
        _MainAct = act;
        return instance;
    }


    @Override
    //连接google play
    public void connect(IConn cb)
    {
        // Needed after onDestroy, which sets the manager to null; a fresh one is connected
        // instead.
        if(_PayMgr == null)
            _PayMgr = new PayMgr();

        _PayMgr.connect(_MainAct, cb);
    }

    @Override
    public void disconnect()
    {
        _PayMgr.disconnect();
    }

    @Override
    public boolean isReady() { return _PayMgr.isReady(); }

    @Override
    public void onCreate()
    {
         if(_PayMgr != null)
            _PayMgr.onCreate();
    }


    @Override
    public void onResume()
    {
        if(_PayMgr != null)
            _PayMgr.onResume();
    }

    @Override
    public void onDestroy()
    {
        if(_PayMgr != null)
        {
            _PayMgr.onDestroy();
            // Clearing it turns the guarded query calls into no-ops until connect runs again, and
            // reqPay reports ERROR in the meantime.
            _PayMgr = null;
        }
    }

    /////////////////////////////////////
    //查询商品
    /////////////////////////////////////






    @Override
    public void reqQueryInApp(String skusJsonStrArray)
    {
        if(_PayMgr != null)
            _PayMgr.querySkuDetail(skusJsonStrArray,BillingClient.SkuType.INAPP);

    }

    @Override
    public void reqQuerySubs(String skusJsonStrArray)
    {
        if(_PayMgr != null)
            _PayMgr.querySkuDetail(skusJsonStrArray,BillingClient.SkuType.SUBS);
    }



    @Override
    public void reqQueryAll()
    {
        // Same call as reqQueryPurchasesAll below.
        if(_PayMgr != null)
            _PayMgr.queryPurchasesAll();
    }


    @Override
    public void reqQueryHistoryInApp(final IHistory cb)
    {
        if(_PayMgr != null)
            _PayMgr.queryHistory(BillingClient.SkuType.INAPP, cb);
    }

    @Override
    public void reqQueryHistorySubs(final IHistory cb)
    {
        if(_PayMgr != null)
            _PayMgr.queryHistory(BillingClient.SkuType.SUBS, cb);
    }


    @Override
    public void reqQueryHistoryAll(final IHistory cb)
    {
        if(_PayMgr != null)
            _PayMgr.queryHistoryAll(cb);
    }

    @Override
    public void setAutoConsume(boolean isauto)
    {
        if(_PayMgr != null)
            _PayMgr.setAutoConsume(isauto);
    }


    public void setAutoAcknowledge(boolean isauto)
    {
        if(_PayMgr != null)
            _PayMgr.setAutoAcknowledge(isauto);

    }


    public void reqQueryPurchasesAll() {

        if(_PayMgr!=null){
            _PayMgr.queryPurchasesAll();
        }
    }




    @Override
    public void reqPay(final String orderInfo, final IPay cb,final IConsume consumeCallBack)
    {
        try
        {
            // getString throws JSONException when OrderId or Sku is missing, and the catch at the
            // end turns that into an ERROR pay callback.
            JSONObject j = new JSONObject(orderInfo);
            final String orderId = j.getString("OrderId");
            final String sku = j.getString("Sku");

            Logger.iTag(TAG, String.format("GooglePay reqPay OrderId : %s,sku : %s",orderId,sku));
            if(_PayMgr != null)
            {
                SkuDetails skuDetails=null;
                // The size check skips the lookup while nothing is cached; a miss leaves
                // skuDetails null and takes the query path.
                if(_PayMgr.getSkuDetails().size()>0){
                    skuDetails=_PayMgr.getSkuDetails().get(sku);
                }

                if(skuDetails==null){
                    Logger.iTag(TAG, "skuDetails == null");

                    // Wraps the single SKU in a JSON array, e.g. sku x becomes ["x"], to match
                    // what querySkuDetail takes.
                    JSONArray jsonArray=new JSONArray();
                    jsonArray.put(sku);


                    //查询支付类型
                    String payType="";
                    for (String str:GoogleSkus.subsSKUS) {
                        if(str.equals(sku)){
                            payType=BillingClient.SkuType.SUBS;
                            break;
                        }
                    }
                    if(payType.equals("")){
                        for (String str:GoogleSkus.inAppSKUS) {
                            if(str.equals(sku)){
                                payType=BillingClient.SkuType.INAPP;
                                break;
                            }
                        }
                    }


                    // The flow is launched from this callback, so on this path reqPay returns
                    // before the purchase starts.
                    _PayMgr.querySkuDetail(jsonArray.toString(), payType, new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails) {
                            // A null result or list skips the OK check and reports ERROR with the
                            // manager's connection error text.
                            if(billingResult != null  && skuDetails!=null)
                            {
                                //先调用一次
                                _PayMgr.onSkuDetailsResponse(billingResult,skuDetails);

                                int rspCode = billingResult.getResponseCode();
                                if(rspCode == BillingClient.BillingResponseCode.OK)
                                {

                                    //再重新获取
                                    SkuDetails details = _PayMgr.getSkuDetails().get(sku);

                                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                            .setSkuDetails(details)
                                            .setObfuscatedProfileId(orderId)
                                            .setObfuscatedAccountId("660956761967848938")
                                            .build();
                                    // Returns a billing response code; cb and consumeCallBack are
                                    // handed over for the later purchase result.
                                    int errCode = _PayMgr.launchBillingFlow(flowParams,cb,consumeCallBack);
                                    if (errCode != BillingClient.BillingResponseCode.OK)
                                    {
                                        // On this path the failure carries an empty message,
                                        // unlike the cached path below, which routes through
                                        // payRspFail with text from getErrMsg.
                                        GooglePayUtil.callFailPayCb(false, errCode,"",cb);

                                    }
                                }
                                else
                                {
                                    GooglePayUtil.callFailPayCb(false, rspCode,"SkuDetails查询失败",cb);
                                }
                            }
                            else
                            {
                                GooglePayUtil.callFailPayCb(false, BillingClient.BillingResponseCode.ERROR,
                                    "SkuDetails查询回调List<SkuDetails> is null:" + _PayMgr.getConnErrMsg(),cb);
                            }
                        }
                    });
                }
                else
                {

                    // Details are already cached, so the flow launches at once with the same
                    // params as the query path.
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetails)
                            .setObfuscatedProfileId(orderId)
                            .setObfuscatedAccountId("660956761967848938")
                            .build();
                    int errCode = _PayMgr.launchBillingFlow(flowParams,cb,consumeCallBack);
                    if (errCode != BillingClient.BillingResponseCode.OK)
                    {
                        // For USER_CANCELED this gives the cancel text followed by the
                        // launchBillingFlow note.
                        String errMsg = GooglePayUtil.getErrMsg(errCode);
                        errMsg = errMsg + ":调用BillingClient.launchBillingFlow返回的";
                        _PayMgr.payRspFail(errCode,errMsg,cb);
                    }
                }

            }
            else
            {
                // Reached after onDestroy has cleared the manager and before connect recreates it.
                GooglePayUtil.callFailPayCb(false, BillingClient.BillingResponseCode.ERROR,"挨球了 _PayMgr is null",cb);
            }
        }
        catch (JSONException ex)
        {
            GooglePayUtil.callFailPayCb(false, BillingClient.BillingResponseCode.ERROR,"谷歌支付：请求支付处理异常:" +ex.getMessage(),cb);
        }

    }

    /**
     * Consumes the first cached purchase whose SKU list contains the order's Sku. If the manager
     * is null or no purchase matches, nothing is consumed and cb is not called.
     */
    @Override
    public void reqConsume(String orderInfo, final IConsume cb)
    {
        try
        {
            JSONObject j = new JSONObject(orderInfo);
            String sku = j.getString("Sku");

            if(_PayMgr != null)
            {
               Purchase purchase=null;

               // The inner break only leaves the SKU loop; the outer null check stops the scan, so
               // the earliest matching purchase wins.
               for (Purchase item:_PayMgr.getPurchases()) {
                  for (String str:item.getSkus()) {
                      if(str.equals(sku)){
                          purchase=item;
                          break;
                      }
                  }
                  if(purchase!=null){
                      break;
                  }

               }

               if(purchase!=null){
                   _PayMgr.consumePurchase(purchase,cb);
               }

            }
        }
        catch (JSONException ex)
        {
            // A missing Sku key ends here as an ERROR consume callback.
            GooglePayUtil.callFailConsumeCb(false, BillingClient.BillingResponseCode.ERROR,"谷歌支付：请求消耗处理异常:" +ex.getMessage(),cb);
        }
    }
}
