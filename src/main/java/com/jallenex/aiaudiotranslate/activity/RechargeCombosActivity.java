/*
 * Shows the Google Play subscription packages, lets the user pick one and pays for it. initPackage
 * fills the package list and its price details from the server or from the cached
 * Constants.comboList, and a tap on a package sets checkedPackage. The pay button runs
 * createOrder, which asks the server for an order number and passes it with the package's IAP
 * product id to googlePaySubs. A confirmed Play purchase is verified through
 * GooglePayUtil.checkPay, which ends in mCheckBackListener closing the screen, while failures go
 * to GooglePayUtil.payFailed. The _GooglePay helper is only built and connected in onResume, so
 * paying relies on that having run.
 */
package com.jallenex.aiaudiotranslate.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallenex.aiaudiotranslate.Constants;
import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.adapter.base.CombosAdapter;
import com.jallenex.aiaudiotranslate.adapter.base.SubPayPricesAdapter;
import com.jallenex.aiaudiotranslate.adapter.entity.BuyPackage;
import com.jallenex.aiaudiotranslate.adapter.entity.PayWays;
import com.jallenex.aiaudiotranslate.core.BaseActivity;
import com.jallenex.aiaudiotranslate.core.http.ApiService;
import com.jallenex.aiaudiotranslate.core.http.HttpCallBack;
import com.jallenex.aiaudiotranslate.dao.Purchase;
import com.jallenex.aiaudiotranslate.pay.googlepay.GooglePay;
import com.jallenex.aiaudiotranslate.pay.googlepay.GooglePayUtil;
import com.jallenex.aiaudiotranslate.pay.googlepay.Interface.IConn;
import com.jallenex.aiaudiotranslate.pay.googlepay.Interface.IConsume;
import com.jallenex.aiaudiotranslate.pay.googlepay.Interface.IPay;
import com.jallenex.aiaudiotranslate.utils.Utils;
import com.jallenex.aiaudiotranslate.utils.XToastUtils;
import com.jallenex.aiaudiotranslate.view.CsMinLoadingDialog;
import com.xuexiang.xutil.common.logger.Logger;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

// Google play 充值详情
public class RechargeCombosActivity extends BaseActivity {

    private static final String TAG = "RechargeCombosActivity";
    //Google支付帮助类
    private GooglePay _GooglePay;
    private CombosAdapter mAdapter;
    private SubPayPricesAdapter mSubPayPricesAdapter;
    /**
     * The package to buy. It starts as the first loaded package and changes on each tap in the
     * list, and createOrder refuses to run while it is null.
     */
    private BuyPackage checkedPackage;
    private CsMinLoadingDialog loadingDialog;

    @BindView(R.id.buy_recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.info_recycler_view)
    SwipeRecyclerView recyclerViewinfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_combo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerViewinfo.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewinfo.setItemAnimator(new DefaultItemAnimator());
        recyclerViewinfo.setNestedScrollingEnabled(false);
        // The adapter reports taps through mCombosAdapterListener, which is a field initializer
        // and so already exists when onCreate runs.
        mAdapter = new CombosAdapter(recyclerView, mCombosAdapterListener);
        mSubPayPricesAdapter = new SubPayPricesAdapter();

        // Without a network the adapters are never attached and nothing loads. checkedPackage then
        // stays null, so the pay button only shows the select-package toast.
        if (Utils.isNetworkConnected(this)) {
            recyclerView.setAdapter(mAdapter);
            recyclerViewinfo.setAdapter(mSubPayPricesAdapter);
            initPackage();
        } else {
            XToastUtils.toast(getResources().getString(R.string.public_network_connect_tip));
        }

    }

    /**
     * Keeps the selection and the details list in step: picking a package replaces the details
     * list with that package's sub prices.
     */
    private CombosAdapter.CombosAdapterListener mCombosAdapterListener = new CombosAdapter.CombosAdapterListener() {
        @Override
        public void onClicked(BuyPackage bp, int position) {
            checkedPackage = bp;
            mSubPayPricesAdapter.refresh(bp.getSubPayPrices());
        }
    };
    /**
     * Final step of a purchase started by googlePaySubs. The loading dialog is hidden for every
     * status and the success toast shows only for SUCCESS. The screen then closes whatever the
     * status.
     */
    private GooglePayUtil.CheckBackListener mCheckBackListener = new GooglePayUtil.CheckBackListener() {
        @Override
        public void onCallBack(GooglePayUtil.Status status) {
            Logger.iTag(TAG, "GooglePay 回调");
            hideLoaing();
            if (status == GooglePayUtil.Status.SUCCESS) {
                XToastUtils.toast(R.string.googlepay_recharge_success);
            }
            //关闭充值弹框
            finish();
        }
    };

    /**
     * 建立连接
     */
    public void connect() {
        // The connection result is only logged; nothing here retries a failed connection.
        _GooglePay.connect(new IConn() {
            @Override
            public void ConnCb(boolean isConnected, String info) {
                if (isConnected) {
                    Logger.iTag(TAG, "连接成功 ： " + info);
                } else {
                    Logger.iTag(TAG, "连接失败 ： " + info);
                }
            }
        });
    }

    /**
     * Requests packages and payment ways only when either cached value in Constants is null;
     * otherwise the cached list is shown again without a request. In both paths the first package
     * becomes checkedPackage and its sub prices fill the details list.
     */
    private void initPackage() {
        if (Constants.comboList == null || Constants.checkedWays == null) {
            showLoaing("");
            Map<String, Object> map = new HashMap<>();
            map.put("isApp", true);
            map.put("url", "/api/order/getPayPrice?priceType=9");
            map.put("method", "get");
            // A msg.what of 1 means success, with msg.obj holding the response JSONObject; for any
            // other value nothing is parsed and only the dialog is hidden.
            ApiService.request(map, new HttpCallBack() {
                @Override
                public void onResult(Message msg) {
                    if (msg.what == 1) {
                        Log.e(TAG, msg.obj.toString());
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        Gson gson = new Gson();
                        try {
                            // Stored in Constants, so later openings of this screen take the
                            // cached branch instead of calling the server.
                            Constants.comboList = gson.fromJson(jsonObject.getString("thePrices"), new TypeToken<ArrayList<BuyPackage>>() {
                            }.getType());
                            mAdapter.refresh(Constants.comboList);
                            if (Constants.comboList != null && Constants.comboList.size() > 0) {
                                checkedPackage = Constants.comboList.get(0);
                                mSubPayPricesAdapter.refresh(Constants.comboList.get(0).getSubPayPrices());
                            }

                            List<PayWays> payWays = gson.fromJson(jsonObject.getString("theWays"), new TypeToken<ArrayList<PayWays>>() {
                            }.getType());
                            // The first payment way is the default. It is replaced by the first
                            // way whose name contains "google" in any letter case or the Chinese
                            // name for Google, so ways named Card and Google Pay give Google Pay.
                            if (payWays != null && payWays.size() > 0) {
                                Constants.checkedWays = payWays.get(0);
                                for (int i = 0; i < payWays.size(); i++) {
                                    if ((payWays.get(i).getName().toLowerCase().indexOf("google") >= 0)
                                            || (payWays.get(i).getName().toLowerCase().indexOf("谷歌") >= 0)) {
                                        Constants.checkedWays = payWays.get(i);
                                        break;
                                    }
                                }
                            }
                        } catch (JSONException e) {
                        }
                    }
                    // Reached after success, failure and parse errors alike, so the dialog opened
                    // above always closes.
                    hideLoaing();
                }
            });
        } else {
            // Only reached when comboList is non-null, so calling size() on it is fine.
            mAdapter.refresh(Constants.comboList);
            if (Constants.comboList.size() > 0) {
                checkedPackage = Constants.comboList.get(0);
                mSubPayPricesAdapter.refresh(Constants.comboList.get(0).getSubPayPrices());
            }
        }
    }

    /**
     * 发起Google Play 订阅
     *
     * @param sku     订阅ID(IAP项目ID)
     * @param orderId 订单号
     */
    private void googlePaySubs(String sku, final String orderId) {
        // The order number and product id travel to the helper as one JSON string, such as
        // {"OrderId":"A1","Sku":"p1"}.
        JSONObject jo = new JSONObject();
        try {
            jo.put("OrderId", orderId);
            jo.put("Sku", sku);
        } catch (JSONException e) {
            Logger.eTag(TAG, e);
        }
        // IPay reports the purchase flow itself and is acted on only when it failed. IConsume
        // reports the later confirmation, whose JSON result is read for rspCode.
        _GooglePay.reqPay(jo.toString(), new IPay() {
            @Override
            public void PayCb(boolean isConneted, String res) {
                if (!isConneted) {
                    hideLoaing();
                    // -100 remains the code when res is neither a number nor JSON carrying
                    // rspCode. A plain number such as "7" gives code 7 with an empty message.
                    int rspCode = -100;
                    String msg = "";
                    if (Utils.isNumber(res)) {
                        rspCode = Integer.valueOf(res);
                    } else {
                        JSONObject rObj = null;
                        try {
                            rObj = new JSONObject(res);
                            rspCode = rObj.getInt("rspCode");
                            msg = rObj.getString("msg");
                        } catch (JSONException e) {
                        }
                    }
                    GooglePayUtil.payFailed(RechargeCombosActivity.this, orderId, rspCode, msg);
                    Logger.iTag(TAG, String.format("支付失败 : %s", res));
                    openRechargeError();
                }
            }
        }, new IConsume() {
            @Override
            public void ConsumeCb(boolean isConnected, String res) {
                try {
                    JSONObject rObj = new JSONObject(res);
                    int rspCode = rObj.getInt("rspCode");
                    // On success the data field holds the id that checkPay verifies.
                    // mCheckBackListener then hides the dialog and closes the screen.
                    if (isConnected) {
                        Logger.iTag(TAG, String.format("确认订阅成功 : %s", rspCode));
                        String id = rObj.getString("data");
                        GooglePayUtil.checkPay(id, mCheckBackListener);
                    } else {
                        // A failed confirmation is reported to the server with its code and msg,
                        // and the error screen opens.
                        Logger.iTag(TAG, String.format("确认订阅失败 : %s", rspCode));
                        XToastUtils.toast(R.string.googlepay_fail);
                        hideLoaing();
                        String msg = rObj.getString("msg");
                        GooglePayUtil.payFailed(RechargeCombosActivity.this, orderId, rspCode, msg);
                        openRechargeError();
                    }
                } catch (JSONException e) {
                    // If res is not JSON or lacks a key, only the dialog is hidden and no failure
                    // is reported.
                    Logger.eTag(TAG, e);
                    hideLoaing();
                }
            }
        });

    }


    /**
     * Checks a logged-in user, then a chosen package, then a chosen payment way. The first one
     * missing shows its toast and stops before any request.
     */
    private void createOrder() {
        if (Constants.loginUser == null) {
            XToastUtils.toast(getString(R.string.recharge_nologin));
            return;
        }
        if (checkedPackage == null) {
            XToastUtils.toast(getString(R.string.recharge_select_package));
            return;
        }
        if (Constants.checkedWays == null) {
            XToastUtils.toast(getString(R.string.recharge_select_payway));
            return;
        }
        showLoaing("");
        Map<String, Object> map = new HashMap<>();
        map.put("isApp", true);
        // contentId is fixed at 0, and the two ids pick the order's contents: package 5 with way 2
        // gives payPriceId=5&payWayId=2.
        map.put("url", "/api/pay/createPayOrder?contentId=0&payPriceId=" + checkedPackage.getId() + "&payWayId=" + Constants.checkedWays.getId());
        map.put("method", "get");
        ApiService.request(map, new HttpCallBack() {
            @Override
            public void onResult(Message msg) {
                // The dialog closes as soon as the order answer arrives and reopens below for the
                // Play purchase.
                hideLoaing();
                if (msg.what == 1) {
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    String orderNo = "";
                    int payMoney = 0;
                    try {
                        orderNo = jsonObject.getString("orderNo");
                        payMoney = jsonObject.getInt("money");
                    } catch (JSONException e) {
                    }
                    // An order without a number, or with money of 0 or less, ends the flow with no
                    // message, since the dialog is already hidden.
                    if (TextUtils.isEmpty(orderNo) || payMoney <= 0) {
                        return;
                    }
                    showLoaing("");
                    String finalOrderNo = orderNo;
                    try {
                        // Any exception while starting the purchase is reported with code 0 and
                        // its message, and then the error screen opens.
                        googlePaySubs(checkedPackage.getIapProductId(), finalOrderNo);
                    } catch (Exception e) {
                        hideLoaing();
                        GooglePayUtil.payFailed(RechargeCombosActivity.this, finalOrderNo, 0, "调用方法googlePaySubs异常：" + e.getMessage());
                        openRechargeError();
                    }
                } else {
                    // For a failed request, msg.obj becomes the toast text.
                    XToastUtils.toast(String.valueOf(msg.obj));
                }
            }
        });
    }

    /**
     * Counts finished checks in the current repair run and is reset at the start of each run.
     */
    private int repairOrderNum = 0;

    private void repairOrder() {
        // Re-checks stored purchases whose state is not 1. The one-element array lets the
        // anonymous callbacks below read the list.
        final List<Purchase>[] purchases = new List[]{LitePal.where("state != 1").find(Purchase.class)};
        if (purchases[0] != null && purchases[0].size() > 0) {
            showLoaing("");
            repairOrderNum = 0;
            for (Purchase purchase : purchases[0]) {
                if (purchase.getId() > 0 && purchase.getState() != 1) {
                    GooglePayUtil.checkPay(purchase, new GooglePayUtil.CheckBackListener() {
                        @Override
                        public void onCallBack(GooglePayUtil.Status status) {
                            repairOrderNum = repairOrderNum + 1;
                            // The dialog closes and the finished toast appears only when the count
                            // reaches the list size; with three purchases that happens on the
                            // third callback.
                            if (repairOrderNum == purchases[0].size()) {
                                hideLoaing();
                                XToastUtils.toast(R.string.googlepay_repair_finish);
                            }
                        }
                    });
                }
            }
        } else {
            // Nothing to repair: only a toast is shown and no dialog opens.
            XToastUtils.toast(R.string.googlepay_repair_none);
        }
    }


    /**
     * All three buttons share this handler, which tells them apart by view id.
     */
    @OnClick({R.id.recharge_btn_close, R.id.buy_btn_pay, R.id.repair_btn_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recharge_btn_close:
                finish();
                break;
            case R.id.buy_btn_pay:
                createOrder();
                break;
            case R.id.repair_btn_pay:
                repairOrder();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The helper is built and connected once per activity instance, on its first resume.
        // Consumption is left to this code while acknowledgement is automatic, and
        // GooglePay.instance is told of every resume.
        if (_GooglePay == null) {
            _GooglePay = GooglePay.build(this);
            //关闭自动消费,手动来
            _GooglePay.setAutoConsume(false);
            //打开自动确认订阅
            _GooglePay.setAutoAcknowledge(true);
            connect();
        }
        GooglePay.instance.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the destroy event on to the payment helper along with the activity's own.
        GooglePay.instance.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
