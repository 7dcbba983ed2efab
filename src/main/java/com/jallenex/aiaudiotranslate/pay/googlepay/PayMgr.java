/*
 * Wraps a Google Play BillingClient for one activity. connect builds the client and starts the
 * connection, after which sku details and owned purchases are queried and cached in skuDetails and
 * purchases. A payment runs through launchBillingFlow, which keeps its pay and consume callbacks
 * until onPurchasesUpdated delivers the result, then consumes or acknowledges each purchased item.
 * Every callback gets a JSON string built by result. The owning screen calls connect before any
 * query, onResume to refresh purchases and onDestroy to drop the client and the activity.
 */
package com.jallenex.aiaudiotranslate.pay.googlepay;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.jallenex.aiaudiotranslate.pay.googlepay.Interface.IConn;
import com.jallenex.aiaudiotranslate.pay.googlepay.Interface.IConsume;
import com.jallenex.aiaudiotranslate.pay.googlepay.Interface.IHistory;
import com.jallenex.aiaudiotranslate.pay.googlepay.Interface.IPay;
import com.xuexiang.xutil.common.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Google Play billing: the connection, the cached sku details and purchases, and the payment in progress.
 * Results reach the callbacks as JSON {"rspCode":code,"msg":text[,"data":purchase JSON]}.
 */
public class PayMgr implements PurchasesUpdatedListener, SkuDetailsResponseListener {
    private static final String TAG = "PayMgr";
    /**
     * Created by connect and reused on later connects; onDestroy nulls it, so the next connect
     * builds a new one.
     */
    private BillingClient billingClient;
    /**
     * Needed by launchBillingFlow; set by every connect and cleared by onDestroy.
     */
    private Activity activity;
    /**
     * Keyed by sku id and filled only by onSkuDetailsResponse, so a query sent to another listener
     * does not update it.
     */
    private final Map<String, SkuDetails> skuDetails = new HashMap<>();
    /**
     * Owned purchases: refilled on setup and resume, grown by each completed payment, and shrunk
     * by each successful consume.
     */
    private final List<Purchase> purchases = new ArrayList<>();
    /**
     * When true, each purchased item is consumed after payment; when false, autoAcknowledge
     * decides whether it is acknowledged instead.
     */
    private boolean autoConsume = true;
    private boolean autoAcknowledge = true;
    /**
     * Last connection error, used as msg when a call fails for lack of a client; empty again after
     * a successful setup.
     */
    private String connErrMsg = "";
    // the payment in progress
    private IPay payCb;
    /**
     * Both callbacks are set together by launchBillingFlow and cleared together when the flow
     * fails to start or its result arrives, so at most one payment is tracked.
     */
    private IConsume consumeCb;

    public void connect(Activity act, final IConn cb) {
        activity = act;
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(act).setListener(this).enablePendingPurchases().build();
        }
        // An already connected client answers at once with OK and an empty message, without
        // refreshing purchases.
        if (billingClient.isReady()) {
            cb.ConnCb(true, result(BillingClient.BillingResponseCode.OK, "", null));
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    connErrMsg = "";
                    cb.ConnCb(true, result(billingResult.getResponseCode(), billingResult.getDebugMessage(), null));
                    // Purchases are refreshed only after a successful setup, since
                    // queryPurchasesAll needs a ready client.
                    queryPurchasesAll();
                } else {
                    connErrMsg = billingResult.getDebugMessage();
                    cb.ConnCb(false, result(billingResult.getResponseCode(), billingResult.getDebugMessage(), null));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A dropped connection is only logged; no callback fires, and nothing reconnects
                // until connect is called again.
                connErrMsg = "Billing service disconnected";
                Logger.iTag(TAG, connErrMsg);
            }
        });
    }

    public void disconnect() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    public boolean isReady() {
        return billingClient != null && billingClient.isReady();
    }

    public void onCreate() {
    }

    public void onResume() {
        if (isReady()) {
            queryPurchasesAll();
        }
    }

    public void onDestroy() {
        disconnect();
        // Nulling the client after endConnection makes isReady false and lets a later connect
        // start fresh.
        billingClient = null;
        activity = null;
        payCb = null;
        consumeCb = null;
    }

    public void querySkuDetail(String skusJsonArray, String skuType) {
        querySkuDetail(skusJsonArray, skuType, this);
    }

    /**
     * The listener always hears back: without a client, with a null list.
     */
    public void querySkuDetail(String skusJsonArray, String skuType, SkuDetailsResponseListener listener) {
        // The skus arrive as a JSON array string, e.g. ["vip_month","vip_year"]; a malformed
        // string goes to the catch and reaches the listener as DEVELOPER_ERROR.
        try {
            JSONArray array = new JSONArray(skusJsonArray);
            List<String> skus = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                skus.add(array.getString(i));
            }
            // Checked after parsing, so bad JSON is reported as DEVELOPER_ERROR even when there is
            // no client.
            if (billingClient == null) {
                listener.onSkuDetailsResponse(billingResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, connErrMsg), null);
                return;
            }
            billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType).build(), listener);
        } catch (JSONException | RuntimeException e) {
            listener.onSkuDetailsResponse(billingResult(BillingClient.BillingResponseCode.DEVELOPER_ERROR, e.getMessage()), null);
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // A failed query leaves the cache as it was; a repeated sku replaces its earlier details.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (SkuDetails details : list) {
                skuDetails.put(details.getSku(), details);
            }
        }
    }

    /**
     * Returns the live map here and the live list below, so callers see later updates.
     */
    public Map<String, SkuDetails> getSkuDetails() {
        return skuDetails;
    }

    public List<Purchase> getPurchases() {
        return purchases;
    }

    public String getConnErrMsg() {
        return connErrMsg;
    }

    public void setAutoConsume(boolean isauto) {
        autoConsume = isauto;
    }

    public void setAutoAcknowledge(boolean isauto) {
        autoAcknowledge = isauto;
    }

    /**
     * The owned purchases of both types, kept for reqConsume.
     */
    public void queryPurchasesAll() {
        if (!isReady()) {
            return;
        }
        // The list is cleared first and then refilled by two async queries, one for INAPP and one
        // for SUBS, whose results are appended in whatever order they arrive.
        purchases.clear();
        for (String type : new String[]{BillingClient.SkuType.INAPP, BillingClient.SkuType.SUBS}) {
            billingClient.queryPurchasesAsync(type, (billingResult, list) -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                    purchases.addAll(list);
                }
            });
        }
    }

    /**
     * On success the callback gets a JSON array holding each record's original JSON as a string
     * element; a client that is not ready, or a failed query, gets a JSON error instead.
     */
    public void queryHistory(String skuType, final IHistory cb) {
        if (!isReady()) {
            cb.HistoryCb(false, result(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, connErrMsg, null));
            return;
        }
        billingClient.queryPurchaseHistoryAsync(skuType, (billingResult, records) -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || records == null) {
                cb.HistoryCb(false, result(billingResult.getResponseCode(), billingResult.getDebugMessage(), null));
                return;
            }
            JSONArray array = new JSONArray();
            for (PurchaseHistoryRecord record : records) {
                array.put(record.getOriginalJson());
            }
            cb.HistoryCb(true, array.toString());
        });
    }

    /**
     * These are two separate queries, so cb is called twice, once per type, in no fixed order.
     */
    public void queryHistoryAll(IHistory cb) {
        queryHistory(BillingClient.SkuType.INAPP, cb);
        queryHistory(BillingClient.SkuType.SUBS, cb);
    }

    /**
     * @return the response code; on any other than OK the callbacks are dropped, the caller reports the failure
     */
    public int launchBillingFlow(BillingFlowParams params, IPay cb, IConsume consumeCallBack) {
        // Without a client or an activity the flow is not started and the callbacks are not
        // stored.
        if (billingClient == null || activity == null) {
            return BillingClient.BillingResponseCode.SERVICE_DISCONNECTED;
        }
        payCb = cb;
        consumeCb = consumeCallBack;
        int code = billingClient.launchBillingFlow(activity, params).getResponseCode();
        // A flow that did not start leaves no callbacks behind, so a later onPurchasesUpdated
        // cannot reach them.
        if (code != BillingClient.BillingResponseCode.OK) {
            payCb = null;
            consumeCb = null;
        }
        return code;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // The callbacks are taken and cleared first, so each payment is answered by one update
        // only; an update that arrives with no payment in progress is ignored here.
        IPay pay = payCb;
        IConsume consume = consumeCb;
        payCb = null;
        consumeCb = null;
        if (pay == null) {
            return;
        }
        int code = billingResult.getResponseCode();
        // Any code other than OK goes to the pay callback as a failure, with the message
        // GooglePayUtil.getErrMsg gives for that code.
        if (code != BillingClient.BillingResponseCode.OK || list == null) {
            payRspFail(code, GooglePayUtil.getErrMsg(code), pay);
            return;
        }
        for (Purchase purchase : list) {
            // Pending purchases are skipped: they get no pay callback and are neither consumed nor
            // acknowledged here.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            purchases.add(purchase);
            // Success is reported for each purchased item before its consume or acknowledge
            // finishes, so PayCb can fire more than once for one flow.
            pay.PayCb(true, result(code, "", purchase.getOriginalJson()));
            if (autoConsume) {
                consumePurchase(purchase, consume);
            } else if (autoAcknowledge) {
                acknowledgePurchase(purchase, consume);
            }
        }
    }

    public void payRspFail(int code, String msg, IPay cb) {
        GooglePayUtil.callFailPayCb(false, code, msg, cb);
    }

    /**
     * Consuming lets an in-app item be bought again; on OK the purchase leaves the cached list; cb
     * may be null.
     */
    public void consumePurchase(final Purchase purchase, final IConsume cb) {
        if (billingClient == null) {
            GooglePayUtil.callFailConsumeCb(false, BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, connErrMsg, cb);
            return;
        }
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), (billingResult, token) -> {
            boolean ok = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
            if (ok) {
                purchases.remove(purchase);
            }
            if (cb != null) {
                cb.ConsumeCb(ok, result(billingResult.getResponseCode(), billingResult.getDebugMessage(), purchase.getOriginalJson()));
            }
        });
    }

    private void acknowledgePurchase(final Purchase purchase, final IConsume cb) {
        // A purchase that is already acknowledged reports success at once, with no call to the
        // client.
        if (purchase.isAcknowledged()) {
            if (cb != null) {
                cb.ConsumeCb(true, result(BillingClient.BillingResponseCode.OK, "", purchase.getOriginalJson()));
            }
            return;
        }
        // The purchase stays in the cached list after an acknowledge, unlike after a successful
        // consume.
        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                billingResult -> {
                    if (cb != null) {
                        cb.ConsumeCb(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK,
                                result(billingResult.getResponseCode(), billingResult.getDebugMessage(), purchase.getOriginalJson()));
                    }
                });
    }

    private static BillingResult billingResult(int code, String msg) {
        // A null message becomes empty, so listeners never read a null debug message.
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(msg == null ? "" : msg).build();
    }

    /**
     * Builds the JSON every callback receives, e.g. code 0 with a null msg and no data gives
     * {"rspCode":0,"msg":""}; data, when present, is the purchase JSON stored as a string value.
     */
    private static String result(int code, String msg, String data) {
        JSONObject json = new JSONObject();
        try {
            json.put("rspCode", code);
            json.put("msg", msg == null ? "" : msg);
            if (data != null) {
                json.put("data", data);
            }
        } catch (JSONException e) {
            // A failed put is only logged, and the fields added so far are still returned.
            Logger.eTag(TAG, e);
        }
        return json.toString();
    }
}
