package action;

import pool.ObjectPool;

/** An action taken from a pool; it keeps the pool it came from. */
public class PooledAction {
    private ObjectPool pool;

    public void setPool(ObjectPool pool) {
        this.pool = pool;
    }

    public ObjectPool getPool() {
        return pool;
    }
}
