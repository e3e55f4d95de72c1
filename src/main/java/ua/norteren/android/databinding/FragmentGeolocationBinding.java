/*
 * Binds the fragment_geolocation layout, rooted at a RelativeLayout, to six typed views, including
 * the search input and the filter and tab views. The inflate overloads create the tree and pass
 * its root to bind. bind checks each id in order and constructs the binding only when none is
 * missing; otherwise it throws with the missing id's resource name.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.CustomTabView;
import ua.norteren.android.ui.view.GasStationsFilter;

public final class FragmentGeolocationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout containerProgress;

    @NonNull
    public final LinearLayout containerSearch;

    @NonNull
    public final CustomTabView customTabs;

    @NonNull
    public final GasStationsFilter gasStationsFilter;

    @NonNull
    public final ImageView imbSearch;

    @NonNull
    public final EditText inputSearch;

    /**
     * Called only from bind, with views already checked for null.
     */
    private FragmentGeolocationBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout containerProgress, @NonNull LinearLayout containerSearch,
            @NonNull CustomTabView customTabs, @NonNull GasStationsFilter gasStationsFilter,
            @NonNull ImageView imbSearch, @NonNull EditText inputSearch) {
        this.rootView = rootView;
        this.containerProgress = containerProgress;
        this.containerSearch = containerSearch;
        this.customTabs = customTabs;
        this.gasStationsFilter = gasStationsFilter;
        this.imbSearch = imbSearch;
        this.inputSearch = inputSearch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGeolocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-based layout parameters until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGeolocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated RelativeLayout as the return value; with true, inflate
        // would return the parent and bind would receive that instead.
        View root = inflater.inflate(R.layout.fragment_geolocation, parent, false);
        // Requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGeolocationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before each lookup so that, after a break, it still names the view that
        // was not found.
        missingId: {
            id = R.id.container_progress;
            FrameLayout containerProgress = ViewBindings.findChildViewById(rootView, id);
            if (containerProgress == null) {
                break missingId;
            }

            id = R.id.container_search;
            LinearLayout containerSearch = ViewBindings.findChildViewById(rootView, id);
            if (containerSearch == null) {
                break missingId;
            }

            id = R.id.custom_tabs;
            CustomTabView customTabs = ViewBindings.findChildViewById(rootView, id);
            if (customTabs == null) {
                break missingId;
            }

            id = R.id.gas_stations_filter;
            // A view found under this id must be a GasStationsFilter; another class throws
            // ClassCastException rather than breaking to the missing-id path.
            GasStationsFilter gasStationsFilter = ViewBindings.findChildViewById(rootView, id);
            if (gasStationsFilter == null) {
                break missingId;
            }

            id = R.id.imb_search;
            ImageView imbSearch = ViewBindings.findChildViewById(rootView, id);
            if (imbSearch == null) {
                break missingId;
            }

            id = R.id.input_search;
            EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
            if (inputSearch == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException at this cast.
            return new FragmentGeolocationBinding((RelativeLayout) rootView, containerProgress,
                    containerSearch, customTabs, gasStationsFilter, imbSearch, inputSearch);
        }
        // If container_search is absent, the lookups for custom_tabs through input_search never
        // run, and only container_search is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
