// Stand-in for io.realm.Sort (Realm Java): Realm cannot run on the JVM (native library).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
