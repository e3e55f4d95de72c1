package ua.norteren.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PointF;
import android.hardware.fingerprint.FingerprintManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import ua.norteren.android.ui.MainActivity;
import ua.norteren.android.ui.account.login.LoginFragment;
import ua.norteren.android.ui.account.registration.SignUpFragment;
import ua.norteren.android.ui.account.secure.SecureSetupFragment;
import ua.norteren.android.ui.account.verification.PhoneVerificationFragment;
import ua.norteren.android.ui.cards.CardsFragment;
import ua.norteren.android.ui.main.home.HomeFragment;
import ua.norteren.android.ui.main.refuel.RefuelFragment;
import ua.norteren.android.ui.main.refuel.qr.QrPaymentFragment;
import ua.norteren.android.ui.view.datepicker.DatePicker;

/** The sign-in screens as a person goes through them, tapping the app's real views. */
public final class Flows {
    public static final String PIN = "2580";
    public static final String NAME = "Олена", SURNAME = "Коваль", EMAIL = "olena@example.com";
    /** The phone (12 digits, "380...") of the last user made by newPhone() / registeredUser(). */
    public static String lastPhone;

    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private Flows() {
    }

    /** From a fresh install: a new user signs up with a new phone (lastPhone), sets PIN; Home shows. */
    public static ActivityController<MainActivity> registeredUser() {
        ActivityController<MainActivity> controller = AppRun.start();
        signUp(controller.get(), newPhone());
        return controller;
    }

    /** Login → code → sign-up form → PIN, for a phone the server doesn't know; ends at Home. */
    public static void signUp(MainActivity activity, String phone) {
        toSecureSetup(activity, phone);
        setPin(activity, PIN, PIN);
        await(activity, HomeFragment.class);
    }

    /** Login → code → sign-up form, for a phone the server doesn't know; ends at the security set-up. */
    public static void toSecureSetup(FragmentActivity activity, String phone) {
        login(activity, phone, false);
        enterCode(activity, requestCode(activity, phone));
        await(activity, SignUpFragment.class);
        fillSignUp(activity, NAME, SURNAME, EMAIL);
        tap(activity, R.id.button_done);
        await(activity, SecureSetupFragment.class);
    }

    /** A phone no one has used in this run: 12 digits, "38067...". */
    public static String newPhone() {
        lastPhone = "38067" + String.format("%07d", SEQ.incrementAndGet() % 10000000);
        return lastPhone;
    }

    /** Login: types the phone's digits after the "+38 0" mask and taps "registration" or "I have a card". */
    public static void login(FragmentActivity activity, String phone, boolean hasCard) {
        await(activity, LoginFragment.class);
        type(activity, R.id.input_phone, phone.substring(3));
        tap(activity, hasCard ? R.id.button_registration_have_card : R.id.button_registration);
        await(activity, PhoneVerificationFragment.class);
    }

    /** Taps "receive code" and reads the SMS code the server sent to the phone. */
    public static String requestCode(FragmentActivity activity, String phone) {
        tap(activity, R.id.button_receive_code);
        String[] code = new String[1];
        if (!AppRun.waitFor(() -> (code[0] = smsCode(phone)) != null
                && activity.findViewById(R.id.hint_otp_resend).getVisibility() == View.VISIBLE, 10000)) {
            throw new AssertionError("no code sent to " + phone + "; screen: " + AppRun.texts(activity));
        }
        return code[0];
    }

    /** The last code the server "sent by SMS" to the phone, or null. */
    public static String smsCode(String phone) {
        try {
            Matcher m = Pattern.compile("\"code\"\\s*:\\s*\"(\\d+)\"").matcher(AppRun.http("GET", "_test/sms?phone=" + phone, null));
            return m.find() ? m.group(1) : null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Types the code into the code field and taps "Next". */
    public static void enterCode(FragmentActivity activity, String code) {
        pin(activity.findViewById(R.id.input_otp_view), code);
        tap(activity, R.id.button_next);
        AppRun.settle(300);
    }

    /** Sign-up form: names and e-mail typed, birth date 15.05.1990 through the date picker, female, agreement ticked. */
    public static void fillSignUp(FragmentActivity activity, String name, String surname, String email) {
        ((EditText) activity.findViewById(R.id.input_name)).setText(name);
        ((EditText) activity.findViewById(R.id.input_surname)).setText(surname);
        ((EditText) activity.findViewById(R.id.input_email)).setText(email);
        activity.findViewById(R.id.input_birth_day).performClick();
        AppRun.settle(100);
        Dialog picker = ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), DatePicker.class).init(1990, 4, 15);
        picker.findViewById(R.id.button_positive).performClick();
        activity.findViewById(R.id.rbtn_female).performClick();
        activity.findViewById(R.id.chbx_user_agreement).performClick();
        AppRun.settle(100);
    }

    /** Security setup: the PIN typed twice, then "set PIN". */
    public static void setPin(FragmentActivity activity, String first, String second) {
        pin(activity.findViewById(R.id.input_pin_first), first);
        pin(activity.findViewById(R.id.input_pin_second), second);
        tap(activity, R.id.button_set_up_pin);
        AppRun.settle(300);
    }

    /** The security dialog (PIN check) showing over the activity: the PIN typed, "confirm" tapped. */
    public static void enterPin(FragmentActivity activity, String pin) {
        Dialog dialog = AppRun.dialog(activity).getDialog();
        pin(dialog.findViewById(R.id.input_pin_main), pin);
        dialog.findViewById(R.id.button_confirm).performClick();
        AppRun.settle(300);
    }

    /** Gives the device a fingerprint sensor with an enrolled finger and a secure lock screen; returns it to drive scans. */
    public static ShadowFingerprintManager fingerprintSensor(Context context) {
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        ShadowFingerprintManager sensor = Shadow.extract(context.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        return sensor;
    }

    /** Waits until a screen of that type is on top; fails with what the screen shows. */
    public static <T extends Fragment> T await(FragmentActivity activity, Class<T> screen) {
        if (!AppRun.waitFor(() -> screen.isInstance(AppRun.top(activity)), 15000)) {
            throw new AssertionError("expected " + screen.getSimpleName() + " but top is " + AppRun.top(activity)
                    + "; screen: " + AppRun.texts(activity));
        }
        AppRun.settle(200);
        return screen.cast(AppRun.top(activity));
    }

    /** Taps a button (of a ProgressButton, its plain inner button); a disabled button takes no tap. */
    public static void tap(FragmentActivity activity, int id) {
        View v = activity.findViewById(id);
        View button = v.findViewById(R.id.button_simple) != null ? v.findViewById(R.id.button_simple) : v;
        if (button.isEnabled()) {
            button.performClick();
        }
        AppRun.settle(100);
    }

    /** Key by key, as the keyboard does: each character goes in at the cursor. */
    public static void type(FragmentActivity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        for (char c : text.toCharArray()) {
            field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
        }
    }

    /**
     * Drawer "My cards" → PIN → the card service's page (its registration page for the first card, else "add card")
     * → the card typed there; ends when My cards lists it.
     */
    public static void addCard(MainActivity activity, String pan) {
        drawer(activity, R.id.nav_cards);
        await(activity, CardsFragment.class);
        enterPin(activity, PIN);
        ViewGroup list = activity.findViewById(R.id.container_cards_list);
        WebView web = activity.findViewById(R.id.web_view);
        AppRun.waitFor(() -> web.getVisibility() == View.VISIBLE || list.getChildCount() > 0, 10000);
        int before = list.getChildCount();
        if (before > 0) {
            activity.findViewById(R.id.item_new_card).performClick();
            AppRun.waitFor(() -> web.getVisibility() == View.VISIBLE, 10000);
        }
        cardPage(web, pan);
        if (!AppRun.waitFor(() -> list.getChildCount() == before + 1, 10000)) {
            throw new AssertionError("card not listed; screen: " + AppRun.texts(activity));
        }
    }

    /**
     * The card service's page the web view shows: the person types the card (expiry 12 of the year after next,
     * CVV 123) and submits; the page answers with the app URL it sends the web view to, which the app then sees.
     */
    public static void cardPage(WebView web, String pan) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Shadows.shadowOf(web).getLastLoadedUrl()).openConnection();
            c.setInstanceFollowRedirects(false);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            String exp = "12/" + (Calendar.getInstance().get(Calendar.YEAR) + 2) % 100;
            c.getOutputStream().write(("{\"pan\":\"" + pan + "\",\"exp\":\"" + exp + "\",\"cvv\":\"123\"}")
                    .getBytes(StandardCharsets.UTF_8));
            String next = c.getHeaderField("Location");
            c.disconnect();
            Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        AppRun.settle(300);
    }

    private static void pin(View pinField, String digits) {
        EditText input = pinField.findViewById(R.id.input_pin);
        input.setText(digits);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks an item of the navigation drawer's menu. */
    public static void drawer(MainActivity activity, int item) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        AppRun.settle(500);
    }

    /** Home → refuel → by QR, with a camera that the user allows; the scanner shows. */
    public static void openQrScanner(FragmentActivity activity) {
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(activity, R.id.button_refuel_car);
        await(activity, RefuelFragment.class);
        activity.findViewById(R.id.button_by_qr).performClick();
        await(activity, QrPaymentFragment.class);
    }

    /** The camera decodes a QR code and hands its text to the scanner's listener. */
    public static void readQr(FragmentActivity activity, String text) {
        QRCodeReaderView reader = activity.findViewById(R.id.qr_reader);
        try {
            Field listener = QRCodeReaderView.class.getDeclaredField("mOnQRCodeReadListener");
            listener.setAccessible(true);
            ((QRCodeReaderView.OnQRCodeReadListener) listener.get(reader)).onQRCodeRead(text, new PointF[0]);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dialog's OK and Cancel labels stand out from its background (contrast of at least 3). */
    public static void assertButtonsReadable(AlertDialog dialog) {
        TypedValue background = new TypedValue();
        dialog.getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            float text = Color.luminance(dialog.getButton(which).getCurrentTextColor());
            float back = Color.luminance(background.data);
            assertTrue("button label readable on the dialog", (Math.max(text, back) + 0.05f) / (Math.min(text, back) + 0.05f) >= 3);
        }
    }

    /** The HTTP status the stand-in server answers for a page that the app opens. */
    public static int pageStatus(String url) throws Exception {
        return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
    }

    /** The web view's client is told that a page has loaded, as the browser engine would. */
    public static void pageFinished(WebView web, String url) {
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        AppRun.settle(100);
    }

    /** Answers the app's last evaluateJavascript call with what the page holds. */
    public static void scriptResult(WebView web, String value) {
        assertNotNull(shadowOf(web).getLastEvaluatedJavascriptCallback());
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(value);
        AppRun.settle(200);
    }

    /** The value of a page's form field. */
    public static String field(String html, String name) {
        return match(html, "name=\"" + name + "\" value=\"([^\"]*)\"");
    }

    /** The text of a page's element. */
    public static String element(String html, String id) {
        return match(html, "id=\"" + id + "\">([^<]*)<");
    }

    public static String match(String html, String regex) {
        Matcher m = Pattern.compile(regex).matcher(html);
        assertTrue(regex + " in " + html, m.find());
        return m.group(1);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
