package unnamed;

/** A listener told of one kind of event (HighEcpmPositionManager's pool events). */
public interface EventListener2<T> {
    void onEvent(T event);
}
