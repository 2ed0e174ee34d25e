package unnamed;

import com.android.volley.Response;
import android.text.TextUtils;

import org.json.JSONObject;

public class SessionManager$ConfigResponseListener implements Response.Listener {
    public final SessionManager sessionManager;

    public SessionManager$ConfigResponseListener(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    private void applyResult(AdSlotInfo state, String item) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(item)) {
            state.enabled = true;
        }
        if (AppBootstrap.getConfig().getReceiver() != null) {
            AppBootstrap.getConfig().getReceiver().check(state, new SessionManager$ConfigResponseListener$ApplyStateCallback(this, state));
        } else {
            SessionManager.applyResultFor(this.sessionManager, state, null);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075080L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleResponse(JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject);
        AdSlotInfo state = ConfigParser.parseConfig(jSONObject);
        state.adType = 200;
        String token = state.sourceUrl;
        boolean loggedIn = state.enabled;
        SessionManager sessionManager2 = this.sessionManager;
        SessionManager.reportAccountState(sessionManager2, StringDecoder.decode(new byte[]{}, new byte[]{}), token, loggedIn, state.adStyle, state.clickable);
        ConfigLoader.getInstance().requestItems(AppBootstrap.getApplication().getApplicationContext(), item -> applyResult(state, item));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075080L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResponse(Object response) {
        long currentTimeMillis = System.currentTimeMillis();
        handleResponse((JSONObject) response);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075080L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
