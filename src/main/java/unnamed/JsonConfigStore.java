/*
 * Keeps one JSON object as a string under a single key in SpStorage, which is built on the app's
 * Application. readConfig parses the stored string and writeConfig serialises a whole object back,
 * so callers read, change and write the full object; nothing is merged.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigStore {
    private final SpStorage mSpStorage;
    public JsonConfigStore() {
        mSpStorage = new SpStorage(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public JSONObject readConfig() {
        long t = System.currentTimeMillis();
        // 从存储取
        String json = mSpStorage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jor=null;
        // A missing or empty value yields a new empty object, so a first read does not return
        // null.
        if (TextUtils.isEmpty(json)) {
            jor=new JSONObject();
        } else {
            try {
                // 存储转为jsonobj
                jor=new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075154L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return jor;
    }


    public void writeConfig(JSONObject config) {
        long t = System.currentTimeMillis();

        // Overwrites the whole stored string; config must be non-null because toString is called
        // on it.
        mSpStorage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), config.toString());

        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075154L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

}
