package ua.norteren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;


import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.geolocation.LocationsManager;
import ua.norteren.android.ui.MainActivity;
import ua.norteren.android.ui.dialog.NozzleDialogFragment;
import ua.norteren.android.ui.dialog.ResultDialogFragment;
import ua.norteren.android.ui.main.home.HomeFragment;
import ua.norteren.android.ui.main.refuel.RefuelFragment;
import ua.norteren.android.ui.main.refuel.location.GeolocationPaymentFragment;
import ua.norteren.android.ui.main.refuel.secure3d.Confirm3dsFragment;
import ua.norteren.android.ui.main.refuel.thee_ds_two.Confirm3ds2Fragment;
import ua.norteren.android.ui.view.CustomSpinner;

/**
 * Refuel method, by QR, by geolocation, card payment (OTP, 3-D Secure v1/v2), Google Pay
 * (billing stand-in unpaid); rules: nozzle not ready, wrong OTP, 3-D Secure failure, amount limits.
 * Server rule: under 100.00 UAH no verification; PAN 5… OTP, 4… 3-D Secure v1, 2… 3-D Secure v2.
 */
@RunWith(RobolectricTestRunner.class)
public class RefuelJobsTest {
    private static final String OTP_CARD = "5555555555554444", V1_CARD = "4111111111111111", V2_CARD = "2223003122003222";
    /** Station 101, pump 1: nozzle 11 in the tank; pump 2: nozzle 13 (A-95 Premium) lifted; pump 3: hung up. */
    private static final String PUMP_IN_TANK = "1", PUMP_LIFTED = "2", PUMP_PARKED = "3";

    @Test
    public void refuelAsksCameraForQrAndLocationForGeolocation() {
        MainActivity activity = Flows.registeredUser().get();
        answerPermission(activity, Manifest.permission.POST_NOTIFICATIONS, false);
        Flows.tap(activity, R.id.button_refuel_car);
        Flows.await(activity, RefuelFragment.class);

        activity.findViewById(R.id.button_by_qr).performClick();
        answerPermission(activity, Manifest.permission.CAMERA, false);
        assertTrue(AppRun.texts(activity).contains(activity.getString(R.string.title_camera_permission)));
        AppRun.dialog(activity).dismiss();
        AppRun.settle(100);

        activity.findViewById(R.id.button_by_geolocation).performClick();
        answerPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION, true);
        Flows.await(activity, GeolocationPaymentFragment.class);
    }

    /** The pump's QR code gives station, pump, fuel and price; Google Pay is not offered; a small sum is paid at once. */
    @Test
    public void qrRefuelPaysSmallSumAtOnceWithoutGooglePay() {
        MainActivity activity = userWithCard(OTP_CARD);
        View form = scanPump(activity, PUMP_IN_TANK);
        assertEquals("A-95", Flows.text(form, R.id.text_fuel_type));

        Spinner cards = ((CustomSpinner) form.findViewById(R.id.spinner_card)).getActualSpinner();
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < cards.getCount(); i++) {
            offered.add(Flows.text(cards.getAdapter().getView(i, null, cards), R.id.text_item));
        }
        assertEquals(List.of(activity.getString(R.string.title_help_of_friend), "MC-4444"), offered);
        assertEquals(View.VISIBLE, form.findViewById(R.id.button_simple).getVisibility());

        enterSum(form, "80");
        assertEquals("1.51", Flows.text(form, R.id.input_liters));
        pay(activity, form);
        DialogFragment result = awaitResult(activity);
        assertTrue(AppRun.texts(activity).contains(activity.getString(R.string.title_payment_successful)));
        result.getDialog().findViewById(R.id.button_ok).performClick();
        Flows.await(activity, HomeFragment.class);
    }

    @Test
    public void geolocationFindsNearestStationAndItsPumps() {
        MainActivity activity = userWithCard(OTP_CARD);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Flows.tap(activity, R.id.button_refuel_car);
        Flows.await(activity, RefuelFragment.class);
        activity.findViewById(R.id.button_by_geolocation).performClick();
        Flows.await(activity, GeolocationPaymentFragment.class);
        assertTrue(AppRun.waitFor(() -> !LocationsManager.getInstance().isEmpty(), 10000));

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(50.4575);
        here.setLongitude(30.3920);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        View form = activity.findViewById(R.id.root_refuel_info);
        ((CustomSpinner) form.findViewById(R.id.spinner_card)).getActualSpinner().setSelection(1);
        Spinner pumps = ((CustomSpinner) form.findViewById(R.id.spinner_gas_pump)).getActualSpinner();
        assertTrue(AppRun.waitFor(() -> pumps.getCount() == 4, 10000));
        assertEquals("Київ, просп. Перемоги, 67", Flows.text(form, R.id.text_address));
        pumps.setSelection(1);
        assertTrue(AppRun.waitFor(() -> "A-95".equals(Flows.text(form, R.id.text_fuel_type)), 10000));
        enterSum(form, "500");
        assertEquals("9.44", Flows.text(form, R.id.input_liters));
    }

    /** OTP: a wrong code is refused and the form starts over; the right code pays. */
    @Test
    public void otpPaymentRefusesWrongCodeThenPays() {
        MainActivity activity = userWithCard(OTP_CARD);
        View form = scanPump(activity, PUMP_IN_TANK);
        enterSum(form, "500");
        pay(activity, form);
        String code = awaitOtp(activity);
        confirmOtp(activity, code.equals("0000") ? "1111" : "0000");
        assertTrue(AppRun.waitFor(() -> AppRun.texts(activity).contains(activity.getString(R.string.server_error_wrong_otp)), 10000));
        assertEquals("", Flows.text(form, R.id.input_sum_to_pay));

        enterSum(form, "500");
        pay(activity, form);
        confirmOtp(activity, awaitOtp(activity));
        awaitResult(activity);
        assertTrue(AppRun.texts(activity).contains(activity.getString(R.string.description_refuel_payment_successful)));
    }

    @Test
    public void threeDsV1PaysWithBankPassword() throws Exception {
        MainActivity activity = threeDsV1(true);
        assertTrue(AppRun.texts(activity).contains(activity.getString(R.string.title_payment_successful)));
    }

    @Test
    public void threeDsV1WrongPasswordFailsPayment() throws Exception {
        MainActivity activity = threeDsV1(false);
        assertTrue(AppRun.texts(activity).contains(activity.getString(R.string.title_payment_failure)));
    }

    @Test
    public void threeDsV2PaysWithBankPassword() throws Exception {
        MainActivity activity = userWithCard(V2_CARD);
        View form = scanPump(activity, PUMP_IN_TANK);
        enterSum(form, "500");
        pay(activity, form);
        Flows.await(activity, Confirm3ds2Fragment.class);
        WebView web = activity.findViewById(R.id.web_view);
        String acsUrl = shadowOf(web).getLastLoadedUrl();
        String id = acsUrl.substring(acsUrl.indexOf("id=") + 3);
        Flows.pageFinished(web, acsUrl);

        String page = AppRun.http("POST", "acs/v2/auth", "{\"id\":\"" + id + "\",\"pwd\":\"" + Flows.smsCode(Flows.lastPhone) + "\"}");
        String termUrl = formAction(page);
        String term = AppRun.http("POST", path(termUrl), "{\"threedsData\":\"" + Flows.field(page, "threedsData") + "\"}");
        Flows.pageFinished(web, termUrl);
        Flows.scriptResult(web, "\"" + Flows.element(term, "threedsData") + "\"");
        awaitResult(activity);
        assertTrue(AppRun.texts(activity).contains(activity.getString(R.string.title_payment_successful)));
    }

    /** A hung-up nozzle: found by the nozzle check, or by the server when the price is asked again. */
    @Test
    public void nozzleNotReadyShowsNozzleWarning() throws Exception {
        MainActivity activity = userWithCard(OTP_CARD);
        scan(activity, PUMP_PARKED);
        assertTrue(AppRun.waitFor(() -> AppRun.dialog(activity) instanceof NozzleDialogFragment, 10000));
        assertTrue(AppRun.texts(activity).contains(activity.getString(R.string.description_refuel_nozzle_error_qr)));
        AppRun.dialog(activity).getDialog().findViewById(R.id.button_ok).performClick();
        AppRun.settle(1000);

        View form = scanAgain(activity, PUMP_LIFTED);
        AppRun.http("POST", "_test/nozzle?azsId=101&nozzleId=13&state=PARKED", null);
        enterSum(form, "200", false);
        assertTrue(AppRun.waitFor(() -> AppRun.dialog(activity) instanceof NozzleDialogFragment, 10000));
    }

    /** Under one litre the server refuses the order (quantity_mustbe_greater_then|1): the app says why and that it failed. */
    @Test
    public void sumBelowOneLitreIsRefused() {
        MainActivity activity = userWithCard(OTP_CARD);
        View form = scanPump(activity, PUMP_IN_TANK);
        enterSum(form, "50");
        pay(activity, form);
        awaitResult(activity);
        List<String> texts = AppRun.texts(activity);
        assertTrue(texts.contains(activity.getString(R.string.title_payment_failure)));
        assertTrue(texts.contains(String.format(activity.getString(R.string.server_error_quantity_mustbe_greater_then), "1")));
    }

    /** A registered user whose wallet holds the card; Home's pull-to-refresh loads it. */
    private static MainActivity userWithCard(String pan) {
        MainActivity activity = Flows.registeredUser().get();
        try {
            AppRun.http("POST", "_test/card?phone=" + Flows.lastPhone + "&pan=" + pan, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ((HomeFragment) AppRun.top(activity)).onRefresh();
        assertTrue(AppRun.waitFor(() -> SessionManager.getInstance().getCardList().size() == 1, 10000));
        return activity;
    }

    /**
     * The person answers the system's permission dialog; the system hands the answer to the activity (which
     * also ends the request, so Android lets the app ask again: the first launch's notification request too).
     */
    private static void answerPermission(MainActivity activity, String permission, boolean grant) {
        AppRun.settle(100);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(permission);
        }
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        try {
            Method dispatch = Activity.class.getDeclaredMethod("dispatchRequestPermissionsResult", int.class, Intent.class);
            dispatch.setAccessible(true);
            dispatch.invoke(activity, request.requestCode, answer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppRun.settle(200);
    }

    /** Home → refuel → QR (camera present and allowed); the camera reads the pump's code. */
    private static void scan(MainActivity activity, String pump) {
        Flows.openQrScanner(activity);
        read(activity, pump);
    }

    private static void read(MainActivity activity, String pump) {
        Flows.readQr(activity, "{\"azs_id\":\"101\",\"fueling_point_number\":\"" + pump + "\"}");
    }

    /** Scans a pump whose nozzle is lifted and waits for the amount form, the card chosen. */
    private static View scanPump(MainActivity activity, String pump) {
        scan(activity, pump);
        return form(activity);
    }

    /** After the nozzle warning's OK the scanner is back; another pump is read. */
    private static View scanAgain(MainActivity activity, String pump) {
        read(activity, pump);
        return form(activity);
    }

    private static View form(MainActivity activity) {
        View form = activity.findViewById(R.id.root_refuel_info);
        assertTrue(AppRun.waitFor(() -> form.findViewById(R.id.container_input).getVisibility() == View.VISIBLE
                && !Flows.text(form, R.id.text_fuel_type).isEmpty(), 10000));
        ((CustomSpinner) form.findViewById(R.id.spinner_card)).getActualSpinner().setSelection(1);
        AppRun.settle(300);
        return form;
    }

    private static void enterSum(View form, String sum) {
        enterSum(form, sum, true);
    }

    /** Types the sum; the app asks the price and fills the litres (or, failing, says so). */
    private static void enterSum(View form, String sum, boolean priced) {
        ((EditText) form.findViewById(R.id.input_sum_to_pay)).setText(sum);
        if (priced) {
            assertTrue(AppRun.waitFor(() -> !Flows.text(form, R.id.input_liters).isEmpty()
                    && form.findViewById(R.id.button_simple).isEnabled(), 10000));
        }
    }

    /** "Pay", then the PIN check. */
    private static void pay(MainActivity activity, View form) {
        View button = form.findViewById(R.id.button_simple);
        assertTrue(button.isEnabled());
        button.performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.dialog(activity) != null, 5000));
        Flows.enterPin(activity, Flows.PIN);
    }

    private static String awaitOtp(MainActivity activity) {
        assertTrue(AppRun.waitFor(() -> AppRun.dialog(activity) != null
                && AppRun.dialog(activity).getDialog().findViewById(R.id.input_text) != null, 10000));
        return Flows.smsCode(Flows.lastPhone);
    }

    private static void confirmOtp(MainActivity activity, String code) {
        android.app.Dialog dialog = AppRun.dialog(activity).getDialog();
        ((EditText) dialog.findViewById(R.id.input_text)).setText(code);
        dialog.findViewById(R.id.button_confirm).performClick();
        AppRun.settle(200);
    }

    private static DialogFragment awaitResult(MainActivity activity) {
        assertTrue(AppRun.waitFor(() -> AppRun.dialog(activity) instanceof ResultDialogFragment, 10000));
        return AppRun.dialog(activity);
    }

    /**
     * 3-D Secure v1 as the web view and the bank page do it: the app's form posts PaReq, MD and TermUrl to the
     * ACS; the person types the SMS password (or a wrong one); the ACS posts PaRes and MD to the term URL, whose
     * page the app reads.
     */
    private static MainActivity threeDsV1(boolean rightPassword) throws Exception {
        MainActivity activity = userWithCard(V1_CARD);
        View form = scanPump(activity, PUMP_IN_TANK);
        enterSum(form, "500");
        pay(activity, form);
        Flows.await(activity, Confirm3dsFragment.class);
        WebView web = activity.findViewById(R.id.web_view);
        String appForm = shadowOf(web).getLastLoadData().data;
        String acsUrl = formAction(appForm), md = Flows.field(appForm, "MD"), termUrl = Flows.field(appForm, "TermUrl");
        Flows.pageFinished(web, "about:blank");

        AppRun.http("POST", path(acsUrl), "{\"PaReq\":\"" + Flows.field(appForm, "PaReq") + "\",\"MD\":\"" + md
                + "\",\"TermUrl\":\"" + termUrl + "\"}");
        Flows.pageFinished(web, acsUrl);
        Flows.scriptResult(web, "null");

        String code = Flows.smsCode(Flows.lastPhone);
        String password = rightPassword ? code : code.equals("0000") ? "1111" : "0000";
        String toTerm = AppRun.http("POST", "acs/v1/auth", "{\"MD\":\"" + md + "\",\"TermUrl\":\"" + termUrl
                + "\",\"pwd\":\"" + password + "\"}");
        String term = AppRun.http("POST", path(termUrl), "{\"PaRes\":\"" + Flows.field(toTerm, "PaRes") + "\",\"MD\":\""
                + Flows.field(toTerm, "MD") + "\"}");
        Flows.pageFinished(web, termUrl);
        Flows.scriptResult(web, "\"" + Flows.element(term, "PaRes") + "_-_-_" + Flows.element(term, "MD") + "\"");
        awaitResult(activity);
        return activity;
    }

    private static String path(String url) {
        assertTrue(url, url.startsWith(AppRun.SERVER));
        return url.substring(AppRun.SERVER.length());
    }

    private static String formAction(String html) {
        return Flows.match(html, "action=\"([^\"]+)\"");
    }

}
