/*
 * Keeps an optional index of leaf asset paths under a base folder and opens asset streams for
 * URL-style paths. A caller takes the singleton and calls init with a Context, which creates the
 * path set. It then calls setBasePath and setIndexed, and then startScan. startScan walks the
 * asset tree breadth-first on a new thread and records each entry that has no children, with the
 * base path prefix trimmed. open2 turns a URL into an asset path. With indexing on, it opens the
 * first indexed path that the request ends with; otherwise it opens the path under the base path
 * directly.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * asset扫描
 */
public class AssetIndex {

    private volatile static AssetIndex instance;
    /**
     * Created by init and null before it. open2 checks for null here; startScan does not.
     */
    private CopyOnWriteArraySet<String> assetPaths;
    private Context context;
    private String basePath = "";
    /**
     * cancel writes this and the scan thread reads it. It is reset only by init.
     */
    private boolean cancelled = false;
    private boolean indexed = false;

    /**
     * Trims everything up to and including the first occurrence of basePath plus the separator.
     * For example, basePath "web" turns "web/js/a.js" into "js/a.js". If basePath is empty or not
     * found, the path is stored unchanged. Repeated paths collapse into one set entry.
     */
    private void addPath(String pathName) {

        //剪前缀
        String checkPre = basePath + File.separator;
        String fixPathName = pathName;
        if (!TextUtils.isEmpty(basePath)) {
            int index = pathName.indexOf(checkPre);
            if (index >= 0) {
                fixPathName = pathName.substring(index + checkPre.length());
            }
        }
        this.assetPaths.add(fixPathName);
    }

    //遍历asset
    public static AssetIndex scanFrom(AssetIndex assetIndex, String subPath) {
        return assetIndex.scanAssets(subPath);
    }

    /**
     * The direct children of subPath are sorted first. An entry whose list() is empty counts as a
     * file, so an empty folder looks the same as a file. Every other entry is queued. The loop
     * then takes entries from the front, so folders are visited breadth-first. Any IOException
     * ends the walk quietly, keeping the paths found so far. cancelled is checked only in the
     * loop, not during the first level.
     */
    private AssetIndex scanAssets(String subPath) {

        try {
            LinkedList<String> subNodeList = new LinkedList<>();
            String[] subDependNodes = context.getAssets().list(subPath);
            for (String subDependNode : subDependNodes) {
                String relatePath = subPath + File.separator + subDependNode;
                if (context.getAssets().list(relatePath).length == 0) {
                    addPath(relatePath);
                } else {
                    subNodeList.add(relatePath);
                }
            }
            while (!subNodeList.isEmpty()) {
                if (cancelled) {
                    break;
                }
                String relatePath = subNodeList.removeFirst();
                subDependNodes = context.getAssets().list(relatePath);
                if (subDependNodes.length == 0) {
                    addPath(relatePath);
                } else {
                    for (String subDependNode : subDependNodes) {
                        if (context.getAssets().list(relatePath + File.separator + subDependNode).length == 0) {
                            addPath(relatePath + File.separator + subDependNode);
                        } else {
                            subNodeList.add(relatePath + File.separator + subDependNode);
                        }
                    }
                }
            }
        } catch (IOException e) {
            //do nothing
        }
        return this;
    }

    public static String getBasePath(AssetIndex assetIndex) {
        return assetIndex.basePath;
    }

    /**
     * Double-checked locking. The volatile field means a thread that sees a non-null instance also
     * sees it fully built.
     */
    public static AssetIndex getInstance() {
        if (instance == null) {
            synchronized (AssetIndex.class) {
                if (instance == null) {
                    instance = new AssetIndex();
                }
            }
        }
        return instance;
    }

    //取URL的path部分，转换为asset路径
    private String toAssetPath(String path) {
        String result = "";
        try {
            result = new URL(path).getPath();
            if (result.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (result.length() == 1) {
                    return result;
                }
                result = result.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return result;
    }

    public AssetIndex setIndexed(boolean indexed) {
        this.indexed = indexed;
        return this;
    }

    public AssetIndex setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    /**
     * Returns null for an empty path, for a set not yet created, or when nothing matches. The set
     * keeps insertion order, so the earliest indexed path that is a suffix wins. For example,
     * subPath "static/js/a.js" matches the entry "js/a.js" and opens "base/js/a.js" when basePath
     * is "base".
     */
    public InputStream open2(String path) {

        String subPath = toAssetPath(path);
        if (TextUtils.isEmpty(subPath)) {
            return null;
        }
        if (!indexed) {
            if (TextUtils.isEmpty(basePath)) {
                return openAsset(subPath);
            } else {
                return openAsset(basePath + File.separator + subPath);
            }
        }
        if (assetPaths == null) {
            return null;
        }
        for (String assetPath : this.assetPaths) {
            if (subPath.endsWith(assetPath)) {
                if (TextUtils.isEmpty(basePath)) {
                    return openAsset(assetPath);
                } else {
                    return openAsset(basePath + File.separator + assetPath);
                }
            }
        }
        return null;
    }

    /**
     * Returns null instead of throwing when the asset cannot be opened.
     */
    public InputStream openAsset(String assetPath) {
        try {
            return context.getAssets().open(assetPath);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Replaces any earlier index with an empty set and clears cancelled. It must run before
     * startScan.
     */
    public AssetIndex init(Context context){
        this.context = context;
        assetPaths = new CopyOnWriteArraySet<>();
        cancelled = false;
        return this;
    }

    /**
     * Returns at once; the walk runs on its own thread. It scans only when indexing is on and the
     * set is empty, so a call after a scan that found paths does nothing. A second call made
     * before the first thread adds anything starts another walk, and its duplicates collapse in
     * the set.
     */
    public AssetIndex startScan() {

        if (!indexed) {
            return this;
        }
        if (assetPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AssetIndex assetIndex = AssetIndex.this;
                    scanFrom(assetIndex, getBasePath(assetIndex));
                }
            }).start();
        }
        return this;
    }

    /**
     * Stops a running walk at its next queue step and empties the index. A later startScan still
     * does not scan again, because cancelled stays true until init.
     */
    public void cancel() {
        cancelled = true;
        if (assetPaths != null && assetPaths.size() > 0) {
            assetPaths.clear();
        }
    }
}
