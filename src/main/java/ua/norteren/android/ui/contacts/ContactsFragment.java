/*
 * Builds the contacts screen: it sets a yellow toolbar, embeds a map showing a single marker at
 * the main office, and makes each contact row start an outside action. The support and hot line
 * rows open the dialer, the email row opens an email app chooser, and the web page row opens a
 * URL. The view binding is created in onCreateView and released in onDestroyView. setupView reads
 * it, so it must run while the view exists.
 */
package ua.norteren.android.ui.contacts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.databinding.FragmentContactsBinding;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.ui.geolocation.map.MapFragment;
import ua.norteren.android.utils.UrlUtil;

/**
 * Static contact screen whose only state is the view binding.
 */
public class ContactsFragment extends BaseFragment {

    private FragmentContactsBinding binding;

    public ContactsFragment() {
        // The category is set in the constructor, so the fragment carries it before any lifecycle
        // callback runs.
        setCategory(AppConstants.FRAGMENT_CATEGORY_CONTACTS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentContactsBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();

    }

    @Override
    protected void setupView(@NonNull View view) {
        getBaseActivity().changeToolbar(ColorTheme.YELLOW, getString(R.string.title_menu_contacts));
        prepareMap();
        binding.containerSupport.setOnClickListener(view12 -> {
            // ACTION_DIAL only opens the dialer with the number filled in and never places the
            // call, so no call permission is needed.
            String phone = "tel:" + getString(R.string.amic_support);
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(phone));
            startActivity(intent);
        });
        binding.containerHotLine.setOnClickListener(view1 -> {
            String phone = "tel:" + getString(R.string.amic_hot_line);
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(phone));
            startActivity(intent);
        });
        binding.containerEmail.setOnClickListener(view13 -> {
            // ACTION_SENDTO with a mailto URI limits the targets to email apps, and the chooser
            // asks the user which one to use each time.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.amic_email)));
            startActivity(Intent.createChooser(emailIntent, getString(R.string.title_send_email)));
        });
        binding.containerWebPage.setOnClickListener(view14 -> UrlUtil.openURL(getString(R.string.url_amicenergy)));
        binding.containerAddress.setOnClickListener(view15 -> {
        });
    }

    @Override
    public void onDestroyView() {
        // Clearing the binding before super lets the destroyed view hierarchy be released while
        // the fragment instance lives on.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onFragmentAnimationEnd() {
        super.onFragmentAnimationEnd();
    }

    private void prepareMap() {
        MarkerOptions marker = new MarkerOptions();
        // The snippet holds the address text that is shown with the marker.
        marker.position(new LatLng(AppConstants.LAT_MAIN_OFFICE, AppConstants.LNG_MAIN_OFFICE))
                .snippet(getString(R.string.amic_address));

        // The child fragment manager ties the map fragment's lifecycle to this fragment. Using
        // replace means a second call swaps the map instead of stacking another one on top.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container_map, MapFragment.newInstance(marker));
        transaction.commit();
    }

}
