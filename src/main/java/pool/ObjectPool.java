package pool;

/** Hands out objects of one type. Nothing here gives objects back yet, so each is new. */
public class ObjectPool<T> {
    private final Class<T> type;

    public ObjectPool(Class<T> type) {
        this.type = type;
    }

    /** A new instance of the pool's type, made with its public no-argument constructor. */
    public T obtain() {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
