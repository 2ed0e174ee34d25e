package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** The answer to a position-config request (the handler a Metrics carries): the config, or a code and message. */
public interface LoadCallback2 {
    void onSuccess(PositionConfigBean config);

    void onError(int code, String message);
}
