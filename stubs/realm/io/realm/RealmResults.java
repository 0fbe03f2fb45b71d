// Stand-in for Realm Java's io.realm.RealmResults (io.realm:realm-android-library): the objects a
// query found, in store order (a snapshot taken when the query ran).
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
  private final Realm.Store store;
  private final Class<E> clazz;
  private final List<E> rows;

  RealmResults(Realm.Store store, Class<E> clazz, List<E> rows) {
    this.store = store;
    this.clazz = clazz;
    this.rows = rows;
  }

  @Override
  public E get(int index) {
    return rows.get(index);
  }

  @Override
  public int size() {
    return rows.size();
  }

  /** Sum of the field over these objects, nulls left out: a Double for decimal fields, else a Long. */
  public Number sum(String fieldName) {
    java.lang.reflect.Field field = Realm.field(clazz, fieldName);
    boolean decimal = Realm.isDecimal(field.getType());
    double total = 0;
    for (E row : rows) {
      Object value = Realm.read(field, row);
      if (value != null) total += ((Number) value).doubleValue();
    }
    return decimal ? (Number) total : (Number) (long) total;
  }

  public boolean deleteAllFromRealm() {
    synchronized (store) {
      for (E row : rows) store.remove(row);
    }
    return !rows.isEmpty();
  }
}
