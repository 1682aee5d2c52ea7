// Stand-in for Realm Java (whose native library can't load on a desktop JVM), written from the app's callers.
package io.realm.internal;

/**
 * Implemented by every generated proxy.
 */
public interface RealmObjectProxy {

    /**
     * An unmanaged copy and the shallowest depth at which it was made (createDetachedCopy).
     */
    class CacheData<E> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
