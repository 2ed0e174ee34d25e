package unnamed;

/** A one-shot result callback (strategy resolution, candidate lists, written files). */
public interface AdEvent2<T> {
    void onResult(T result);
}
