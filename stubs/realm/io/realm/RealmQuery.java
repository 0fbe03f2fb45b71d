// Stand-in for Realm Java's io.realm.RealmQuery (io.realm:realm-android-library): conditions on
// string fields, joined by AND, run over the store's objects of one class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public class RealmQuery<E> {
  private final Realm.Store store;
  private final Class<E> clazz;
  private final List<Predicate<Object>> conditions = new ArrayList<>();
  private long limit = Long.MAX_VALUE;

  RealmQuery(Realm.Store store, Class<E> clazz) {
    this.store = store;
    this.clazz = clazz;
  }

  private RealmQuery<E> where(String fieldName, String value, Case casing, int kind) {
    Field field = Realm.field(clazz, fieldName);
    conditions.add(row -> {
      Object stored = Realm.read(field, row);
      if (stored == null || value == null) return kind == 0 && stored == value;
      String text = stored.toString();
      String wanted = value;
      if (casing == Case.INSENSITIVE) {
        text = text.toLowerCase(Locale.ROOT);
        wanted = wanted.toLowerCase(Locale.ROOT);
      }
      return kind == 0 ? text.equals(wanted) : kind == 1 ? text.contains(wanted) : text.startsWith(wanted);
    });
    return this;
  }

  public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
    return where(fieldName, value, casing, 0);
  }

  public RealmQuery<E> contains(String fieldName, String value, Case casing) {
    return where(fieldName, value, casing, 1);
  }

  public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
    return where(fieldName, value, casing, 2);
  }

  public RealmQuery<E> limit(long limit) {
    this.limit = limit;
    return this;
  }

  public RealmResults<E> findAll() {
    List<E> found = new ArrayList<>();
    synchronized (store) {
      for (Object row : store.table(clazz)) {
        if (found.size() >= limit) break;
        if (conditions.stream().allMatch(c -> c.test(row))) found.add(clazz.cast(row));
      }
    }
    // This is a snapshot list, whereas Realm Java's RealmResults update live as the store changes.
    return new RealmResults<>(store, clazz, found);
  }

  public E findFirst() {
    // The limit is set on this query itself, so a later findAll on it also stops after one object;
    // Realm Java's findFirst leaves the query unchanged.
    List<E> found = limit(1).findAll();
    return found.isEmpty() ? null : found.get(0);
  }

  /** The largest value of a numeric field, or null when nothing matches. */
  public Number max(String fieldName) {
    Field field = Realm.field(clazz, fieldName);
    Number max = null;
    for (E row : findAll()) {
      Number value = (Number) Realm.read(field, row);
      if (value != null && (max == null || value.doubleValue() > max.doubleValue())) max = value;
    }
    return max;
  }
}
