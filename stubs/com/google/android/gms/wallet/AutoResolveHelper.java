// Stand-in for com.google.android.gms.wallet.AutoResolveHelper (Google Pay, play-services-wallet):
// not served here. When the payment task ends, the activity's onActivityResult gets the request
// code with RESULT_OK and the PaymentData, RESULT_CANCELED (the unpaid stand-in), or RESULT_ERROR.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, done -> {
            Intent data = new Intent();
            int resultCode;
            if (done.isSuccessful()) {
                done.getResult().putIntoIntent(data);
                resultCode = Activity.RESULT_OK;
            } else {
                resultCode = done.isCanceled() ? Activity.RESULT_CANCELED : RESULT_ERROR;
            }
            deliver(activity, requestCode, resultCode, data);
        });
    }

    /** No payment sheet activity exists here, so the result goes straight to onActivityResult. */
    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                    int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
