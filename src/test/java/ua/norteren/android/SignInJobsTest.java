/*
 * Drives sign-in, sign-up and security setup in MainActivity against the test server. Flows is
 * used for typing, tapping and awaiting fragments, and AppRun for starting the app, sending HTTP
 * requests and polling the screen. Tests that need an existing account first call
 * Flows.registeredUser, which leaves its number in Flows.lastPhone, and then start a fresh
 * activity with startKeepingServer. Assertions check both the screen and shared singletons such as
 * SessionManager and PreferencesManager.
 */
package ua.norteren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowFingerprintManager;

import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.controls.PreferencesManager;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.security.CryptoUtils;
import ua.norteren.android.security.FingerprintHelper;
import ua.norteren.android.security.PinCodeManager;
import ua.norteren.android.ui.MainActivity;
import ua.norteren.android.ui.account.registration.SignUpFragment;
import ua.norteren.android.ui.account.secure.SecureSetupFragment;
import ua.norteren.android.ui.account.verification.PhoneVerificationFragment;
import ua.norteren.android.ui.main.home.HomeFragment;

/** Phone + SMS code, push registration, sign-up, PIN and fingerprint, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    /** Sign-in for an unknown phone (wrong_credentials → registrationPrepare → registrationExecute), then sign-up and PIN set-up. */
    @Test
    public void newUserSignsUpAndGetsHome() {
        MainActivity activity = AppRun.start().get();
        View register = activity.findViewById(R.id.button_registration);
        // The phone field formats input as it is typed: "67123" is shown as "+38 067 123". A
        // partial number keeps registration disabled.
        Flows.type(activity, R.id.input_phone, "67123");
        assertFalse(register.isEnabled());
        assertEquals("+38 067 123", ((EditText) activity.findViewById(R.id.input_phone)).getText().toString());
        ((EditText) activity.findViewById(R.id.input_phone)).setText("");

        // The field is cleared first so that signUp types a whole number into an empty field.
        Flows.signUp(activity, Flows.newPhone());

        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertNotNull(nav.getMenu().findItem(R.id.nav_user_data));
        assertTrue(SessionManager.isUserRegistered());
        // The account details arrive asynchronously after Home opens, so this waits until the
        // surname matches.
        assertTrue(AppRun.waitFor(() -> SessionManager.getInstance().getAccountInfo() != null
                && Flows.SURNAME.equals(SessionManager.getInstance().getAccountInfo().getLastName()), 5000));
        assertEquals("15.05.1990", SessionManager.getInstance().getAccountInfo().getBirthday());
    }

    /** Sign-in for a known phone on a fresh install: checkIsUser → authenticate → club member → straight to PIN setup. */
    @Test
    public void existingUserSignsInWithoutSignUp() {
        Flows.registeredUser();
        String phone = Flows.lastPhone;
        MainActivity activity = AppRun.startKeepingServer().get();
        // false means the user does not claim to have a card; cardHolderCompletesProfile passes
        // true.
        Flows.login(activity, phone, false);
        Flows.enterCode(activity, Flows.requestCode(activity, phone));
        Flows.await(activity, SecureSetupFragment.class);
        Flows.setPin(activity, "1111", "1111");
        Flows.await(activity, HomeFragment.class);
        assertEquals(Flows.NAME, SessionManager.getInstance().getAccountInfo().getFirstName());
    }

    /** registerFcm reaches the backend, the push SDK registers with its hub, the flag is saved. */
    @Test
    public void pushRegistrationReachesServerAndHub() throws Exception {
        Flows.registeredUser();
        String pushToken = SessionManager.getInstance().getPushToken();
        // The token must already be known on the device before registration can be checked on the
        // server.
        assertFalse(pushToken.isEmpty());
        assertTrue(PreferencesManager.get().getBoolean(AppConstants.PREF_KEY_PUSH_TOKEN_REGISTERED, false));
        // The server's test endpoint shows the device record for the phone. Both the push token
        // and the FCM token must equal the token the app holds.
        String state = AppRun.http("GET", "_test/device?phone=" + Flows.lastPhone, null);
        assertTrue(state, state.contains("\"pushToken\":\"" + pushToken + "\""));
        assertTrue(state, state.contains("\"fcmToken\":\"" + pushToken + "\""));
    }

    /** Sign-up with "I have a card": the club knows the client but not the name → changeNgClubSettings; empty/bad fields keep Done off. */
    @Test
    public void cardHolderCompletesProfile() {
        MainActivity activity = AppRun.start().get();
        String phone = Flows.newPhone();
        Flows.login(activity, phone, true);
        Flows.enterCode(activity, Flows.requestCode(activity, phone));
        Flows.await(activity, SignUpFragment.class);
        View done = activity.findViewById(R.id.button_done).findViewById(R.id.button_simple);

        // The surname is empty, so Done stays off. Each later step corrects one field: surname
        // set, email still incomplete, then a full email.
        Flows.fillSignUp(activity, Flows.NAME, "", Flows.EMAIL);
        assertFalse(done.isEnabled());
        ((EditText) activity.findViewById(R.id.input_surname)).setText(Flows.SURNAME);
        ((EditText) activity.findViewById(R.id.input_email)).setText("olena@");
        assertFalse(done.isEnabled());
        ((EditText) activity.findViewById(R.id.input_email)).setText(Flows.EMAIL);
        assertTrue(done.isEnabled());

        Flows.tap(activity, R.id.button_done);
        Flows.await(activity, SecureSetupFragment.class);
        Flows.setPin(activity, Flows.PIN, Flows.PIN);
        Flows.await(activity, HomeFragment.class);
        assertTrue(AppRun.waitFor(() -> SessionManager.getInstance().getAccountInfo() != null
                && Flows.SURNAME.equals(SessionManager.getInstance().getAccountInfo().getLastName()), 5000));
    }

    /** A PIN mismatch is refused; the PIN is kept encrypted; a restart goes straight to Home. */
    @Test
    public void pinMismatchRefusedThenRestartGoesHome() {
        ActivityController<MainActivity> controller = AppRun.start();
        MainActivity activity = controller.get();
        String phone = Flows.newPhone();
        Flows.toSecureSetup(activity, phone);

        // The last two digits are swapped, so the two entries differ only in order.
        Flows.setPin(activity, "1234", "1243");
        assertFalse(activity.findViewById(R.id.button_set_up_pin).isEnabled());
        // The error text belongs to the first PIN field, and the screen stays on secure setup.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.input_pin_first).findViewById(R.id.text_pin_error).getVisibility());
        assertTrue(AppRun.top(activity) instanceof SecureSetupFragment);

        Flows.setPin(activity, Flows.PIN, Flows.PIN);
        Flows.await(activity, HomeFragment.class);
        String hash = CryptoUtils.getHashValue(Flows.PIN);
        // ISO-8859-1 maps each byte to one char, so the stored bytes can be searched for the hash
        // text. Not finding it means the PIN is not stored as the plain hash.
        assertFalse(new String(PreferencesManager.get().getByteArray("pref_key_pin"), StandardCharsets.ISO_8859_1).contains(hash));
        // The stored form still checks out against the PIN, so it can be read back.
        assertTrue(PinCodeManager.checkPin(Flows.PIN));

        // A restart with the same controller keeps preferences, so the session and PIN lead
        // straight to Home.
        ActivityController<MainActivity> again = AppRun.restart(controller);
        assertTrue(AppRun.top(again.get()) instanceof HomeFragment);
        assertEquals(phone, SessionManager.getInstance().getPhoneNumber());
        assertFalse(SessionManager.getInstance().getToken().isEmpty());
    }

    /** PIN set-up with a fingerprint sensor: offered, a scan stores the fingerprint setting, then Home. */
    @Test
    public void fingerprintOfferedAndEnrolled() {
        MainActivity activity = AppRun.start().get();
        // Installs a shadow fingerprint sensor before setup, so the setup screen offers the
        // fingerprint option.
        ShadowFingerprintManager sensor = Flows.fingerprintSensor(activity);
        String phone = Flows.newPhone();
        Flows.toSecureSetup(activity, phone);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_fingerprint).getVisibility());

        Flows.setPin(activity, Flows.PIN, Flows.PIN);
        assertTrue(activity.findViewById(R.id.button_skip_fingerprint).isEnabled());
        Flows.tap(activity, R.id.button_confirm_fingerprint);
        // Reports a successful scan to the callback that the app registered when the confirm
        // button was tapped.
        sensor.authenticationSucceeds();
        Flows.await(activity, HomeFragment.class);
        assertTrue(FingerprintHelper.isFingerprintEnable());
    }

    /** Unknown phone, wrong code: the app stays, asks for a new code (reset), and the new code then passes. */
    @Test
    public void wrongCodeIsRefused() {
        MainActivity activity = AppRun.start().get();
        String phone = Flows.newPhone();
        Flows.login(activity, phone, false);
        // A wrong code keeps the screen in place and leaves Next disabled until a code is entered
        // again.
        Flows.enterCode(activity, wrong(Flows.requestCode(activity, phone)));
        assertTrue(AppRun.top(activity) instanceof PhoneVerificationFragment);
        assertFalse(activity.findViewById(R.id.button_next).findViewById(R.id.button_simple).isEnabled());

        // Asking for a new code resets the server's attempt; the fresh code then passes.
        Flows.enterCode(activity, Flows.requestCode(activity, phone));
        Flows.await(activity, SignUpFragment.class);
    }

    /** Known phone: after three wrong codes the server drops the code, so even the right one fails until a new code is asked. */
    @Test
    public void tooManyWrongCodesNeedANewCode() {
        Flows.registeredUser();
        String phone = Flows.lastPhone;
        MainActivity activity = AppRun.startKeepingServer().get();
        Flows.login(activity, phone, false);
        String code = Flows.requestCode(activity, phone);
        // Each of the three wrong codes shows the general error message, not a code-specific one.
        for (int i = 0; i < 3; i++) {
            Flows.enterCode(activity, wrong(code));
            assertTrue(AppRun.texts(activity).contains(activity.getString(R.string.error_general_error)));
        }
        // After three failures the server has dropped this code, so even the correct one leaves
        // the screen unchanged.
        Flows.enterCode(activity, code);
        assertTrue(AppRun.top(activity) instanceof PhoneVerificationFragment);

        Flows.enterCode(activity, Flows.requestCode(activity, phone));
        Flows.await(activity, SecureSetupFragment.class);
    }

    private static String wrong(String code) {
        // Returns "1111" for "0000" and "0000" for anything else, so the result never equals the
        // code.
        return code.equals("0000") ? "1111" : "0000";
    }
}
