/*
 * Binds the fragment_contacts layout, whose root is a ScrollView, to six typed child references.
 * inflate creates the view tree and passes its root to bind. bind looks up each child by id in
 * turn and either builds the object or throws, naming the first id it could not find.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class FragmentContactsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout containerAddress;

    @NonNull
    public final LinearLayout containerEmail;

    @NonNull
    public final LinearLayout containerHotLine;

    @NonNull
    public final FrameLayout containerMap;

    @NonNull
    public final LinearLayout containerSupport;

    @NonNull
    public final LinearLayout containerWebPage;

    /**
     * Only bind calls this, after every lookup has produced a non-null view.
     */
    private FragmentContactsBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout containerAddress, @NonNull LinearLayout containerEmail,
            @NonNull LinearLayout containerHotLine, @NonNull FrameLayout containerMap,
            @NonNull LinearLayout containerSupport, @NonNull LinearLayout containerWebPage) {
        this.rootView = rootView;
        this.containerAddress = containerAddress;
        this.containerEmail = containerEmail;
        this.containerHotLine = containerHotLine;
        this.containerMap = containerMap;
        this.containerSupport = containerSupport;
        this.containerWebPage = containerWebPage;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout parameters on the XML root that depend on a parent are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards with addView, so bind gets the new ScrollView;
        // passing attachToParent straight to inflate would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
        // A true attachToParent requires a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id first, so a break leaves id holding the one that failed.
        missingId: {
            id = R.id.container_address;
            LinearLayout containerAddress = ViewBindings.findChildViewById(rootView, id);
            if (containerAddress == null) {
                break missingId;
            }

            id = R.id.container_email;
            LinearLayout containerEmail = ViewBindings.findChildViewById(rootView, id);
            if (containerEmail == null) {
                break missingId;
            }

            id = R.id.container_hot_line;
            LinearLayout containerHotLine = ViewBindings.findChildViewById(rootView, id);
            if (containerHotLine == null) {
                break missingId;
            }

            id = R.id.container_map;
            // A view with this id that is not a FrameLayout throws ClassCastException at this
            // assignment instead of taking the missing-id path.
            FrameLayout containerMap = ViewBindings.findChildViewById(rootView, id);
            if (containerMap == null) {
                break missingId;
            }

            id = R.id.container_support;
            LinearLayout containerSupport = ViewBindings.findChildViewById(rootView, id);
            if (containerSupport == null) {
                break missingId;
            }

            id = R.id.container_web_page;
            LinearLayout containerWebPage = ViewBindings.findChildViewById(rootView, id);
            if (containerWebPage == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ScrollView; any other root type throws
            // ClassCastException.
            return new FragmentContactsBinding((ScrollView) rootView, containerAddress,
                    containerEmail, containerHotLine, containerMap, containerSupport,
                    containerWebPage);
        }
        // If container_email is absent, the message ends with that id's full resource name, and
        // container_hot_line and the later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
