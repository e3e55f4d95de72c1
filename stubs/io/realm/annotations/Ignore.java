// Stand-in for io.realm.annotations.Ignore (Realm Java): Realm cannot run on the JVM, so the whole
// io.realm package is replaced. A field marked with it is not stored by the in-memory Realm.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
