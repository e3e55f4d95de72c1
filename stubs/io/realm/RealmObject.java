// Stand-in for io.realm.RealmObject (Realm Java): Realm cannot run on the JVM (native library and
// bytecode transformer). Base of the stored models; an object returned by copyToRealm or a query
// is managed and can delete itself from the in-memory store.
package io.realm;

public abstract class RealmObject {

    /** The Realm holding this object while it is managed; transient keeps it out of Gson. */
    transient Realm mRealm;

    public final void deleteFromRealm() {
        if (mRealm == null) {
            throw new IllegalStateException("This object is not managed by a Realm.");
        }
        mRealm.delete(this);
    }
}
