/*
 * Maps string keys to Views held through WeakReference, so the cache itself does not keep a View
 * alive. After clear on a non-empty cache the map becomes null. From then on getView returns null
 * and putView ignores every call, and nothing in the class creates a new map. An entry whose View
 * has been collected stays in the map until it is overwritten or cleared.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ViewCache {

    /**
     * Not final because clear sets it to null, which marks the cache as disposed.
     */
    private Map<String, WeakReference<? extends View>> viewMap = new HashMap<String, WeakReference<? extends View>>();


    // 根据key获取View
    public View getView(String key) {
        long startTime = System.currentTimeMillis();
        if (viewMap == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074817L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // A missing key and a View that has been collected both give null, so callers cannot tell
        // the two apart. HashMap also accepts a null key.
        WeakReference<? extends View> viewWeakReference = viewMap.get(key);
        View view = viewWeakReference != null ? viewWeakReference.get() : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074817L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    //清理资源
    public void clear() {
        long startTime = System.currentTimeMillis();
        // An empty map returns here without being set to null. Clearing an empty cache therefore
        // leaves it usable, while clearing a non-empty one disposes of it.
        if (viewMap == null || viewMap.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074817L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Clears each reference before the map is emptied and dropped, so every stored reference
        // stops returning its View.
        Iterator<Map.Entry<String, WeakReference<? extends View>>> entries = viewMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, WeakReference<? extends View>> entry = entries.next();
            WeakReference<? extends View> viewWeakReference = entry.getValue();

            if (viewWeakReference != null) {
                viewWeakReference.clear();
            }
        }
        viewMap.clear();
        // After this line every later getView returns null and every putView returns at once.
        viewMap = null;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074817L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public <T extends View> void putView(String key, T view) {
        long startTime = System.currentTimeMillis();
        if (viewMap == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074817L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        WeakReference<? extends View> viewWeakReference = viewMap.get(key);
        // The entry is replaced only when the key is absent, its View has been collected, or a
        // different View is given. Storing the same View again under the same key keeps the
        // existing reference. A null view always stores a fresh reference to null.
        if (viewWeakReference == null || viewWeakReference.get() == null || viewWeakReference.get() != view) {
            WeakReference<View> weakValue = new WeakReference<>(view);
            viewMap.put(key, weakValue);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074817L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
