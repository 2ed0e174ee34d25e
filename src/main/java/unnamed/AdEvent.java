/*
 * Wraps one int event code, fixed at construction, for EventBus subscribers.
 */
package unnamed;

/**
 * EventBus 消息：EventBusHelper.post(int) 发出的广告事件。
 */
public class AdEvent {
    public final int type;

    public AdEvent(int type) {
        this.type = type;
    }
}
