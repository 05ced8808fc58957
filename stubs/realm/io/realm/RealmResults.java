// Stand-in for io.realm.RealmResults: the rows a query found, refreshed when its table changes.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    final Realm realm;
    final RealmQuery<E> query;
    /**
     * A snapshot, refreshed only after a listener is added, where Realm's results on a looper
     * thread update themselves.
     */
    private List<E> rows;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
        rows = query.rows();
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public void deleteAllFromRealm() {
        for (E row : rows) row.deleteFromRealm();
        rows = new ArrayList<>();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
        realm.watch(this);
    }

    void changed() {
        rows = query.rows();
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) listener.onChange(this);
    }
}
