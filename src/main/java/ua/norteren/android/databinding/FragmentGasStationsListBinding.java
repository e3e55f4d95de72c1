/*
 * Wraps the fragment_gas_stations_list layout, which exposes no child views here, so the binding
 * holds only its ConstraintLayout root. Both inflate and bind produce it, and bind only checks for
 * null and casts.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ua.norteren.android.R;

public final class FragmentGasStationsListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentGasStationsListBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGasStationsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGasStationsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by addView when asked, so bind receives the
        // ConstraintLayout rather than the parent.
        View root = inflater.inflate(R.layout.fragment_gas_stations_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGasStationsListBinding bind(@NonNull View rootView) {
        // Checks for a null argument despite the annotation and throws NullPointerException
        // carrying the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new FragmentGasStationsListBinding((ConstraintLayout) rootView);
    }
}
