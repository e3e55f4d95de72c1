/*
 * Shows a single push message in detail. newInstance copies the title, description, timestamp and
 * optional image URL into arguments, and setupView renders them, formatting the timestamp as
 * separate date and time strings in the device locale. When an image key is present, the image is
 * loaded with Glide. The view binding exists only between onCreateView and onDestroyView.
 */
package ua.norteren.android.ui.messages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Locale;

import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.databinding.FragmentMessageDetailedBinding;
import ua.norteren.android.network.fcm.PushMessage;
import ua.norteren.android.ui.base.BaseFragment;

public class MessageDetailedFragment extends BaseFragment {

    private FragmentMessageDetailedBinding binding;

    private static final String KEY_TITLE = "key_title";
    private static final String KEY_DESCRIPTION = "key_description";
    private static final String KEY_IMAGE = "key_image";
    private static final String KEY_TIME = "key_time";

    public static MessageDetailedFragment newInstance(@NonNull PushMessage pushMessage) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, pushMessage.getTitle());
        // The text is preferred, and the body is used only when the text is null or empty. For
        // example, text "" with body "Hi" gives "Hi".
        String descriptionText = pushMessage.getText() != null && !pushMessage.getText().isEmpty() ?
                pushMessage.getText() : pushMessage.getBody();
        args.putString(KEY_DESCRIPTION, descriptionText);
        args.putLong(KEY_TIME, pushMessage.getTime());
        // The key is left out rather than stored as null, so setupView can use containsKey as the
        // image check.
        if (pushMessage.getImage() != null && !pushMessage.getImage().isEmpty()) {
            args.putString(KEY_IMAGE, pushMessage.getImage());
        }
        MessageDetailedFragment fragment = new MessageDetailedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public MessageDetailedFragment() {
        super();
        setCategory(AppConstants.FRAGMENT_CATEGORY_MESSAGES);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMessageDetailedBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(View view) {
        if (getArguments() != null) {
            // The patterns give day.month.four-digit year and 24-hour hours:minutes. The formatter
            // treats the long as epoch milliseconds, and a missing KEY_TIME reads as 0.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            binding.textTitle.setText(getArguments().getString(KEY_TITLE));
            binding.textDescription.setText(getArguments().getString(KEY_DESCRIPTION));
            binding.textTitle.setText(getArguments().getString(KEY_TITLE));
            long time = getArguments().getLong(KEY_TIME);
            binding.textDate.setText(dateFormat.format(time));
            binding.textTime.setText(timeFormat.format(time));

            if (getArguments().containsKey(KEY_IMAGE)) {
                Glide.with(this).load(getArguments().getString(KEY_IMAGE)).into(binding.imageMessage);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The binding is released so the destroyed view is not retained, and it must not be used
        // after this point.
        binding = null;
        super.onDestroyView();
    }
}
