/*
 * Persists a whole tariff list as one Realm record keyed by its created stamp, which starts at 0
 * in a new instance.
 */
package com.dalrevik.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class Tariffs extends RealmObject {

    @PrimaryKey
    private long created;
    private RealmList<Tariff> data;

    public Tariffs() {
        this.created = 0;
        data = new RealmList<>();
    }
    public long getCreated(){
        return created;
    }
    public void setCreated(long created){
        this.created=created;
    }
    public void setData(List<Tariff> data) {
        // Clearing first makes repeated calls replace the contents instead of appending to them.
        this.data.clear();

        this.data.addAll(data);
    }
    public List<Tariff> getData() {
        return this.data;
    }
}
