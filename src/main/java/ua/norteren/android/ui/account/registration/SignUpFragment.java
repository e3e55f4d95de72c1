/*
 * Registration form that collects name, surname, birth date, email and gender and sends them
 * through SignUpMvpPresenter. The newInstance argument picks the path. When it is true, the fields
 * go out as a list of named Attribute pairs to finishRegistration. Otherwise they fill an
 * NgClubAccount for startRegistration. The done button is enabled only while every field is valid
 * and the agreement box is checked. Birth dates are chosen in a bottom-sheet date picker, and the
 * presenter calls openNextFragment on success to move to the secure setup screen.
 */
package ua.norteren.android.ui.account.registration;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.databinding.FragmentSingUpBinding;
import ua.norteren.android.network.Attribute;
import ua.norteren.android.network.account.NgClubAccount;
import ua.norteren.android.ui.account.secure.SecureSetupFragment;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.ui.view.DatePickerHelper;
import ua.norteren.android.ui.view.datepicker.DatePicker;
import ua.norteren.android.ui.view.datepicker.DatePickerView;
import ua.norteren.android.utils.AnimationManager;
import ua.norteren.android.utils.DisableViewManager;

public class SignUpFragment extends BaseFragment implements SignUpMvpView, DatePickerView.OnDateSetListener {

    private static final String KEY_IS_NEED_REGISTRATION = "key_is_need_registration";

    @Inject
    SignUpMvpPresenter<SignUpMvpView> mPresenter;
    /**
     * Stays null if no context was available during setup; every use checks it first.
     */
    BottomSheetDialog mBottomSheetDialog;
    /**
     * Read from the arguments in setupView and used by the done button to choose between the two
     * registration calls.
     */
    boolean isNeedRegistration = false;
    private FragmentSingUpBinding binding;


    /**
     * Stores the flag in the arguments Bundle, so it is read back in setupView rather than kept in
     * a field.
     */
    public static SignUpFragment newInstance(boolean isRegistration) {
        SignUpFragment fragment = new SignUpFragment();
        final Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_NEED_REGISTRATION, isRegistration);
        fragment.setArguments(bundle);
        return fragment;
    }

    public SignUpFragment() {
        super();
        setCategory(AppConstants.FRAGMENT_CATEGORY_LOGIN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSingUpBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing the sheet when the fragment stops keeps the dialog from staying on screen
        // over a stopped fragment.
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.dismiss();
        }
    }

    @Override
    protected void setupView(View view) {
        // Injection and attach come first, because the done button and the presenter callbacks
        // rely on an attached presenter.
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        getBaseActivity().changeToolbar(ColorTheme.GREEN, getString(R.string.title_user_registration));
        isNeedRegistration = getArguments() != null && getArguments().getBoolean(KEY_IS_NEED_REGISTRATION, false);
        setValidationRules();
        prepareBottomSheetDialog();
        binding.buttonDone.setOnClickListener((v) -> {
            hideKeyboard();
            // The loading state stays on until the presenter calls hideLoading from its response
            // handler.
            showLoading();

            String name = binding.inputName.getText().toString();
            String surname = binding.inputSurname.getText().toString();
            String birthDay = binding.inputBirthDay.getText().toString();
            String email = binding.inputEmail.getText().toString();
            // Gender is taken as the string form of whatever getSelectedGender returns.
            String gender = binding.genderPicker.getSelectedGender().toString();

            if (isNeedRegistration) {

                // Attribute keys are the literal names firstName, lastName, email, birthDate and
                // gender. The birth date is sent exactly as it appears in the field.
                List<Attribute> attributes = new ArrayList<>();
                attributes.add(new Attribute("firstName", name));
                attributes.add(new Attribute("lastName", surname));
                attributes.add(new Attribute("email", email));
                attributes.add(new Attribute("birthDate", birthDay));
                attributes.add(new Attribute("gender", gender));

                mPresenter.finishRegistration(attributes);

            } else {
                NgClubAccount account = new NgClubAccount();
                account.setFirstName(name);
                account.setLastName(surname);
                account.setBirthday(birthDay);
                account.setEmail(email);
                account.setGender(gender);

                mPresenter.startRegistration(account);
            }
        });
        binding.textUserAgreement.setOnClickListener((v) -> {
            // The agreement text opens in the navigation drawer, not as a new fragment. Its back
            // button only closes the drawer.
            if (getBaseActivity() != null && getBaseActivity().getNavDrawerRoot() != null) {
                View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_user_agreements, getBaseActivity().getNavDrawerRoot(), false);
                root.findViewById(R.id.imb_agreement_back).setOnClickListener(v1 -> getBaseActivity().closeNavDrawer());
                getBaseActivity().replaceNavDrawer(root);
            }
        });
        // The birth-date field opens the picker sheet; the date is written into the field only by
        // onDateSet.
        binding.inputBirthDay.setOnClickListener((v) -> {
            if (mBottomSheetDialog != null) {
                mBottomSheetDialog.show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Guarded, so destroying the view still works if the presenter was never injected.
        if (mPresenter != null) {
            mPresenter.onDetach(this);
        }
        binding = null;
        super.onDestroyView();
    }

    /**
     * With no context the dialog is not built, and tapping the birth-date field does nothing.
     */
    private void prepareBottomSheetDialog() {
        if (getContext() != null) {
            DatePickerView datePickerView = DatePickerHelper.getDatePicker(getContext(), this);
            // The picker's negative button just closes the sheet and leaves the field as it is.
            datePickerView.setOnNegativeClick((v) -> {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
            });
            mBottomSheetDialog = new BottomSheetDialog(getContext());
            // The picker has a parent only after setContentView, so the background change below
            // must come after this call. It makes the sheet container transparent behind the
            // picker.
            mBottomSheetDialog.setContentView(datePickerView);
            ((View) datePickerView.getParent()).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void openNextFragment() {
        getBaseActivity().replaceFragment(new SecureSetupFragment(), true, true);
    }

    @Override
    public void onFragmentAnimationEnd() {
        AnimationManager.startFromLeftSlideAnimation(binding.imageDecorator);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The date is written only when the sheet exists. The month is shifted up by one before
        // formatting, so month 0 is written as 1.
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.dismiss();
            binding.inputBirthDay.setText(String.format(getString(R.string.format_birth_date), year, month + 1, dayOfMonth));
        }
    }

    private void setValidationRules() {

        // Each of these binding observables emits its current value on subscribe. That lets
        // combineLatest produce a first result right away instead of waiting for every field to
        // change.
        InitialValueObservable<CharSequence> validSurname = RxTextView.textChanges(binding.inputSurname);
        InitialValueObservable<CharSequence> validName = RxTextView.textChanges(binding.inputName);
        InitialValueObservable<CharSequence> validBirthDay = RxTextView.textChanges(binding.inputBirthDay);
        Observable<CharSequence> validEmail = RxTextView.textChanges(binding.inputEmail);
        Observable<Boolean> isUserAgreed = RxCompoundButton.checkedChanges(binding.chbxUserAgreement);

        // Colours the email text red or normal as the user types, separately from the done-button
        // check.
        validEmail.map(this::isEmailValid)
                .subscribe(aBoolean -> binding.inputEmail.setTextColor(ContextCompat.getColor(getBaseActivity().getApplicationContext(), aBoolean ? R.color.text_primary : R.color.text_error_color)));
        isUserAgreed.subscribe();
        // The done button is enabled only when surname, name and birth date are non-empty, the
        // email matches Patterns.EMAIL_ADDRESS and the agreement box is checked. Any change
        // re-evaluates all five.
        Observable.combineLatest(validSurname, validName, validBirthDay, validEmail, isUserAgreed, (i1, i2, i3, i4, i5) ->
                isCharSequenceValid(i1) && isCharSequenceValid(i2) && isCharSequenceValid(i3) && isEmailValid(i4) && i5)
                .subscribe((t) -> DisableViewManager.setViewEnable(binding.buttonDone, t));
    }

    /**
     * Only checks for an empty string, so a field containing just a space counts as valid.
     */
    private boolean isCharSequenceValid(CharSequence sequence) {
        return !sequence.toString().isEmpty();
    }

    private boolean isEmailValid(CharSequence sequence) {
        return Patterns.EMAIL_ADDRESS.matcher(sequence).matches();
    }

    @Override
    public void showLoading() {
        // Making the overlay clickable absorbs touches on the form while the request runs;
        // hideLoading reverses both changes.
        binding.buttonDone.showProgress();
        binding.overlayView.setClickable(true);
    }

    @Override
    public void hideLoading() {
        binding.buttonDone.hideProgress();
        binding.overlayView.setClickable(false);
    }
}
