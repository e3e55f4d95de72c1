/*
 * Both overloads end in the String version, which builds, colours and shows the snackbar.
 */
package ua.norteren.android.utils;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import ua.norteren.android.R;

/**
 * Shows a long Snackbar: red for an error, green for information.
 */
public class SnackbarManager {

    /**
     * The text is looked up through the parent view's context before delegating.
     */
    public static void showSnackBar(View parent, int messageRes, boolean isError) {
        showSnackBar(parent, parent.getContext().getString(messageRes), isError);
    }

    public static void showSnackBar(View parent, String message, boolean isError) {
        Snackbar snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_LONG);
        // The colour is set on the snackbar's own view, so it covers the whole bar.
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(parent.getContext(),
                isError ? R.color.red_end : R.color.green_end));
        snackbar.show();
    }
}
