// Stand-in for io.realm.RealmList: a model's list field, stored with its owner.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
