/*
 * Gives typed access to the seven views of fragment_feedback, under a ScrollView root. Callers
 * either inflate the layout through one of the inflate overloads or pass an existing root to bind.
 * Both paths end in bind, which checks the seven ids in a fixed order and constructs the binding
 * only if all are present.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.ProgressButton;
import ua.norteren.android.ui.view.TipPicker;

public final class FragmentFeedbackBinding implements ViewBinding {
    /**
     * Returned by getRoot; the caller attaches or detaches this view, not the binding.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final ProgressButton buttonRate;

    @NonNull
    public final LinearLayout containerRates;

    @NonNull
    public final FrameLayout overlayRates;

    @NonNull
    public final FrameLayout overlayTips;

    @NonNull
    public final TextView textTipTitle;

    @NonNull
    public final TipPicker tipPicker;

    /**
     * All eight references are set once here and never reassigned.
     */
    private FragmentFeedbackBinding(@NonNull ScrollView rootView, @NonNull Button buttonCancel,
            @NonNull ProgressButton buttonRate, @NonNull LinearLayout containerRates,
            @NonNull FrameLayout overlayRates, @NonNull FrameLayout overlayTips,
            @NonNull TextView textTipTitle, @NonNull TipPicker tipPicker) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonRate = buttonRate;
        this.containerRates = containerRates;
        this.overlayRates = overlayRates;
        this.overlayTips = overlayTips;
        this.textTipTitle = textTipTitle;
        this.tipPicker = tipPicker;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here regardless of the flag, so the return value is the inflated
        // ScrollView, and the parent, if any, only shapes its layout parameters.
        View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
        // Needs a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Breaking out of this block skips the constructor and reaches the error path with id
        // still set to the lookup that failed.
        missingId: {
            id = R.id.button_cancel;
            Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.button_rate;
            // Assigning to ProgressButton casts the found view, so a view with this id of another
            // class throws ClassCastException instead of being reported as missing.
            ProgressButton buttonRate = ViewBindings.findChildViewById(rootView, id);
            if (buttonRate == null) {
                break missingId;
            }

            id = R.id.container_rates;
            LinearLayout containerRates = ViewBindings.findChildViewById(rootView, id);
            if (containerRates == null) {
                break missingId;
            }

            id = R.id.overlay_rates;
            FrameLayout overlayRates = ViewBindings.findChildViewById(rootView, id);
            if (overlayRates == null) {
                break missingId;
            }

            id = R.id.overlay_tips;
            FrameLayout overlayTips = ViewBindings.findChildViewById(rootView, id);
            if (overlayTips == null) {
                break missingId;
            }

            id = R.id.text_tip_title;
            TextView textTipTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTipTitle == null) {
                break missingId;
            }

            id = R.id.tip_picker;
            TipPicker tipPicker = ViewBindings.findChildViewById(rootView, id);
            if (tipPicker == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null. A root that is not a
            // ScrollView throws ClassCastException at this cast.
            return new FragmentFeedbackBinding((ScrollView) rootView, buttonCancel, buttonRate,
                    containerRates, overlayRates, overlayTips, textTipTitle, tipPicker);
        }
        // If overlay_tips and tip_picker are both absent, only overlay_tips is named, since it is
        // checked first.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means the layout and this class disagree about which ids exist.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
