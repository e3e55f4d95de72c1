/*
 * These tests drive the whole app through Flows against a test server, whose "_test/..." endpoints
 * seed cards, block a wallet, create shop orders and return the pushes it has sent. Several users
 * share one server across installs: install destroys the running activity and starts a fresh app
 * while keeping the server, so a phone registered earlier is still known. Payment screens go
 * through the same chain in order: scanPump or the bucket scanner, then chooseCard, then pay
 * (button, then the PIN dialog), then result, which waits for the result dialog. Pushes are read
 * back from the server and fed to the app's own messaging service by openPush.
 */
package ua.norteren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.ui.MainActivity;
import ua.norteren.android.ui.account.secure.SecureSetupFragment;
import ua.norteren.android.ui.dialog.ResultDialogFragment;
import ua.norteren.android.ui.main.bucket.BucketFragment;
import ua.norteren.android.ui.main.home.HomeFragment;
import ua.norteren.android.ui.main.refuel.friend.FriendRefuelFragment;
import ua.norteren.android.ui.rate.FeedbackFragment;
import ua.norteren.android.ui.view.CustomSpinner;
import ua.norteren.android.ui.view.RatePicker;
import ua.norteren.android.ui.view.TipPicker;

/** Ask a friend to pay, pay a friend's request, rate and tip, pay a shop order by QR. */
@RunWith(RobolectricTestRunner.class)
public class FriendAndShopJobsTest {
    /** Pump 1 of station 101: its nozzle gives A-95 at 52.99 UAH/l and is in the tank. */
    private static final String PUMP = "{\"azs_id\":\"101\",\"fueling_point_number\":\"1\"}";
    /** Payments under 100 UAH need no OTP or 3-D Secure (the server's rule). */
    private static final String CARD = "5555555555554444";

    @Test
    public void askFriendToPaySendsTheRequestToTheFriend() throws Exception {
        // The friend's phone is saved now, because askFriend calls newPhone, which overwrites
        // Flows.lastPhone with the requester's phone.
        ActivityController<MainActivity> friend = Flows.registeredUser();
        String friendPhone = Flows.lastPhone;
        MainActivity activity = askFriend(friend, friendPhone).get();

        assertTrue(AppRun.texts(activity).contains(activity.getString(R.string.description_friend_request_successful)));
        // requestData arrives as a JSON string inside the push, so it is parsed a second time.
        JsonObject request = JsonParser.parseString(lastPush(friendPhone, "FRIEND_REQUEST").get("requestData").getAsString()).getAsJsonObject();
        // At this point Flows.lastPhone is the requester's phone, which the server reports with a
        // leading "+".
        assertEquals("+" + Flows.lastPhone, request.get("requesterPhone").getAsString());
        assertEquals("A-95", request.get("productTitle").getAsString());
        // 1510 equals 80 / 52.99 ≈ 1.51 litres, scaled by 1000.
        assertEquals(1510, request.get("productQuantity").getAsInt());
    }

    /** Paying a friend's request, first refused by the server (the payer's wallet is blocked), then paid. */
    @Test
    public void friendPaysTheRequestFromItsPushAfterAServerError() throws Exception {
        // Three app runs share the server: the friend signs up, the requester signs up and asks on
        // a fresh install, then the friend logs in on another fresh install.
        ActivityController<MainActivity> controller = Flows.registeredUser();
        String friendPhone = Flows.lastPhone;
        controller = askFriend(controller, friendPhone);
        String requester = Flows.lastPhone;
        controller = install(controller);
        MainActivity activity = controller.get();
        logIn(activity, friendPhone);
        cardInWallet(activity, friendPhone);

        // Blocking the friend's wallet makes the server refuse the first payment.
        AppRun.http("POST", "_test/block?phone=" + friendPhone + "&blocked=true", null);
        openPush(controller, friendPhone, "FRIEND_REQUEST");
        Flows.await(activity, FriendRefuelFragment.class);
        assertTrue(AppRun.texts(activity).contains("+" + requester));
        View form = activity.findViewById(R.id.root_refuel_info);
        // The form shows 80.01, not the requester's 80, because 1.51 l × 52.99 = 80.0149; the
        // comma is replaced so a locale decimal separator still compares equal.
        assertEquals("80.01", Flows.text(form, R.id.input_sum_to_pay).replace(',', '.'));
        chooseCard(form);
        pay(activity, form);
        assertTrue(result(activity).contains(activity.getString(R.string.title_payment_failure)));
        // The failure dialog must be dismissed before the same form can be paid again.
        AppRun.dialog(activity).getDialog().findViewById(R.id.button_ok).performClick();
        AppRun.settle(300);

        // After unblocking, the retry on the same form succeeds, and the requester gets a REFUEL
        // push.
        AppRun.http("POST", "_test/block?phone=" + friendPhone + "&blocked=false", null);
        pay(activity, form);
        assertTrue(result(activity).contains(activity.getString(R.string.description_refuel_payment_successful)));
        assertEquals("Дякуємо за заправку", lastPush(requester, "REFUEL").get("title").getAsString());
    }

    @Test
    public void rateAndTipAfterRefuelFromThePush() throws Exception {
        ActivityController<MainActivity> controller = Flows.registeredUser();
        MainActivity activity = controller.get();
        cardInWallet(activity, Flows.lastPhone);
        View form = scanPump(activity);
        ((TextView) form.findViewById(R.id.input_sum_to_pay)).setText("60");
        // The litres are computed from the typed sum; paying before they appear would leave the
        // form incomplete.
        assertTrue(AppRun.waitFor(() -> !Flows.text(form, R.id.input_liters).isEmpty(), 10000));
        chooseCard(form);
        pay(activity, form);
        assertTrue(result(activity).contains(activity.getString(R.string.description_refuel_payment_successful)));
        AppRun.dialog(activity).getDialog().findViewById(R.id.button_ok).performClick();
        Flows.await(activity, HomeFragment.class);

        openPush(controller, Flows.lastPhone, "REFUEL");
        Flows.await(activity, FeedbackFragment.class);
        ViewGroup rates = activity.findViewById(R.id.container_rates);
        // The feedback screen offers three rating rows.
        assertEquals(3, rates.getChildCount());
        ((ViewGroup) ((RatePicker) rates.getChildAt(0)).findViewById(R.id.container_rate)).getChildAt(3).performClick();
        TipPicker tips = activity.findViewById(R.id.tip_picker);
        // The third tip choice (index 2) is expected to give 2000.
        tips.getChildAt(2).performClick();
        assertEquals(4, ((RatePicker) rates.getChildAt(0)).getCurrentRate());
        assertEquals(2000, tips.getCurrentTip());
        Flows.tap(activity, R.id.button_rate);
        assertTrue(result(activity).contains(activity.getString(R.string.description_feedback_successful)));
    }

    /** Home's onBucketClick (no view of Home calls it) → scan the till's QR → goods and total → pay. */
    @Test
    public void payShopOrderByItsQr() throws Exception {
        MainActivity activity = Flows.registeredUser().get();
        cardInWallet(activity, Flows.lastPhone);
        // The server creates an order for 2 × 2500 + 1 × 3900 = 8900 cents, which is why the total
        // must start with 89.00.
        JsonObject order = JsonParser.parseString(AppRun.http("POST", "_test/order", "{\"azsId\":101,\"posId\":3,\"goods\":["
                + "{\"name\":\"Кава\",\"quantity\":2,\"priceCents\":2500},{\"name\":\"Хот-дог\",\"quantity\":1,\"priceCents\":3900}]}"))
                .getAsJsonObject();

        // The camera feature is declared before the bucket screen opens its scanner.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ((HomeFragment) AppRun.top(activity)).onBucketClick();
        Flows.await(activity, BucketFragment.class);
        // This gives the scanner time to set up, so that readQr finds the read listener stored in
        // the reader.
        AppRun.settle(1000);
        // The QR text carries the orderId the server returned, so the app fetches exactly that
        // order.
        Flows.readQr(activity, "{\"azs_id\":101,\"pos_id\":3,\"order_id\":" + order.get("orderId").getAsString() + "}");
        ViewGroup goods = activity.findViewById(R.id.container_goods);
        assertTrue(AppRun.waitFor(() -> goods.getChildCount() == 2, 10000));
        assertEquals("Кава", Flows.text(goods.getChildAt(0), R.id.text_title));
        String total = Flows.text(activity.findViewById(R.id.bucket_root), R.id.text_total_amount);
        assertTrue(total, total.replace(',', '.').startsWith("89.00"));

        View screen = activity.findViewById(R.id.refuel_qr_root);
        chooseCard(screen);
        pay(activity, screen);
        assertTrue(result(activity).contains(activity.getString(R.string.description_bucket_payment_successful)));
    }

    // ---- what a person (and the phone) does ----

    /** A second user on a fresh install asks the friend (a client) to pay 80 UAH at the pump. */
    private static ActivityController<MainActivity> askFriend(ActivityController<MainActivity> old, String friendPhone) {
        // The old run is destroyed and a fresh install starts; signUp then sets Flows.lastPhone to
        // the new requester's phone.
        ActivityController<MainActivity> controller = install(old);
        MainActivity activity = controller.get();
        Flows.signUp(activity, Flows.newPhone());
        View form = scanPump(activity);
        ((TextView) form.findViewById(R.id.input_sum_to_pay)).setText("80");
        // The payment choice and phone field depend on the amount being processed, so the test
        // waits for the litres first.
        assertTrue(AppRun.waitFor(() -> !Flows.text(form, R.id.input_liters).isEmpty(), 10000));
        // without a card the first choice is the friend's help, which asks for the friend's phone
        assertEquals(View.VISIBLE, form.findViewById(R.id.container_phone_number).getVisibility());
        // a tap at the end of "+38 0", then the rest of the number
        EditText phone = form.findViewById(R.id.input_phone);
        // Flows.type inserts at the selection end, so the cursor is put after the mask before the
        // friend's digits are typed.
        phone.requestFocus();
        phone.setSelection(phone.length());
        Flows.type(activity, R.id.input_phone, friendPhone.substring(3));
        pay(activity, form);
        // This only waits for the result dialog; the callers check what it says.
        result(activity);
        // The caller must continue with this controller, since the one passed in has been
        // destroyed.
        return controller;
    }

    /** The app's process ends and a fresh install starts against the same server. */
    private static ActivityController<MainActivity> install(ActivityController<MainActivity> old) {
        // The old activity is moved through pause, stop and destroy in lifecycle order before the
        // new run starts.
        old.pause().stop().destroy();
        return AppRun.startKeepingServer();
    }

    /** A client logs in on a new phone: code by SMS, a new PIN; Home shows. */
    private static void logIn(MainActivity activity, String phone) {
        // For a phone the server already knows, the code leads straight to the security set-up,
        // with no sign-up form as in Flows.toSecureSetup.
        Flows.login(activity, phone, false);
        Flows.enterCode(activity, Flows.requestCode(activity, phone));
        Flows.await(activity, SecureSetupFragment.class);
        Flows.setPin(activity, Flows.PIN, Flows.PIN);
        Flows.await(activity, HomeFragment.class);
    }

    /** The card is in the client's wallet; Home's pull-to-refresh loads it. */
    private static void cardInWallet(MainActivity activity, String phone) throws Exception {
        // The card is seeded on the server; the app learns of it only through the refresh below.
        AppRun.http("POST", "_test/card?phone=" + phone + "&pan=" + CARD, null);
        ((HomeFragment) AppRun.top(activity)).onRefresh();
        // The wait expects exactly one card, so this helper assumes the wallet held none before.
        assertTrue(AppRun.waitFor(() -> SessionManager.getInstance().getCardList().size() == 1, 10000));
    }

    /** Home → refuel → by QR (camera allowed) → the camera reads the pump's code; the amount form shows. */
    private static View scanPump(MainActivity activity) {
        Flows.openQrScanner(activity);
        AppRun.settle(1000);
        Flows.readQr(activity, PUMP);
        View form = activity.findViewById(R.id.root_refuel_info);
        // The form is ready only when the input block shows and the fuel type is filled, which
        // means the pump's data has arrived.
        assertTrue(AppRun.waitFor(() -> form.findViewById(R.id.container_input).getVisibility() == View.VISIBLE
                && !Flows.text(form, R.id.text_fuel_type).isEmpty(), 10000));
        AppRun.settle(300);
        return form;
    }

    /** The first card in the payment spinner (after the hint). */
    private static void chooseCard(View screen) {
        ((CustomSpinner) screen.findViewById(R.id.spinner_card)).getActualSpinner().setSelection(1);
        AppRun.settle(300);
    }

    /** "Pay", then the PIN check. */
    private static void pay(MainActivity activity, View screen) {
        // The screen's ProgressButton is pressed through its plain inner button, which stays
        // disabled until the form is valid.
        View button = screen.findViewById(R.id.button_simple);
        assertTrue(AppRun.waitFor(button::isEnabled, 5000));
        button.performClick();
        // Pressing the button must bring up the PIN dialog before enterPin can look for it.
        assertTrue(AppRun.waitFor(() -> AppRun.dialog(activity) != null, 5000));
        Flows.enterPin(activity, Flows.PIN);
    }

    /** The result dialog's texts. */
    private static java.util.List<String> result(MainActivity activity) {
        // If no result dialog appears, the assertion message lists the screen's texts.
        assertTrue("screen: " + AppRun.texts(activity),
                AppRun.waitFor(() -> AppRun.dialog(activity) instanceof ResultDialogFragment, 10000));
        return AppRun.texts(AppRun.dialog(activity).getDialog());
    }

    /**
     * FCM hands the backend's push to the service the manifest registers for messaging events; the person
     * taps the notification it posts, which brings the running MainActivity forward with its extras.
     */
    private static void openPush(ActivityController<MainActivity> controller, String phone, String type) throws Exception {
        JsonObject push = lastPush(phone, type);
        // Each push field becomes a string entry of the RemoteMessage data, as delivered messages
        // carry string values.
        Map<String, String> data = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : push.entrySet()) {
            data.put(e.getKey(), e.getValue().getAsString());
        }
        MainActivity activity = controller.get();
        // The service class is found by asking the package manager for this package's
        // MESSAGING_EVENT handler, and the first match is taken.
        String name = activity.getPackageManager().queryIntentServices(new Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(activity.getPackageName()), 0).get(0).serviceInfo.name;
        FirebaseMessagingService service = (FirebaseMessagingService) Robolectric
                .buildService(Class.forName(name).asSubclass(Service.class)).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        AppRun.settle(200);

        // The loop keeps the last notification whose title matches the push's title, so the newest
        // one with that title is opened.
        Notification posted = null;
        for (Notification n : shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (push.get("title").getAsString().equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                posted = n;
            }
        }
        assertTrue("no notification for the " + type + " push", posted != null);
        // Sending the content intent records an activity start, which Robolectric hands back so
        // newIntent delivers it to the running MainActivity.
        posted.contentIntent.send();
        controller.newIntent(shadowOf(activity.getApplication()).getNextStartedActivity());
        AppRun.settle(300);
    }

    /** The last push the backend sent to the phone with that type. */
    private static JsonObject lastPush(String phone, String type) throws Exception {
        JsonObject last = null;
        // Pushes are scanned in the server's order and the last one of the type is kept; entries
        // without a type are skipped.
        for (JsonElement e : JsonParser.parseString(AppRun.http("GET", "_test/push?phone=" + phone, null)).getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("type") && type.equals(p.get("type").getAsString())) {
                last = p;
            }
        }
        assertTrue("no " + type + " push to " + phone, last != null);
        return last;
    }

}
