/*
 * Shows the rating screen for a pushed order. The JSON payload passed through newInstance is
 * parsed in setupView into one RatePicker per rate parameter plus an optional tip picker, and the
 * Rate button gathers their values and hands them to the injected presenter. The presenter drives
 * showLoading and hideLoading, then calls onFeedbackResult, which builds a ResultDialogFragment
 * whose target is this fragment. isPaused and isDialogShow carry a result that arrives while
 * paused over to the next onResume. When the dialog reports RESULT_OK, onActivityResult leaves the
 * screen.
 */
package ua.norteren.android.ui.rate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.databinding.FragmentFeedbackBinding;
import ua.norteren.android.network.Attribute;
import ua.norteren.android.network.fcm.RateParam;
import ua.norteren.android.network.fcm.RefuelPushBody;
import ua.norteren.android.ui.MainActivity;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.ui.dialog.ResultDialogFragment;
import ua.norteren.android.ui.view.RatePicker;
import ua.norteren.android.utils.DisableViewManager;

public class FeedbackFragment extends BaseFragment implements FeedbackMvpView {

    /**
     * Argument key for the raw JSON of the push body; newInstance writes it and setupView reads it
     * once.
     */
    private static final String KEY_JSON_DATA = "key_json_data";

    // Request code under which the result dialog reports back to this fragment
    private static final int REQUEST_CODE_RESULT_DIALOG = 321;

    /**
     * Filled in setupView by the activity component's inject call, so it stays null until
     * setupView has run; the click handler and onDestroyView both rely on it.
     */
    @Inject
    FeedbackMvpPresenter<FeedbackMvpView> mPresenter;

    private FragmentFeedbackBinding binding;

    /**
     * Order id copied from the push body while the pickers are built, and passed unchanged to
     * sendFeedback.
     */
    private String mOrderId;

    /**
     * Last dialog built by showResultDialog; kept so that a newer result can dismiss it and
     * onResume can show a deferred one.
     */
    private ResultDialogFragment mResultDialog;

    /**
     * Set in onPause and cleared in onResume; while it is true, showResultDialog defers the dialog
     * instead of showing it.
     */
    private boolean isPaused = false;
    /**
     * Marks a dialog that was built while paused and still has to be shown on the next onResume.
     */
    private boolean isDialogShow = false;

    public FeedbackFragment() {
        setCategory(AppConstants.FRAGMENT_CATEGORY_PUSH);
    }

    public static FeedbackFragment newInstance(String jsonData) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_JSON_DATA, jsonData);
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentFeedbackBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(View view) {
        // Injection and presenter attach come first because the click listener below calls
        // mPresenter.
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        getBaseActivity().changeToolbar(ColorTheme.YELLOW, getString(R.string.title_rate_service));

        // Builds one Attribute per RatePicker child, in child order, with the current rate turned
        // into a string; other child views are skipped. For example, two pickers set to 4 and 5
        // give two attributes with values "4" and "5", sent with the order id and the tip picker's
        // value.
        binding.buttonRate.setOnClickListener(v -> {
            List<Attribute> rates = new ArrayList<>();
            for (int index = 0; index < binding.containerRates.getChildCount(); index++) {
                View view1 = binding.containerRates.getChildAt(index);
                if (view1 instanceof RatePicker) {
                    RatePicker ratePicker = (RatePicker) view1;
                    rates.add(new Attribute(ratePicker.getRateId(),
                            String.valueOf(ratePicker.getCurrentRate())));
                }
            }
            mPresenter.sendFeedback(mOrderId, rates, binding.tipPicker.getCurrentTip());
        });

        binding.buttonCancel.setOnClickListener(v -> {
            if (getBaseActivity() != null) {
                getBaseActivity().onBackPressed();
            }
        });

        // Without arguments no pickers are added and mOrderId stays null; a null parse result,
        // which Gson returns for a null JSON string, also leaves the screen empty.
        if (getArguments() != null) {
            RefuelPushBody pushBody = new Gson()
                    .fromJson(getArguments().getString(KEY_JSON_DATA), RefuelPushBody.class);
            if (pushBody != null) {
                // Each rate parameter becomes a new RatePicker appended to containerRates, so the
                // click handler later reads them in this same order.
                for (RateParam rateParam : pushBody.getRateParams()) {
                    RatePicker picker = new RatePicker(getContext());
                    picker.setTitle(rateParam.getTitle());
                    picker.setRateId(rateParam.getId());
                    picker.setRates(5, 1);
                    binding.containerRates.addView(picker);
                    mOrderId = pushBody.getOrderId();
                }
                // When the payload has no tips, both the tip picker and its title are hidden.
                if (pushBody.getTips() != null) {
                    binding.tipPicker.setTips(pushBody.getTips());
                } else {
                    binding.tipPicker.setVisibility(View.GONE);
                    binding.textTipTitle.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // Shows a dialog that showResultDialog deferred while the fragment was paused; the flag is
        // cleared first so the dialog is shown only once.
        if (isDialogShow && getFragmentManager() != null) {
            isDialogShow = false;
            mResultDialog.show(getFragmentManager(), "ResultDialogFragment");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onDestroyView() {
        // Detach pairs with the onAttach in setupView; the binding is dropped because the views it
        // refers to are being destroyed.
        mPresenter.onDetach(this);
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onFeedbackResult(boolean success) {
        showResultDialog(success);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Blocks input while a request runs, so the ratings and the cancel button can't change
        // mid-send; hideLoading reverses the same three steps.
        setViewsEnable(false);
        binding.buttonRate.showProgress();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        setViewsEnable(true);
        binding.buttonRate.hideProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the result dialog leaves the screen: inside MainActivity it goes
        // to the main screen, in any other activity it just goes back. Other results keep the
        // fragment open.
        if (requestCode == REQUEST_CODE_RESULT_DIALOG && resultCode == Activity.RESULT_OK) {
            if (getBaseActivity() != null) {
                if (getBaseActivity() instanceof MainActivity) {
                    ((MainActivity) getBaseActivity()).goToMain();
                } else {
                    getBaseActivity().onBackPressed();
                }
            }
        }
    }

    private void setViewsEnable(boolean enabled) {
        // The disabled state is shown by making overlays visible over the rate and tip areas,
        // rather than by disabling each picker.
        binding.overlayRates.setVisibility(enabled ? View.GONE : View.VISIBLE);
        binding.overlayTips.setVisibility(enabled ? View.GONE : View.VISIBLE);

        DisableViewManager.setViewEnable(binding.buttonCancel, enabled);
    }

    private void showResultDialog(boolean status) {
        int resultType;
        String status_message;
        int title;

        // Success maps to result type 1 and the success strings; failure maps to -1 and the
        // failure strings.
        if (status) {
            status_message = getString(R.string.description_feedback_successful);
            resultType = 1;
            title = R.string.title_feedback_successful;
        } else {
            status_message = getString(R.string.description_feedback_failure);
            resultType = -1;
            title = R.string.title_feedback_failure;
        }

        // Any earlier dialog is dismissed first, allowing state loss, so only one result dialog
        // stays on screen.
        if (mResultDialog != null) {
            mResultDialog.dismissAllowingStateLoss();
        }

        if (getFragmentManager() != null) {
            mResultDialog = ResultDialogFragment.newInstance(resultType, title, status_message);
            // The target fragment and request code route the dialog's result back to
            // onActivityResult.
            mResultDialog.setTargetFragment(this, REQUEST_CODE_RESULT_DIALOG);
            // While paused, the dialog is only stored and flagged for onResume to show, so no
            // fragment transaction is committed while the fragment is paused.
            if (isPaused) {
                isDialogShow = true;
            } else {
                mResultDialog.show(getFragmentManager(), "ResultDialogFragment");
            }
        }
    }


}
