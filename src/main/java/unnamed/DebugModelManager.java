package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelManager {

    private volatile static DebugModelManager instance;

    private List<DebugModel> models;

    private DebugModelManager(Context context) {
        models = new ArrayList<>();
    }

    public static DebugModelManager getInstance(Context context) {
        long time_start = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (DebugModelManager.class) {
                    if (instance == null) {
                        instance = new DebugModelManager(context);
                    }
                }
            } catch (Throwable e) {
                long time_used = System.currentTimeMillis() - time_start;
                if (time_used> 1713165075881L) {
                    System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        DebugModelManager result = instance;
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075881L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public DebugModelManager clearModels() {
        long time_start = System.currentTimeMillis();
        models.clear();
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075881L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public DebugModelManager addModel(DebugModel model) {
        long time_start = System.currentTimeMillis();
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075881L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public void refresh() {
        long time_start = System.currentTimeMillis();
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075881L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void submitModel(DebugModel model) {
        long time_start = System.currentTimeMillis();
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075881L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<DebugModel> getModels() {
        long time_start = System.currentTimeMillis();
        List<DebugModel> result = models;
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075881L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public DebugModel getModel(long id) {
        long time_start = System.currentTimeMillis();
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075881L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
