// Stand-in for io.realm.internal.RealmObjectProxy: no stored object is a generated proxy here.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
