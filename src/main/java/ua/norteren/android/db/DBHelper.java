/*
 * Stores the signed-in account, refuel details, bank cards and push messages in the default Realm
 * and reads them back. Every method is a synchronized static, so all calls share one class lock.
 * Each opens its own Realm instance, does its work inside a transaction and closes the instance
 * before returning. Readers return detached copies, so callers can use them after the Realm is
 * closed. Account and refuel info are each kept as one record, because saving first deletes the
 * stored one. DBManager.initRealm must have set the default configuration before any method here
 * runs.
 */
package ua.norteren.android.db;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import ua.norteren.android.network.account.NgClubAccount;
import ua.norteren.android.network.cards.Card;
import ua.norteren.android.network.fcm.PushMessage;
import ua.norteren.android.network.refuel.RefuelInfo;

public class DBHelper {

    /**
     * A null account returns at once and leaves the stored record as it is; otherwise the first
     * stored account is removed before the new one is written.
     */
    synchronized public static void saveOrUpdateAccountInfo(NgClubAccount account) {
        if(account == null) {
            return;
        }

        // This runs in its own transaction, which is committed before the write below opens one.
        // The class lock is reentrant, so this nested synchronized call does not block.
        deleteAccountInfoFromRealm();

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(account);
        realm.commitTransaction();
        realm.close();
    }

    synchronized public static NgClubAccount getAccountInfo() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        NgClubAccount accountInfo = realm.where(NgClubAccount.class).findFirst();

        // findFirst gives null when nothing is stored. A managed result is copied out because it
        // becomes unusable once the Realm is closed.
        if(accountInfo != null) {
            accountInfo = realm.copyFromRealm(accountInfo);
        }

        realm.commitTransaction();
        realm.close();

        return accountInfo;
    }

    synchronized public static void deleteAccountInfoFromRealm() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        NgClubAccount accountInfo = realm.where(NgClubAccount.class).findFirst();

        if(accountInfo != null) {
            accountInfo.deleteFromRealm();
        }

        realm.commitTransaction();
        realm.close();
    }


    synchronized public static void saveOrUpdateRefuelInfo(RefuelInfo refuelInfo) {
        if(refuelInfo == null) {
            return;
        }

        // keep the previously stored discount when the new one is missing or zero
        if(refuelInfo.getProductPriceDiscount() == null ||
                refuelInfo.getProductPriceDiscount().isEmpty() ||
                Long.parseLong(refuelInfo.getProductPriceDiscount()) == 0L) {

            // Example: a new discount of "0" or "" with a stored "150" is saved as "150", while a
            // new "200" is kept as it is. A non-numeric value makes parseLong throw before
            // anything is changed. This read must come before the delete below, or the old
            // discount is already gone.
            RefuelInfo refuelObj = getRefuelInfo();
            if(refuelObj != null) {
                refuelInfo.setProductPriceDiscount(refuelObj.getProductPriceDiscount());
            }

        }

        deleteRefuelInfoFromRealm();

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(refuelInfo);
        realm.commitTransaction();
        realm.close();
    }

    synchronized public static RefuelInfo getRefuelInfo() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RefuelInfo refuelInfo = realm.where(RefuelInfo.class).findFirst();

        if(refuelInfo != null) {
            refuelInfo = realm.copyFromRealm(refuelInfo);
        }

        realm.commitTransaction();
        realm.close();

        return refuelInfo;
    }

    synchronized public static void deleteRefuelInfoFromRealm() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RefuelInfo refuelInfo = realm.where(RefuelInfo.class).findFirst();

        if(refuelInfo != null) {
            refuelInfo.deleteFromRealm();
        }

        realm.commitTransaction();
        realm.close();
    }


    /**
     * The given list replaces the stored bank cards. Each card, including the caller's own object,
     * is flagged as a bank card, because that flag is what getCardList and deleteCardsFromRealm
     * filter on.
     */
    synchronized public static void saveOrUpdateCardList(List<Card> cardList) {
        deleteCardsFromRealm();

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        for (Card card : cardList) {
            card.setIsBankCard(true);
            realm.copyToRealm(card);
        }

        realm.commitTransaction();
        realm.close();
    }

    synchronized public static List<Card> getCardList() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        List<Card> cardList = new ArrayList<>();
        // Only cards flagged as bank cards come back, as detached copies; if none match, the list
        // is empty.
        RealmResults<Card> realmCardList = realm.where(Card.class)
                .equalTo("isBankCard", true)
                .findAll();

        if(realmCardList != null) {
            cardList = realm.copyFromRealm(realmCardList);
        }

        realm.commitTransaction();
        realm.close();

        return cardList;
    }

    synchronized public static void deleteCardsFromRealm() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<Card> realmCardList = realm.where(Card.class)
                .equalTo("isBankCard", true)
                .findAll();

        if(realmCardList != null) {
            realmCardList.deleteAllFromRealm();
        }

        realm.commitTransaction();
        realm.close();
    }


    /**
     * A null message still opens and commits an empty transaction.
     */
    synchronized public static void savePushMessage(PushMessage pushMessage) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        if(pushMessage != null) {
            realm.copyToRealm(pushMessage);
        }

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Both bounds are inclusive and results come newest first; for example, fromTime 100 and
     * toTime 200 returns messages at 200, 150 and 100, in that order.
     */
    synchronized public static List<PushMessage> getPushMessageList(long fromTime, long toTime) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        List<PushMessage> pushMessageList = new ArrayList<>();
        RealmResults<PushMessage> realmPushMessageList = realm.where(PushMessage.class)
                .greaterThanOrEqualTo("time", fromTime)
                .lessThanOrEqualTo("time", toTime)
                .sort("time", Sort.DESCENDING)
                .findAll();

        if(realmPushMessageList != null) {
            pushMessageList = realm.copyFromRealm(realmPushMessageList);
        }

        realm.commitTransaction();
        realm.close();

        return pushMessageList;
    }

    /**
     * Matches on time only, so every stored message with the same time value is removed.
     * pushMessage must not be null, since its time is read.
     */
    synchronized public static void deletePushMessageFromRealm(PushMessage pushMessage) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<PushMessage> realmPushMessageList = realm.where(PushMessage.class)
                .equalTo("time", pushMessage.getTime())
                .findAll();

        if(realmPushMessageList != null) {
            realmPushMessageList.deleteAllFromRealm();
        }

        realm.commitTransaction();
        realm.close();
    }

    synchronized public static void deletePushMessagesFromRealm() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<PushMessage> realmPushMessageList = realm.where(PushMessage.class).findAll();

        if(realmPushMessageList != null) {
            realmPushMessageList.deleteAllFromRealm();
        }

        realm.commitTransaction();
        realm.close();
    }


    /**
     * Removes every object of every class in the default Realm, including records the other
     * methods here never touch.
     */
    synchronized public static void clearRealm() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();
    }


}
