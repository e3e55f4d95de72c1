// Stand-in for io.realm.RealmList (Realm Java): Realm cannot run on the JVM (native library). A
// plain list field type of the models; Gson fills it through the public no-argument constructor.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
