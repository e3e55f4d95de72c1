package ua.norteren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ua.norteren.android.ui.MainActivity;
import ua.norteren.android.ui.cards.CardsFragment;
import ua.norteren.android.ui.dialog.InfoDialogFragment;
import ua.norteren.android.ui.dialog.ResultDialogFragment;
import ua.norteren.android.ui.main.home.HomeFragment;
import ua.norteren.android.ui.main.refuel.thee_ds_two.Confirm3ds2Fragment;
import ua.norteren.android.ui.native_p2p.NativeP2PTransferFragment;
import ua.norteren.android.ui.native_p2p.secure.P2p3dsFragment;
import ua.norteren.android.ui.operations.OperationsFragment;
import ua.norteren.android.ui.payment.phone.PhoneRefillFragment;
import ua.norteren.android.ui.view.CustomSpinner;

/** My cards (card service web pages, list, add, delete, blocked account), phone top-up, card-to-card transfer. */
@RunWith(RobolectricTestRunner.class)
public class CardsPaymentsJobsTest {

    /** The stand-in server's rule: a transfer from a card starting with 4 is checked by 3-D Secure v1, from any other by OTP. */
    static final String VISA = "4111111111111111", MASTERCARD = "5555555555554444";
    static final String RECEIVER = "4000 0000 0000 0002";

    @Test
    public void registerWithCardServiceAddAndDeleteCards() {
        MainActivity activity = Flows.registeredUser().get();
        Flows.drawer(activity, R.id.nav_cards);
        Flows.enterPin(activity, Flows.PIN);
        WebView web = activity.findViewById(R.id.web_view);
        assertTrue(AppRun.waitFor(() -> web.getVisibility() == View.VISIBLE, 10000));
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(AppRun.SERVER + "wallet/register?"));
        Flows.cardPage(web, VISA);
        assertTrue(AppRun.waitFor(() -> cards(activity).size() == 1, 10000));
        assertEquals(List.of("VISA-1111"), cards(activity));

        activity.findViewById(R.id.item_new_card).performClick();
        assertTrue(AppRun.waitFor(() -> web.getVisibility() == View.VISIBLE, 10000));
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(AppRun.SERVER + "wallet/add?"));
        Flows.cardPage(web, MASTERCARD);
        assertTrue(AppRun.waitFor(() -> cards(activity).size() == 2, 10000));
        assertEquals(List.of("VISA-1111", "MC-4444"), cards(activity));

        delete(activity, 0);
        assertTrue(AppRun.waitFor(() -> cards(activity).equals(List.of("MC-4444")), 10000));
        assertTrue(AppRun.texts(activity).contains(activity.getString(R.string.msg_card_deleted)));
    }

    @Test
    public void cardServiceRefusesBadCard() {
        MainActivity activity = Flows.registeredUser().get();
        Flows.drawer(activity, R.id.nav_cards);
        Flows.enterPin(activity, Flows.PIN);
        WebView web = activity.findViewById(R.id.web_view);
        assertTrue(AppRun.waitFor(() -> web.getVisibility() == View.VISIBLE, 10000));
        Flows.cardPage(web, "4111111111111112");
        assertTrue(AppRun.waitFor(() -> AppRun.texts(activity).contains(activity.getString(R.string.error_registration)), 5000));
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(List.of(), cards(activity));
    }

    /** The server marks the wallet BLOCKED: its cards show with the blocked dialog, and deleting one is refused. */
    @Test
    public void blockedWalletShowsDialogAndRefusesDelete() throws Exception {
        MainActivity activity = Flows.registeredUser().get();
        Flows.addCard(activity, VISA);
        AppRun.http("POST", "_test/block?phone=" + Flows.lastPhone + "&blocked=true", null);
        ((CardsFragment) AppRun.top(activity)).onRefresh();
        assertTrue(AppRun.waitFor(() -> AppRun.dialog(activity) instanceof InfoDialogFragment, 10000));
        assertTrue(AppRun.texts(activity).contains(activity.getString(R.string.error_masterpass_blocked)));
        assertEquals(List.of("VISA-1111"), cards(activity));
        AppRun.dialog(activity).getDialog().findViewById(R.id.button_confirm).performClick();
        AppRun.settle(200);
        String recover = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
        assertEquals(activity.getString(R.string.mastercard_password_recover_url), recover);
        assertEquals(200, Flows.pageStatus(recover));

        delete(activity, 0);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(activity).contains(activity.getString(R.string.error_card_delete)), 10000));
        assertEquals(List.of("VISA-1111"), cards(activity));
    }

    /** A number picked from the contacts, 150 UAH from the saved card; the server asks for 3-D Secure v2. */
    @Test
    public void phoneTopUpFromContactWithThreeDsTwo() throws Exception {
        MainActivity activity = Flows.registeredUser().get();
        Flows.addCard(activity, MASTERCARD);
        View form = phoneTopUp(activity);
        assertEquals("no Google Pay while the wallet is unpaid", List.of(activity.getString(R.string.hint_select_cards), "MC-4444"),
                entries(form.findViewById(R.id.spinner_card)));

        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        form.findViewById(R.id.button_pick_contact).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7")));
        AppRun.settle(200);
        assertEquals("+38 063 123 4567", Flows.text(form, R.id.input_phone));

        pay(activity, form, "150");
        threeDsTwo(activity, true);
        assertEquals(activity.getString(R.string.description_phone_refill_successful), result(activity));
        assertTrue(inHistory(activity, "Поповнення телефону +380631234567"));
    }

    @Test
    public void phoneTopUpFailsOnWrongBankPassword() throws Exception {
        MainActivity activity = Flows.registeredUser().get();
        Flows.addCard(activity, MASTERCARD);
        View form = phoneTopUp(activity);
        assertEquals("the user's own number", "+" + Flows.lastPhone, Flows.text(form, R.id.input_phone).replace(" ", ""));
        pay(activity, form, "150");
        threeDsTwo(activity, false);
        assertEquals(activity.getString(R.string.description_phone_refill_failure), result(activity));
    }

    /** Mastercard sender: the server sends an SMS code; the commission 1 % + 5.00 shows; the transfer lands in history. */
    @Test
    public void transferConfirmedByOtp() throws Exception {
        MainActivity activity = Flows.registeredUser().get();
        Flows.addCard(activity, MASTERCARD);
        View form = transfer(activity, RECEIVER, "100");
        assertEquals("6.00", Flows.text(form.findViewById(R.id.payment_card_receiver), R.id.input_commission));
        confirmTransfer(activity, form);
        assertTrue(AppRun.waitFor(() -> otpDialog(activity) != null, 10000));
        enterOtp(activity, Flows.smsCode(Flows.lastPhone));
        assertEquals(activity.getString(R.string.description_p2p_payment_successful), result(activity));
        assertTrue(inHistory(activity, "Переказ на картку 400000******0002, комісія 6.00 грн"));
    }

    /** 10.15 UAH goes out as 1015 kopecks: the history shows it with its 5.10 commission. */
    @Test
    public void transferKeepsEveryKopeck() throws Exception {
        MainActivity activity = Flows.registeredUser().get();
        Flows.addCard(activity, MASTERCARD);
        confirmTransfer(activity, transfer(activity, RECEIVER, "10.15"));
        assertTrue(AppRun.waitFor(() -> otpDialog(activity) != null, 10000));
        enterOtp(activity, Flows.smsCode(Flows.lastPhone));
        result(activity);
        assertTrue(inHistory(activity, String.format(activity.getString(R.string.format_amount_currency), 15.25)));
    }

    /** Visa sender: the bank's 3-D Secure page in P2p3dsFragment, the SMS password typed there. */
    @Test
    public void transferConfirmedByThreeDs() throws Exception {
        MainActivity activity = Flows.registeredUser().get();
        Flows.addCard(activity, VISA);
        confirmTransfer(activity, transfer(activity, RECEIVER, "250"));
        Flows.await(activity, P2p3dsFragment.class);
        threeDsOne(activity);
        assertEquals(activity.getString(R.string.description_p2p_payment_successful), result(activity));
    }

    /**
     * A receiver number failing the check digit, or no amount, keep "confirm" off; a cancelled PIN check sends
     * nothing; a wrong SMS code fails the transfer.
     */
    @Test
    public void invalidTransferInputAndWrongOtp() throws Exception {
        MainActivity activity = Flows.registeredUser().get();
        Flows.addCard(activity, MASTERCARD);
        View form = transfer(activity, "4000 0000 0000 0003", "100");
        assertFalse(enabled(form, R.id.button_confirm_transfer));
        transfer(activity, RECEIVER, "0");
        assertFalse(enabled(form, R.id.button_confirm_transfer));

        transfer(activity, RECEIVER, "100");
        Flows.tap(activity, R.id.button_confirm_transfer);
        assertTrue(AppRun.waitFor(() -> AppRun.dialog(activity) != null, 5000));
        AppRun.dialog(activity).getDialog().findViewById(R.id.button_cancel).performClick();
        AppRun.settle(1000);
        assertNull("a cancelled PIN check sends no transfer", otpDialog(activity));

        confirmTransfer(activity, form);
        assertTrue(AppRun.waitFor(() -> otpDialog(activity) != null, 10000));
        enterOtp(activity, password(false));
        assertEquals(activity.getString(R.string.description_p2p_payment_failure), result(activity));
    }

    /** Home is still loading the wallet's cards when the user opens transfers: they reach the open screen. */
    @Test
    public void cardsLoadedLateReachTheOpenTransferScreen() throws Exception {
        MainActivity activity = Flows.registeredUser().get();
        AppRun.http("POST", "_test/card?phone=" + Flows.lastPhone + "&pan=" + MASTERCARD, null);
        ((HomeFragment) AppRun.top(activity)).onRefresh();
        Flows.drawer(activity, R.id.nav_transfers);
        View form = Flows.await(activity, NativeP2PTransferFragment.class).getView();
        View sender = form.findViewById(R.id.payment_card_sender).findViewById(R.id.spinner_card);
        assertTrue(AppRun.waitFor(() -> entries(sender).size() == 2, 10000));
        assertEquals("MC-4444", entries(sender).get(1));
    }

    // ---- My cards

    static List<String> cards(MainActivity activity) {
        List<String> out = new ArrayList<>();
        ViewGroup list = activity.findViewById(R.id.container_cards_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(Flows.text(list.getChildAt(i), R.id.text_card_name));
        }
        return out;
    }

    /** The trash icon of a listed card, then the PIN check. */
    static void delete(MainActivity activity, int index) {
        ViewGroup list = activity.findViewById(R.id.container_cards_list);
        list.getChildAt(index).findViewById(R.id.imb_delete).performClick();
        AppRun.settle(200);
        Flows.enterPin(activity, Flows.PIN);
    }

    // ---- Phone top-up

    static View phoneTopUp(MainActivity activity) {
        Flows.drawer(activity, R.id.nav_payments);
        Flows.await(activity, PhoneRefillFragment.class);
        return AppRun.top(activity).getView();
    }

    /** Amount, the saved card, "confirm", the PIN. */
    static void pay(MainActivity activity, View form, String amount) {
        ((EditText) form.findViewById(R.id.input_sum_to_pay)).setText(amount);
        ((CustomSpinner) form.findViewById(R.id.spinner_card)).getActualSpinner().setSelection(1);
        AppRun.settle(200);
        assertTrue(enabled(form, R.id.button_confirm));
        Flows.tap(activity, R.id.button_confirm);
        Flows.enterPin(activity, Flows.PIN);
    }

    /**
     * 3-D Secure v2 in Confirm3ds2Fragment's web view: the bank page, the SMS password (or a wrong one) typed there,
     * the page posts to the term URL, whose page the app reads by script.
     */
    static void threeDsTwo(MainActivity activity, boolean rightPassword) throws Exception {
        Flows.await(activity, Confirm3ds2Fragment.class);
        WebView web = activity.findViewById(R.id.web_view);
        String acsUrl = shadowOf(web).getLastLoadedUrl();
        assertTrue(acsUrl, acsUrl.startsWith(AppRun.SERVER + "acs/v2?id="));
        Flows.pageFinished(web, acsUrl);
        String toTerm = AppRun.http("POST", "acs/v2/auth", "{\"id\":\"" + acsUrl.substring(acsUrl.indexOf("id=") + 3)
                + "\",\"pwd\":\"" + password(rightPassword) + "\"}");
        String termUrl = Flows.match(toTerm, "action=\"([^\"]+)\"");
        String term = AppRun.http("POST", termUrl.substring(AppRun.SERVER.length()),
                "{\"threedsData\":\"" + Flows.field(toTerm, "threedsData") + "\"}");
        Flows.pageFinished(web, termUrl);
        Flows.scriptResult(web, "\"" + Flows.element(term, "threedsData") + "\"");
    }

    // ---- Card-to-card

    /** Drawer "transfers" (once), the saved card as sender, the receiver's number, the amount, the agreement ticked. */
    static View transfer(MainActivity activity, String receiver, String amount) {
        if (!(AppRun.top(activity) instanceof NativeP2PTransferFragment)) {
            Flows.drawer(activity, R.id.nav_transfers);
            Flows.await(activity, NativeP2PTransferFragment.class);
        }
        View form = AppRun.top(activity).getView();
        ((CustomSpinner) form.findViewById(R.id.payment_card_sender).findViewById(R.id.spinner_card)).getActualSpinner().setSelection(1);
        View card = form.findViewById(R.id.payment_card_receiver);
        ((EditText) card.findViewById(R.id.input_card_number)).setText(receiver);
        ((EditText) card.findViewById(R.id.input_amount)).setText(amount);
        TextView agree = form.findViewById(R.id.chbx_transfers_agreement);
        if (!((android.widget.CheckBox) agree).isChecked()) {
            agree.performClick();
        }
        AppRun.settle(200);
        return form;
    }

    static void confirmTransfer(MainActivity activity, View form) {
        assertTrue(enabled(form, R.id.button_confirm_transfer));
        Flows.tap(activity, R.id.button_confirm_transfer);
        Flows.enterPin(activity, Flows.PIN);
    }

    static Dialog otpDialog(MainActivity activity) {
        Dialog d = AppRun.dialog(activity) == null ? null : AppRun.dialog(activity).getDialog();
        return d != null && d.findViewById(R.id.input_text) != null ? d : null;
    }

    static void enterOtp(MainActivity activity, String code) {
        Dialog dialog = otpDialog(activity);
        ((EditText) dialog.findViewById(R.id.input_text)).setText(code);
        dialog.findViewById(R.id.button_confirm).performClick();
        AppRun.settle(200);
    }

    /**
     * 3-D Secure v1 in P2p3dsFragment's web view: the app's own form posts PaReq, MD and TermUrl to the bank page;
     * the SMS password is typed there; the bank posts PaRes and MD to the term URL, whose page the app reads.
     */
    static void threeDsOne(MainActivity activity) throws Exception {
        WebView web = activity.findViewById(R.id.web_view);
        String appForm = shadowOf(web).getLastLoadData().data;
        String acsUrl = Flows.match(appForm, "action=\"([^\"]+)\""), md = Flows.field(appForm, "MD"), termUrl = Flows.field(appForm, "TermUrl");
        Flows.pageFinished(web, "about:blank");
        assertTrue(AppRun.http("POST", acsUrl.substring(AppRun.SERVER.length()), "{\"PaReq\":\"" + Flows.field(appForm, "PaReq")
                + "\",\"MD\":\"" + md + "\",\"TermUrl\":\"" + termUrl + "\"}").contains("name=\"pwd\""));
        Flows.pageFinished(web, acsUrl);
        Flows.scriptResult(web, "null");
        String toTerm = AppRun.http("POST", "acs/v1/auth", "{\"MD\":\"" + md + "\",\"TermUrl\":\"" + termUrl
                + "\",\"pwd\":\"" + password(true) + "\"}");
        String term = AppRun.http("POST", termUrl.substring(AppRun.SERVER.length()),
                "{\"PaRes\":\"" + Flows.field(toTerm, "PaRes") + "\",\"MD\":\"" + Flows.field(toTerm, "MD") + "\"}");
        Flows.pageFinished(web, termUrl);
        Flows.scriptResult(web, "\"" + Flows.element(term, "PaRes") + "_-_-_" + Flows.element(term, "MD") + "\"");
    }

    // ---- shared

    /** The result dialog's description. */
    static String result(MainActivity activity) {
        assertTrue(AppRun.waitFor(() -> AppRun.dialog(activity) instanceof ResultDialogFragment, 10000));
        AppRun.settle(200);
        return Flows.text(AppRun.dialog(activity).getDialog().getWindow().getDecorView(), R.id.text_description);
    }

    /** The result dialog's OK, then the operations history (financial tab) shows the operation. */
    static boolean inHistory(MainActivity activity, String operation) {
        AppRun.dialog(activity).getDialog().findViewById(R.id.button_ok).performClick();
        AppRun.settle(300);
        Flows.drawer(activity, R.id.nav_operation);
        Flows.await(activity, OperationsFragment.class);
        return AppRun.waitFor(() -> AppRun.texts(activity).contains(operation), 10000);
    }

    static String password(boolean right) {
        String code = Flows.smsCode(Flows.lastPhone);
        return right ? code : code.equals("0000") ? "1111" : "0000";
    }

    /** The entries a CustomSpinner offers, as its rows show them. */
    static List<String> entries(View customSpinner) {
        Spinner spinner = ((CustomSpinner) customSpinner).getActualSpinner();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            out.add(Flows.text(spinner.getAdapter().getView(i, null, spinner), R.id.text_item));
        }
        return out;
    }

    /** A ProgressButton's own button. */
    static boolean enabled(View form, int id) {
        return form.findViewById(id).findViewById(R.id.button_simple).isEnabled();
    }

    /** The phone's address book: one contact, the one the picker returns. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            if (uri.getLastPathSegment().equals("7")) {
                c.addRow(new Object[]{"+38 (063) 123-45-67"});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
