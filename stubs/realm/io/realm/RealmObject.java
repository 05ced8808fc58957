// Stand-in for io.realm.RealmObject: base of the stored models.
package io.realm;

public abstract class RealmObject {
    transient boolean managed;
    transient boolean removed;

    public boolean isValid() {
        return !removed;
    }

    public void deleteFromRealm() {
        Realm.remove(this);
    }
}
