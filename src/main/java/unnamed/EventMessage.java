package unnamed;

/**
 * EventBus 消息：EventReporter.sendReport 的阶段（1 开始，2 成功，3 失败）。
 */
public class EventMessage {
    public final int type;

    public EventMessage(int type) {
        this.type = type;
    }
}
