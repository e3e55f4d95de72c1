/*
 * Binds the refuel-input layout, whose root is a FrameLayout, to thirty-three typed public fields.
 * These include three AppCompatEditText inputs, two CustomSpinner fields, a ProgressButton, a
 * CheckBox and many containers and labels. The inflate overloads read the layout and pass its root
 * to bind. bind resolves each id in turn and passes all thirty-three views to the private
 * constructor, so no binding exists with a field left null. The fields are final and set once, so
 * each binding stays tied to the one tree it was built from.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.CustomSpinner;
import ua.norteren.android.ui.view.ProgressButton;

public final class FragmentRefuelInputBinding implements ViewBinding {
  /**
   * The root FrameLayout that bind receives and casts. It is not one of the thirty-three looked-up
   * views and has no public field of its own.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonCancel;

  /**
   * Typed as the app's ProgressButton. The view under button_confirm must be that class or a
   * subclass, or assigning it in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressButton buttonConfirm;

  @NonNull
  public final Button buttonPickContact;

  @NonNull
  public final CheckBox chbxFullTank;

  @NonNull
  public final FrameLayout clickProtector;

  @NonNull
  public final LinearLayout containerAmount;

  @NonNull
  public final LinearLayout containerFuelType;

  @NonNull
  public final LinearLayout containerFullTank;

  @NonNull
  public final LinearLayout containerGasPumpInfo;

  @NonNull
  public final LinearLayout containerGasPumpNumber;

  @NonNull
  public final LinearLayout containerInput;

  @NonNull
  public final LinearLayout containerMessage;

  @NonNull
  public final LinearLayout containerPayment;

  @NonNull
  public final LinearLayout containerPhoneNumber;

  @NonNull
  public final LinearLayout containerTextFuelType;

  @NonNull
  public final TextView hintPhone;

  @NonNull
  public final ImageView icGasStation;

  @NonNull
  public final ImageButton imbFuelTypeInfo;

  /**
   * This field and the next two are AppCompatEditText, so their layout views must be that class or
   * a subclass for bind to assign them.
   */
  @NonNull
  public final AppCompatEditText inputLiters;

  @NonNull
  public final AppCompatEditText inputPhone;

  @NonNull
  public final AppCompatEditText inputSumToPay;

  @NonNull
  public final FrameLayout rootInfo;

  @NonNull
  public final LinearLayout rootRefuelInfo;

  /**
   * Shares the CustomSpinner type with spinnerGasPump, so a mix-up between the two in the
   * constructor call would still compile.
   */
  @NonNull
  public final CustomSpinner spinnerCard;

  /**
   * Declared as plain View, so any view class under spinner_divider satisfies bind. Only its
   * presence is checked.
   */
  @NonNull
  public final View spinnerDivider;

  @NonNull
  public final CustomSpinner spinnerGasPump;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textFuelType;

  @NonNull
  public final TextView textHintAddCard;

  @NonNull
  public final TextView textHintFullTank;

  @NonNull
  public final TextView textHintLiters;

  @NonNull
  public final TextView textHintPaymentMethod;

  @NonNull
  public final TextView textHintSumToPay;

  /**
   * Private and reached only from bind, which passes arguments in the order the fields are
   * declared. Many parameters share a type, so two of the same type passed in swapped order would
   * compile and bind the wrong views.
   */
  private FragmentRefuelInputBinding(@NonNull FrameLayout rootView, @NonNull Button buttonCancel,
      @NonNull ProgressButton buttonConfirm, @NonNull Button buttonPickContact,
      @NonNull CheckBox chbxFullTank, @NonNull FrameLayout clickProtector,
      @NonNull LinearLayout containerAmount, @NonNull LinearLayout containerFuelType,
      @NonNull LinearLayout containerFullTank, @NonNull LinearLayout containerGasPumpInfo,
      @NonNull LinearLayout containerGasPumpNumber, @NonNull LinearLayout containerInput,
      @NonNull LinearLayout containerMessage, @NonNull LinearLayout containerPayment,
      @NonNull LinearLayout containerPhoneNumber, @NonNull LinearLayout containerTextFuelType,
      @NonNull TextView hintPhone, @NonNull ImageView icGasStation,
      @NonNull ImageButton imbFuelTypeInfo, @NonNull AppCompatEditText inputLiters,
      @NonNull AppCompatEditText inputPhone, @NonNull AppCompatEditText inputSumToPay,
      @NonNull FrameLayout rootInfo, @NonNull LinearLayout rootRefuelInfo,
      @NonNull CustomSpinner spinnerCard, @NonNull View spinnerDivider,
      @NonNull CustomSpinner spinnerGasPump, @NonNull TextView textAddress,
      @NonNull TextView textFuelType, @NonNull TextView textHintAddCard,
      @NonNull TextView textHintFullTank, @NonNull TextView textHintLiters,
      @NonNull TextView textHintPaymentMethod, @NonNull TextView textHintSumToPay) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.buttonPickContact = buttonPickContact;
    this.chbxFullTank = chbxFullTank;
    this.clickProtector = clickProtector;
    this.containerAmount = containerAmount;
    this.containerFuelType = containerFuelType;
    this.containerFullTank = containerFullTank;
    this.containerGasPumpInfo = containerGasPumpInfo;
    this.containerGasPumpNumber = containerGasPumpNumber;
    this.containerInput = containerInput;
    this.containerMessage = containerMessage;
    this.containerPayment = containerPayment;
    this.containerPhoneNumber = containerPhoneNumber;
    this.containerTextFuelType = containerTextFuelType;
    this.hintPhone = hintPhone;
    this.icGasStation = icGasStation;
    this.imbFuelTypeInfo = imbFuelTypeInfo;
    this.inputLiters = inputLiters;
    this.inputPhone = inputPhone;
    this.inputSumToPay = inputSumToPay;
    this.rootInfo = rootInfo;
    this.rootRefuelInfo = rootRefuelInfo;
    this.spinnerCard = spinnerCard;
    this.spinnerDivider = spinnerDivider;
    this.spinnerGasPump = spinnerGasPump;
    this.textAddress = textAddress;
    this.textFuelType = textFuelType;
    this.textHintAddCard = textHintAddCard;
    this.textHintFullTank = textHintFullTank;
    this.textHintLiters = textHintLiters;
    this.textHintPaymentMethod = textHintPaymentMethod;
    this.textHintSumToPay = textHintSumToPay;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the root's concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root takes no layout parameters from a container and is
   * not attached.
   */
  @NonNull
  public static FragmentRefuelInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters to the inflater. The manual addView below means
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentRefuelInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_refuel_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order from button_cancel to text_hint_sum_to_pay. The first absent id
   * ends the search, so one call reports at most one missing view even when several are absent.
   */
  @NonNull
  public static FragmentRefuelInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup a single exit. The exception is then built once,
    // after the block, instead of after each lookup.
    missingId: {
      id = R.id.button_cancel;
      // findChildViewById searches the root's children and their subtrees, not the root itself. A
      // view with this id anywhere below the root satisfies the check, and if the id repeats only
      // one of those views is bound.
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      ProgressButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_pick_contact;
      Button buttonPickContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonPickContact == null) {
        break missingId;
      }

      id = R.id.chbx_full_tank;
      CheckBox chbxFullTank = ViewBindings.findChildViewById(rootView, id);
      if (chbxFullTank == null) {
        break missingId;
      }

      id = R.id.click_protector;
      FrameLayout clickProtector = ViewBindings.findChildViewById(rootView, id);
      if (clickProtector == null) {
        break missingId;
      }

      id = R.id.container_amount;
      LinearLayout containerAmount = ViewBindings.findChildViewById(rootView, id);
      if (containerAmount == null) {
        break missingId;
      }

      id = R.id.container_fuel_type;
      LinearLayout containerFuelType = ViewBindings.findChildViewById(rootView, id);
      if (containerFuelType == null) {
        break missingId;
      }

      id = R.id.container_full_tank;
      LinearLayout containerFullTank = ViewBindings.findChildViewById(rootView, id);
      if (containerFullTank == null) {
        break missingId;
      }

      id = R.id.container_gas_pump_info;
      LinearLayout containerGasPumpInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerGasPumpInfo == null) {
        break missingId;
      }

      id = R.id.container_gas_pump_number;
      LinearLayout containerGasPumpNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerGasPumpNumber == null) {
        break missingId;
      }

      id = R.id.container_input;
      LinearLayout containerInput = ViewBindings.findChildViewById(rootView, id);
      if (containerInput == null) {
        break missingId;
      }

      id = R.id.container_message;
      LinearLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = R.id.container_payment;
      LinearLayout containerPayment = ViewBindings.findChildViewById(rootView, id);
      if (containerPayment == null) {
        break missingId;
      }

      id = R.id.container_phone_number;
      LinearLayout containerPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerPhoneNumber == null) {
        break missingId;
      }

      id = R.id.container_text_fuel_type;
      LinearLayout containerTextFuelType = ViewBindings.findChildViewById(rootView, id);
      if (containerTextFuelType == null) {
        break missingId;
      }

      id = R.id.hint_phone;
      TextView hintPhone = ViewBindings.findChildViewById(rootView, id);
      if (hintPhone == null) {
        break missingId;
      }

      id = R.id.ic_gas_station;
      ImageView icGasStation = ViewBindings.findChildViewById(rootView, id);
      if (icGasStation == null) {
        break missingId;
      }

      id = R.id.imb_fuel_type_info;
      ImageButton imbFuelTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (imbFuelTypeInfo == null) {
        break missingId;
      }

      // The returned view is cast to AppCompatEditText on assignment. A view of an unrelated class
      // under input_liters throws ClassCastException here instead of taking the missing-id path.
      id = R.id.input_liters;
      AppCompatEditText inputLiters = ViewBindings.findChildViewById(rootView, id);
      if (inputLiters == null) {
        break missingId;
      }

      id = R.id.input_phone;
      AppCompatEditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_sum_to_pay;
      AppCompatEditText inputSumToPay = ViewBindings.findChildViewById(rootView, id);
      if (inputSumToPay == null) {
        break missingId;
      }

      id = R.id.root_info;
      FrameLayout rootInfo = ViewBindings.findChildViewById(rootView, id);
      if (rootInfo == null) {
        break missingId;
      }

      id = R.id.root_refuel_info;
      LinearLayout rootRefuelInfo = ViewBindings.findChildViewById(rootView, id);
      if (rootRefuelInfo == null) {
        break missingId;
      }

      id = R.id.spinner_card;
      CustomSpinner spinnerCard = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCard == null) {
        break missingId;
      }

      id = R.id.spinner_divider;
      // Any View type passes here, so this lookup can fail only when spinner_divider is absent.
      View spinnerDivider = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDivider == null) {
        break missingId;
      }

      id = R.id.spinner_gas_pump;
      CustomSpinner spinnerGasPump = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGasPump == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_fuel_type;
      TextView textFuelType = ViewBindings.findChildViewById(rootView, id);
      if (textFuelType == null) {
        break missingId;
      }

      id = R.id.text_hint_add_card;
      TextView textHintAddCard = ViewBindings.findChildViewById(rootView, id);
      if (textHintAddCard == null) {
        break missingId;
      }

      id = R.id.text_hint_full_tank;
      TextView textHintFullTank = ViewBindings.findChildViewById(rootView, id);
      if (textHintFullTank == null) {
        break missingId;
      }

      id = R.id.text_hint_liters;
      TextView textHintLiters = ViewBindings.findChildViewById(rootView, id);
      if (textHintLiters == null) {
        break missingId;
      }

      id = R.id.text_hint_payment_method;
      TextView textHintPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textHintPaymentMethod == null) {
        break missingId;
      }

      id = R.id.text_hint_sum_to_pay;
      TextView textHintSumToPay = ViewBindings.findChildViewById(rootView, id);
      if (textHintSumToPay == null) {
        break missingId;
      }

      // Casts the root to FrameLayout only after all thirty-three children were found. A root of
      // another type therefore throws ClassCastException here, not the NullPointerException below.
      return new FragmentRefuelInputBinding((FrameLayout) rootView, buttonCancel, buttonConfirm,
          buttonPickContact, chbxFullTank, clickProtector, containerAmount, containerFuelType,
          containerFullTank, containerGasPumpInfo, containerGasPumpNumber, containerInput,
          containerMessage, containerPayment, containerPhoneNumber, containerTextFuelType,
          hintPhone, icGasStation, imbFuelTypeInfo, inputLiters, inputPhone, inputSumToPay,
          rootInfo, rootRefuelInfo, spinnerCard, spinnerDivider, spinnerGasPump, textAddress,
          textFuelType, textHintAddCard, textHintFullTank, textHintLiters, textHintPaymentMethod,
          textHintSumToPay);
    }
    // getResourceName turns the int id back into "package:id/name" form. If button_cancel is
    // absent, for example, the message ends with "ua.norteren.android:id/button_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is looked up only on this failure path, so a successful bind never reads
    // Resources. Only the message, not the exception type, tells which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
