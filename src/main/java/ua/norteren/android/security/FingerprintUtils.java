/*
 * Finds out whether the device can use fingerprint login. It checks whether sensor hardware is
 * present, then whether a secure screen lock is set, then whether any fingerprints are enrolled,
 * and turns the answers into a SensorState. isSupportFingerprint turns those states into one
 * yes/no answer.
 */
package ua.norteren.android.security;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

public class FingerprintUtils {

    public enum SensorState {
        NOT_SUPPORTED,
        NOT_BLOCKED,
        NO_FINGERPRINTS,
        READY
    }

    private static boolean checkFingerprintCompatibility(Context context) {
        // Holds true when hardware is detected. On API 23 and later, a negative compat answer is
        // checked again with the platform manager.
        boolean isNotSupported = FingerprintManagerCompat.from(context).isHardwareDetected();
        if (!isNotSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager =
                    (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            if (fingerprintManager != null)
                isNotSupported = fingerprintManager.isHardwareDetected();
        }
        return isNotSupported;
    }

    private static SensorState checkSensorState(Context context) {
        SensorState state;
        if (checkFingerprintCompatibility(context)) {
            KeyguardManager keyguardManager = (KeyguardManager)
                    context.getSystemService(Context.KEYGUARD_SERVICE);
            // A lock screen that is not secure is reported before enrolment is checked, so an
            // unsecured device gets NOT_BLOCKED even if it has fingerprints.
            if (keyguardManager != null && !keyguardManager.isKeyguardSecure()) {
                state = SensorState.NOT_BLOCKED;
            } else if (!FingerprintManagerCompat.from(context).hasEnrolledFingerprints()) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    state = SensorState.NO_FINGERPRINTS;
                } else {
                    // Rechecks enrolment through the platform manager in case the compat manager
                    // reported none.
                    if (!((FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE)).hasEnrolledFingerprints()) {
                        state = SensorState.NO_FINGERPRINTS;
                    } else state = SensorState.READY;
                }
            } else state = SensorState.READY;
        } else state = SensorState.NOT_SUPPORTED;

        return state;
    }

    private static boolean isSensorStateAt(SensorState state, Context context) {
        return checkSensorState(context) == state;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isSupportFingerprint(Context context) {
        // Runs the full check twice, querying the system services each time. Only NOT_SUPPORTED
        // and NO_FINGERPRINTS reject, so on API 23 or later a NOT_BLOCKED device (no secure lock)
        // still returns true.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !isSensorStateAt(SensorState.NOT_SUPPORTED, context)
                && !isSensorStateAt(SensorState.NO_FINGERPRINTS, context);
    }

}
