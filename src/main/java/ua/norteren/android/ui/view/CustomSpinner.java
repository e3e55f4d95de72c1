/*
 * Spinner wrapper that pairs the inner spinner with an expand icon. It registers itself as the
 * spinner's open/close listener and turns the icon between 0° and 180° on each event. Content is
 * given as plain strings or as text/icon pairs, and each call replaces the adapter with a new
 * CustomSpinnerAdapter; setPositionByContent selects an item by its text through that adapter.
 */
package ua.norteren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import ua.norteren.android.databinding.LayoutCustomSpinnerBinding;
import ua.norteren.android.utils.AnimationManager;

public class CustomSpinner extends LinearLayout implements ObservableSpinner.OnSpinnerEventsListener {

    private LayoutCustomSpinnerBinding binding;


    public CustomSpinner(Context context) {
        super(context);
        init(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        binding = LayoutCustomSpinnerBinding.inflate(LayoutInflater.from(context), this, true);

        // Starts with an empty adapter, so the spinner has its listener and zero items before any
        // content is set.
        setupViews();
    }

    public void setupViews() {
         setSpinnerContent(new String[]{});
    }

    public void setSpinnerContent(String[] counting) {
        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(getContext(), counting);
        binding.spinner.setAdapter(adapter);
        binding.spinner.setSpinnerEventsListener(this);
    }

    /**
     * Each pair holds item text and a drawable resource id; an id of 0 or less shows no icon, as
     * decided in CustomSpinnerAdapter.getView.
     */
    public void setSpinnerContent(Pair<String, Integer>[] counting) {
        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(getContext(), counting);
        binding.spinner.setAdapter(adapter);
        binding.spinner.setSpinnerEventsListener(this);
    }

    public void clear() {
        // Removes the adapter entirely; after this, setPositionByContent does nothing until new
        // content is set.
        binding.spinner.setAdapter(null);
    }

    public void setSelection(int position) {
        binding.spinner.setSelection(position);
    }

    @Override
    public void onSpinnerOpened() {
        // Opening turns the icon from 0° to 180° and closing turns it back, so the two events must
        // alternate for the icon to end where it started.
        AnimationManager.startRotateAnimation(binding.icExpand, 0, 180, true);
    }

    @Override
    public void onSpinnerClosed() {
        AnimationManager.startRotateAnimation(binding.icExpand, 180, 0, true);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        binding.spinner.setOnItemSelectedListener(listener);
    }

    public Spinner getActualSpinner() {
        return binding.spinner;
    }

    public void setPositionByContent(String content) {
        // Needs a CustomSpinnerAdapter and non-null text. Unmatched text selects position 0,
        // because getItemPositionByContent falls back to 0.
        if (binding.spinner.getAdapter() != null &&
                binding.spinner.getAdapter() instanceof CustomSpinnerAdapter &&
                content != null) {
            CustomSpinnerAdapter adapter = (CustomSpinnerAdapter) binding.spinner.getAdapter();
            setSelection(adapter.getItemPositionByContent(content));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the inner spinner is enabled or disabled; the layout and the icon are left as they
        // are.
        getActualSpinner().setEnabled(enabled);
    }
}
