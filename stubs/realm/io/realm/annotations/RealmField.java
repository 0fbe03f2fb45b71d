// Stand-in for Realm Java's annotation (io.realm:realm-android-library): the field's name in the
// store, used by queries, sums and JSON import of the stand-in Realm.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RealmField {
  String value() default "";

  String name() default "";
}
