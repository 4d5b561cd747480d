package pool;

import java.util.HashMap;

/** One pool per type, made the first time that type is asked for. */
public final class PoolRegistry {
    private static final HashMap<Class<?>, ObjectPool<?>> pools = new HashMap<>();

    public static synchronized <T> ObjectPool<T> get(Class<T> type) {
        @SuppressWarnings("unchecked")
        ObjectPool<T> pool = (ObjectPool<T>) pools.get(type);
        if (pool == null) {
            pool = new ObjectPool<>(type);
            pools.put(type, pool);
        }
        return pool;
    }
}
