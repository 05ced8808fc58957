// Stand-in for io.realm.RealmConfiguration: the in-memory store keeps no file, schema or migration.
package io.realm;

public class RealmConfiguration {

    public static class Builder {
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
