/*
 * Runs MainActivity under Robolectric and checks what the start sequence shows: the login screen,
 * the optional or blocking update dialog, the no-connection bar, and the dialogs that follow a
 * denied notification permission. Tests that need a particular version answer first post it to the
 * test server's _test/version endpoint and then start with startKeepingServer.
 * denyNotificationsOnFirstLaunch is shared by the two permission tests and differs only in the
 * rationale flag.
 */
package ua.norteren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import ua.norteren.android.ui.MainActivity;
import ua.norteren.android.ui.account.login.LoginFragment;

/** Start and version check, the no-connection bar, the notification permission on the first launch. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Test
    public void upToDateNewUserGetsLogin() {
        // With no version answer posted, a new user is expected to land on LoginFragment with no
        // dialog and a sign-up button.
        MainActivity activity = AppRun.start().get();
        assertTrue(AppRun.top(activity) instanceof LoginFragment);
        assertNull(AppRun.dialog(activity));
        assertTrue(AppRun.texts(activity).contains(activity.getString(R.string.btn_text_sign_up)));
    }

    @Test
    public void optionalUpdateOffersLaterAndContinues() throws Exception {
        AppRun.server();
        // Only lastProdStable is set and minProdStable is absent, so the test expects the
        // optional-update dialog with a Later button.
        AppRun.http("POST", "_test/version", "{\"lastProdStable\":\"2.1.0\"}");
        MainActivity activity = AppRun.startKeepingServer().get();
        assertNotNull(AppRun.dialog(activity));
        assertTrue(AppRun.texts(activity).contains(activity.getString(R.string.title_new_version_available)));
        View later = AppRun.dialog(activity).getDialog().findViewById(R.id.button_cancel);
        assertEquals(activity.getString(R.string.btn_text_later), ((android.widget.TextView) later).getText().toString());
        // Clicking Later and then settling for 200 ms lets the dismissal and the following
        // navigation run before the dialog and the top fragment are checked.
        later.performClick();
        AppRun.settle(200);
        assertNull(AppRun.dialog(activity));
        assertTrue(AppRun.top(activity) instanceof LoginFragment);
    }

    @Test
    public void requiredUpdateBlocks() throws Exception {
        AppRun.server();
        // minProdStable equals lastProdStable here; the test expects the cancel button to be GONE
        // and no fragment on top, so the dialog cannot be passed.
        AppRun.http("POST", "_test/version", "{\"lastProdStable\":\"2.0.100\",\"minProdStable\":\"2.0.100\"}");
        MainActivity activity = AppRun.startKeepingServer().get();
        assertNotNull(AppRun.dialog(activity));
        assertEquals(View.GONE, AppRun.dialog(activity).getDialog().findViewById(R.id.button_cancel).getVisibility());
        assertNull(AppRun.top(activity));
    }

    @Test
    public void versionAnswerWithoutTextsStillLeadsToLogin() throws Exception {
        AppRun.server();
        // A version answer whose localizations are null must still end on the login screen.
        AppRun.http("POST", "_test/version", "{\"localizations\":null}");
        MainActivity activity = AppRun.startKeepingServer().get();
        AppRun.http("POST", "_test/reset", null);
        assertTrue(AppRun.top(activity) instanceof LoginFragment);
    }

    @Test
    public void noConnectionBarFollowsNetworkAndDnsProbe() {
        MainActivity activity = AppRun.start().get();
        View bar = activity.findViewById(R.id.view_no_connection);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // The original network info is kept so that the second half of the test can restore a
        // connected state.
        android.net.NetworkInfo connected = cm.getActiveNetworkInfo();
        // A null active network plus a CONNECTIVITY_ACTION broadcast imitates losing the
        // connection; the bar then gets up to 5000 ms to appear.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(AppRun.waitFor(() -> bar.getVisibility() == View.VISIBLE, 5000));

        shadowOf(cm).setActiveNetworkInfo(connected);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(AppRun.waitFor(() -> bar.getVisibility() == View.GONE, 5000));

        // The network info still reports a connection, but the DNS probe is made to fail, so the
        // bar must also follow the probe, not only the network state.
        AppRun.dnsProbe(false);
        try {
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            assertTrue(AppRun.waitFor(() -> bar.getVisibility() == View.VISIBLE, 5000));
        } finally {
            AppRun.dnsProbe(true);
        }
    }

    @Test
    public void deniedNotificationPermissionShowsRationale() {
        // With rationale set to true, the rationale dialog is expected.
        AlertDialog rationale = denyNotificationsOnFirstLaunch(true);
        assertTrue(AppRun.texts(rationale).contains(rationale.getContext().getString(R.string.notification_rationale_description)));
    }

    @Test
    public void notificationPermissionDeniedForGoodLeadsToSettings() {
        // With rationale set to false after a denial, the permission counts as denied for good, so
        // the dialog must offer Settings on its positive button.
        AlertDialog settings = denyNotificationsOnFirstLaunch(false);
        assertTrue(AppRun.texts(settings).contains(settings.getContext().getString(R.string.notification_permission_denied_description)));
        assertEquals(settings.getContext().getString(R.string.action_settings),
                settings.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    /** A new user's first launch; the user denies notifications; Android offers a rationale or not. */
    private static AlertDialog denyNotificationsOnFirstLaunch(boolean rationale) {
        MainActivity activity = AppRun.start().get();
        // The first launch is expected to have requested POST_NOTIFICATIONS as its last request;
        // only the first requested permission is checked.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // This must be set before the result is delivered, because the denial handling reads it to
        // choose between the two dialogs.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, rationale);
        // Replays the request with its own request code and a single DENIED result.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AppRun.settle(100);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Flows.assertButtonsReadable(dialog);
        return dialog;
    }
}
