package storage;

/**
 * Lock with only lock and unlock; callers must pair every lock with an unlock.
 */
public interface SimpleLock {
   void lock();

   void unlock();
}
