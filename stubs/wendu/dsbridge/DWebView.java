/*
 * Stand-in for DSBridge's DWebView (wendu.dsbridge, not served by a registry): a WebView whose page
 * reaches native objects through dsBridge.call("namespace.method", arg[, callback]). The page's call
 * arrives in call(methodName, argJson) with {"data": arg, "_dscbstub": callbackName}; the method of the
 * object added under that namespace that carries @JavascriptInterface is called with the argument (and a
 * CompletionHandler when it takes one), and its answers go back to the page by evaluateJavascript.
 */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return DWebView.this.call(methodName, argStr);
            }
        }, "_dsbridge");
    }

    /** Adds a native object whose @JavascriptInterface methods the page calls as "namespace.method". */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    /** Runs a script in the page, on the main thread. */
    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> DWebView.super.evaluateJavascript(script, null));
        }
    }

    /**
     * The page's call: finds the method and calls it. Answers {"code":0,"data":value} for a synchronous
     * method, {"code":0} for an asynchronous one and {"code":-1} when no such method is there.
     */
    public String call(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            String namespace = "";
            int dot = methodName.lastIndexOf('.');
            if (dot >= 0) {
                namespace = methodName.substring(0, dot);
                methodName = methodName.substring(dot + 1);
            }
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            if (target == null) {
                return ret.toString();
            }
            JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
            Object data = args.opt("data");
            final String callback = args.optString("_dscbstub", null);
            Method method = findMethod(target.getClass(), methodName);
            if (method == null) {
                return ret.toString();
            }
            Class<?>[] types = method.getParameterTypes();
            Object arg = types.length > 0 ? convert(data, types[0]) : null;
            method.setAccessible(true);
            if (types.length == 2) {
                method.invoke(target, arg, new PageCompletionHandler(callback));
                ret.put("code", 0);
            } else {
                Object value = types.length == 1 ? method.invoke(target, arg) : method.invoke(target);
                ret.put("code", 0);
                ret.put("data", value == null ? JSONObject.NULL : value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    private static Method findMethod(Class<?> cls, String name) {
        for (Method m : cls.getMethods()) {
            if (!m.getName().equals(name) || m.getAnnotation(JavascriptInterface.class) == null) {
                continue;
            }
            Class<?>[] types = m.getParameterTypes();
            if (types.length <= 1 || (types.length == 2 && types[1] == CompletionHandler.class)) {
                return m;
            }
        }
        return null;
    }

    private static Object convert(Object data, Class<?> type) throws JSONException {
        if (data == null || data == JSONObject.NULL) {
            return null;
        }
        if (type.isInstance(data)) {
            return data;
        }
        if (type == JSONObject.class && data instanceof String) {
            return new JSONObject((String) data);
        }
        if (type == String.class) {
            return data.toString();
        }
        return null;
    }

    private class PageCompletionHandler implements CompletionHandler {
        private final String callback;

        PageCompletionHandler(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(String retValue) {
            answer(retValue, true);
        }

        @Override
        public void setProgressData(String value) {
            answer(value, false);
        }

        private void answer(String value, boolean complete) {
            if (callback == null) {
                return;
            }
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", 0);
                ret.put("data", value == null ? JSONObject.NULL : value);
            } catch (JSONException ignored) {
            }
            String script = callback + "(" + ret + ");";
            if (complete) {
                script += "delete window." + callback;
            }
            evaluateJavascript(script);
        }
    }
}
