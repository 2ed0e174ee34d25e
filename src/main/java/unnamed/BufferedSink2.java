package unnamed;

/**
 * StatWorker 的状态回调：库里有待上传的统计事件时收到 notifyState(0x02)。
 */
public interface BufferedSink2 {
    void notifyState(int state);
}
