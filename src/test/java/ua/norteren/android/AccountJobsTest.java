/*
 * Robolectric tests that start a registered user's MainActivity and drive it through the drawer,
 * the security dialog, the user info screen and the userpic picker. They check results as a user
 * would see them: the fragment on top, whether a dialog is open, the texts on screen and, for
 * pictures, the drawer header's pixels, with a few checks against SessionManager and
 * PreferencesManager. The private steps at the end wrap the repeated actions: typing PINs, moving
 * the stored lock moment, shaping the fingerprint shadows, reading the e-mail code and comparing
 * bitmaps.
 */
package ua.norteren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import ua.norteren.android.controls.PreferencesManager;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.ui.MainActivity;
import ua.norteren.android.ui.account.settings.avatar.UserpicSelectionFragment;
import ua.norteren.android.ui.account.settings.info.UserInfoFragment;
import ua.norteren.android.ui.cards.CardsFragment;
import ua.norteren.android.ui.dialog.security.SecurityDialogFragment;
import ua.norteren.android.ui.main.home.HomeFragment;

/** PIN / fingerprint check, change PIN and fingerprint, user info, e-mail confirmation, user picture. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Opening My cards is guarded. The dialog must be the identity check, and cancel returns home.
     * A wrong PIN keeps the dialog open with an error, and the right PIN closes it and lands on
     * CardsFragment. The wrong PIN relies on "1111" being different from Flows.PIN.
     */
    @Test
    public void pinCheckGuardsMyCards() {
        MainActivity activity = Flows.registeredUser().get();
        Flows.drawer(activity, R.id.nav_cards);
        assertEquals(activity.getString(R.string.title_verify_identity), dialogTitle(activity));
        AppRun.dialog(activity).getDialog().findViewById(R.id.button_cancel).performClick();
        assertTrue("cancelled: back from My cards", AppRun.waitFor(() -> AppRun.top(activity) instanceof HomeFragment, 5000));

        Flows.drawer(activity, R.id.nav_cards);
        Flows.enterPin(activity, "1111");
        assertNotNull(AppRun.dialog(activity));
        assertTrue(pinErrorShown(activity));

        Flows.enterPin(activity, Flows.PIN);
        assertTrue(AppRun.waitFor(() -> AppRun.dialog(activity) == null, 5000));
        assertTrue(AppRun.top(activity) instanceof CardsFragment);
    }

    /**
     * Three wrong PINs set a lock that refuses even the right PIN until five minutes have passed
     * since the stored lock moment.
     */
    @Test
    public void threeWrongPinsLockForFiveMinutes() {
        MainActivity activity = Flows.registeredUser().get();
        Flows.drawer(activity, R.id.nav_cards);
        for (int i = 0; i < 3; i++) {
            Flows.enterPin(activity, "0000");
        }
        Flows.enterPin(activity, Flows.PIN);
        assertTrue("the right PIN is refused while locked", pinErrorShown(activity));

        // the device clock moves on: the lock holds for 5 minutes (the JVM clock can't be advanced, so the stored moment moves back)
        moveLockBack(299_000);
        // After 299,000 ms the lock is still one second short of 300,000, so the right PIN is
        // refused again.
        Flows.enterPin(activity, Flows.PIN);
        assertTrue(pinErrorShown(activity));
        // Another 2,000 ms makes 301,000 in total, which is past five minutes, so the same PIN now
        // closes the dialog.
        moveLockBack(2_000);
        Flows.enterPin(activity, Flows.PIN);
        assertTrue(AppRun.waitFor(() -> AppRun.dialog(activity) == null, 5000));
        assertTrue(AppRun.top(activity) instanceof CardsFragment);
    }

    /**
     * Changing the PIN asks for the current PIN first, then two new PINs that must match before
     * confirm is enabled. Afterwards only the new PIN opens My cards.
     */
    @Test
    public void changePin() {
        MainActivity activity = Flows.registeredUser().get();
        userInfo(activity);
        activity.findViewById(R.id.button_change_pin).performClick();
        AppRun.settle(200);
        assertEquals(activity.getString(R.string.title_pin_change), dialogTitle(activity));
        Flows.enterPin(activity, Flows.PIN);
        Dialog dialog = AppRun.dialog(activity).getDialog();
        pin(dialog, R.id.input_pin_main, "4711");
        pin(dialog, R.id.input_pin_repeat, "4712");
        assertFalse("different new PINs can't be confirmed", dialog.findViewById(R.id.button_confirm).isEnabled());
        pin(dialog, R.id.input_pin_repeat, "4711");
        assertTrue(dialog.findViewById(R.id.button_confirm).isEnabled());
        dialog.findViewById(R.id.button_confirm).performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(activity).contains(activity.getString(R.string.msg_pin_changed)), 5000));
        assertNull(AppRun.dialog(activity));

        Flows.drawer(activity, R.id.nav_cards);
        Flows.enterPin(activity, Flows.PIN);
        assertTrue("the old PIN no longer passes", pinErrorShown(activity));
        Flows.enterPin(activity, "4711");
        assertTrue(AppRun.waitFor(() -> AppRun.dialog(activity) == null, 5000));
        assertTrue(AppRun.top(activity) instanceof CardsFragment);
    }

    /**
     * The option must be hidden on the test device as it starts, and it must stay hidden when
     * there is a sensor but no enrolled finger.
     */
    @Test
    public void fingerprintOptionHiddenWithoutUsableSensor() {
        MainActivity activity = Flows.registeredUser().get();
        userInfo(activity);
        assertEquals("no sensor", View.GONE, activity.findViewById(R.id.button_fingerprint_option).getVisibility());

        sensor(activity, true, false);
        // Going home and back opens user info again after the sensor change, so the option's
        // visibility is worked out afresh.
        Flows.drawer(activity, R.id.nav_home);
        userInfo(activity);
        assertEquals("no enrolled finger", View.GONE, activity.findViewById(R.id.button_fingerprint_option).getVisibility());
    }

    /**
     * Walks the whole life of a fingerprint: it is added with the PIN and a scan, it passes the My
     * cards check on a scan alone, and then it is deleted with the PIN. The option's label
     * switches at each step.
     */
    @Test
    public void addUseAndDeleteFingerprint() {
        MainActivity activity = Flows.registeredUser().get();
        sensor(activity, true, true);
        userInfo(activity);
        Button option = activity.findViewById(R.id.button_fingerprint_option);
        assertEquals(activity.getString(R.string.btn_text_add_fingerprint), option.getText().toString());

        option.performClick();
        AppRun.settle(200);
        assertEquals(activity.getString(R.string.title_fingerprint_add), dialogTitle(activity));
        Flows.enterPin(activity, Flows.PIN);
        fingerprints(activity).authenticationSucceeds();
        assertTrue(AppRun.waitFor(() -> AppRun.dialog(activity) == null, 5000));
        assertEquals(activity.getString(R.string.btn_text_delete_fingerprint), option.getText().toString());

        // The check by fingerprint: the check passes on the scan alone
        Flows.drawer(activity, R.id.nav_cards);
        assertNotNull(AppRun.dialog(activity));
        fingerprints(activity).authenticationSucceeds();
        assertTrue(AppRun.waitFor(() -> AppRun.dialog(activity) == null, 5000));
        assertTrue(AppRun.top(activity) instanceof CardsFragment);

        userInfo(activity);
        // userInfo opens the screen again, so the button is looked up afresh and the last label
        // check reads the current view.
        option = activity.findViewById(R.id.button_fingerprint_option);
        option.performClick();
        AppRun.settle(200);
        assertEquals(activity.getString(R.string.title_fingerprint_delete), dialogTitle(activity));
        Flows.enterPin(activity, Flows.PIN);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(activity).contains(activity.getString(R.string.msg_fingerprint_deleted)), 5000));
        assertEquals(activity.getString(R.string.btn_text_add_fingerprint), option.getText().toString());
    }

    /**
     * Checks that the stored name, e-mail and phone are shown. A refused edit must leave the
     * session's e-mail unchanged, and a valid edit must update both the screen and the session.
     */
    @Test
    public void userInfoShownAndEdited() {
        MainActivity activity = Flows.registeredUser().get();
        userInfo(activity);
        assertEquals(Flows.NAME + " " + Flows.SURNAME, text(activity, R.id.text_name));
        assertEquals(Flows.EMAIL, text(activity, R.id.input_email));
        assertEquals("+" + Flows.lastPhone, text(activity, R.id.input_phone).replace(" ", ""));

        // The e-mail has no @, so the edit is expected to fail with the invalid-value message.
        edit(activity, "Ірина", "Шевчук", "iryna.example.com");
        String refused = activity.getString(R.string.server_error_invalid_value);
        assertTrue("a bad e-mail is refused", AppRun.waitFor(() -> AppRun.texts(activity).contains(refused), 5000));
        assertEquals(Flows.EMAIL, SessionManager.getInstance().getAccountInfo().getEmail());
        // Material holds a snackbar queued behind another only weakly, so a GC could drop the next message
        assertTrue(AppRun.waitFor(() -> !AppRun.texts(activity).contains(refused), 10000));

        ((EditText) activity.findViewById(R.id.input_email)).setText("iryna@example.com");
        Flows.tap(activity, R.id.button_confirm);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(activity).contains(activity.getString(R.string.msg_user_info_change_success)), 5000));
        assertEquals("Ірина Шевчук", text(activity, R.id.text_name));
        assertEquals("iryna@example.com", SessionManager.getInstance().getAccountInfo().getEmail());
    }

    /**
     * An unconfirmed e-mail shows a hint. Tapping it opens a code dialog, and entering the code
     * read from the test server confirms the e-mail and hides the hint.
     */
    @Test
    public void emailConfirmedByCode() throws Exception {
        MainActivity activity = Flows.registeredUser().get();
        userInfo(activity);
        View hint = activity.findViewById(R.id.hint_confirm_email);
        assertEquals(View.VISIBLE, hint.getVisibility());
        hint.performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.dialog(activity) != null, 5000));
        Dialog otp = AppRun.dialog(activity).getDialog();
        ((EditText) otp.findViewById(R.id.input_text)).setText(emailCode(Flows.EMAIL));
        otp.findViewById(R.id.button_confirm).performClick();
        assertTrue(AppRun.waitFor(() -> SessionManager.getInstance().isEmailConfirmed(), 5000));
        assertTrue(AppRun.waitFor(() -> hint.getVisibility() == View.GONE, 5000));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels to compare
    public void builtInUserpicShowsInDrawer() {
        MainActivity activity = Flows.registeredUser().get();
        ImageView header = activity.findViewById(R.id.img_userpic_nav_header);
        Bitmap ninja = BitmapFactory.decodeResource(activity.getResources(), R.drawable.img_ninja);
        userInfo(activity);
        assertFalse(shows(header, ninja));
        activity.findViewById(R.id.container_userpic).performClick();
        Flows.await(activity, UserpicSelectionFragment.class);
        picture(activity, R.id.ninja).performClick();
        activity.findViewById(R.id.button_select).performClick();
        Flows.await(activity, UserInfoFragment.class);
        assertTrue(AppRun.waitFor(() -> shows(header, ninja), 5000));
    }

    /**
     * A picture returned by the system picker must end up in the drawer header.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoUserpicFromPicker() throws Exception {
        MainActivity activity = Flows.registeredUser().get();
        userInfo(activity);
        activity.findViewById(R.id.container_userpic).performClick();
        Flows.await(activity, UserpicSelectionFragment.class);
        activity.findViewById(R.id.button_download_photo).performClick();
        AppRun.settle(100);

        // A single solid colour gives the same pixels however the image is scaled or cropped, so
        // the comparison holds whatever fit is used.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff3366cc);
        File file = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker intent that the screen started is taken back and answered with the file's
        // Uri, as the system picker would answer it.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Flows.await(activity, UserInfoFragment.class);
        ImageView header = activity.findViewById(R.id.img_userpic_nav_header);
        assertTrue(AppRun.waitFor(() -> shows(header, photo), 5000));
    }

    // --- steps ---

    private static UserInfoFragment userInfo(MainActivity activity) {
        Flows.drawer(activity, R.id.nav_user_data);
        return Flows.await(activity, UserInfoFragment.class);
    }

    /**
     * Opens edit mode, replaces all three fields and confirms. The settle gives edit mode time to
     * show its inputs.
     */
    private static void edit(MainActivity activity, String name, String surname, String email) {
        activity.findViewById(R.id.imb_edit).performClick();
        AppRun.settle(300);
        ((EditText) activity.findViewById(R.id.input_name)).setText(name);
        ((EditText) activity.findViewById(R.id.input_surname)).setText(surname);
        ((EditText) activity.findViewById(R.id.input_email)).setText(email);
        Flows.tap(activity, R.id.button_confirm);
    }

    /**
     * Asserts that the open dialog is the security dialog before reading its title, so any other
     * dialog fails with a clear assertion.
     */
    private static String dialogTitle(MainActivity activity) {
        assertTrue(AppRun.dialog(activity) instanceof SecurityDialogFragment);
        return ((TextView) AppRun.dialog(activity).getDialog().findViewById(R.id.text_title)).getText().toString();
    }

    /**
     * Returns false when no dialog is open, so a PIN that closes the dialog counts as no error.
     */
    private static boolean pinErrorShown(MainActivity activity) {
        return AppRun.dialog(activity) != null
                && AppRun.texts(AppRun.dialog(activity).getDialog()).contains(activity.getString(R.string.error_pin_wrong));
    }

    /**
     * Each PIN field is a layout holding its own input_pin EditText. The short settle lets the
     * confirm button react to the new text.
     */
    private static void pin(Dialog dialog, int field, String digits) {
        ((EditText) dialog.findViewById(field).findViewById(R.id.input_pin)).setText(digits);
        AppRun.settle(50);
    }

    /**
     * Moving the stored lock moment back by ms has the same effect as ms passing on the clock.
     * When no moment is stored, the start value is 0.
     */
    private static void moveLockBack(long ms) {
        PreferencesManager prefs = PreferencesManager.get();
        prefs.putLong("pref_key_pin_block_time", prefs.getLong("pref_key_pin_block_time", 0) - ms);
    }

    /** A device with a fingerprint sensor (and a secure lock screen), with or without an enrolled finger. */
    private static void sensor(Context context, boolean hardware, boolean enrolled) {
        // A secure lock screen is set on every call, so only the two flags differ between calls.
        shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, hardware);
        fingerprints(context).setIsHardwareDetected(hardware);
        fingerprints(context).setDefaultFingerprints(enrolled ? 1 : 0);
    }

    private static ShadowFingerprintManager fingerprints(Context context) {
        return Shadow.extract(context.getSystemService(Context.FINGERPRINT_SERVICE));
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the digits of a quoted "code" field from the test endpoint's reply: a reply holding
     * "code": "4821" gives "4821". The find assertion fails the test plainly when there is no
     * code.
     */
    private static String emailCode(String email) throws Exception {
        Matcher m = Pattern.compile("\"code\"\\s*:\\s*\"(\\d+)\"").matcher(AppRun.http("GET", "_test/email?email=" + email, null));
        assertTrue(m.find());
        return m.group(1);
    }

    /** The built-in picture's tile in the selection grid. */
    private static View picture(MainActivity activity, int id) {
        // Only tiles currently laid out as children are searched, so the picture must be on
        // screen. Each tile carries its picture's item id.
        RecyclerView grid = activity.findViewById(R.id.recycler_images);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).getId() == id) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no picture " + id);
    }

    /** The view shows the picture (as Glide fits it to the view): on average within a few levels per channel. */
    private static boolean shows(ImageView view, Bitmap picture) {
        // A null drawable, or any drawable that is not a bitmap, counts as not shown.
        Drawable d = view.getDrawable();
        if (!(d instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap shown = ((BitmapDrawable) d).getBitmap();
        Bitmap expected = Bitmap.createScaledBitmap(picture, shown.getWidth(), shown.getHeight(), true);
        long diff = 0;
        // Every fourth pixel in each direction is sampled. All four 8-bit channels of each sample,
        // alpha included, add their absolute difference.
        for (int y = 0; y < shown.getHeight(); y += 4) {
            for (int x = 0; x < shown.getWidth(); x += 4) {
                int a = shown.getPixel(x, y), b = expected.getPixel(x, y);
                for (int shift = 0; shift < 32; shift += 8) {
                    diff += Math.abs(((a >> shift) & 0xff) - ((b >> shift) & 0xff));
                }
            }
        }
        // The sample count rounds up. For a shown bitmap of 40 by 30 it is 4 × 10 × 8 = 320, so
        // the check passes when the summed difference is under 3,840.
        long samples = 4L * ((shown.getHeight() + 3) / 4) * ((shown.getWidth() + 3) / 4);
        return diff / samples < 12;
    }
}
