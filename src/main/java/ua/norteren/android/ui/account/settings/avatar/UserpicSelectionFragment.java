/*
 * Lets the user choose an avatar, either a built-in image from a menu resource shown in a 3-column
 * grid or a photo from the system picker. A tapped grid item is remembered in mSelectedUserpic.
 * The select button writes its id to preferences and clears any stored photo. A picked photo
 * stores its uri string instead. Both paths then post UpdateUserPicEvent and leave the screen.
 */
package ua.norteren.android.ui.account.settings.avatar;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ua.norteren.android.R;
import ua.norteren.android.adapter.UniversalAdapter;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.controls.PreferencesManager;
import ua.norteren.android.databinding.FragmentUserpicSelectionBinding;
import ua.norteren.android.event.UpdateUserPicEvent;
import ua.norteren.android.model.list.Item;
import ua.norteren.android.model.list.UserImageModel;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.ui.view.UserpicSelector;

public class UserpicSelectionFragment extends BaseFragment implements View.OnClickListener, UserpicSelectionMvpView {
    @Inject
    UserpicSelectionMvpPresenter<UserpicSelectionMvpView> mPresenter;

    private FragmentUserpicSelectionBinding binding;
    private UserpicSelector mSelectedUserpic;

    /**
     * Registered at field initialization because AndroidX requires result launchers to be
     * registered before the fragment is created; the callback gets null if the user cancels the
     * picker.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickAvatar =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), this::updateUserPic);

    public UserpicSelectionFragment() {
        setCategory(AppConstants.FRAGMENT_CATEGORY_MY_INFO);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUserpicSelectionBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(View view) {
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        getBaseActivity().changeToolbar(ColorTheme.YELLOW, getString(R.string.title_select_userpic));

        UniversalAdapter universalAdapter = new UniversalAdapter(getContext(), getMoreOptions(), this);
        binding.recyclerImages.setAdapter(universalAdapter);
        binding.recyclerImages.setLayoutManager(new GridLayoutManager(getContext(), 3));

        binding.buttonDownloadPhoto.setOnClickListener(v -> startPhotoSelectActivity());

        binding.buttonSelect.setOnClickListener(v -> {
            // Removing the photo key lets the built-in choice take effect over any earlier photo.
            PreferencesManager.get().remove(AppConstants.PREF_KEY_PHOTO_USERPIC);
            // With no tap yet, the previously stored id is kept, or R.id.anon if none was stored,
            // so Select never writes an empty choice.
            int selectedId = mSelectedUserpic != null ? mSelectedUserpic.getId()
                    : PreferencesManager.get().getInt(AppConstants.PREF_KEY_DEFAULT_USERPIC, R.id.anon);
            PreferencesManager.get().putInt(AppConstants.PREF_KEY_DEFAULT_USERPIC, selectedId);
            EventBus.getDefault().post(new UpdateUserPicEvent());
            getBaseActivity().onBackPressed();
        });
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach(this);
        binding = null;
        super.onDestroyView();
    }

    private List<Item> getMoreOptions() {
        // Defaults to R.id.anon, matching the select button, so the same item is preselected when
        // nothing is stored.
        int selectedDrawableId = PreferencesManager.get().getInt(AppConstants.PREF_KEY_DEFAULT_USERPIC, R.id.anon);

        // A PopupMenu is built only to obtain a Menu instance that the menu resource can be
        // inflated into; it is never shown.
        Menu menu = new PopupMenu(getBaseActivity().getApplicationContext(), null).getMenu();
        getBaseActivity().getMenuInflater().inflate(R.menu.user_image_selector, menu);

        List<Item> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            UserImageModel model = new UserImageModel();
            MenuItem menuItem = menu.getItem(i);

            model.setId(menuItem.getItemId());
            model.setTitle(menuItem.getTitle().toString());
            model.setDrawable(menuItem.getIcon());
            items.add(model);

            // Marking after add still works because the list holds the same model object.
            if (model.getId() == selectedDrawableId)
                model.setSelected(true);
        }

        return items;
    }

    /**
     * The adapter receives this fragment as its click listener; only UserpicSelector views are
     * handled, and the previous one is deselected so only one stays marked.
     */
    @Override
    public void onClick(View v) {
        if (v instanceof UserpicSelector) {
            if (mSelectedUserpic != null) {
                mSelectedUserpic.setSelected(false);
            }
            ((UserpicSelector) v).setSelected(true);
            mSelectedUserpic = (UserpicSelector) v;
        }
    }

    public void startPhotoSelectActivity() {
        pickAvatar.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    private void updateUserPic(Uri uri) {
        // A null uri (picker cancelled) or a detached fragment leaves the stored avatar unchanged.
        if (getContext() != null && uri != null) {
            // Takes persistable read access to the picked uri before the uri string is
            // stored.
            getContext().getContentResolver().takePersistableUriPermission(uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
            PreferencesManager.get().putString(AppConstants.PREF_KEY_PHOTO_USERPIC, uri.toString());

            // Event and back navigation run on the main thread 175 ms later; the getActivity check
            // skips them if the fragment was detached during that delay.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (getActivity() != null) {
                    EventBus.getDefault().post(new UpdateUserPicEvent());
                    getActivity().onBackPressed();
                }
            }, 175);
        }
    }
}
