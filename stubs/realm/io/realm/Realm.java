// Stand-in for Realm Java's io.realm.Realm (io.realm:realm-android-library), whose native core and
// bytecode transformer do not run on the JVM. An in-memory object store with the members the app
// calls: objects are kept per class, queries read their fields by reflection (the Java name, or the
// name given by @RealmField), a failing transaction puts back the objects it added or removed, and
// JSON arrays are imported with Gson's streaming reader.
package io.realm;

import android.content.Context;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Realm implements Closeable {
  static Context context;
  private static RealmConfiguration defaultConfiguration;
  private static final Map<String, Store> STORES = new HashMap<>();

  private final Store store;

  private Realm(Store store) {
    this.store = store;
  }

  public interface Transaction {
    void execute(Realm realm);
  }

  /** The objects of one store, per class. Lock it for every read and write. */
  static final class Store {
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();

    List<Object> table(Class<?> clazz) {
      return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    void add(Object row) {
      if (row instanceof RealmObject) ((RealmObject) row).store = this;
      table(row.getClass()).add(row);
    }

    void remove(Object row) {
      table(row.getClass()).removeIf(stored -> stored == row);
      if (row instanceof RealmObject) ((RealmObject) row).store = null;
    }
  }

  public static synchronized void init(Context context) {
    Realm.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    defaultConfiguration = new RealmConfiguration.Builder().build();
  }

  public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
    defaultConfiguration = configuration;
  }

  public static synchronized Realm getDefaultInstance() {
    if (defaultConfiguration == null) {
      throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
    }
    return new Realm(STORES.computeIfAbsent(defaultConfiguration.path, p -> new Store()));
  }

  /**
   * Closing does nothing here, so the instance stays usable, whereas Realm Java releases the
   * instance and a closed Realm throws when it is used again.
   */
  @Override
  public void close() {
  }

  public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
    return new RealmQuery<>(store, clazz);
  }

  /**
   * On failure only the lists of stored objects are put back, so field changes made to already
   * stored objects during the transaction remain; Realm Java discards every change of a cancelled
   * transaction.
   */
  public void executeTransaction(Transaction transaction) {
    synchronized (store) {
      Map<Class<?>, List<Object>> before = new HashMap<>();
      store.tables.forEach((c, rows) -> before.put(c, new ArrayList<>(rows)));
      try {
        transaction.execute(this);
      } catch (RuntimeException | Error e) {
        for (List<Object> rows : store.tables.values()) {
          for (Object row : rows) if (row instanceof RealmObject) ((RealmObject) row).store = null;
        }
        store.tables.clear();
        before.forEach((c, rows) -> rows.forEach(store::add));
        throw e;
      }
    }
  }

  /**
   * This and the other write methods here work outside a transaction, and an object whose primary
   * key is already stored is simply added again; Realm Java requires a write transaction and
   * throws RealmPrimaryKeyConstraintException on a duplicate key.
   */
  public void insert(RealmModel object) {
    synchronized (store) {
      store.add(copy(object));
    }
  }

  /** Replaces the stored object with the same primary key, or adds a copy when there is none. */
  public void insertOrUpdate(RealmModel object) {
    synchronized (store) {
      Object stored = byPrimaryKey(object.getClass(), read(primaryKey(object.getClass()), object));
      if (stored == null) {
        store.add(copy(object));
      } else if (stored != object) {
        for (Field field : fields(object.getClass())) write(field, stored, read(field, object));
      }
    }
  }

  public void delete(Class<? extends RealmModel> clazz) {
    synchronized (store) {
      for (Object row : new ArrayList<>(store.table(clazz))) store.remove(row);
    }
  }

  public void deleteAll() {
    synchronized (store) {
      for (List<Object> rows : store.tables.values()) {
        for (Object row : new ArrayList<>(rows)) store.remove(row);
      }
    }
  }

  /** Detached copies: changing them changes nothing in the store. */
  public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
    List<E> copies = new ArrayList<>();
    synchronized (store) {
      // Fields are copied by reference, so linked objects and lists stay shared with the stored
      // object, and objects that are not stored are accepted; Realm Java deep-copies linked
      // objects and accepts only valid managed objects.
      for (E object : objects) copies.add(copy(object));
    }
    return copies;
  }

  public <E extends RealmModel> E copyFromRealm(E object) {
    synchronized (store) {
      return copy(object);
    }
  }

  /** Adds one object for each JSON object of the array that the stream holds. */
  public <E extends RealmModel> void createAllFromJson(Class<E> clazz, InputStream in) throws IOException {
    importJson(clazz, new InputStreamReader(in, StandardCharsets.UTF_8), false);
  }

  /** Like createAllFromJson, but an object whose primary key is stored updates the stored one. */
  public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
    try {
      importJson(clazz, new StringReader(json), true);
    } catch (IOException e) {
      throw new IllegalArgumentException("Could not read the JSON of " + clazz.getSimpleName(), e);
    }
  }

  private void importJson(Class<?> clazz, Reader source, boolean update) throws IOException {
    synchronized (store) {
      JsonReader reader = new JsonReader(source);
      reader.beginArray();
      while (reader.hasNext()) {
        Map<Field, Object> values = new HashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
          Field field = findField(clazz, reader.nextName());
          if (field == null) reader.skipValue();
          else values.put(field, readJson(reader, field.getType()));
        }
        reader.endObject();
        Object target = update ? byPrimaryKey(clazz, values.get(primaryKey(clazz))) : null;
        if (target == null) {
          target = newInstance(clazz);
          store.add(target);
        }
        for (Map.Entry<Field, Object> value : values.entrySet()) write(value.getKey(), target, value.getValue());
      }
      reader.endArray();
    }
  }

  private static Object readJson(JsonReader reader, Class<?> type) throws IOException {
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    if (type == String.class) {
      return reader.peek() == JsonToken.BOOLEAN ? String.valueOf(reader.nextBoolean()) : reader.nextString();
    }
    if (type == Integer.class || type == int.class) return reader.nextInt();
    if (type == Long.class || type == long.class) return reader.nextLong();
    if (type == Double.class || type == double.class) return reader.nextDouble();
    if (type == Float.class || type == float.class) return (float) reader.nextDouble();
    if (type == Boolean.class || type == boolean.class) return reader.nextBoolean();
    // Nested objects and arrays are skipped here and give null, whereas Realm Java imports them as
    // linked objects and lists.
    reader.skipValue();
    return null;
  }

  private Object byPrimaryKey(Class<?> clazz, Object key) {
    Field primaryKey = primaryKey(clazz);
    if (primaryKey == null || key == null) return null;
    for (Object row : store.table(clazz)) {
      if (key.equals(read(primaryKey, row))) return row;
    }
    return null;
  }

  private static Field primaryKey(Class<?> clazz) {
    for (Field field : fields(clazz)) {
      if (field.isAnnotationPresent(PrimaryKey.class)) return field;
    }
    return null;
  }

  // --- fields, read by reflection

  static List<Field> fields(Class<?> clazz) {
    List<Field> fields = new ArrayList<>();
    for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        int modifiers = field.getModifiers();
        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) continue;
        field.setAccessible(true);
        fields.add(field);
      }
    }
    return fields;
  }

  private static Field findField(Class<?> clazz, String name) {
    for (Field field : fields(clazz)) {
      RealmField alias = field.getAnnotation(RealmField.class);
      if (field.getName().equals(name)
          || (alias != null && (name.equals(alias.value()) || name.equals(alias.name())))) {
        return field;
      }
    }
    return null;
  }

  static Field field(Class<?> clazz, String name) {
    Field field = findField(clazz, name);
    if (field == null) {
      throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + clazz.getSimpleName());
    }
    return field;
  }

  static boolean isDecimal(Class<?> type) {
    return type == Double.class || type == double.class || type == Float.class || type == float.class;
  }

  static Object read(Field field, Object row) {
    if (field == null) return null;
    try {
      return field.get(row);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void write(Field field, Object row, Object value) {
    if (value == null && field.getType().isPrimitive()) return;
    try {
      field.set(row, value);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Object newInstance(Class<?> clazz) {
    try {
      java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
      constructor.setAccessible(true);
      return constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException(clazz.getName() + " needs a constructor without arguments", e);
    }
  }

  @SuppressWarnings("unchecked")
  private static <E> E copy(E object) {
    E copy = (E) newInstance(object.getClass());
    for (Field field : fields(object.getClass())) write(field, copy, read(field, object));
    return copy;
  }
}
