/*
 * These tests check DBHelper's rules against the object store, running under Robolectric. Each
 * test starts from an emptied store, writes through DBHelper's save methods and reads back through
 * its getters. The three tests cover three rules: the single account record, the refuel discount
 * that survives empty updates, and push messages queried by a time range.
 */
package ua.norteren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ua.norteren.android.db.DBHelper;
import ua.norteren.android.network.account.NgClubAccount;
import ua.norteren.android.network.fcm.PushMessage;
import ua.norteren.android.network.refuel.RefuelInfo;

/** DBHelper's rules, as its comments state them, through the object store the app initialises at its start. */
@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    @Before
    public void emptyStore() {
        // The store is cleared before every test so records from one test never reach another; the
        // count of 3 in the message test holds only because exactly four messages were stored.
        DBHelper.clearRealm();
    }

    @Test
    public void keepsOneAccountAndIgnoresNull() {
        NgClubAccount first = new NgClubAccount();
        first.setLastName("Shevchenko");
        DBHelper.saveOrUpdateAccountInfo(first);
        NgClubAccount second = new NgClubAccount();
        second.setLastName("Franko");
        DBHelper.saveOrUpdateAccountInfo(second);
        // A null save must leave the stored account alone; if it cleared or replaced it, the next
        // assertion would fail.
        DBHelper.saveOrUpdateAccountInfo(null);

        // Only one account is kept: the second save replaced the first.
        assertEquals("Franko", DBHelper.getAccountInfo().getLastName());
        DBHelper.deleteAccountInfoFromRealm();
        // After the delete the getter returns null, not an empty account.
        assertEquals(null, DBHelper.getAccountInfo());
    }

    @Test
    public void refuelInfoKeepsStoredDiscountWhenNewOneIsZeroOrMissing() {
        DBHelper.saveOrUpdateRefuelInfo(refuel("150"));
        // A discount of "0" counts as missing, so the stored 150 stays.
        DBHelper.saveOrUpdateRefuelInfo(refuel("0"));
        assertEquals("150", DBHelper.getRefuelInfo().getProductPriceDiscount());
        DBHelper.saveOrUpdateRefuelInfo(refuel(null));
        assertEquals("150", DBHelper.getRefuelInfo().getProductPriceDiscount());
        // A non-zero, non-null discount does replace the stored one.
        DBHelper.saveOrUpdateRefuelInfo(refuel("90"));
        assertEquals("90", DBHelper.getRefuelInfo().getProductPriceDiscount());
    }

    @Test
    public void messagesBetweenBothBoundsNewestFirstAndDeletedOneByOne() {
        for (long time : new long[]{100, 200, 300, 400}) {
            PushMessage m = new PushMessage();
            m.setTime(time);
            DBHelper.savePushMessage(m);
        }
        // Both bounds are inclusive: 200 and 300 match, while 100 and 400 fall outside; results
        // come back newest first.
        List<PushMessage> found = DBHelper.getPushMessageList(200, 300);
        assertEquals(2, found.size());
        assertEquals(300, found.get(0).getTime());
        assertEquals(200, found.get(1).getTime());
        // Reversed bounds give an empty list; they are not swapped.
        assertTrue(DBHelper.getPushMessageList(300, 200).isEmpty());

        DBHelper.deletePushMessageFromRealm(found.get(0));
        // With 300 deleted, the messages at 100, 200 and 400 all lie within 0..400, which makes 3.
        assertEquals(3, DBHelper.getPushMessageList(0, 400).size());
        // Earlier a single-point range would have found 300, so this empty result shows that
        // exactly that message was removed.
        assertTrue(DBHelper.getPushMessageList(300, 300).isEmpty());
    }

    private static RefuelInfo refuel(String discount) {
        RefuelInfo info = new RefuelInfo();
        info.setProductPriceDiscount(discount);
        return info;
    }
}
