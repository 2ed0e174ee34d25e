/*
 * Builds analytics events as JSON objects and hands them to SingletonProvider.onEvent. Each public
 * report method fixes a numeric source type and calls buildAndDispatch, either directly or through
 * sendEvent, which passes no extra data map. buildAndDispatch collects the event fields, the
 * caller's parameters, the user's current city and any positive values from AdTrackerConfig.
 * dispatchEvent then maps the source type to an event name, drops the event when no name is
 * mapped, and moves the nested data object's entries to the top level before sending. One shared
 * instance holds the application context and the request sender.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter {

    /**
     * Volatile is needed for the double-checked locking in getInstance, so that other threads
     * never see a half-built instance.
     */
    private static volatile AnalyticsReporter instance;
    private Context appContext;

    private ApiRequest2 eventSender;

    private AnalyticsReporter(Context context) {
        // Only the application context is kept, so the long-lived singleton does not hold on to an
        // Activity.
        this.appContext = context.getApplicationContext();
        this.eventSender = new ApiRequest2(context.getApplicationContext());
    }

    private void sendEvent(String eventId, String eventName, String eventCategory, int eventType, int sourceType, StringHolder stringHolder, Map<String, Object> eventParams) {
         // Passes a null data map, so buildAndDispatch creates its own map for the city entry.
         buildAndDispatch(eventId, eventName, eventCategory, eventType, sourceType, stringHolder, eventParams, null);
    }

    /**
     * 构建事件对象并分发
     */
    private void buildAndDispatch(String eventId, String eventName, String eventCategory, int eventType, int sourceType, StringHolder stringHolder, Map<String, Object> eventParams, Map<String, Object> dataMap) {
         JSONObject object = new JSONObject();
        // Defaults to -1. A non-numeric or null eventId, such as "home", leaves -1 because the
        // parse exception is swallowed.
        int func_id = -1;
        try {
            func_id = Integer.parseInt(eventId);
        } catch (Exception e) {
        }
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), func_id);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceType);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventCategory);
            // A positive type is sent as text, for example 3 becomes "3", while 0 or a negative
            // type becomes an empty string.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType > 0 ? String.valueOf(eventType) : "");
            // Picks one of two decoded values, depending on whether eventName matches a decoded
            // name.
            String vid = TextUtils.equals(eventName, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), vid);
            if (eventParams != null) {
                // Caller parameters are written after the fixed fields, so a parameter with the
                // same key replaces the fixed value.
                for (Map.Entry<String, Object> entry : eventParams.entrySet()) {
                    object.put(entry.getKey(), entry.getValue());
                }
            }
            // A caller-supplied map is modified in place, because the city entry is added to it.
            if (dataMap == null) dataMap = new HashMap<>();
            UserInfo userInfo = ServiceLocator.get(UserService.class).getUserInfo();
            // If there is no user info, the city is stored as null.
            String locatedCity = userInfo != null ? userInfo.getCurrentCity() : null;
            dataMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), locatedCity);
            JSONObject dataObject = new JSONObject(dataMap);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dataObject);
            AdTrackerConfig commonDelegate = ServiceLocator.get(AdTrackerConfig.class);
            int verCode = commonDelegate.getPriority(appContext);
            // The value is added only when it is positive, and the same holds for channelId below.
            if (verCode > 0) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), verCode);
            }
            int channelId = commonDelegate.getOrder(appContext);
            if (channelId > 0) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
            }
        } catch (JSONException e) {
            // If a put fails, the partly filled object is still dispatched.
            e.printStackTrace();
        }
         dispatchEvent(object, sourceType);
    }

    /**
     * 获取单例
     */
    public static AnalyticsReporter getInstance(Context context) {
        // Only the first caller's context is used. Contexts passed on later calls are ignored.
        if (instance == null) {
            synchronized (AnalyticsReporter.class) {
                if (instance == null) {
                    instance = new AnalyticsReporter(context);
                }
            }
        }
         return instance;
    }

    /**
     * 内部事件分发核心逻辑
     */
    private void dispatchEvent(@NonNull JSONObject data, int sourceType) {
         String targetEvent = "";
        // Maps source types 0, 1, 3, 4, 5 and 6 to event names. Type 2, which reportLaunch uses,
        // and any other value leave targetEvent empty.
        switch (sourceType) {
            case 0:
                targetEvent = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                targetEvent = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                targetEvent = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                targetEvent = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                targetEvent = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                targetEvent = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        if (TextUtils.isEmpty(targetEvent)) {
             // When no event name is mapped, nothing is sent.
             return;
        }
        // 将嵌套的数据对象展开到顶层
        JSONObject dataObject = data.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (dataObject != null) {
            // Removes the nested object and copies each of its entries to the top level, so a
            // top-level key with the same name is overwritten.
            data.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> iterator = dataObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    data.put(key, dataObject.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        SingletonProvider.getInstance().onEvent(appContext, targetEvent, data);
    }

    public void reportSourceEvent(StringHolder schemeInfo, String name, String category, int type, Map<String, Object> eventParams, Map<String, Object> dataMap) {
        // The holder's text value becomes the event id, so a null holder throws a
        // NullPointerException.
        buildAndDispatch(schemeInfo.getTextValue(), name, category, type, 6, schemeInfo, eventParams, dataMap);
    }

    public void reportEvent(StringHolder schemeInfoHolder, String name, String category, int type, Map<String, Object> eventParams, Map<String, Object> dataMap) {
        buildAndDispatch(schemeInfoHolder.getTextValue(), name, category, type, 1, schemeInfoHolder, eventParams, dataMap);
    }

    public void reportPageView(String routePath, String name, int type, Map<String, Object> eventParams) {
        // The caller's name is passed as the category, and a decoded constant becomes the event
        // name.
        sendEvent(routePath, StringDecoder.decode(new byte[]{}, new byte[]{}), name, type, 5, null, eventParams);
    }

    public void reportSimpleEvent(StringHolder schemeInfoHolder, String name, String category, int type, Map<String, Object> eventParams) {
        sendEvent(schemeInfoHolder.getTextValue(), name, category, type, 1, schemeInfoHolder, eventParams);
    }

    public void requestGlobalConfig(int timeout, String apiGroup, String apiPath, String baseUrl, String specificUrl) {
         // Both callbacks only log, and the response is not used in any other way.
         eventSender.sendRequest(timeout, apiGroup, apiPath, baseUrl, specificUrl,
                response -> {
                     LogUtil.debugSegmented(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                },
                error -> {
                     LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                }
        );
    }

    public void reportLaunch(String pageKey, String name, String funcId, int owner, Map<String, Object> eventParams) {
        // Source type 2 has no case in dispatchEvent, so the built event returns there without
        // reaching onEvent.
        sendEvent(pageKey, name, funcId, owner, 2, null, eventParams);
    }

    public void reportImpression(StringHolder eventHolder, String position, String arrIndex, int section, Map<String, Object> eventParams, Map<String, Object> dataMap) {
        buildAndDispatch(eventHolder.getTextValue(), position, arrIndex, section, 0, eventHolder, eventParams, dataMap);
    }

    public void reportImpressionSimple(StringHolder eventHolder, String section, String all, int func_id, Map<String, Object> eventParams) {
        // Same as reportImpression but without a data map, so only the city goes into the nested
        // data.
        sendEvent(eventHolder.getTextValue(), section, all, func_id, 0, eventHolder, eventParams);
    }

    public void reportAction(String column, String columnGroup, String actionGroup, int wallpaperId, Map<String, Object> eventParams) {
        // Source type 3. The holder is null and there is no data map.
        sendEvent(column, columnGroup, actionGroup, wallpaperId, 3, null, eventParams);
    }

    public void reportConversion(String column, String columnGroup, String actionGroup, int wallpaperId, Map<String, Object> eventParams) {
        // Differs from reportAction only in source type 4.
        sendEvent(column, columnGroup, actionGroup, wallpaperId, 4, null, eventParams);
    }
}
