/*
 * Recharge screen that lets the user pick a package, pay for it through Google Play, and re-check
 * unfinished purchases stored locally. Packages and pay ways are fetched once and cached in
 * Constants.packageList and Constants.checkedWays. The adapter listener records the user's choice
 * in checkedPackage. The buy button runs createOrder, which asks the server for an order and then
 * calls googlePayBuy. After Google Play reports the consume, the purchase is verified by
 * GooglePayUtil.checkPay, and mCheckBackListener closes the screen. The GooglePay object is built
 * on the first onResume, so the buy and repair paths depend on onResume having run.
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
import com.jallenex.aiaudiotranslate.adapter.base.PackagesAdapter;
import com.jallenex.aiaudiotranslate.adapter.entity.BuyPackage;
import com.jallenex.aiaudiotranslate.adapter.entity.PayWays;
import com.jallenex.aiaudiotranslate.core.BaseActivity;
import com.jallenex.aiaudiotranslate.core.http.ApiService;
import com.jallenex.aiaudiotranslate.core.http.HttpCallBack;
import com.jallenex.aiaudiotranslate.dao.Purchase;
import com.jallenex.aiaudiotranslate.inter.PackagesAdapterListener;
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

//再充值页
public class RechargeActivity extends BaseActivity {
  private static final String TAG = "RechargeActivity";

  private GooglePay googlePay;

  private PackagesAdapter mAdapter;

  @BindView(R.id.buy_recycler_view)
  SwipeRecyclerView recyclerView;

  private BuyPackage checkedPackage;

  private CsMinLoadingDialog loadingDialog;

  /**
   * 修复完成的订单
   */
  private int repairOrderNum=0;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setNestedScrollingEnabled(false);

    mAdapter = new PackagesAdapter(recyclerView, mPackagesAdapterListener);
    // With no network, the adapter is never attached and no packages are loaded; only a toast is
    // shown.
    boolean isNet = Utils.isNetworkConnected(this);
    if (isNet) {
      //刷新套餐的UI
      recyclerView.setAdapter(mAdapter);
      initPackage();
    } else {
      XToastUtils.toast(getResources().getString(R.string.public_network_connect_tip));
    }
  }

  /**
   * The connection outcome, success or failure, is only written to the log.
   */
  public void connect() {
    googlePay.connect(new IConn() {
      @Override
      public void ConnCb(boolean isConnected, String result) {
        if (isConnected) {
          Logger.iTag(TAG, "连接成功 ： " + result);
        } else {
          try {
            JSONObject data = new JSONObject(result);
            int rspCode = data.getInt("rspCode");
            String msg = data.getString("msg");
          } catch (JSONException e) {

          }
          Logger.iTag(TAG, "连接失败 ： " + result);
        }
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_recharge;
  }

  /**
   * 查询可售商品
   */
  private void initPackage() {
    // The server is asked only when either cache is still null. Otherwise the cached packages are
    // shown and the first one becomes the default choice.
    if (Constants.packageList == null || Constants.checkedWays == null) {
      showLoaing("");
      Map<String, Object> paramsMap = new HashMap<>();
      paramsMap.put("isApp", true);
      paramsMap.put("url", "/api/order/getPayPrice?priceType=3");
      paramsMap.put("method", "get");
      ApiService.request(paramsMap, new HttpCallBack() {
        @Override
        public void onResult(Message message) {
          Log.e(TAG, "initPackage================" + message.obj.toString());
          // what == 1 means success, with a JSONObject in obj. Any other value only hides the
          // loader. A JSONException leaves any value already assigned before it in place.
          if (message.what == 1) {
            JSONObject dataJson = (JSONObject) message.obj;
            Gson gson = new Gson();
            try {
              Constants.packageList = gson.fromJson(dataJson.getString("thePrices"), new TypeToken<ArrayList<BuyPackage>>() {
              }.getType());
              mAdapter.refresh(Constants.packageList);
              if (Constants.packageList != null && Constants.packageList.size() > 0) {
                checkedPackage = Constants.packageList.get(0);
              }

              List<PayWays> newWays = gson.fromJson(dataJson.getString("theWays"), new TypeToken<ArrayList<PayWays>>() {
              }.getType());
              // Picks the first way whose name contains "google" (in any case) or 谷歌, and
              // otherwise the first way. For example, names ["Card", "Google Pay"] select index 1.
              // An empty or null list leaves checkedWays null, so the next initPackage fetches
              // again.
              if (newWays != null && newWays.size() > 0) {
                //优先选择googlepay，否则取第一个
                Constants.checkedWays = newWays.get(0);
                for (int i = 0; i < newWays.size(); i++) {
                  if (newWays.get(i).getName().toLowerCase().indexOf("google") >= 0 || newWays.get(i).getName().toLowerCase().indexOf("谷歌") >= 0) {
                    Constants.checkedWays = newWays.get(i);
                    break;
                  }
                }
              }
            } catch (JSONException e) {

            }
          }
          hideLoaing();
        }
      });
    } else {
      mAdapter.refresh(Constants.packageList);
      if (Constants.packageList != null && Constants.packageList.size() > 0) {
        checkedPackage = Constants.packageList.get(0);
      }
    }
  }

  private PackagesAdapterListener mPackagesAdapterListener = new PackagesAdapterListener() {
    @Override
    public void onClicked(BuyPackage buyPackage, int position) {
      checkedPackage = buyPackage;
    }
  };

  /**
   * Ends every normal purchase flow: hides the loader, toasts only on SUCCESS, and finishes the
   * activity whatever the status.
   */
  private GooglePayUtil.CheckBackListener mCheckBackListener = new GooglePayUtil.CheckBackListener() {
    @Override
    public void onCallBack(GooglePayUtil.Status status) {
      Logger.iTag(TAG, "GooglePay 回调");
      hideLoaing();

      if (status == GooglePayUtil.Status.SUCCESS) {
        XToastUtils.toast(R.string.googlepay_recharge_success);
      }

      finish();
    }
  };


  /**
   * Sends {OrderId, Sku} to reqPay. The IPay callback handles only failure. The IConsume callback
   * gets the result of the automatic consume that onResume turned on, and that is where a
   * successful purchase continues.
   */
  private void googlePayBuy(String iapProductId, String orderNo) {
    JSONObject data = new JSONObject();
    try {
      data.put("OrderId", orderNo);
      data.put("Sku", iapProductId);
    } catch (JSONException e) {
      Logger.eTag(TAG, e);
    }

    googlePay.reqPay(data.toString(), new IPay() {
      @Override
      public void PayCb(boolean success, String result) {

        if (!success) {
          hideLoaing();
          //支付失败
          Logger.iTag(TAG, String.format("支付失败 : %s", result));
          XToastUtils.toast(R.string.googlepay_fail);
          String msg = "";
          int rspCode = -100;
          // A failure result is either a bare numeric code or JSON with rspCode and msg. For
          // example, "7" gives rspCode 7. If neither form parses, the code stays -100 and msg
          // stays empty.
          if (Utils.isNumeric(result)) {
            rspCode = Integer.valueOf(result);
          } else {
            try {
              JSONObject data = new JSONObject(result);
              rspCode = data.getInt("rspCode");
              msg = data.getString("msg");
            } catch (JSONException e) {

            }
          }
          GooglePayUtil.payFailed(RechargeActivity.this, orderNo, rspCode, msg);

          // For rspCode 7 the product is consumed. On success, checkPay runs with a null listener,
          // so this branch never finishes the activity.
          if (rspCode == 7) {
            //消耗一下试试
            googlePay.reqConsume(iapProductId, new IConsume() {
              @Override
              public void ConsumeCb(boolean success, String result) {
                if (success) {
                  JSONObject jsonObject = null;
                  try {
                    jsonObject = new JSONObject(result);
                    String purchaseData = jsonObject.getString("data");
                    GooglePayUtil.checkPay(purchaseData, null);
                  } catch (JSONException e) {

                  }
                }
              }
            });
          }

          //弹窗提示
          openRechargeError();
        }
      }
    }, new IConsume() {
      @Override
      public void ConsumeCb(boolean success, String result) {
        // A successful consume verifies the purchase data with mCheckBackListener, which closes
        // the screen. A failed consume, or a result that is not JSON, hides the loader.
        try {
          JSONObject data = new JSONObject(result);
          int rspCode = data.getInt("rspCode");
          if (success) {
            Logger.iTag(TAG, String.format("消耗成功 : %s", rspCode));

            String purchaseData = data.getString("data");
            GooglePayUtil.checkPay(purchaseData, mCheckBackListener);
          } else {
            hideLoaing();
            Logger.iTag(TAG, String.format("消耗失败 : %s", rspCode));
            //弹窗提示
            openRechargeError();
          }
        } catch (JSONException e) {
          hideLoaing();
          Logger.eTag(TAG, e);
        }
      }
    });
  }

  /**
   * 创建充值订单
   */
  private void createOrder() {
    // Three preconditions, checked in order: a logged-in user, a chosen package and a chosen pay
    // way. The first one missing shows its toast, and no request is sent.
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
    Map<String, Object> paramsMap = new HashMap<>();
    paramsMap.put("isApp", true);
    // For example, package id 5 and way id 2 produce
    // …/createPayOrder?contentId=0&payPriceId=5&payWayId=2.
    paramsMap.put("url", "/api/pay/createPayOrder?contentId=0&payPriceId=" + checkedPackage.getId() + "&payWayId=" + Constants.checkedWays.getId());
    paramsMap.put("method", "get");
    ApiService.request(paramsMap, new HttpCallBack() {
      @Override
      public void onResult(Message message) {
        // The loader is hidden as soon as the reply arrives, then shown again below, so it stays
        // up through the Google Play purchase.
        hideLoaing();
        if (message.what == 1) {
          JSONObject resultJson = (JSONObject) message.obj;

          int payMoney = 0;
          String orderNo = "";
          try {
            orderNo = resultJson.getString("orderNo");
            payMoney = resultJson.getInt("money");

          } catch (JSONException e) {

          }

          // Payment starts only with a non-empty order number and a positive amount; otherwise
          // nothing further happens.
          if (!TextUtils.isEmpty(orderNo) && payMoney > 0) {
            showLoaing("");
            //调用googlepay支付
            try {
              googlePayBuy(checkedPackage.getIapProductId(), orderNo);
            } catch (Exception e) {
              hideLoaing();
              XToastUtils.toast(R.string.googlepay_fail);
            }


          }

        } else {
          XToastUtils.toast(String.valueOf(message.obj));
        }
      }
    });
  }

  @OnClick({R.id.recharge_btn_close, R.id.repair_btn_pay, R.id.buy_btn_pay})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.recharge_btn_close:
        finish();
        break;
      case R.id.repair_btn_pay:
        repairOrder();
        break;
      case R.id.buy_btn_pay:
        createOrder();
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The GooglePay object is built only once. Auto-consume and auto-acknowledge are turned on so
    // that the consume callback in googlePayBuy receives the purchase. Lifecycle calls go to the
    // static GooglePay.instance.
    if (googlePay == null) {
      googlePay = GooglePay.build(this);
      googlePay.setAutoConsume(true);
      googlePay.setAutoAcknowledge(true);
      connect();
    }

    GooglePay.instance.onResume();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    GooglePay.instance.onDestroy();
  }

  /**
   * 修复未完成订单
   */
  private void repairOrder() {
    // Loads stored Purchase rows whose state is not 1 and re-checks each one that has a positive
    // id. The loader closes when the callback count equals the row count. For example, with 3
    // rows, the third callback hides it and shows the finish toast.
    List<Purchase> purchases = LitePal.where("state != 1").find(Purchase.class);
    if (purchases != null && purchases.size() > 0) {
      showLoaing("");
      repairOrderNum = 0;
      for (Purchase purchase : purchases) {
        if (purchase.getId().intValue() > 0 && purchase.getState() != 1) {
          GooglePayUtil.checkPay(purchase, new GooglePayUtil.CheckBackListener() {
            @Override
            public void onCallBack(GooglePayUtil.Status status) {
              repairOrderNum++;
              if(repairOrderNum==purchases.size()){
                hideLoaing();
                XToastUtils.toast(R.string.googlepay_repair_finish);
              }
            }
          });
        }
      }
    } else {
      XToastUtils.toast(R.string.googlepay_repair_none);
    }
  }

  @Override
  public void finish() {
    super.finish();
  }

}
