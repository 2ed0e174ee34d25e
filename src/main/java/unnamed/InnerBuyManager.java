/*
 * Implements the FunctionInnerBuy service. It reads and caches purchase status, verifies order
 * ids, lists products and orders, and starts payments, each through a JsonApiClient request
 * answered in a Volley listener. Expire time, order id and last check time live in fields loaded
 * from an MMKV store at construction and written back after server answers. The identity from
 * computeUserId is written with them, so state saved for another identity can be discarded.
 * Payment responses go to PurchaseCallback, which starts the payment and finishes through
 * PayCallback or RetryCallback; those call back in through the static accessors and
 * reportPayResult.
 */
package unnamed;

import com.android.volley.Response;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.talratra.guang.convert.Convert;

/**
 * Callers get results only through the ResultCallback and FailureCallback arguments, since the
 * query and payment methods return void. Cached or rejected cases call back before the method
 * returns, and network cases call back later from a listener.
 */
public class InnerBuyManager implements FunctionInnerBuy {

    /**
     * Store name and keys for the purchase cache. persistExpireTime writes expireTimeKey and
     * userIdKey into the cacheName store, and clearCache wipes that whole store.
     */
    private static final String cacheName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String expireTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Caller-supplied id from setUserId, sent as a request parameter by queryOrders, pay and
     * payWithApp. It is null until set, is never persisted, and is separate from the identity
     * string computeUserId builds.
     */
    private String userId;
    /**
     * Server expiry value, with 0 meaning none known. Any value above 0 makes queryPurchaseInfo
     * answer from the fields without a request.
     */
    private long expireTime;
    /**
     * Wall-clock millis of the last successful status fetch, or 0 when there has been none.
     * queryPurchaseInfo compares it with the current time through TimeUtil.isSameTimeSlot to skip
     * repeat fetches.
     */
    private long lastCheckTime;
    /**
     * Order id last confirmed by the server, or "" when there is none. A non-empty value makes
     * verifyOrder compare locally instead of asking the server.
     */
    private String orderId;
    /**
     * Context used for the API client, device info, stats and opening links. PurchaseCallback
     * reads it through getApplication to start type 1 payments.
     */
    private Application application;
    /**
     * Request client shared by every network method; each call passes its own success and error
     * listeners.
     */
    private JsonApiClient api;
    /**
     * Identity stored with the cache, read once here and compared with computeUserId in
     * queryPurchaseInfo. MMKV returns null for an absent string key, and TextUtils.isEmpty treats
     * that as empty, so the identity check is then skipped.
     */
    private String savedUserId;


    /**
     * Restores cached purchase state so queryPurchaseInfo can answer without a request. An absent
     * expire time or check time reads as 0, and an absent order id reads as "".
     */
    public InnerBuyManager(Application application) {
        this.application = application;
        api = new JsonApiClient(application);
        MMKV mmkv = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        expireTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        lastCheckTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        orderId = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        savedUserId = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Static entry that PayCallback and RetryCallback use to send a payment outcome event. Success
     * is reported as code 200 with an empty message; failures carry the code and message from the
     * payment step.
     */
    public static void reportPayResult(InnerBuyManager innerBuyManager, String str, int innerBuyPayId, int code, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        innerBuyManager.reportEvent(str, innerBuyPayId, code, msg);
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713165074739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Packs the order id, pay type, code and message into one JSON object and hands it to
     * StatsReporter2 as a single event.
     */
    private void reportEvent(String str, int innerBuyPayId, int code, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), innerBuyPayId);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatsReporter2.getInstance(application)
                .reportJsonEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713165074739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and the static accessors below give PurchaseCallback, the finishing callbacks and the
     * listeners a way to read and change private state. Each setter returns the value it was
     * given.
     */
    public static Application getApplication(InnerBuyManager innerBuyManager) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = innerBuyManager.application;
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713165074739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Changes only the field; the status listener in queryPurchaseInfo persists the check time
     * itself right after calling this.
     */
    public static long setLastCheckTime(InnerBuyManager innerBuyManager, long time) {
        long currentTimeMillis = System.currentTimeMillis();
        innerBuyManager.lastCheckTime = time;
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713165074739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Unlike setExpireTime, this also writes the value and the current identity to the store,
     * through persistExpireTime.
     */
    public static void saveExpireTime(InnerBuyManager innerBuyManager, long time) {
        long currentTimeMillis = System.currentTimeMillis();
        innerBuyManager.persistExpireTime(time);
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713165074739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changes only the field. verifyOrder's listener writes the store itself after calling this.
     */
    public static String setOrderId(InnerBuyManager innerBuyManager, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        innerBuyManager.orderId = str;
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713165074739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static long getLastCheckTime(InnerBuyManager innerBuyManager) {
        long currentTimeMillis = System.currentTimeMillis();
        long time = innerBuyManager.lastCheckTime;
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713165074739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }


    /**
     * Removes every key in the cacheName store, not only those this class writes. It leaves the
     * in-memory fields as they were, so queryPurchaseInfo resets them itself right after calling
     * this.
     */
    private void clearCache() {
        long currentTimeMillis = System.currentTimeMillis();
        MmkvStore.openStore(cacheName).clearAll();
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713165074739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes the same identity string persistExpireTime stores, for the status listener's own
     * store write.
     */
    public static String getComputedUserId(InnerBuyManager innerBuyManager) {
        long currentTimeMillis = System.currentTimeMillis();
        String computeUserId = innerBuyManager.computeUserId();
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713165074739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return computeUserId;
    }

    /**
     * Storing the identity with the expire time lets a later queryPurchaseInfo tell whether the
     * cache belongs to the current identity. The order id and check time are not written here.
     */
    private void persistExpireTime(long time) {
        long currentTimeMillis = System.currentTimeMillis();
        this.expireTime = time;
        MMKV openStore = MmkvStore.openStore(cacheName);
        openStore.encode(expireTimeKey, time);
        // computeUserId is run again at each write, so the stored identity reflects the device
        // info and config at the moment of saving.
        openStore.encode(userIdKey, computeUserId());
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713165074739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // Identity the cached purchase state belongs to
    private String computeUserId() {
        long currentTimeMillis = System.currentTimeMillis();
        String optString = SdkInfo.buildDeviceInfo(application).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The identity is the device-info field followed by the config user id and the account id,
        // with nothing between them. A change in any one part, such as a new account id, gives a
        // different string; when an identity was saved, queryPurchaseInfo then clears the cache.
        String str = optString + AppBootstrap.getUserIdFromConfig() + AppBootstrap.getConfig().getAccountId();
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713165074739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Sets the field only; nothing is written to the store.
     */
    public static long setExpireTime(InnerBuyManager innerBuyManager, long time) {
        long currentTimeMillis = System.currentTimeMillis();
        innerBuyManager.expireTime = time;
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713165074739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }


    /**
     * Tries the cache first and asks the server only when it can't answer. A positive expire time
     * is returned at once. Otherwise, a nonzero last check time in the same TimeUtil slot as now
     * returns the cached values, with expire time 0. Example: a fetch returned expire 0; a second
     * call in the same slot gets 0 and the cached order id with no request.
     */
    @Override
    public void queryPurchaseInfo(ResultCallback<FunctionInnerBuy.PurchaseInfo> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Cached state of another identity is dropped
        if (!TextUtils.isEmpty(savedUserId)) {
            // This comparison runs only when an identity was saved. With none saved, cached values
            // are kept whatever the current identity is.
            String computeUserId = computeUserId();
            if (!computeUserId.equals(savedUserId)) {
                clearCache();
                // clearCache only wipes storage, so the fields are reset here too. Without this,
                // the expireTime check below would still return the other identity's state.
                expireTime = 0;
                orderId = "";
                lastCheckTime = 0;
            }
        }
        if (expireTime > 0) {
            FunctionInnerBuy.PurchaseInfo info = new FunctionInnerBuy.PurchaseInfo();
            info.setExpireTime(expireTime);
            info.setOrderId(orderId);
            callback.onResult(info);
            long currentTimeMillis2 = System.currentTimeMillis();
            long elapsed = currentTimeMillis2 - currentTimeMillis;
            if (elapsed > 1713165074739L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Reached only with expireTime at 0, so this path reports 0 while skipping fetches within
        // the slot of the last successful one.
        if (lastCheckTime > 0) {
            long currentTimeMillis3 = System.currentTimeMillis();
            // TimeUtil decides what counts as the same slot; a lastCheckTime of 0 never reaches
            // this test.
            if (TimeUtil.isSameTimeSlot(currentTimeMillis3, lastCheckTime)) {
                FunctionInnerBuy.PurchaseInfo info = new FunctionInnerBuy.PurchaseInfo();
                info.setExpireTime(expireTime);
                info.setOrderId(orderId);
                callback.onResult(info);
                long currentTimeMillis4 = System.currentTimeMillis();
                long elapsed = currentTimeMillis4 - currentTimeMillis;
                if (elapsed > 1713165074739L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
        }
        // Only a successful answer updates and persists the state; a failed request leaves it as
        // it was.
        api.fetchDefault(new Response.Listener() {
            @Override
            public void onResponse(Object jSONObject) {
                long currentTimeMillis5 = System.currentTimeMillis();
                handleResponse((JSONObject) jSONObject);
                long currentTimeMillis6 = System.currentTimeMillis();
                long elapsed = currentTimeMillis6 - currentTimeMillis5;
                if (elapsed > 1713165074738L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Runs only for a successful response, with the untyped Volley argument cast to
            // JSONObject by onResponse.
            public void handleResponse(JSONObject jSONObject) {
                long currentTimeMillis5 = System.currentTimeMillis();
                // optString yields "" and optLong yields 0 when the key is missing, so an answer
                // without them is cached as no purchase.
                String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long optLong = jSONObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // One particular server value for the order id is turned into "", so it is stored
                // and reported as no order.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(optString)) {
                    optString = "";
                }
                FunctionInnerBuy.PurchaseInfo info = new FunctionInnerBuy.PurchaseInfo();
                info.setExpireTime(optLong);
                info.setOrderId(optString);
                InnerBuyManager.setExpireTime(InnerBuyManager.this, optLong);
                InnerBuyManager.setOrderId(InnerBuyManager.this, optString);
                // The check time is set to now, so a later call in the same time slot is answered
                // from the fields without a request.
                InnerBuyManager.setLastCheckTime(InnerBuyManager.this, System.currentTimeMillis());
                // The four writes persist the expire time, the order id, the new check time and
                // the current identity.
                MMKV openStore = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                openStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), optLong);
                openStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), optString);
                openStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), InnerBuyManager.getLastCheckTime(InnerBuyManager.this));
                openStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), InnerBuyManager.getComputedUserId(InnerBuyManager.this));
                // The callback runs only after the state is saved, so whatever it triggers sees
                // the updated cache.
                callback.onResult(info);
                long currentTimeMillis6 = System.currentTimeMillis();
                long elapsed = currentTimeMillis6 - currentTimeMillis5;
                if (elapsed > 1713165074738L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            // A failed request reports no purchase, with expire 0 and an empty order id. Nothing
            // is cached and lastCheckTime is left alone, so the next call tries the server again.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis5 = System.currentTimeMillis();
                FunctionInnerBuy.PurchaseInfo info = new FunctionInnerBuy.PurchaseInfo();
                info.setExpireTime(0L);
                info.setOrderId("");
                callback.onResult(info);
                long currentTimeMillis6 = System.currentTimeMillis();
                long elapsed = currentTimeMillis6 - currentTimeMillis5;
                if (elapsed > 1713165074738L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis5 = System.currentTimeMillis();
        long elapsed = currentTimeMillis5 - currentTimeMillis;
        if (elapsed > 1713165074739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * appVersion may be null, as queryAllProducts passes it. The success listener gets the parsed
     * JSON body.
     */
    @Override
    public void queryProducts(String appVersion, ResultCallback<JSONArray> callback, FailureCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.api.sendOptionalField(appVersion, jSONObject -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optJSONArray gives null for a missing or non-array value, which becomes error -1. An
            // empty array still counts as success.
            if (optJSONArray != null) {
                callback.onResult(optJSONArray);
            } else {
                errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long currentTimeMillis3 = System.currentTimeMillis();
            long elapsed = currentTimeMillis3 - currentTimeMillis2;
            if (elapsed > 1713165074739L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, volleyError -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            // Network failures are converted through ApiError.fromVolleyError, unlike verifyOrder,
            // which builds its own code 500 error.
            errorCallback.onError(ApiError.fromVolleyError(volleyError));
            long currentTimeMillis3 = System.currentTimeMillis();
            long elapsed = currentTimeMillis3 - currentTimeMillis2;
            if (elapsed > 1713165074739L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713165074739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Checks an order id in three steps. Empty input fails with -1. A known cached order id is
     * compared locally with no request. Otherwise the server decides, and a confirmed id becomes
     * the cached order id.
     */
    @Override
    public void verifyOrder(String str, final ResultCallback<String> callback, final FailureCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            // Only this branch allows a null errorCallback; the other branches call it directly.
            if (errorCallback != null) {
                errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            long elapsed = currentTimeMillis2 - currentTimeMillis;
            if (elapsed > 1713165074739L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (!TextUtils.isEmpty(orderId)) {
            // Example: with "A" cached, input "A" gives success, while input "B" gives error code
            // 2, the same code the server's status 2 maps to. Neither sends a request.
            if (orderId.equals(str)) {
                callback.onResult(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.onError(new ApiError(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long currentTimeMillis3 = System.currentTimeMillis();
            long elapsed = currentTimeMillis3 - currentTimeMillis;
            if (elapsed > 1713165074739L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.api.sendValue(str, new Response.Listener() {
            @Override
            public void onResponse(Object jSONObject) {
                long currentTimeMillis4 = System.currentTimeMillis();
                handleResponse((JSONObject) jSONObject);
                long currentTimeMillis5 = System.currentTimeMillis();
                long elapsed = currentTimeMillis5 - currentTimeMillis4;
                if (elapsed > 1713165074738L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject jSONObject) {
                long currentTimeMillis4 = System.currentTimeMillis();
                // The status field picks the outcome. optInt gives 0 when the field is missing,
                // which falls to the default error with code 0.
                switch (jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    case 1:
                        // Status 1 confirms the id: it becomes the cached order id in memory and
                        // in the store, so later verifyOrder calls for it succeed without a
                        // request.
                        InnerBuyManager.setOrderId(InnerBuyManager.this, str);
                        MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                        callback.onResult(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    // Statuses 2 and 3 pass through as ApiError codes of the same value.
                    case 2:
                        errorCallback.onError(new ApiError(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3:
                        errorCallback.onError(new ApiError(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    default:
                        errorCallback.onError(new ApiError(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                }
                long currentTimeMillis5 = System.currentTimeMillis();
                long elapsed = currentTimeMillis5 - currentTimeMillis4;
                if (elapsed > 1713165074738L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis4 = System.currentTimeMillis();
                // Every network failure on this path becomes code 500 with the Volley message,
                // which may be null.
                errorCallback.onError(new ApiError(500, volleyError.getMessage()));
                long currentTimeMillis5 = System.currentTimeMillis();
                long elapsed = currentTimeMillis5 - currentTimeMillis4;
                if (elapsed > 1713165074739L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis4 = System.currentTimeMillis();
        long elapsed = currentTimeMillis4 - currentTimeMillis;
        if (elapsed > 1713165074739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the id for later requests only; it doesn't touch the cached purchase state or the
     * identity computeUserId builds.
     */
    @Override
    public void setUserId(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.userId = str;
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713165074739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.talratra.guang.base.services.function.FunctionInnerBuy
    public String getUserId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.userId;
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713165074739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }


    /**
     * Lists orders for the id from setUserId, which is null if setUserId was never called.
     */
    @Override
    public void queryOrders(final ResultCallback<JSONArray> callback, final FailureCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.api.sendOptionalParam(this.userId, jSONObject -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing or non-array value fails with -1, the same rule queryProducts follows.
            if (optJSONArray != null) {
                callback.onResult(optJSONArray);
            } else {
                errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long currentTimeMillis3 = System.currentTimeMillis();
            long elapsed = currentTimeMillis3 - currentTimeMillis2;
            if (elapsed > 1713165074739L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, volleyError -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            errorCallback.onError(ApiError.fromVolleyError(volleyError));
            long currentTimeMillis3 = System.currentTimeMillis();
            long elapsed = currentTimeMillis3 - currentTimeMillis2;
            if (elapsed > 1713165074739L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713165074739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Accepts pay types 0, 1 and 2, with 0 treated as 1; any other value fails with -1 and sends
     * nothing. payParams must be non-null because its fields are read for the request.
     */
    @Override
    public void pay(final Activity activity, int innerBuyPayId, FunctionInnerBuy.PayParams payParams, final ResultCallback<FunctionInnerBuy.PayResult> callback, final FailureCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (innerBuyPayId == 0 || innerBuyPayId == 1 || innerBuyPayId == 2) {
            // Example: innerBuyPayId 0 becomes 1, so both the request and PurchaseCallback use
            // type 1 and the payment goes through LegacyFeedAd.startPay.
            if (innerBuyPayId == 0) {
                innerBuyPayId = 1;
            }
            // PurchaseCallback gets the adjusted type, which picks how the payment is started once
            // the server answers.
            this.api.sendFullRecord(this.userId, payParams.getProductId(), payParams.getProductName(), innerBuyPayId, payParams.getExtra(), new PurchaseCallback(this, errorCallback, innerBuyPayId, callback, activity), volleyError -> {
                long currentTimeMillis3 = System.currentTimeMillis();
                ApiError fromVolleyError = ApiError.fromVolleyError(volleyError);
                // Request failures are logged with their code and message before the caller's
                // errorCallback is told.
                AdStatLogger.logCodeEvent(fromVolleyError.getErrorCode2(), StringDecoder.decode(new byte[]{}, new byte[]{}) + fromVolleyError.getErrorMessage());
                errorCallback.onError(fromVolleyError);
                long currentTimeMillis4 = System.currentTimeMillis();
                long elapsed = currentTimeMillis4 - currentTimeMillis3;
                if (elapsed > 1713165074739L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            long currentTimeMillis3 = System.currentTimeMillis();
            long elapsed = currentTimeMillis3 - currentTimeMillis;
            if (elapsed > 1713165074739L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Unsupported pay types end here with no request and no stats event.
        errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        long currentTimeMillis4 = System.currentTimeMillis();
        long elapsed = currentTimeMillis4 - currentTimeMillis;
        if (elapsed > 1713165074739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pays with type 1 on the current top activity. For type 1, PurchaseCallback uses the
     * application rather than the activity, so the activity is not read on this path.
     */
    @Override
    public void payOnTopActivity(FunctionInnerBuy.PayParams payParams, ResultCallback<FunctionInnerBuy.PayResult> callback, FailureCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        Activity topActivity = ActivityUtils.getTopActivity();
        pay(topActivity, 1, payParams, callback, errorCallback);
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713165074739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Needs one specific app to be installed and fails at once with -1 without it. Otherwise it
     * sends a type 2 request; on answer it opens a decrypted link and returns the order id.
     */
    @Override
    public void payWithApp(FunctionInnerBuy.PayParams payParams, final ResultCallback<FunctionInnerBuy.PayResult> callback, final FailureCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppUtils2.isPackageInstalled(application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long currentTimeMillis2 = System.currentTimeMillis();
            long elapsed = currentTimeMillis2 - currentTimeMillis;
            if (elapsed > 1713165074739L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The pay type is fixed at 2, and the response is handled inline here rather than by
        // PurchaseCallback.
        this.api.sendIdentifiedRecord(this.userId, payParams.getProductId(), 2, new Response.Listener() {
            @Override
            public void onResponse(Object jSONObject) {
                long currentTimeMillis3 = System.currentTimeMillis();
                handleResponse((JSONObject) jSONObject);
                long currentTimeMillis4 = System.currentTimeMillis();
                long elapsed = currentTimeMillis4 - currentTimeMillis3;
                if (elapsed > 1713165074737L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject jSONObject) {
                long currentTimeMillis3 = System.currentTimeMillis();
                // A null response fails with -1 and leaves stored state untouched.
                if (jSONObject != null) {
                    String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String optString2 = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long optLong = jSONObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The expire time and current identity are saved before the link is opened, so
                    // they stay stored even if decryption or opening fails below.
                    InnerBuyManager.saveExpireTime(InnerBuyManager.this, optLong);
                    try {
                        String decrypt = Convert.decrypt(optString);
                        // The decrypted value goes to the LegacyBannerAd service's openUrl with
                        // the application context, not an activity.
                        ServiceLocator.get(LegacyBannerAd.class).openUrl(AppBootstrap.getApplication(), decrypt);
                        FunctionInnerBuy.PayResult payResult = new FunctionInnerBuy.PayResult();
                        // Success is reported only after the link was handed over, with the order
                        // id from the second field.
                        payResult.setOrderId(optString2);
                        callback.onResult(payResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                        errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long currentTimeMillis4 = System.currentTimeMillis();
                    long elapsed = currentTimeMillis4 - currentTimeMillis3;
                    if (elapsed > 1713165074737L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                long currentTimeMillis5 = System.currentTimeMillis();
                long elapsed = currentTimeMillis5 - currentTimeMillis3;
                if (elapsed > 1713165074737L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        }, volleyError -> {
            long currentTimeMillis3 = System.currentTimeMillis();
            errorCallback.onError(ApiError.fromVolleyError(volleyError));
            long currentTimeMillis4 = System.currentTimeMillis();
            long elapsed = currentTimeMillis4 - currentTimeMillis3;
            if (elapsed > 1713165074739L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currentTimeMillis3 = System.currentTimeMillis();
        long elapsed = currentTimeMillis3 - currentTimeMillis;
        if (elapsed > 1713165074739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps the whole response onto OrderStatus by field name. A null result fails with -1, and
     * network failures go through fromVolleyError.
     */
    @Override
    public void queryOrderStatus(String str, ResultCallback<FunctionInnerBuy.OrderStatus> orderStatus, FailureCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.api.sendOptionalToken(str, new Response.Listener() {
            @Override
            public void onResponse(Object jSONObject) {
                long currentTimeMillis2 = System.currentTimeMillis();
                handleResponse((JSONObject) jSONObject);
                long currentTimeMillis3 = System.currentTimeMillis();
                long elapsed = currentTimeMillis3 - currentTimeMillis2;
                if (elapsed > 1713165074737L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject jSONObject) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // The response is turned back into text and parsed again so fastjson can bind it
                // to OrderStatus.
                FunctionInnerBuy.OrderStatus orderStatus2 = JSON.parseObject(jSONObject.toString(), FunctionInnerBuy.OrderStatus.class);
                if (orderStatus2 != null) {
                    orderStatus.onResult(orderStatus2);
                } else {
                    errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long currentTimeMillis3 = System.currentTimeMillis();
                long elapsed = currentTimeMillis3 - currentTimeMillis2;
                if (elapsed > 1713165074737L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis2 = System.currentTimeMillis();
                errorCallback.onError(ApiError.fromVolleyError(volleyError));
                long currentTimeMillis3 = System.currentTimeMillis();
                long elapsed = currentTimeMillis3 - currentTimeMillis2;
                if (elapsed > 1713165074738L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713165074739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Same as queryProducts with a null appVersion, sharing its array check and error handling.
     */
    @Override
    public void queryAllProducts(ResultCallback<JSONArray> callback, FailureCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        queryProducts(null, callback, errorCallback);
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713165074739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
