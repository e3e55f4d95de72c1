/*
 * Robolectric tests that drive MainActivity through FCM pushes and the stored messages list, the
 * operations history after a phone top-up, the contacts intents, the exit item, and the station
 * map and list with a location fix and filters. Every test starts the app through AppRun or Flows,
 * triggers a click, a service callback or a location, then idles the main looper and polls views
 * until they match an expected list. The private helpers build the manifest's messaging service,
 * replay a notification tap as a new intent on the running activity, and feed a GPS fix to the
 * shadow LocationManager. They also search nested child fragments to reach the map and station
 * list, and read RecyclerView rows after forcing a layout. A row that was not laid out reads as
 * null, and a hidden list reads as an empty column, so each check can compare whole lists with
 * equals.
 */
package ua.norteren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.pm.ResolveInfo;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import org.robolectric.RuntimeEnvironment;

import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.ui.main.refuel.friend.FriendRefuelFragment;
import ua.norteren.android.ui.dialog.ResultDialogFragment;
import ua.norteren.android.ui.messages.MessageDetailedFragment;
import ua.norteren.android.ui.operations.OperationsFragment;
import ua.norteren.android.ui.operations.OperationsListFragment;
import ua.norteren.android.ui.payment.phone.PhoneRefillFragment;
import ua.norteren.android.ui.view.CustomSpinner;
import ua.norteren.android.ui.messages.MessagesFragment;
import ua.norteren.android.ui.rate.FeedbackFragment;
import ua.norteren.android.ui.MainActivity;
import ua.norteren.android.ui.contacts.ContactsFragment;
import ua.norteren.android.ui.geolocation.GeolocationFragment;
import ua.norteren.android.ui.geolocation.map.LocationsListFragment;
import ua.norteren.android.ui.geolocation.map.MapFragment;
import ua.norteren.android.ui.view.ServicesFilterItem;

/** Operations, messages, pushes, push token, station map and list, contacts, exit. */
@RunWith(RobolectricTestRunner.class)
public class HistoryMessagesMapJobsTest {

    /**
     * Station addresses exactly as the list rows show them; the tests compare whole address
     * columns against these in the expected order.
     */
    private static final String KYIV_101 = "Київ, просп. Перемоги, 67";
    private static final String KYIV_102 = "Київ, вул. Велика Васильківська, 100";
    private static final String LVIV = "Львів, вул. Городоцька, 174";
    private static final String ODESA = "Одеса, Люстдорфська дорога, 140";

    @Test
    public void newPushTokenIsSaved() {
        // The app is started first, so the service is built inside a running application and the
        // token it receives is read back from the session singleton.
        AppRun.start();
        messagingService().onNewToken("fcm-token-2");
        assertEquals("fcm-token-2", SessionManager.getInstance().getPushToken());
    }

    @Test
    public void pushesAreStoredNotifiedAndOpenTheirScreens() {
        ActivityController<MainActivity> app = Flows.registeredUser();
        FirebaseMessagingService service = messagingService();
        // A hub message carries its id, title and body as JSON under the "message" key, while the
        // two typed pushes below put title and body at the top level of the data map.
        service.onMessageReceived(new RemoteMessage(Map.of("source", "Messaging HUB",
                "message", "{\"messageId\":\"m1\",\"title\":\"Знижка\",\"body\":\"Мінус 2 грн на ДП\"}")));
        // Settling after each push keeps the pushes in arrival order, and the newest-first list
        // asserted below depends on that order.
        AppRun.settle(100);
        // The REFUEL push nests the order's rate parameters as JSON; the title of its single
        // parameter is later expected on the feedback screen.
        service.onMessageReceived(new RemoteMessage(Map.of("type", "REFUEL", "title", "Дякуємо за заправку",
                "body", "Оцініть обслуговування", "rateParams",
                "{\"orderId\":\"77\",\"rateParams\":[{\"id\":\"1\",\"title\":\"Швидкість обслуговування\"}],\"tips\":[0,10]}")));
        AppRun.settle(100);
        // The FRIEND_REQUEST push nests the requester, station, nozzle, product and amount as
        // JSON; the requester's name is later expected on the friend refuel screen.
        service.onMessageReceived(new RemoteMessage(Map.of("type", "FRIEND_REQUEST", "title", "Запит на оплату пального",
                "body", "Іван просить оплатити", "requestData",
                "{\"requesterName\":\"Іван Петренко\",\"requesterPhone\":\"+380671112233\",\"requesterId\":\"7\","
                        + "\"azsId\":102,\"azsAddress\":\"" + KYIV_102 + "\",\"fuelingPointId\":1,\"nozzleId\":21,"
                        + "\"productId\":1,\"productTitle\":\"A-95\",\"productQuantity\":20000,\"amount\":10698}")));
        AppRun.settle(300);

        // Every notification the app posted is read from the shadow NotificationManager; three
        // pushes must give exactly three notifications, one each.
        List<Notification> posted = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(3, posted.size());

        // The plain message opens the messages, where all three are stored, newest first.
        tap(app, notification(posted, "Знижка"));
        Flows.await(app.get(), MessagesFragment.class);
        RecyclerView stored = app.get().findViewById(R.id.recycler_messages);
        // The stored titles come back in the reverse of their arrival, so the friend request sent
        // last heads the list.
        assertTrue(AppRun.waitFor(() -> List.of("Запит на оплату пального", "Дякуємо за заправку", "Знижка")
                .equals(column(stored, R.id.text_title)), 5000));
        // Each later tap reaches the same activity through a new intent, so one notification can
        // switch away from the screen another one opened.
        tap(app, notification(posted, "Дякуємо за заправку"));
        Flows.await(app.get(), FeedbackFragment.class);
        assertTrue(AppRun.texts(app.get()).contains("Швидкість обслуговування"));
        tap(app, notification(posted, "Запит на оплату пального"));
        Flows.await(app.get(), FriendRefuelFragment.class);
        assertTrue(AppRun.texts(app.get()).contains("Іван Петренко"));
    }

    @Test
    public void messagesOfTheMonthOrDayWithDetailsAndLink() {
        // Neither push below has a type; one carries a "text" that opens a details screen, the
        // other a "url" that opens the browser.
        MainActivity activity = Flows.registeredUser().get();
        FirebaseMessagingService service = messagingService();
        service.onMessageReceived(new RemoteMessage(Map.of("title", "Нова АЗС", "body", "Відкрилась станція",
                "text", "Станція на Великій Васильківській працює цілодобово")));
        AppRun.settle(100);
        service.onMessageReceived(new RemoteMessage(Map.of("title", "Акція", "body", "Деталі на сайті",
                "url", AppRun.SERVER + "web/")));
        Flows.drawer(activity, R.id.nav_messages);
        Flows.await(activity, MessagesFragment.class);
        RecyclerView list = activity.findViewById(R.id.recycler_messages);
        List<String> both = List.of("Акція", "Нова АЗС");
        // The later push, with the link, is listed first.
        assertTrue(AppRun.waitFor(() -> both.equals(column(list, R.id.text_title)), 5000));

        // By month: the month before has none; back to this month.
        activity.findViewById(R.id.imb_prev).performClick();
        // settled idles 200 ms before reading; a hidden list reads as empty, which matches the
        // visible "nothing found" view.
        assertEquals(List.of(), settled(list, R.id.text_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_nothing_found).getVisibility());
        activity.findViewById(R.id.imb_next).performClick();
        assertEquals(both, settled(list, R.id.text_title));

        // By day: yesterday has none, today has both.
        Calendar day = Calendar.getInstance();
        // Going back one day from today can cross into the previous month; either way that day
        // holds no messages.
        day.add(Calendar.DAY_OF_MONTH, -1);
        pickDay(activity, day);
        assertEquals(List.of(), settled(list, R.id.text_title));
        pickDay(activity, Calendar.getInstance());
        assertEquals(both, settled(list, R.id.text_title));

        // A message with a text opens its details; one with a link opens the browser.
        row(list, 1).performClick();
        // Row 1 is the older message, the one with a text, so tapping it opens the details screen
        // showing that text.
        Flows.await(activity, MessageDetailedFragment.class);
        assertTrue(AppRun.texts(activity).contains("Станція на Великій Васильківській працює цілодобово"));
        activity.onBackPressed();
        Flows.await(activity, MessagesFragment.class);
        // Going back rebuilds the messages screen, so the list view is looked up again and waited
        // for instead of reusing the old one.
        RecyclerView again = activity.findViewById(R.id.recycler_messages);
        assertTrue(AppRun.waitFor(() -> both.equals(column(again, R.id.text_title)), 5000));
        // Row 0 is the message with a link; its VIEW intent is taken from the application's
        // shadow, with the URL as data.
        row(again, 0).performClick();
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(AppRun.SERVER + "web/", link.getDataString());
    }

    @Test
    public void operationsTheUserMadeWithDetails() {
        MainActivity activity = Flows.registeredUser().get();
        // A saved card is added first so the card spinner below has an entry to select at position
        // 1.
        Flows.addCard(activity, "5555555555554444");
        // A phone top-up of 50 UAH of the user's own number from the saved card (below the bank check).
        Flows.drawer(activity, R.id.nav_payments);
        View form = Flows.await(activity, PhoneRefillFragment.class).getView();
        ((EditText) form.findViewById(R.id.input_sum_to_pay)).setText("50");
        ((CustomSpinner) form.findViewById(R.id.spinner_card)).getActualSpinner().setSelection(1);
        // Settling lets the amount and the spinner selection take effect before confirm is tapped.
        AppRun.settle(200);
        Flows.tap(activity, R.id.button_confirm);
        Flows.enterPin(activity, Flows.PIN);
        // After the PIN, the payment may take up to 10 s to show the result dialog, whose OK
        // button closes it.
        assertTrue(AppRun.waitFor(() -> AppRun.dialog(activity) instanceof ResultDialogFragment, 10000));
        AppRun.dialog(activity).getDialog().findViewById(R.id.button_ok).performClick();
        AppRun.settle(300);

        Flows.drawer(activity, R.id.nav_operation);
        OperationsFragment screen = Flows.await(activity, OperationsFragment.class);
        // true selects the financial tab's list; the service tab's list is read further down with
        // false.
        RecyclerView financial = operations(screen, true);
        // The description joins the app's fixed label with the phone number Flows registered last.
        String topUp = "Поповнення телефону +" + Flows.lastPhone;
        assertTrue(AppRun.waitFor(() -> List.of(topUp).equals(column(financial, R.id.text_description)), 10000));
        // The expected amount is built with the app's own format string and 50.0, so the check
        // follows the same formatting as the row.
        assertEquals(String.format(activity.getString(R.string.format_amount_currency), 50.0), rowText(financial, 0, R.id.text_sum));

        // The tab tagged 1 is the service tab; it is expected to list the card addition and then
        // two default service operations, in that order.
        screen.getView().findViewById(R.id.custom_tabs).findViewWithTag(1).performClick();
        AppRun.settle(300);
        assertEquals(List.of(activity.getString(R.string.description_operation_add_card),
                activity.getString(R.string.service_default_operation), activity.getString(R.string.service_default_operation)),
                column(operations(screen, false), R.id.text_description));

        // A row's details open in the drawer panel.
        row(financial, 0).performClick();
        // The details open in a sliding drawer; without drawn frames it stays closed, and texts,
        // which collects only shown views, would miss them.
        drawFrames(activity, 30);
        List<String> details = texts(activity.findViewById(R.id.container_nav_drawer));
        // Passing the collected texts as the failure message shows what the panel actually held
        // when the check fails.
        assertTrue(details.toString(), details.contains(topUp));
        assertTrue(details.contains(String.format(activity.getString(R.string.format_amount_currency), 50.0)));
        assertTrue(details.contains(activity.getString(R.string.hint_payment_amount)));
    }

    @Test
    public void exitFinishesTheActivity() {
        // A guest start is enough here, since the exit item needs no account.
        MainActivity activity = AppRun.start().get();
        Flows.drawer(activity, R.id.nav_exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contactsCallMailWebAndOfficeOnTheMap() throws Exception {
        MainActivity activity = AppRun.start().get();
        Flows.drawer(activity, R.id.nav_contacts);
        // The drawer replaces the top fragment asynchronously, so the contacts screen is awaited
        // for up to 5 s.
        assertTrue(AppRun.waitFor(() -> AppRun.top(activity) instanceof ContactsFragment, 5000));
        Application app = RuntimeEnvironment.getApplication();

        activity.findViewById(R.id.container_support).performClick();
        // The support and hot line rows start DIAL intents through the activity, whose shadow
        // records them with a "tel:" number from the string resources.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + activity.getString(R.string.amic_support), call.getDataString());
        activity.findViewById(R.id.container_hot_line).performClick();
        assertEquals("tel:" + activity.getString(R.string.amic_hot_line), shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.container_email).performClick();
        // The email row starts a chooser, so the SENDTO intent with the "mailto:" address is
        // unwrapped from its EXTRA_INTENT.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + activity.getString(R.string.amic_email), mail.getDataString());

        activity.findViewById(R.id.container_web_page).performClick();
        // The web page intent is recorded on the application's shadow rather than the activity's,
        // so it is read from there.
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(activity.getString(R.string.url_amicenergy), web.getDataString());
        // Besides the intent, the linked page itself is expected to answer HTTP 200.
        assertEquals(200, Flows.pageStatus(web.getDataString()));

        // The contacts screen embeds its own map, which shows a single marker whose info window
        // contains the office address.
        ViewGroup map = mapSurface(AppRun.top(activity));
        assertTrue(AppRun.waitFor(() -> markers(map).size() == 1, 5000));
        markers(map).get(0).performClick();
        assertTrue(AppRun.texts(activity).contains(activity.getString(R.string.amic_address)));
    }

    @Test
    public void stationsOnMapAndListWithDistanceAndNavigation() {
        MainActivity activity = openStations();
        ViewGroup map = mapSurface(AppRun.top(activity));
        RecyclerView list = stationList(activity);
        // No fix yet: the camera shows the whole country, and the four stations make one cluster.
        assertTrue(AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4, 10000));
        // With no fix the whole-country camera draws all four stations as one cluster, so exactly
        // one marker view exists.
        assertEquals(1, markers(map).size());

        setLocation(AppConstants.LAT_MAIN_OFFICE, AppConstants.LNG_MAIN_OFFICE);
        // The fix centres the camera (the stations now stand apart) and adds the user's marker.
        assertTrue(AppRun.waitFor(() -> markers(map).size() == 5, 5000));
        // The fix sorts the list by distance, so the nearest station, KYIV_102, moves to row 0.
        assertTrue(AppRun.waitFor(() -> KYIV_102.equals(rowText(list, 0, R.id.text_address)), 5000));
        assertEquals(List.of(KYIV_102, KYIV_101, ODESA, LVIV), column(list, R.id.text_address));
        // The distance text uses the app's distance format with 2.4 as its value.
        assertEquals(String.format(activity.getString(R.string.format_distance), 2.4), rowText(list, 0, R.id.text_distance));

        // A row moves the camera to its station and shows the map tab; its marker's window starts navigation.
        row(list, 0).performClick();
        // infoWindow taps the markers one by one until the window naming KYIV_102 appears; tapping
        // that window starts navigation.
        View window = infoWindow(map, KYIV_102);
        window.performClick();
        Intent nav = shadowOf(activity).getNextStartedActivity();
        // The navigation intent targets the Maps app package, with a google.navigation URI
        // carrying the station's coordinates.
        assertEquals("com.google.android.apps.maps", nav.getPackage());
        assertEquals("google.navigation:q=50.429,30.5176", nav.getDataString());
    }

    @Test
    public void fuelServiceAndSearchFiltersNarrowMapAndList() {
        MainActivity activity = openStations();
        ViewGroup map = mapSurface(AppRun.top(activity));
        RecyclerView list = stationList(activity);
        // The address column is read instead of the adapter count, so the wait also needs the list
        // to be visible.
        assertTrue(AppRun.waitFor(() -> column(list, R.id.text_address).size() == 4, 10000));
        setLocation(AppConstants.LAT_MAIN_OFFICE, AppConstants.LNG_MAIN_OFFICE);
        // The fix must both split the cluster into five markers and sort KYIV_102 to the top
        // before filtering starts.
        assertTrue(AppRun.waitFor(() -> markers(map).size() == 5 && KYIV_102.equals(rowText(list, 0, R.id.text_address)), 5000));
        View filter = activity.findViewById(R.id.gas_stations_filter);

        // Fuels: a station must sell every chosen fuel (ДП and Газ: only 101).
        fuelChip(filter, "ДП").performClick();
        // ДП alone leaves the two Kyiv stations, still in distance order.
        assertEquals(List.of(KYIV_102, KYIV_101), settled(list, R.id.text_address));
        // Three markers are the two matching stations plus the user's marker.
        assertEquals(3, markers(map).size());
        fuelChip(filter, "Газ").performClick();
        // Adding Газ requires both fuels, which only KYIV_101 sells.
        assertEquals(List.of(KYIV_101), settled(list, R.id.text_address));
        // Tapping a chosen chip again clears it, leaving only ДП.
        fuelChip(filter, "Газ").performClick();

        // Services add to the fuels: ДП and service 4 (coffee) leave 102; then nothing for coffee and service 2.
        serviceChip(filter, 4).performClick();
        // ДП together with service 4 leaves only KYIV_102.
        assertEquals(List.of(KYIV_102), settled(list, R.id.text_address));
        serviceChip(filter, 2).performClick();
        // Adding service 2 requires both services as well, and no station has both, so the list is
        // empty.
        assertEquals(List.of(), settled(list, R.id.text_address));
        // With no station left, the "no gas stations" view shows, and the only marker left is the
        // user's.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_no_gas_stations).getVisibility());
        assertEquals(1, markers(map).size());
        // These two taps clear service 4 and ДП, so service 2 is the only filter left, matching
        // KYIV_101 and LVIV.
        serviceChip(filter, 4).performClick();
        fuelChip(filter, "ДП").performClick();
        assertEquals(List.of(KYIV_101, LVIV), settled(list, R.id.text_address));

        // The search text keeps the chosen filters.
        ((EditText) activity.findViewById(R.id.input_search)).setText("київ");
        // The lowercase search "київ" still matches the capitalised addresses and is combined with
        // service 2, leaving KYIV_101.
        activity.findViewById(R.id.imb_search).performClick();
        assertEquals(List.of(KYIV_101), settled(list, R.id.text_address));
        // Clearing service 2 keeps the search, so both Kyiv stations and their two markers plus
        // the user's return.
        serviceChip(filter, 2).performClick();
        assertEquals(List.of(KYIV_102, KYIV_101), settled(list, R.id.text_address));
        assertEquals(3, markers(map).size());
    }

    // ---- helpers

    /** The app's service that the manifest registers for FCM's messaging events. */
    private static FirebaseMessagingService messagingService() {
        Application app = RuntimeEnvironment.getApplication();
        // The service is found by the MESSAGING_EVENT action within the app's own package; exactly
        // one must match.
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(1, found.size());
        try {
            // The class named in the manifest entry is loaded and built through Robolectric, and
            // create() runs its onCreate before it is used.
            Class<? extends Service> type = Class.forName(found.get(0).serviceInfo.name).asSubclass(Service.class);
            return (FirebaseMessagingService) Robolectric.buildService(type).create().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the first posted notification whose title equals the given text; if none matches, it
     * fails the test with an AssertionError.
     */
    private static Notification notification(List<Notification> posted, String title) {
        for (Notification n : posted) {
            if (title.contentEquals(n.extras.getCharSequence(Notification.EXTRA_TITLE))) {
                return n;
            }
        }
        throw new AssertionError("no notification " + title);
    }

    /** The user taps the notification: Android hands its intent to the running single-task activity. */
    private static void tap(ActivityController<MainActivity> app, Notification n) {
        try {
            // Sending the content intent stands for the user's tap; the activity it starts is
            // recorded on the application's shadow.
            n.contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent must target MainActivity, and is then handed to the existing controller with
        // newIntent instead of starting a second activity.
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        app.newIntent(started);
        AppRun.settle(300);
    }

    /** A guest who allows the location opens the station map from the drawer. */
    private static MainActivity openStations() {
        // Permissions are granted after start but before the map screen opens, so the screen finds
        // location allowed.
        MainActivity activity = AppRun.start().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Flows.drawer(activity, R.id.nav_geolocation);
        assertTrue(AppRun.waitFor(() -> AppRun.top(activity) instanceof GeolocationFragment, 5000));
        return activity;
    }

    private static void setLocation(double lat, double lng) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The fix is built for the GPS provider with the given coordinates.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // The fix is stamped with the current time so that it reads as a current location.
        location.setTime(System.currentTimeMillis());
        // simulateLocation passes the fix to the listeners registered on the shadow
        // LocationManager.
        shadowOf(lm).simulateLocation(location);
    }

    /**
     * Depth-first search through each child fragment manager: the first fragment of the type is
     * returned, otherwise its children are searched, and null comes back when nothing matches.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T found = child(f, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The map stand-in's surface: markers and the info window are its child views. */
    private static ViewGroup mapSurface(Fragment screen) {
        // Both the app's MapFragment and the maps SupportMapFragment inside it must exist before
        // the latter's view can be returned.
        assertTrue(AppRun.waitFor(() -> child(screen, MapFragment.class) != null
                && child(screen, com.google.android.gms.maps.SupportMapFragment.class) != null, 5000));
        return (ViewGroup) child(screen, com.google.android.gms.maps.SupportMapFragment.class).getView();
    }

    /**
     * Only ImageView children count as markers; an open info window is a different view, so it is
     * left out of the count.
     */
    private static List<View> markers(ViewGroup map) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i) instanceof ImageView) {
                out.add(map.getChildAt(i));
            }
        }
        return out;
    }

    /** Taps the markers until one opens the window of the station named; returns that window. */
    private static View infoWindow(ViewGroup map, String name) {
        // Settling first lets the camera move from a row tap finish before the markers are read.
        AppRun.settle(300);
        // After each marker tap, every non-image child is checked for a description equal to the
        // name; the first match is returned.
        for (View marker : markers(map)) {
            marker.performClick();
            for (int i = 0; i < map.getChildCount(); i++) {
                View v = map.getChildAt(i);
                TextView text = v.findViewById(R.id.text_description);
                if (!(v instanceof ImageView) && text != null && name.contentEquals(text.getText())) {
                    return v;
                }
            }
        }
        throw new AssertionError("no marker of " + name);
    }

    /** Robolectric draws no frames; the drawer slides open as Android draws them, one each 16 ms. */
    private static void drawFrames(MainActivity activity, int frames) {
        // Frames are drawn onto a bitmap canvas the size of the decor view, and the looper
        // advances 16 ms per frame; 30 frames give 480 ms.
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < frames; i++) {
            root.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * Depth-first collection of TextView texts that are shown, meaning visible along with every
     * ancestor, so closed panels add nothing.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The financial or the service tab's list. */
    private static RecyclerView operations(OperationsFragment screen, boolean financial) {
        // The two tabs are told apart by the boolean "key_is_financial" argument of each list
        // fragment.
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            if (f instanceof OperationsListFragment && f.requireArguments().getBoolean("key_is_financial") == financial) {
                return f.getView().findViewById(R.id.list_operations);
            }
        }
        throw new AssertionError("no operations tab");
    }

    private static RecyclerView stationList(MainActivity activity) {
        // The station list tab is nested below the top geolocation fragment; it must exist before
        // its list is read.
        LocationsListFragment tab = child(AppRun.top(activity), LocationsListFragment.class);
        assertNotNull(tab);
        return tab.getView().findViewById(R.id.list_locations);
    }

    /**
     * Measuring and laying out at 1080 by 4000 px makes the RecyclerView bind its rows; a position
     * outside that area has no holder and gives null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Gives null when the row was not laid out, so a comparison fails without an exception.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        View row = row(list, position);
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** One text of every row (a list hidden behind "nothing found" has none). */
    private static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // A missing adapter or a list that is not VISIBLE counts as zero rows; for example, when
        // "nothing found" hides the list, the column is empty.
        int count = list.getAdapter() == null || list.getVisibility() != View.VISIBLE ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            out.add(rowText(list, i, id));
        }
        return out;
    }

    private static List<String> settled(RecyclerView list, int id) {
        // Idling 200 ms lets a filter or search apply before the rows are read.
        AppRun.settle(200);
        return column(list, id);
    }

    /** The calendar button (the picker's buttons can be read), the day chosen in the date picker, OK. */
    private static void pickDay(MainActivity activity, Calendar day) {
        // The calendar button opens a DatePickerDialog, taken as the latest dialog, and its
        // buttons are checked for readability first.
        activity.findViewById(R.id.imb_calendar).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Flows.assertButtonsReadable(picker);
        // updateDate takes a 0-based month, the same form Calendar.MONTH gives, so the values pass
        // through unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static View fuelChip(View filter, String name) {
        // A fuel chip is found by the label in its text_type view; an unknown name fails the test.
        ViewGroup chips = filter.findViewById(R.id.container_fuel_types);
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (name.contentEquals(((TextView) chips.getChildAt(i).findViewById(R.id.text_type)).getText())) {
                return chips.getChildAt(i);
            }
        }
        throw new AssertionError("no fuel chip " + name);
    }

    private static View serviceChip(View filter, int service) {
        ViewGroup chips = filter.findViewById(R.id.container_service_types);
        for (int i = 0; i < chips.getChildCount(); i++) {
            // Each service chip is a ServicesFilterItem matched by its numeric service type; an
            // unknown type fails the test.
            if (((ServicesFilterItem) chips.getChildAt(i)).getServiceType() == service) {
                return chips.getChildAt(i);
            }
        }
        throw new AssertionError("no service chip " + service);
    }
}
