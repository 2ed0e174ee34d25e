/*
 * Provides a shared network client built on BaseNetworkClient and the application from
 * AppBootstrap. requestJson builds a URL from decoded fragments, the configured server URL, an app
 * key and an optional query, passes it through encryptWithBaseKey, and sends it as a Volley string
 * request. The nested JSON object it unwraps from the response goes to the caller's listener.
 * reportEvent posts a small JSON body through createHttpSession with one retry, unless the
 * config's removeUserCache returns true. encryptWithBaseKey hands text to SdkInfo.makeSign
 * together with the app id and getBaseUrl.
 */
package unnamed;

import com.android.volley.Response;
import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient extends BaseNetworkClient {
   /**
    * Public, so instances other than the holder's can also be created; each is bound to the
    * application AppBootstrap returns at construction time.
    */
   public ApiClient() {
      super(AppBootstrap.getApplication());
   }

   /**
    * Delegates to InstanceHolder, whose instance is created once when that nested class is first
    * initialised; the JVM's class-initialisation rules make this happen once even across threads.
    */
   public static ApiClient getInstance() {
      long TIME_OBFUSCATED = System.currentTimeMillis();
      ApiClient INSTANCE_OBFUSCATED = InstanceHolder.getInstance();
      long TIME_TRANSFORMED = System.currentTimeMillis() - TIME_OBFUSCATED;
      if (TIME_TRANSFORMED > 1713165075147L) {
         System.out.println(TIME_TRANSFORMED + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return INSTANCE_OBFUSCATED;
   }

   /**
    * Asynchronous: the request is queued and this method returns before either listener runs, and
    * each response produces exactly one callback to the caller.
    */
   public void requestJson(String query, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
      long TIME_OBFUSCATED = System.currentTimeMillis();
      String APP_KEY_OBFUSCATED = AppBootstrap.getAppKey();
      // TextUtils.isEmpty treats null and empty alike, so a missing app key falls back to the
      // default agent.
      if (TextUtils.isEmpty(AppBootstrap.getAppKey())) {
         APP_KEY_OBFUSCATED = AppBootstrap.getDefaultAgent();
      }

      // Order of the pieces is fixed: decoded prefix, server URL, decoded segment, then the key.
      String URL_GET_SDK_CONFIG_OBFUSCATED = StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getConfig().getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + APP_KEY_OBFUSCATED;
      // A null or empty query adds nothing, not even the decoded separator.
      if (!TextUtils.isEmpty(query)) {
         URL_GET_SDK_CONFIG_OBFUSCATED = URL_GET_SDK_CONFIG_OBFUSCATED + StringDecoder.decode(new byte[]{}, new byte[]{});
         URL_GET_SDK_CONFIG_OBFUSCATED = URL_GET_SDK_CONFIG_OBFUSCATED + query;
      }

      // The whole assembled URL, not just the key, goes through encryptWithBaseKey before becoming
      // the request URL.
      StringVolleyRequest.createBuilder(AppBootstrap.getApplication()).setUrl(this.encryptWithBaseKey(URL_GET_SDK_CONFIG_OBFUSCATED)).setSuccessListener(
              (response) -> {
                 long TIME_RUN_OBFUSCATED = System.currentTimeMillis();
                 try {
                    // optJSONObject yields null when the decoded key is absent or does not map to
                    // an object, which sends control to the error path below.
                    JSONObject dataObject = new JSONObject(response).optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (dataObject != null) {
                       // The early return keeps a successful response from also reaching the error
                       // listener.
                       successListener.onResponse(dataObject);
                       long endTime = System.currentTimeMillis() - TIME_RUN_OBFUSCATED;
                       if (endTime > 1713165075148L) {
                          System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                       }
                       return;
                    }
                 } catch (JSONException e) {
                    // an unparsable response is reported as an error below
                 }

                 // Reached for a missing nested object or unparsable text; the caller sees a fresh
                 // VolleyError with a decoded message rather than the raw body.
                 errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                 long endTime = System.currentTimeMillis() - TIME_RUN_OBFUSCATED;
                 if (endTime > 1713165075148L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                 }
              })
              .setErrorListener(
              (error) -> {
                 long TIME_RUN10_OBFUSCATED = System.currentTimeMillis();
                 // Transport failures are forwarded to the caller unchanged.
                 errorListener.onErrorResponse(error);
                 long endTime = System.currentTimeMillis() - TIME_RUN10_OBFUSCATED;
                 if (endTime > 1713165075148L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                 }
              }
      ).build().send();

      long TIME_TRANSFORMED_OBFUSCATED = System.currentTimeMillis() - TIME_OBFUSCATED;
      if (TIME_TRANSFORMED_OBFUSCATED > 1713165075147L) {
         System.out.println(TIME_TRANSFORMED_OBFUSCATED + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void reportEvent(String eventStr, String pageStr, String startTime) {
      long TIME_OBFUSCATED = System.currentTimeMillis();
      // When removeUserCache returns true nothing is built or sent.
      if (AppBootstrap.getConfig().removeUserCache()) {
         TIME_OBFUSCATED = System.currentTimeMillis() - TIME_OBFUSCATED;
         if (TIME_OBFUSCATED > 1713165075147L) {
            System.out.println(TIME_OBFUSCATED + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         JSONObject eventJson = null;
         // The request URL is encryptWithBaseKey applied to a fixed decoded string, independent of
         // the event data.
         String encryptMsg = this.encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{}));

         try {
            eventJson = new JSONObject();
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventStr);
            // The page entry is omitted entirely when pageStr is null or empty; event and start
            // time are always put, even if null.
            if(!TextUtils.isEmpty(pageStr)){
               eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageStr);
            }
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), startTime);
            // Both callbacks only log, so the caller of reportEvent gets no result either way.
            ApiClient.this.createHttpSession().setUrl(encryptMsg).setParams(eventJson).setResponseListener(apiResponse -> {
               long TIME_RUN_OBFUSCATED = System.currentTimeMillis();
               LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
               long TIME_DELAY_OBFUSCATED = System.currentTimeMillis() - TIME_RUN_OBFUSCATED;
               if (TIME_DELAY_OBFUSCATED > 1713165075148L) {
                  System.out.println(TIME_DELAY_OBFUSCATED + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            }).setErrorListener(volleyError -> {
               long TIME_RUN_OBFUSCATED = System.currentTimeMillis();
               LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
               long TIME_DELAY_OBFUSCATED = System.currentTimeMillis() - TIME_RUN_OBFUSCATED;
               if (TIME_DELAY_OBFUSCATED > 1713165075147L) {
                  System.out.println(TIME_DELAY_OBFUSCATED + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            }).setRetries(1).build().sendRequest();
         } catch (Exception e) {
            // Any failure while building the JSON or the request is printed and swallowed, so
            // reportEvent never throws to its caller.
            e.printStackTrace();
         }

         TIME_OBFUSCATED = System.currentTimeMillis() - TIME_OBFUSCATED;
         if (TIME_OBFUSCATED > 1713165075147L) {
            System.out.println(TIME_OBFUSCATED + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }

   @Override
   public String encryptWithBaseKey(String text) {
      long TIME_OBFUSCATED = System.currentTimeMillis();
      // The result is whatever makeSign returns for the app id, this client's base URL and the
      // given text.
      String result = SdkInfo.makeSign(SdkInfo.getAppId(), this.getBaseUrl(), text);
      TIME_OBFUSCATED = System.currentTimeMillis() - TIME_OBFUSCATED;
      if (TIME_OBFUSCATED > 1713165075147L) {
         System.out.println(TIME_OBFUSCATED + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   @Override
   public String getBaseUrl() {
      long TIME_OBFUSCATED = System.currentTimeMillis();
      String result = StringDecoder.decode(new byte[]{}, new byte[]{});
      long TIME_TRANSFORMED = System.currentTimeMillis() - TIME_OBFUSCATED;
      if (TIME_TRANSFORMED > 1713165075147L) {
         System.out.println(TIME_TRANSFORMED + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public static class InstanceHolder {
      /**
       * Created when InstanceHolder is initialised, i.e. on the first getInstance call.
       */
      private static final ApiClient INSTANCE = new ApiClient();

      private InstanceHolder() {}

      public static ApiClient getInstance() {
         long TIME_OBFUSCATED = System.currentTimeMillis();
         ApiClient INSTANCE_OBFUSCATED = INSTANCE;
         long TIME_TRANSFORMED = System.currentTimeMillis() - TIME_OBFUSCATED;
         if (TIME_TRANSFORMED > 1713165075147L) {
            System.out.println(TIME_TRANSFORMED + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return INSTANCE_OBFUSCATED;
      }
   }
}
