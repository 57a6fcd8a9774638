/*
 * Wraps the Play Billing client to sell one-time in-app products and then consume them, reporting
 * progress to a single GooglePayCallback. pay() records the order and product ids and either
 * queries product details at once or builds a client whose setup listener runs the query. The
 * details listener stores the price and currency, then launches the billing flow. The purchases
 * listener caches the token, price, currency and order id through SPUtils and reports
 * PAY_WRITE_OFF; consumePurchase later consumes that token and clears the cache. Each new
 * connection also restores unfinished work by consuming the cached token and any purchase matching
 * a stored order id. setPayCallback(activity, callback) must run before pay, because client
 * creation and the billing flow use mActivity.
 */
package com.nortaro.commonlib.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.nortaro.commonlib.bean.LocalOrderInfoBean;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.widget.FitLoader;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class GooglePayUtils {
    private static final String TAG = "GooglePay";
    /**
     * Shared instance, created lazily by getINS with the no-argument constructor, so its billing
     * client starts out null.
     */
    private static GooglePayUtils INS;
    private Activity mActivity;
    private BillingClient mBillingClient;
    /**
     * Holds whole currency units after the details listener divides by 1,000,000 (for example,
     * 4990000 micros gives 4.99). It stays 0 until a details query succeeds, and the purchases
     * listener exits early while it is 0.
     */
    private double priceAmountMicros;
    private String priceCurrencyCode;
    /**
     * Status codes for GooglePayCallback. The details listener also passes raw BillingResponseCode
     * values through the same callback, so callers receive both kinds of codes.
     */
    public static final int PAY_MAKE_ORDER = 200;
    public static final int PAY_WRITE_OFF = 100;
    public static final int PAY_OK = 0;
    public static final int PAY_FAILED = -1;
    public static final int PAY_CANCEL = -2;
    public static final int BILLING_UNAVAILABLE = -3;
    public static final int NO_PRODUCTS = -4;
    public static final int SYNC_FAILED = -5;
    private GooglePayCallback mPayCallback;
    private String mOrderId = "";
    private String purchaseToken;
    /**
     * Time of the last accepted PURCHASED callback. pay resets it to 0 so the duplicate filter
     * lets the first callback through.
     */
    private long purchaseTime;

    public interface GooglePayCallback {
        void onCallback(int payStatus, String message);
    }

    public static GooglePayUtils getINS() {
        if (INS == null) {
            INS = new GooglePayUtils();
        }
        return INS;
    }

    /**
     * Returns INS rather than this, so chained calls always go to the shared instance.
     */
    public GooglePayUtils setPayCallback(Activity activity, GooglePayCallback callback) {
        mActivity = activity;
        mPayCallback = callback;
        return INS;
    }

    public void setPayCallback(GooglePayCallback payCallback) {
        mPayCallback = payCallback;
    }

    /**
     * Connects right away. The resulting setup callback runs the restore path because no product
     * id is set yet.
     */
    public GooglePayUtils(Activity activity) {
        this.mActivity = activity;
        initBillingClient();
    }

    /**
     * Leaves mBillingClient null. pay or queryPurchasesAsync creates the client when needed.
     */
    public GooglePayUtils() {
    }

    /**
     * Receives every purchase update from the client built in initBillingClient.
     */
    private PurchasesUpdatedListener mPurchasesUpdatedListener = (billingResult, purchases) -> {
        Logger.d(TAG, "onPurchasesUpdated() called with: billingResult = [" + billingResult + "], purchases = [" + purchases + "]");

        // A null or empty list is reported as PAY_CANCEL whatever the response code, so errors
        // without purchases also arrive as a cancel.
        if (purchases == null || purchases.isEmpty()) {
            handlePayResult(PAY_CANCEL, "");
            return;
        }

        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:
                // Only the first purchase in the list is examined.
                Purchase purchase = purchases.get(0);
                Logger.d(TAG, "PurchaseState = " + purchase.getPurchaseState());
                Logger.d(TAG, "PurchaseTime = " + purchase.getPurchaseTime());
                // Without a price from the details listener, it logs and returns without calling
                // the callback, so the caller gets no result.
                if (priceAmountMicros == 0 || TextUtils.isEmpty(priceCurrencyCode)) {
                    Lg.e_file(mActivity, TAG, "priceAmountMicros 为0 || priceCurrencyCode is null", "GooglePay.log", true);
                    return;
                }
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    //过滤支付成功的乱序回调
                    if (purchase.getPurchaseTime() - purchaseTime < 1500) {
                        Logger.d(TAG, "过滤了购买流程中的某些状态变化导回调两次");
                        Lg.e_file(mActivity, TAG, "过滤了购买流程中的某些状态变化导回调两次", "GooglePay.log", true);
                        return;
                    }
                    this.purchaseTime = purchase.getPurchaseTime();
                    this.purchaseToken = purchase.getPurchaseToken();
                    this.mOrderId = purchase.getOrderId();
                    Logger.d(TAG, "支付成功 token = " + purchaseToken);
                    Lg.e_file(mActivity, TAG, "支付成功 token = " + purchaseToken, "GooglePay.log", true);
                    //缓存，用于补单
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("purchaseToken", purchaseToken);
                    jsonObject.put("priceAmountMicros", priceAmountMicros);
                    jsonObject.put("priceCurrencyCode", priceCurrencyCode);
                    jsonObject.put("orderId", mOrderId);
                    SPUtils.putString("lastOrderInfo", jsonObject.toJSONString());
                    // Success is reported with the cached JSON as the message. Consumption is left
                    // to consumePurchase.
                    handlePayResult(PAY_WRITE_OFF, jsonObject.toJSONString());
                }
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                // Handle an error caused by a user cancelling the purchase flow.
                handlePayResult(PAY_CANCEL, "");
                break;
            default:
                // Handle any other error codes.
                handlePayResult(PAY_FAILED, "");
                break;
        }
    };

    /**
     * Does nothing unless the client exists and is ready. The result callback is empty.
     */
    private void acknowledgedPurchase(String purchaseToken) {
        if (mBillingClient != null && mBillingClient.isReady()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build();
            mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
            });

        }

    }

    private BillingClientStateListener mStateListener = new BillingClientStateListener() {

        @Override
        public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // The BillingClient is ready. You can query purchases here.
                mHandler.removeCallbacks(mRetryConnectRunnable);
                // If pay set a product id, setup continues that purchase. Otherwise it looks for
                // unconsumed in-app purchases.
                if (!TextUtils.isEmpty(mProductId)) {
                    queryInAppPurchases(mProductId);
                } else {
                    queryPurchasesAsync(BillingClient.ProductType.INAPP);
                }


                // A non-empty lastOrderInfo means logConsumeResult has not yet run for that
                // purchase, so its token is consumed again on every successful setup until it
                // does.
                String orderInfo = SPUtils.getString("lastOrderInfo", "");
                if (!TextUtils.isEmpty(orderInfo)) {
                    JSONObject jsonObject = JSON.parseObject(orderInfo);
                    String purchaseToken = jsonObject.getString("purchaseToken");
                    consumePurchase(purchaseToken);
                    Lg.e_file(mActivity, TAG, "同步后端订单异常 信息： " + orderInfo, "GooglePay.log", true);
                }

            } else {
                // Setup failures hide the loader and show the debug message but do not call
                // mPayCallback.
                hideLoading(mActivity);
                ToastUtil.showToast(billingResult.getDebugMessage());
            }
        }

        @Override
        public void onBillingServiceDisconnected() {

            // Retry the connection after a delay.
            mHandler.postDelayed(mRetryConnectRunnable, mRetryTimeInterval);
        }
    };

    /**
     * Binds to the creating thread's looper when it has one and falls back to the main looper
     * otherwise.
     */
    private Handler mHandler = new Handler(Looper.myLooper() == null  ? Looper.getMainLooper() : Looper.myLooper());
    private Runnable mRetryConnectRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips reconnecting while the client is CONNECTING or CONNECTED, which avoids a
            // second startConnection.
            if (mBillingClient.getConnectionState() == BillingClient.ConnectionState.DISCONNECTED) {
                mBillingClient.startConnection(mStateListener);
            }
        }
    };

    /**
     * Builds a new client on each call, with pending one-time purchases enabled. The outcome
     * arrives in mStateListener.
     */
    private void initBillingClient() {
        Logger.d(TAG, "初始化BillingClient");
        Lg.e_file(mActivity, TAG, "初始化BillingClient", "GooglePay.log", true);
        mBillingClient = BillingClient.newBuilder(mActivity)
                .setListener(mPurchasesUpdatedListener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts().build())
                .build();
        mBillingClient.startConnection(mStateListener);
    }

    public void release() {
    }

    private LoadingDialog mLoadingDialog;

    public static void hideLoading(Activity activity) {
        if (activity == null) return;
        FitLoader.stopLoading(activity);
    }

    private void showLoading(Activity activity) {
        if (activity == null) return;
        FitLoader.showLoading(activity);
    }

    /**
     * Returns early when there is no order id. Otherwise it removes every pending callback and
     * message on mHandler, including a queued reconnect.
     */
    public void checkOrderStatus(long delayTime) {
        if (TextUtils.isEmpty(mOrderId)) {
            return;
        }
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        mHandler.removeCallbacksAndMessages(null);

    }

    private int retryCount;
    /**
     * Calls 1 to 5 each call checkOrderStatus and raise retryCount. The sixth call, when
     * retryCount is 5, resets it to 0 and reports PAY_FAILED.
     */
    private void judgeRetry() {
        if (retryCount >= maxRetryCount) {
            retryCount = 0;
            handlePayResult(PAY_FAILED, "");
        } else {
            checkOrderStatus(mRetryTimeInterval);
            retryCount++;
        }
    }

    private String mProductId;

    public void pay(String orderId, String productId) {
        Logger.e(TAG, "开始支付");
        Lg.e_file(mActivity, TAG, "开始支付", "GooglePay.log", true);
        purchaseTime = 0;
        showLoading(mActivity);
        mOrderId = orderId;
        mProductId = productId;
        // When the client is not ready, initBillingClient connects and onBillingSetupFinished
        // queries mProductId, so the purchase continues after setup.
        if (mBillingClient != null && mBillingClient.isReady()) {
            queryInAppPurchases(productId);
        } else {
            initBillingClient();
        }
    }

    private final int mRetryTimeInterval = 2000;
    private final int maxRetryCount = 5;

    /**
     * Builds a single INAPP product query. The answer goes to mProductDetailsResponseListener,
     * which needs mProductId to match. This requires mBillingClient to be non-null.
     */
    public void queryInAppPurchases(String productId) {
        ArrayList<QueryProductDetailsParams.Product> productInapp = new ArrayList<>();
        productInapp.add(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());


        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder().setProductList(productInapp).build();


        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, mProductDetailsResponseListener);

    }

    private ProductDetailsResponseListener mProductDetailsResponseListener = (billingResult, queryProductDetailsResult) -> {
        // The loader is hidden before any check, so every result path ends loading.
        hideLoading(mActivity);
        Logger.d(TAG, "responseCode  =" + billingResult.getResponseCode());
        // check billingResult
        // process returned productDetailsList
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            if (mPayCallback != null) {
                mPayCallback.onCallback(billingResult.getResponseCode(), billingResult.getDebugMessage());
            }
            return;
        }
        if (queryProductDetailsResult.isEmpty()) {
            if (mPayCallback != null) {
                mPayCallback.onCallback(NO_PRODUCTS, "");
            }
            Logger.d(TAG, "查询商品信息为空");
            Lg.e_file(mActivity, TAG, "查询商品信息为空", "GooglePay.log", true);

            return;
        }
        // Only details whose id equals mProductId start a flow, so the id passed to pay must match
        // the queried id.
        for (ProductDetails productDetails : queryProductDetailsResult) {
            if (mProductId.equals(productDetails.getProductId())) {
                Lg.e_file(mActivity, TAG, "调起支付", "GooglePay.log", true);
                Lg.e_file(mActivity, TAG, "商品详情：" + productDetails.toString(), "GooglePay.log", true);

                Logger.e(TAG, "商品详情：" + productDetails.toString());
                // 在这里我们能获取价格 币种  计算真实金额
                double p = productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros() / 1000000.0;
                priceAmountMicros = p;
                priceCurrencyCode = productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                launchBillingFlow(productDetails);
            }
        }
    };

    /**
     * Uses the same details listener as in-app products, so mProductId must hold this subscription
     * id for a flow to launch.
     */
    public void querySubscribePurchases(String productId) {
        ArrayList<QueryProductDetailsParams.Product> productInapp = new ArrayList<>();
        productInapp.add(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build());

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder().setProductList(productInapp).build();


        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, mProductDetailsResponseListener);
    }

    /**
     * Restore path: it overwrites mOrderId with the stored lastOrderId. It consumes only the first
     * returned purchase, and only when some order id was stored.
     */
    private PurchasesResponseListener mPurchasesResponseListener = (billingResult, list) -> {
        //检查缓存，如果不一致，那么补单
        String localOrderId = SPUtils.getString("lastOrderId", "");
        mOrderId = localOrderId;
        if (!list.isEmpty() && !TextUtils.isEmpty(mOrderId)) {
            consumeStoredPurchase(list.get(0).getPurchaseToken());
        }
    };

    /**
     * Consumes a restored purchase. handleConsumeStoredResult clears lastOrderId only when the
     * result is OK.
     */
    private void consumeStoredPurchase(String storePurchaseToken) {
        if (mBillingClient != null && mBillingClient.isReady()) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(storePurchaseToken)
                            .build();

            mBillingClient.consumeAsync(consumeParams, (billingResult, s) -> handleConsumeStoredResult(billingResult, s));
        }
    }

    public void queryPurchasesAsync(@NonNull String productType) {
        Log.d(TAG, "queryPurchasesAsync() called with: productType = [" + productType + "]");
        // Falls back to the current mOrderId when nothing is stored.
        mOrderId = SPUtils.getString("lastOrderId", mOrderId);
        Log.d(TAG, "补单操作");
        Log.d(TAG, "queryPurchasesAsync() called with: mOrderId = [" + mOrderId + "]");
        if (mBillingClient != null && mBillingClient.isReady()) {
            Log.d(TAG, "补单操作2");
            QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType(productType)
                    .build();
            mBillingClient.queryPurchasesAsync(queryPurchasesParams, mPurchasesResponseListener);
        } else {
            Log.d(TAG, "补单操作1");

            // After setup, onBillingSetupFinished calls this method again only when mProductId is
            // empty. Otherwise it queries that product instead.
            initBillingClient();
        }
    }

    /**
     * 消耗成功后清除缓存的订单号
     */
    private static void handleConsumeStoredResult(BillingResult billingResult, String s) {
        // A failed consume keeps lastOrderId, so the next restore tries again.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            SPUtils.putString("lastOrderId", "");
        }
    }

    private void launchBillingFlow(ProductDetails productDetails) {
        Logger.d(TAG, "buyProduct() called with: productDetailInfo = [" + productDetails + "]");
        // In this case, we have only one SubscriptionOfferDetails so we select 0.
        if (productDetails == null) {
            if (mPayCallback != null) {
                mPayCallback.onCallback(GooglePayUtils.NO_PRODUCTS, "");
            }
            return;
        }
        ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        // Subscriptions use the first offer's token. Any other product type is sent without an
        // offer token.
        if (BillingClient.ProductType.SUBS.equals(productDetails.getProductType()) && productDetails.getSubscriptionOfferDetails() != null) {
            productDetailsParamsList.add(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                            .setProductDetails(productDetails)
                            // to get an offer token, call ProductDetails.getSubscriptionOfferDetails()
                            // for a list of offers that are available to the user
                            .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                            .build()
            );
        } else {
            productDetailsParamsList.add(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                            .setProductDetails(productDetails)
                            .build()
            );
        }


        // Set the parameters for the offer that will be presented
        // in the billing flow.
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedAccountId(mOrderId)
                .build();

        // Launch the billing flow
        mBillingClient.launchBillingFlow(mActivity, billingFlowParams);
        // Saved right after the flow launches, before any result, so restore can link unconsumed
        // purchases to an order. A successful consume clears it.
        SPUtils.putString("lastOrderId", mOrderId);

    }

    /**
     * Does nothing when the client is missing or not ready. In that case the loader is not hidden
     * here.
     */
    public void consumePurchase(String storePurchaseToken) {
        Logger.d(TAG, "app核销 =" + mOrderId);
        Lg.e_file(mActivity, TAG, "app核销 =" + mOrderId, "GooglePay.log", true);
        if (mBillingClient != null && mBillingClient.isReady()) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(storePurchaseToken)
                            .build();

            mBillingClient.consumeAsync(consumeParams, (billingResult, s) -> logConsumeResult(billingResult, s));
        }
    }

    /**
     * 核销完成：记录结果并清除缓存的订单信息
     */
    private void logConsumeResult(BillingResult billingResult, String s) {
        Logger.d(TAG, "app核销完成~" + mOrderId);
        Lg.e_file(mActivity, TAG, "app核销完成~" + mOrderId, "GooglePay.log", true);
        hideLoading(mActivity);
        // lastOrderInfo is cleared whatever the result, while lastOrderId is cleared only when the
        // consume succeeds.
        SPUtils.putString("lastOrderInfo", "");
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            SPUtils.putString("lastOrderId", "");
        } else {
            Logger.d(TAG, "核销失败~" + mOrderId);
            Lg.e_file(mActivity, TAG, "核销失败~" + mOrderId, "GooglePay.log", true);
        }

    }

    /**
     * 更新订单状态
     */
    public void updateOrderInfo(LocalOrderInfoBean localOrderInfoBean) {
        // A bean is written only when nothing is cached. An existing cached JSON is saved again
        // unchanged, and the bean is ignored.
        String orderInfo = SPUtils.getString("lastOrderInfo", "");
        JSONObject jsonObject;
        if (TextUtils.isEmpty(orderInfo)) {
            jsonObject = new JSONObject();
            jsonObject.put("purchaseToken", localOrderInfoBean.getPurchaseToken());
            jsonObject.put("priceCurrencyCode", localOrderInfoBean.getPriceCurrencyCode());
            jsonObject.put("priceAmountMicros", localOrderInfoBean.getPriceAmountMicros());
            jsonObject.put("orderId", localOrderInfoBean.getmOrderId());
        } else {
            jsonObject = JSON.parseObject(orderInfo);
            String purchaseToken = jsonObject.getString("purchaseToken");
            String priceAmountMicros = jsonObject.getString("priceAmountMicros");
            String priceCurrencyCode = jsonObject.getString("priceCurrencyCode");
            String orderId = jsonObject.getString("orderId");
        }

        SPUtils.putString("lastOrderInfo", jsonObject.toJSONString());
    }

    /**
     * Without a callback set, the status is neither logged nor delivered.
     */
    public void handlePayResult(int payStatus, String message) {
        if (mPayCallback != null) {
            Logger.e(TAG, "payStatus = " + payStatus + ",message=" + message);
            Lg.e_file(mActivity, TAG, "payStatus = " + payStatus + ",message=" + message, "GooglePay.log", true);
            mPayCallback.onCallback(payStatus, message);
        }
    }
}
