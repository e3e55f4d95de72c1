// Stand-in for io.realm.RealmResults (Realm Java): Realm cannot run on the JVM (native library).
// The managed objects a query found, in query order.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    RealmResults(List<E> rows) {
        super(rows);
    }

    /** Deletes every object in these results from the store and empties the results. */
    public boolean deleteAllFromRealm() {
        for (E row : this) {
            row.deleteFromRealm();
        }
        boolean changed = !isEmpty();
        clear();
        return changed;
    }
}
