package unnamed;

/** Receives one value: a request's params to fill in, or a request's result. */
public interface ResponseListener<T> {
    void accept(T value);
}
