/*
 * Runs the refuel order screen: the user picks a pump, fuel amount and payment method, and the
 * screen collects them into one PaymentRequest for the presenter. Station and pump data arrive as
 * EventBus events, and the presenter reports the active nozzle, the fuel price and the payment
 * steps (OTP, 3-D Secure, result) back through the view callbacks. Text watchers and RxBinding
 * streams recompute the price and the confirm button state after each edit, full-tank toggle or
 * payment choice, with mIgnoreManualInput muting the watchers while the code writes the fields
 * itself. In FRIEND mode the amounts come prefilled from the arguments and only the payment choice
 * is live.
 */
package ua.norteren.android.ui.main.refuel.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.Base64;
import android.util.LongSparseArray;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.widget.RxAdapterView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import ua.norteren.android.NorteRenApplication;
import ua.norteren.android.R;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.databinding.FragmentRefuelInputBinding;
import ua.norteren.android.event.FragmentEvent;
import ua.norteren.android.model.RefuelMode;
import ua.norteren.android.model.common.BrowserParams;
import ua.norteren.android.network.cards.Card;
import ua.norteren.android.network.gasstation.FuelPump;
import ua.norteren.android.network.gasstation.GasStation;
import ua.norteren.android.network.refuel.PaymentRequest;
import ua.norteren.android.network.refuel.PaymentResponse;
import ua.norteren.android.network.refuel.RefuelInfo;
import ua.norteren.android.network.refuel.RefuelInfoFriend;
import ua.norteren.android.ui.MainActivity;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.cards.CardsFragment;
import ua.norteren.android.ui.dialog.InfoDialogFragment;
import ua.norteren.android.ui.dialog.NozzleDialogFragment;
import ua.norteren.android.ui.main.refuel.base.PaymentConfirmFragment;
import ua.norteren.android.ui.main.refuel.secure3d.Confirm3dsFragment;
import ua.norteren.android.ui.main.refuel.thee_ds_two.Confirm3ds2Fragment;
import ua.norteren.android.utils.AnimationManager;
import ua.norteren.android.utils.BrowserParamsKt;
import ua.norteren.android.utils.DisableViewManager;
import ua.norteren.android.utils.TextFormatManager;

public class RefuelInfoFragment extends PaymentConfirmFragment implements RefuelInfoMvpView {

 /**
  * Bundle keys written by newInstance and read back in setupView.
  */
 private final static String KEY_COLOR_THEME="key_theme";
 private final static String KEY_MODE="key_mode";
 private final static String KEY_REFUEL_INFO_FRIEND ="key_refuel_info_friend";
 /**
  * Injected in setupView; every presenter call made before that injection would hit a null field.
  */
 @Inject RefuelInfoMvpPresenter<RefuelInfoMvpView> mPresenter;
 private FragmentRefuelInputBinding binding;
 /**
  * Built up field by field as the user moves through the screen, and replaced wholesale in
  * setFriendPaymentMode and in the pay-after price callback.
  */
 private PaymentRequest mRefuelRequest=new PaymentRequest();
 /**
  * mManualInputObservable emits true after the user types into liters or sum, and false after the
  * fields are cleared. isGasStationInfoReady emits true once a nozzle is confirmed and false when
  * the pump or station is lost. Both are created in setValidationRules.
  */
 private PublishSubject<Boolean> mManualInputObservable, isGasStationInfoReady;
 /**
  * Maps a product id to the fuel name shown and sent in the request.
  */
 private LongSparseArray<String> mFuelTypes;
 private String mOrderId;
 /**
  * mIgnoreManualInput is held true around every programmatic setText so the watchers skip it.
  * isShowInputDialog defers the OTP dialog to onResume. isNeedRegisterEB stays false while a
  * payment is loading so onStart does not re-register.
  */
 private boolean mIgnoreManualInput = false, mShowMessage = false,isShowInputDialog = false, isNeedRegisterEB = true;
 /**
  * True while the friend-help entry is chosen in the card spinner; the request then carries a
  * phone instead of a card.
  */
 private boolean isFriendHelpRequest;
 private InfoDialogFragment infoDialogFragment;
 private List<Card> mCards=new ArrayList<>();
 private Card mSelectedCard=new Card();
 private RefuelMode mRefuelMode;
 /**
  * isLoadPayAfterPrice marks the pay-after phase, before a pay-first price has arrived.
  * isButtonEnable keeps the wanted confirm state while a progress indicator hides it.
  * isFuelPumpDefined is set when the pump came directly, not from the pump spinner.
  */
 private boolean isLoadPayAfterPrice=true,isButtonEnable=false,isFuelPumpDefined=false;
 /**
  * Spinner positions of the Google Pay and friend-help entries; -1 means the entry is not in the
  * list.
  */
 private int mGooglePayPosition =-1, mFriendHelpPosition =-1;
 private Disposable mGasPumpDisposable;
 /**
  * Records which input had focus last; it tells the presenter whether liters or sum should drive
  * the price.
  */
 private boolean isLastFocusSum =true;
 private boolean isTransitionRunning=false;
 /**
  * Set after a pay-after price is shown; it keeps the product amount in the request on confirm.
  */
 private boolean isPayAfterMode =false;
 /**
  * Last content given to the card spinner, compared in prepareCards to avoid needless resets.
  */
 private Pair[] mSpinnerItems;

 /**
  * Same as the three-argument factory with no friend data.
  */
 public static RefuelInfoFragment newInstance(ColorTheme theme, RefuelMode mode){
  return newInstance(theme,mode,null);
 }

 /**
  * Theme and mode are stored as their int ids; the friend JSON is only stored when given, so
  * FRIEND mode without it gets a null string.
  */
 public static RefuelInfoFragment newInstance(ColorTheme theme, RefuelMode mode, String refuelInfoFriendJson){
  RefuelInfoFragment fragment=new RefuelInfoFragment();
  Bundle bundle=new Bundle();
  bundle.putInt(KEY_COLOR_THEME,theme.getInt());
  bundle.putInt(KEY_MODE,mode.getInt());
  if(refuelInfoFriendJson!=null)
   bundle.putString(KEY_REFUEL_INFO_FRIEND,refuelInfoFriendJson);
  fragment.setArguments(bundle);
  return fragment;
 }

 /**
  * The binding lives from here until onDestroyView clears it, so view code must not run outside
  * that span.
  */
 @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
  binding = FragmentRefuelInputBinding.inflate(getLayoutInflater(), container, false);
  return binding.getRoot();
 }

 /**
  * Injects the presenter and attaches it before anything else, since the argument handling below
  * already calls into the view. Missing arguments fall back to the yellow theme and QR mode. In
  * FRIEND mode Gson returns null for an absent JSON string, and the friend setup is then skipped.
  */
 @Override protected void setupView(View view) {
  getBaseActivity().getActivityComponent().inject(this);
  mPresenter.onAttach(this);
  if(getArguments()!=null){
   setTheme(ColorTheme.fromId(getArguments().getInt(KEY_COLOR_THEME,ColorTheme.YELLOW.getInt())));
   mRefuelMode=RefuelMode.fromId(getArguments().getInt(KEY_MODE,RefuelMode.QR.getInt()));
   switch(mRefuelMode){
    case FRIEND:{
     Gson gson=new Gson();
     RefuelInfoFriend refuelInfoFriend=gson.fromJson(getArguments().getString(KEY_REFUEL_INFO_FRIEND),RefuelInfoFriend.class);
     if(refuelInfoFriend!=null)
      setFriendPaymentMode(refuelInfoFriend);
     break;
    }
    case GEOLOCATION:{
     setGeolocationPaymentMode();
     break;
    }
   }
  }
  // Runs after the mode is read, because it wires a different set of streams for FRIEND mode.
  setValidationRules();
  // Disabled until the validation streams find a complete input.
  binding.buttonConfirm.setEnabled(false);
  binding.buttonConfirm.setOnClickListener(view1 -> onConfirmClick());
  binding.buttonConfirm.setOnGooglePayClickListener(view1 -> onGooglePayClick());
  // The two focus listeners keep isLastFocusSum pointing at whichever of liters or sum was focused
  // last.
  binding.inputLiters.setOnFocusChangeListener((view1, hasFocus) -> {
   if(hasFocus)
    isLastFocusSum=false;
  });
  binding.inputSumToPay.setOnFocusChangeListener((view1, hasFocus) -> {
   if(hasFocus)
    isLastFocusSum=true;
  });
  binding.buttonCancel.setOnClickListener(view1 -> getBaseActivity().onBackPressed());
  // Starts the contacts picker through the activity with request code 112; a ContactPickEvent is
  // handled in onStart or onContactPickEvent.
  binding.buttonPickContact.setOnClickListener(v -> {
  if(getBaseActivity()!=null){
          Intent pickIntent = new Intent(Intent.ACTION_PICK);
          pickIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
          getBaseActivity().startActivityForResult(pickIntent, 112);
         }
  });
  // Any open info dialog is dismissed first so they don't stack; the text depends on whether the
  // pump came directly or from the spinner.
  binding.imbFuelTypeInfo.setOnClickListener(v -> {
   if(infoDialogFragment != null)
    infoDialogFragment.dismissAllowingStateLoss();
   infoDialogFragment = new InfoDialogFragment.Builder()
           .title(R.string.title_info)
           .description(isFuelPumpDefined? R.string.description_fuel_type_change_qr: R.string.description_fuel_type_change_geolocation)
           .positiveButtonText(R.string.btn_text_ok)
           .positiveOnClickListener(v1 -> infoDialogFragment.dismissAllowingStateLoss())
           .build();
   FragmentManager fragmentManager = getChildFragmentManager();
   infoDialogFragment.show(fragmentManager, "InfoDialogFragment");
  });
  // Tapping the row toggles the checkbox, which feeds the full-tank stream in setValidationRules.
  binding.containerFullTank.setOnClickListener(v -> binding.chbxFullTank.setChecked(!binding.chbxFullTank.isChecked()));
  binding.textHintAddCard.setOnClickListener(v -> {
   if(getBaseActivity()!=null)
    getBaseActivity().replaceFragmentCategory(new CardsFragment());
  });
 }

 /**
  * Registers only if not registered and no payment is loading. A pending sticky ContactPickEvent
  * is re-posted to this subscriber and then all sticky events of every type are removed; in that
  * case cards are not reloaded in this start.
  */
 @Override public void onStart() {
  super.onStart();
  if(!EventBus.getDefault().isRegistered(this)&&isNeedRegisterEB){
   EventBus eventBus=EventBus.getDefault();
   eventBus.register(this);
   if(eventBus.getStickyEvent(FragmentEvent.ContactPickEvent.class)!=null){
    eventBus.post(eventBus.getStickyEvent(FragmentEvent.ContactPickEvent.class));
    eventBus.removeAllStickyEvents();
   }else mPresenter.loadCards();
  }
 }

 /**
  * Shows an OTP dialog that requestOtp had to defer while the fragment was paused.
  */
 @Override public void onResume() {
  super.onResume();
  if(isShowInputDialog) {
   isShowInputDialog = false;
   if (getFragmentManager() != null) showOtpDialog();
  }
 }

 /**
  * Unregisters unconditionally, so events posted while stopped are not delivered here.
  */
 @Override public void onStop() {
  super.onStop();
  EventBus.getDefault().unregister(this);
  hideSecurityDialog(false);
 }

 /**
  * Detaches the presenter before the binding is dropped, so late presenter callbacks do not touch
  * a null binding.
  */
 @Override public void onDestroyView() {
  mPresenter.onDetach(this);
  binding=null;
  super.onDestroyView();
 }

 /**
  * After the base handling, reset clears the inputs and loading state so the user starts over.
  */
 @Override public void onError(String message) {
  super.onError(message);
  reset();
  beginTransition();
 }

 /**
  * Maps the theme to the tint of the fuel-type info icon; themes not listed use green. The tint is
  * skipped when no context is attached.
  */
 public void setTheme(ColorTheme theme){
  binding.buttonConfirm.setTheme(theme);
  int colorId;
  switch(theme){
   case GREEN:
    colorId=R.color.green_center;
    break;
   case RED:
    colorId=R.color.red_center;
    break;
   case YELLOW:
    colorId=R.color.yellow_center;
    break;
   default:
    colorId=R.color.green_center;
  }
  if(getContext() != null)
  binding.imbFuelTypeInfo.setColorFilter(ContextCompat.getColor(getContext(), colorId), PorterDuff.Mode.SRC_IN);
 }

 /**
  * Geolocation mode shows a message with a spinning icon until a station arrives; mShowMessage
  * lets clearGasStationInfo bring it back.
  */
 public void setGeolocationPaymentMode(){
  AnimationManager.startRotateAnimation(binding.icGasStation,-1,null);
  binding.containerMessage.setVisibility(View.VISIBLE);
  mShowMessage = true;
 }

 /**
  * The friend request already holds amount and quantity, so the pump block and full tank are
  * hidden and both inputs are locked to the shown values.
  */
 public void setFriendPaymentMode(RefuelInfoFriend refuelInfoFriend){
  mRefuelRequest=new PaymentRequest(refuelInfoFriend);
  binding.containerGasPumpInfo.setVisibility(View.GONE);
  binding.containerFullTank.setVisibility(View.GONE);
  binding.buttonCancel.setVisibility(View.VISIBLE);
  DisableViewManager.setViewEnable(binding.inputSumToPay,false);
  DisableViewManager.setViewEnable(binding.inputLiters,false);
  setFuelData(refuelInfoFriend);
 }

 /**
  * Animates the next layout change of the root over 250 ms, leaving the card spinner's children
  * out. A call is skipped while the listener reports a running transition, so such changes appear
  * without their own animation.
  */
 private void beginTransition(){
  if(!isTransitionRunning) {
   Transition transition=new AutoTransition();
   transition.setDuration(250);
   transition.excludeChildren(binding.spinnerCard, true);
   transition.addListener(new Transition.TransitionListener() {
    @Override public void onTransitionStart(Transition transition) {
     isTransitionRunning=true;
    }

    @Override public void onTransitionEnd(Transition transition) {
     isTransitionRunning=false;
    }

    @Override public void onTransitionCancel(Transition transition) {
     isTransitionRunning=false;
    }

    @Override public void onTransitionPause(Transition transition) {

    }

    @Override public void onTransitionResume(Transition transition) {

    }
   });
   TransitionManager.beginDelayedTransition(binding.rootRefuelInfo, transition);
  }
 }

 /**
  * Opens the security check; the outcome arrives in onSecurityCheckResult.
  */
 public void onConfirmClick() {
  showSecurityDialog();
 }

 /**
  * Sends the sum in hundredths to the Google Pay flow; if parsing throws NumberFormatException the
  * click does nothing.
  */
 public void onGooglePayClick() {
  try {
   int productAmount=parseProductAmount();
   confirmGooglePayOperation(productAmount);
  }
  catch (NumberFormatException nfe) {
  }
 }

 /**
  * A null list keeps the current cards.
  */
 public void setCards(List<Card> cards){
  if(cards!=null)
   mCards=cards;
 }

 /**
  * Builds the card spinner: the first nonCardsStackSize() slots hold non-card entries and the
  * cards follow, each as its id with icon -1. In FRIEND mode slot 0 is a hint, which reads "no
  * cards" only when there are no cards and no Google Pay, and Google Pay takes slot 1. Otherwise
  * Google Pay takes slot 0 with friend help at 1, or friend help takes slot 0 when Google Pay is
  * not ready.
  */
 private void prepareCards(boolean isGooglePayReady){
  int nonCardsSize=0,listSize=0;
  if(mCards!=null)
   listSize=mCards.size();
  Context context=NorteRenApplication.getAppComponent().context();
  Pair[] spinnerItems;
  nonCardsSize=nonCardsStackSize();
  spinnerItems=new Pair[listSize+nonCardsSize];
  for(int i=0;i<listSize;i++)
   spinnerItems[nonCardsSize+i]=new Pair<>(mCards.get(i).getId(),-1);
  if(mRefuelMode.equals(RefuelMode.FRIEND)){
   spinnerItems[0]=new Pair<>((listSize>0||isGooglePayReady)?context.getString(R.string.hint_select_cards):context.getString(R.string.hint_no_cards),-1);
   if(isGooglePayReady)
    mGooglePayPosition =1;
  }else{
   if(isGooglePayReady){
    mGooglePayPosition =0;
    mFriendHelpPosition =1;
   }else{
    mFriendHelpPosition =0;
   }
  }
  if(mFriendHelpPosition >=0)
   spinnerItems[mFriendHelpPosition]=new Pair<>(context.getString(R.string.title_help_of_friend),-1);
  if(mGooglePayPosition >=0)
   spinnerItems[mGooglePayPosition]=new Pair<>(context.getString(R.string.title_google_pay),R.drawable.ic_google_pay);
  // The content is replaced only when the items change, so rebuilding with the same items
  // keeps the user's current selection.
  if(binding.spinnerCard.getActualSpinner().getCount()!=spinnerItems.length||!Arrays.equals(mSpinnerItems,spinnerItems)) {
   mSpinnerItems=spinnerItems;
   binding.spinnerCard.setSpinnerContent(spinnerItems);
   binding.spinnerCard.setPositionByContent(SessionManager.getInstance().getLastUsedCard());
  }
 }

 /**
  * Keeps the fuel names for later nozzle lookups and shows the station name before setting up its
  * pumps.
  */
 public void setGasStationInfo(GasStation gasStation, LongSparseArray<String> fuelTypes){
  mFuelTypes=fuelTypes;
  binding.textAddress.setText(gasStation.getName());
  setGasStationInfo(gasStation);
 }

 /**
  * Reverses setGasStationInfo: the message returns in geolocation mode, the pump block slides out,
  * and readiness false disables confirm. Clearing the station id makes the combined input check
  * fail until a new station arrives.
  */
 public void clearGasStationInfo(){
  if(mShowMessage){
   AnimationManager.startEnterAnimation(binding.containerMessage, AnimationManager.Direction.Left);
   AnimationManager.startRotateAnimation(binding.icGasStation,-1,null);
  }
  if(binding.containerGasPumpInfo.getVisibility()==View.VISIBLE)
   AnimationManager.startExitAnimation(binding.containerGasPumpInfo, AnimationManager.Direction.Right, View.INVISIBLE);
  binding.containerInput.setVisibility(View.GONE);
  isGasStationInfoReady.onNext(false);
  mRefuelRequest.setAzsId(null);
 }

 /**
  * Drops the selection subscription of any earlier station, so only this station's pumps are
  * matched. Spinner slot 0 is a hint and pump numbers are shifted by one; e.g. numbers "1","3"
  * give [hint,"1","3"], and position 2 selects the pump whose number is 3.
  */
 private void setGasStationInfo(GasStation gasStation){
  if(mGasPumpDisposable!=null) mGasPumpDisposable.dispose();
  mRefuelRequest.setAzsId(String.valueOf(gasStation.getId()));
  final String[] gasNumbers=new String[gasStation.getFuelPumpNumbers().length+1];
  gasNumbers[0]=getString(R.string.hint_select_gas_station);
  for(int i=0; i<gasStation.getFuelPumpNumbers().length; i++)
   gasNumbers[i+1]=gasStation.getFuelPumpNumbers()[i];
  binding.spinnerGasPump.setSpinnerContent(gasNumbers);
  binding.containerFuelType.setVisibility(View.GONE);
  binding.spinnerDivider.setVisibility(View.GONE);
  Observable<Integer> gasNumberSelections=RxAdapterView.itemSelections(binding.spinnerGasPump.getActualSpinner());
  if(binding.containerMessage.getVisibility()==View.VISIBLE){
   AnimationManager.startEnterAnimation(binding.containerGasPumpInfo, AnimationManager.Direction.Right);
   AnimationManager.startExitAnimation(binding.containerMessage, AnimationManager.Direction.Left, View.INVISIBLE);
  }
  else binding.containerGasPumpInfo.setVisibility(View.VISIBLE);
  // Position 0 means no pump; any other position is matched by comparing each pump's number as
  // text with the spinner entry.
  mGasPumpDisposable=gasNumberSelections.subscribe(selectedGasPumpPosition->{
   if(selectedGasPumpPosition==0) onGasPumpDeselected();
   else for(FuelPump fp: gasStation.getFuelPumps())
    if(String.valueOf(fp.getNumber()).equals(gasNumbers[selectedGasPumpPosition])) onGasPumpSelected(fp);
  });
  }

 /**
  * Amount is in hundredths and quantity in thousandths, e.g. 50000 and 20000 show as 500 and 20
  * through format_amount.
  */
 public void setFuelData(RefuelInfoFriend refuelInfoFriend){
  binding.inputSumToPay.setText(String.format(Locale.getDefault(),NorteRenApplication.getAppComponent().context().getString(R.string.format_amount),refuelInfoFriend.getAmount().intValue()/100.0));
  binding.inputLiters.setText(String.format(Locale.getDefault(),NorteRenApplication.getAppComponent().context().getString(R.string.format_amount),refuelInfoFriend.getProductQuantity().intValue()/1000.0));
 }

 /**
  * Used when the pump is known in advance; the pump spinner is hidden, and isFuelPumpDefined
  * switches the dialogs to their QR texts.
  */
 public void setFuelPumpInfo(String gasStationId, FuelPump fuelPump, LongSparseArray<String> fuelTypes){
  isFuelPumpDefined=true;
  mFuelTypes=fuelTypes;
  mRefuelRequest.setAzsId(gasStationId);
  binding.containerGasPumpNumber.setVisibility(View.GONE);
  binding.spinnerDivider.setVisibility(View.GONE);
  isPayAfterMode =false;
  onGasPumpSelected(fuelPump);
 }

 /**
  * Resets the inputs and hides the input blocks; readiness false disables confirm.
  */
 public void onGasPumpDeselected(){
   beginTransition();
   reset();
   binding.containerInput.setVisibility(View.GONE);
   binding.containerFuelType.setVisibility(View.GONE);
   binding.spinnerDivider.setVisibility(View.GONE);
  isGasStationInfoReady.onNext(false);
 }

 /**
  * Stores the pump id and number, then asks the presenter whether a nozzle is lifted there.
  */
 public void onGasPumpSelected(FuelPump fuelPump) {
  isPayAfterMode =false;
  mRefuelRequest.setFuelingPointId(String.valueOf(fuelPump.getId()));
  mRefuelRequest.setFuelingPointNumber(fuelPump.getNumber().toString());
  checkCurrentNozzle();
 }

 /**
  * The progress stays until onNozzleReady or onNozzleNotReady answers.
  */
 private void checkCurrentNozzle(){
  binding.buttonConfirm.showProgress();
  mPresenter.checkActiveNozzle(mRefuelRequest.getAzsId(), mRefuelRequest.getFuelingPointNumber());
 }

 /**
  * The lifted nozzle fixes the product, whose name comes from mFuelTypes. Readiness true then
  * starts the pay-after price load in non-FRIEND mode.
  */
 @Override public void onNozzleReady(long nozzleId, long selectedNozzleProductId) {
  binding.textFuelType.setText(mFuelTypes.get(selectedNozzleProductId));
  mRefuelRequest.setProductName(mFuelTypes.get(selectedNozzleProductId));
  mRefuelRequest.setNozzleId(String.valueOf(nozzleId));
  mRefuelRequest.setProductId(String.valueOf(selectedNozzleProductId));
  beginTransition();
  binding.containerInput.setVisibility(View.VISIBLE);
  binding.containerFuelType.setVisibility(View.VISIBLE);
  binding.containerGasPumpInfo.setVisibility(View.VISIBLE);
  if(binding.containerGasPumpNumber.getVisibility()==View.VISIBLE)
   binding.spinnerDivider.setVisibility(View.VISIBLE);
  isGasStationInfoReady.onNext(true);
 }

 /**
  * Progress hides with confirm enabled only if isButtonEnable was set; inputs are reset before the
  * nozzle dialog appears.
  */
 @Override public void onNozzleNotReady() {
  binding.buttonConfirm.hideProgress(!isButtonEnable);
   beginTransition();
   reset();
   binding.containerInput.setVisibility(View.GONE);
   binding.containerFuelType.setVisibility(View.GONE);
   binding.spinnerDivider.setVisibility(View.GONE);
  isGasStationInfoReady.onNext(false);
  showNozzleStatusDialog();
 }

 /**
  * Price is in hundredths per liter. With a positive price the field the user did not fill is
  * derived and the amount is stored in the request; a zero or negative price leaves the request as
  * is and keeps confirm off. Either way the screen switches to pay-first, and confirm is enabled
  * only if isButtonEnable holds and both fields have text.
  */
 public void setFuelPrice(int price, boolean isAmountInput){
  int productAmount=0;
  if(price>0){
   mIgnoreManualInput =true;
   if(isAmountInput) {
    // price is in hundredths per liter. The liters are taken in whole thousandths and the product
    // is truncated, e.g. price 5299 times 10.5 liters is 55639.5, which is stored as 55639 and
    // shown as 556.39.
    productAmount=(int)((long)price*Math.round(TextFormatManager.parseFloat(binding.inputLiters.getText().toString())*1000)/1000);
    binding.inputSumToPay.setText(String.format(NorteRenApplication.getAppComponent().context().getString(R.string.format_amount), (double) productAmount/100));
   }else{
    // Sum entered: liters are sum divided by the per-liter price, e.g. 500.00 at price 5000 gives
    // 10 liters; a zero sum leaves the liters untouched.
    productAmount=parseProductAmount();
    if(productAmount>0)
     binding.inputLiters.setText(String.format(NorteRenApplication.getAppComponent().context().getString(R.string.format_amount),TextFormatManager.parseFloat(binding.inputSumToPay.getText().toString())/((double)price/100)));
   }
  mRefuelRequest.setProductAmount(String.valueOf(productAmount));
  }else isButtonEnable=false;
  setPayFirstMode();
  mIgnoreManualInput =false;
  binding.buttonConfirm.hideProgress((!isButtonEnable || !isInputValid()));
 }

 /**
  * Sum in hundredths, rounded, e.g. "12.34" gives 1234.
  */
 private int parseProductAmount(){
  return Math.round(TextFormatManager.parseFloat(binding.inputSumToPay.getText().toString())*100);
 }

 /**
  * True only when both liters and sum have text.
  */
 private boolean isInputValid(){
  return !(binding.inputLiters.getText().toString().isEmpty()||binding.inputSumToPay.getText().toString().isEmpty());
 }

 /**
  * Rebuilds the card spinner now that Google Pay availability is known.
  */
 @Override protected void onGooglePayEnableCheck(boolean isGooglePayEnable) {
  prepareCards(isGooglePayEnable);
 }

 /**
  * On success the request gets its payer. Friend help sends the phone without spaces. Otherwise
  * the phone is cleared, the product amount is dropped unless in pay-after mode, and a card id is
  * set when no Google Pay token exists, taken from the spinner if none was chosen yet.
  */
 @Override public void onSecurityCheckResult(boolean isSuccess) {
  super.onSecurityCheckResult(isSuccess);
  if(isSuccess) {
   if(isFriendHelpRequest)
    mRefuelRequest.setFriendPhone(TextFormatManager.replaceSpaces(binding.inputPhone.getText().toString()));
   else{
    mRefuelRequest.setFriendPhone(null);
    if(!isPayAfterMode)
     mRefuelRequest.setProductAmount(null);
    if(mRefuelRequest.getGooglePayCardToken()==null) {
     if (mSelectedCard == null || mSelectedCard.getId() == null || mSelectedCard.getId().isEmpty()) {
      mSelectedCard = mCards.get(getCardIndexBySpinnerPosition());
      binding.spinnerCard.setPositionByContent(SessionManager.getInstance().getLastUsedCard());
     }
     mRefuelRequest.setPayerCard(mSelectedCard.getId());
    }
   }
   mPresenter.executeRefuel(mRefuelRequest);
  }
 }

 /**
  * Turns a spinner position into an index into mCards by skipping the non-card slots.
  */
 private int getCardIndexBySpinnerPosition(){
  return binding.spinnerCard.getActualSpinner().getSelectedItemPosition()-nonCardsStackSize();
 }

 private boolean isGooglePayCardPosition(int position){
  return isGooglePayEnabled&&position==1;
 }

 /**
  * Animates only when the visibility actually changes, so repeated calls do not replay the
  * animation.
  */
 public void changeGasPumpInfoVisibility(boolean show) {
  if (show) {
   if (binding.containerGasPumpInfo.getVisibility() != View.VISIBLE)
    AnimationManager.startEnterAnimation(binding.containerGasPumpInfo, AnimationManager.Direction.Right);
  } else if (binding.containerGasPumpInfo.getVisibility() == View.VISIBLE)
   AnimationManager.startExitAnimation(binding.containerGasPumpInfo, AnimationManager.Direction.Right,
           View.INVISIBLE);
 }

 /**
  * Creates both subjects before any stream uses them. Outside FRIEND mode it wires the inputs, the
  * full-tank box and the card spinner into the price and button logic; in FRIEND mode only the
  * card choice matters.
  */
 private void setValidationRules(){
  Observable<Integer> cardSelections=RxAdapterView.itemSelections(binding.spinnerCard.getActualSpinner());
  isGasStationInfoReady=PublishSubject.create();
  mManualInputObservable =PublishSubject.create();
  if(mRefuelMode!=RefuelMode.FRIEND){
   TextFormatManager.setPhoneInputWatcher(binding.inputPhone,2);
   binding.inputLiters.addTextChangedListener(TextFormatManager.getCurrencyInputListener(3));
   binding.inputLiters.addTextChangedListener(new TextWatcher() {
    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override public void afterTextChanged(Editable editable) {
     // Kept in thousandths and rounded, e.g. "10.5" gives 10500 and "0.0004" gives 0. It is
     // written even while mIgnoreManualInput is set, so programmatic liter changes also reach the
     // request.
     mRefuelRequest.setProductQuantity(String.valueOf(Math.round(TextFormatManager.parseFloat(editable.toString())*1000)));
     // A user edit of liters clears the sum, under the flag so the sum watcher does not clear
     // liters in turn. Non-empty liters then count as manual input, and emptied liters reset the
     // form.
     if(!mIgnoreManualInput) {
      mIgnoreManualInput =true;
      binding.inputSumToPay.setText("");
      mIgnoreManualInput =false;
      if(!binding.inputLiters.getText().toString().isEmpty())
       mManualInputObservable.onNext(true);
      else reset();
     }
    }
   });
   binding.inputSumToPay.addTextChangedListener(TextFormatManager.getCurrencyInputListener(4));
   binding.inputSumToPay.addTextChangedListener(new TextWatcher() {
    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
    @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
    // Mirrors the liters watcher: a typed sum clears liters, so the price call derives them again.
    @Override public void afterTextChanged(Editable editable) {
     if(!mIgnoreManualInput) {
      mIgnoreManualInput =true;
      binding.inputLiters.setText("");
      mIgnoreManualInput =false;
      if(!binding.inputSumToPay.getText().toString().isEmpty())
       mManualInputObservable.onNext(true);
      else reset();
     }
    }
   });

   Observable<CharSequence> phoneInputs=RxTextView.textChanges(binding.inputPhone);
   InitialValueObservable<Boolean> fullTakClicks=RxCompoundButton.checkedChanges(binding.chbxFullTank);
   // Pump ready starts the pay-after price load; the flag sent is true when liters were focused
   // last or full tank is checked.
   isGasStationInfoReady.subscribe(isReady->{
    if(isReady){
     isLoadPayAfterPrice = true;
     binding.buttonConfirm.showProgress();
     isButtonEnable=isPhoneValid(binding.inputPhone.getText());
     mPresenter.getFuelPrice(mRefuelRequest,(!isLastFocusSum || binding.chbxFullTank.isChecked()));
    }
    else binding.buttonConfirm.setEnabled(false);
   });
   // Phone edits re-check the button unless a load shows progress, which owns the button state.
   phoneInputs.subscribe(text->{
    if(!binding.buttonConfirm.isLoading())
    binding.buttonConfirm.setEnabled(isInputValid()&&isPhoneValid(text));
   });
   // Emits only after all three sources have emitted, which is why the manual subject is seeded
   // below. Each emission first applies the payment choice, then counts input as valid when full
   // tank, manual input, or a pay-after sum is present and a station id is set.
   Observable.combineLatest(mManualInputObservable, fullTakClicks, cardSelections,(manualInput,fullTankInput,cardPosition)->{
    checkCard(cardPosition);
    return (fullTankInput||manualInput||(isLoadPayAfterPrice&&!binding.inputSumToPay.getText().toString().isEmpty()))&&mRefuelRequest.getAzsId()!=null;
   }).subscribe(isInputValid->{
    // In the pay-after phase the button is just enabled; in pay-first the input is filtered and a
    // new price is requested, or the pending load is cancelled.
    if (isLoadPayAfterPrice) {
     if(!binding.buttonConfirm.isLoading())
      binding.buttonConfirm.setEnabled(isInputValid);
    } else {
     isButtonEnable=isInputValid&&isPhoneValid(binding.inputPhone.getText());
     boolean isFilterInputSuccess=filterInput();
     if (isInputValid && isFilterInputSuccess) {
      // Liters focused, or phone focused with liters filled, tells the presenter that liters drive
      // the price.
      boolean isEditTextFocused=binding.inputLiters.isFocused()||(binding.inputPhone.isFocused()&& !binding.inputLiters.getText().toString().isEmpty());
      getFuelPrice(mRefuelRequest,binding.chbxFullTank.isChecked(),isEditTextFocused);
     }
     else {
      binding.buttonConfirm.hideProgress(true);
      mPresenter.cancelFuelPriceLoad();
     }
    }
   });
   // Seeds both subjects so combineLatest can run and the button starts disabled.
   mManualInputObservable.onNext(false);
   isGasStationInfoReady.onNext(false);
  }else{
   // FRIEND mode: a card position enables confirm with that card, the Google Pay position switches
   // the button to Google Pay, and any other position disables confirm.
   cardSelections.subscribe(selectedPosition->{
    int cardSpinnerIndex=nonCardsStackSize();
    int cardIndex=selectedPosition-cardSpinnerIndex;
    if(selectedPosition>=cardSpinnerIndex&&(cardIndex<=mCards.size())){
     binding.buttonConfirm.setEnabled(true);
     mSelectedCard=mCards.get(selectedPosition-cardSpinnerIndex);
     disableGooglePayMode();
    }else if(isGooglePayEnabled&&selectedPosition== mGooglePayPosition){
     binding.buttonConfirm.setEnabled(true);
     mSelectedCard=null;
     enableGooglePayMode();
     mSelectedCard=null;
    }else{
     binding.buttonConfirm.setEnabled(false);
     mSelectedCard=null;
     disableGooglePayMode();
    }
   });
  }
 }

 /**
  * Full tank or a focused liters field picks the three-argument presenter call; otherwise the
  * plain price request is sent.
  */
 private void getFuelPrice(PaymentRequest request, boolean isFullTank, boolean isManualInputFocused){
  binding.buttonConfirm.showProgress();
  if(isFullTank||isManualInputFocused)
   mPresenter.getFuelPrice(request,isFullTank,isManualInputFocused);
  else mPresenter.getFuelPrice(request);
 }

 /**
  * Full tank, or both fields disabled, clears both fields and their focus. With full tank the
  * result stays true so the price is loaded for a full tank; otherwise manual input is reported
  * false and the result is false. Both fields and their hints are then enabled only without full
  * tank.
  */
 private boolean filterInput(){
  boolean isFilterInputSuccess=true;
  boolean isFullTankChecked=binding.chbxFullTank.isChecked();
  if(isFullTankChecked||(!(binding.inputSumToPay.isEnabled()||binding.inputLiters.isEnabled()))){
   mIgnoreManualInput =true;
   binding.inputSumToPay.setText("");
   binding.inputLiters.setText("");
   binding.inputSumToPay.clearFocus();
   binding.inputLiters.clearFocus();
   isFilterInputSuccess=false;
   mIgnoreManualInput =false;
   if(!isFullTankChecked) mManualInputObservable.onNext(false);
   else isFilterInputSuccess=true;
  }
  binding.inputLiters.setEnabled(!isFullTankChecked);
  binding.inputSumToPay.setEnabled(!isFullTankChecked);
  DisableViewManager.setViewEnable(binding.textHintLiters,!isFullTankChecked);
  DisableViewManager.setViewEnable(binding.textHintSumToPay,!isFullTankChecked);
  return isFilterInputSuccess;
 }

 /**
  * Applies the spinner choice: a card clears any Google Pay token and hides the phone field,
  * friend help shows the phone field, and Google Pay switches the button mode. Negative positions
  * are ignored, and transitions start only when friend-help mode actually changes, or on the
  * Google Pay choice.
  */
 private void checkCard(int cardPosition) {
  if(cardPosition<0) return;
  if((cardPosition>=nonCardsStackSize())&&(cardPosition - nonCardsStackSize() < mCards.size())){
   mSelectedCard=mCards.get(cardPosition-nonCardsStackSize());
   mRefuelRequest.setGooglePayCardToken(null);
   disableGooglePayMode();
   if(isFriendHelpRequest){
    beginTransition();
    isFriendHelpRequest=false;
    binding.containerPhoneNumber.setVisibility(View.GONE);
   }
  }else if(cardPosition==mFriendHelpPosition){
   disableGooglePayMode();
   mRefuelRequest.setGooglePayCardToken(null);
   if(!isFriendHelpRequest){
    beginTransition();
    isFriendHelpRequest=true;
    binding.containerPhoneNumber.setVisibility(View.VISIBLE);
   }
  } else if(cardPosition==mGooglePayPosition){
   beginTransition();
   isFriendHelpRequest=false;
   enableGooglePayMode();
   binding.containerPhoneNumber.setVisibility(View.GONE);
  }
 }

 private void enableGooglePayMode() {
  binding.buttonConfirm.setGooglePayMode();
 }

 private void disableGooglePayMode() {
  binding.buttonConfirm.setSimpleButtonMode();
 }

 /**
  * Matters only in friend-help mode, where an invalid phone fails; otherwise it is always true. A
  * warning toast appears only once 12 digits are typed but the format still fails.
  */
 private boolean isPhoneValid(CharSequence text){
  boolean isPhoneCorrect=TextFormatManager.isPhoneValid(text);
  if(isFriendHelpRequest&&!isPhoneCorrect&&(TextFormatManager.replaceNonDigits(text.toString()).length()==12))
   Toast.makeText(getContext(), R.string.error_phone_format,Toast.LENGTH_LONG).show();
  return !(isFriendHelpRequest&&!isPhoneCorrect);
 }

 /**
  * Clears both fields without firing the manual-input logic, reports no manual input, and points
  * the last focus back at the sum.
  */
 private void clearInput(){
  mIgnoreManualInput =true;
  binding.inputSumToPay.setText("");
  binding.inputLiters.setText("");
  mIgnoreManualInput =false;
  mManualInputObservable.onNext(false);
  isLastFocusSum =true;
 }

 /**
  * While a payment runs, EventBus is unregistered and kept so by isNeedRegisterEB, the overlay
  * blocks taps, and cancel is locked in FRIEND mode. A RefuelEvent(true) is posted to other
  * listeners.
  */
 @Override public void showLoading() {
  super.showLoading();
  if(mRefuelMode==RefuelMode.FRIEND) DisableViewManager.setViewEnable(binding.buttonCancel,false);
  isNeedRegisterEB = false;
  EventBus.getDefault().unregister(this);
  binding.buttonConfirm.showProgress();
  binding.clickProtector.setVisibility(View.VISIBLE);
  EventBus.getDefault().post(new FragmentEvent.RefuelEvent(true));
 }

 /**
  * Re-registers only when not paused; a paused fragment registers again in onStart.
  */
 @Override public void hideLoading() {
  super.hideLoading();
  if(mRefuelMode==RefuelMode.FRIEND) DisableViewManager.setViewEnable(binding.buttonCancel,true);
  isNeedRegisterEB = true;
  if(!isPaused&&!EventBus.getDefault().isRegistered(this)) {
   EventBus.getDefault().register(this);
  }
  binding.buttonConfirm.hideProgress(!isButtonEnable);
  binding.clickProtector.setVisibility(View.GONE);
  EventBus.getDefault().post(new FragmentEvent.RefuelEvent(false));
 }

 /**
  * Order matters: loading ends and any price load is cancelled before the inputs clear.
  * isLastFocusSum is then true unless only the liters field is focused.
  */
 public void reset(){
  hideLoading();
  hideSecurityDialog(false);
  mPresenter.cancelFuelPriceLoad();
  clearInput();
  binding.chbxFullTank.setChecked(false);
  binding.inputSumToPay.setEnabled(true);
  binding.chbxFullTank.setEnabled(true);
  isLastFocusSum =binding.inputSumToPay.hasFocus()||!binding.inputLiters.hasFocus();
 }

 /**
  * Delegates to setFuelPrice, with isAmountInput saying which field the price applies to.
  */
 @Override public void onFuelPriceLoaded(int price, boolean isAmountInput) {
  setFuelPrice(price, isAmountInput);
 }

 /**
  * Quantity arrives in thousandths, e.g. 12500 shows as 12.5, and the sum is then derived from
  * those liters.
  */
 @Override public void onFuelPriceLoaded(int price, int productQuantity) {
  mIgnoreManualInput =true;
  binding.inputLiters.setText(String.valueOf((double)productQuantity/1000));
  mIgnoreManualInput =false;
  setFuelPrice(price,true);
 }

 /**
  * Pay-after result: quantity in thousandths and amount in hundredths are shown, e.g. "20000" and
  * "105000" give 20.0 and 1050.0. The request is rebuilt from the result and the fields are
  * locked.
  */
 @Override public void onFuelPriceLoaded(RefuelInfo refuelInfo) {
  binding.buttonConfirm.hideProgress(false);
  mIgnoreManualInput =true;
  float quantity=(float)TextFormatManager.parseInt(refuelInfo.getProductQuantity())/1000;
  float amount=(float)TextFormatManager.parseInt(refuelInfo.getProductAmount())/100;
  binding.inputLiters.setText(String.valueOf(quantity));
  binding.inputSumToPay.setText(String.valueOf(amount));
  mIgnoreManualInput =false;
  mRefuelRequest=new PaymentRequest(refuelInfo);
  binding.textFuelType.setText(mFuelTypes.get(TextFormatManager.parseLong(refuelInfo.getProductId())));
  setPayAfterMode();
 }

 /**
  * Unlocks the inputs for pay-first entry unless full tank holds them locked, and ends the
  * pay-after phase.
  */
 public void setPayFirstMode(){
  beginTransition();
  changeGasPumpInfoVisibility(true);
  binding.containerFullTank.setVisibility(View.VISIBLE);
  binding.containerInput.setVisibility(View.VISIBLE);
  binding.containerFuelType.setVisibility(View.VISIBLE);
  if(binding.containerGasPumpNumber.getVisibility()==View.VISIBLE)
   binding.spinnerDivider.setVisibility(View.VISIBLE);
  isLoadPayAfterPrice = false;
  isPayAfterMode =false;
  if(!binding.chbxFullTank.isChecked()) {
   binding.inputLiters.setEnabled(true);
   binding.inputSumToPay.setEnabled(true);
  }
  binding.chbxFullTank.setEnabled(true);
 }

 /**
  * Locks the inputs and clears full tank because the amounts come from the station.
  */
 public void setPayAfterMode() {
  beginTransition();
  changeGasPumpInfoVisibility(true);
  binding.inputLiters.setEnabled(false);
  binding.inputSumToPay.setEnabled(false);
  binding.chbxFullTank.setEnabled(false);
  binding.chbxFullTank.setChecked(false);
  isLoadPayAfterPrice = true;
  isPayAfterMode =true;
  binding.containerInput.setVisibility(View.VISIBLE);
  binding.containerFullTank.setVisibility(View.GONE);
  binding.containerFuelType.setVisibility(View.VISIBLE);
  if(binding.containerGasPumpNumber.getVisibility()==View.VISIBLE)
   binding.spinnerDivider.setVisibility(View.VISIBLE);
 }

 /**
  * Replaces the list only when some loaded card is not already held, then runs the Google Pay
  * check; the spinner is rebuilt in onGooglePayEnableCheck.
  */
 @Override public void onCardsLoaded(List<Card> cards) {
  if(!mCards.containsAll(cards)) setCards(cards);
  checkIsGooglePayEnable();
 }

 @Override public void setPhoneNumber(String phoneNumber){
  binding.inputPhone.setText(phoneNumber);
 }

 /**
  * The message depends on how the pump was chosen. Confirming posts ResetNozzleEvent and returns a
  * visible pump spinner to its hint. While paused the dialog is only flagged for later, and
  * loading ends either way.
  */
 protected void showNozzleStatusDialog(){
  String message=getString((isFuelPumpDefined)?R.string.description_refuel_nozzle_error_qr:R.string.description_refuel_nozzle_error);
  if(mResultDialog!=null) mResultDialog.dismissAllowingStateLoss();
  mResultDialog= NozzleDialogFragment.newInstance(R.string.title_attention, message, new NozzleDialogFragment.NozzleDialogCallback() {
   @Override
   public void onConfirmClick() {
    EventBus.getDefault().post(new FragmentEvent.ResetNozzleEvent());
    if(binding.spinnerGasPump.getVisibility()==View.VISIBLE) binding.spinnerGasPump.setSelection(0);
   }

   @Override
   public void onCancelClick() {
   }
  });
  if(isPaused) isConfirmDialogShow = true;
  else mResultDialog.show(getChildFragmentManager(), "NozzleDialogFragment");
  hideLoading();
 }

 /**
  * Another screen changed the cards, so they are reloaded.
  */
 @Subscribe public void onCardsLoadedEvent(FragmentEvent.CardsLoadedEvent event){
  mPresenter.loadCards();
 }

 @Subscribe public void onGasStationInfoLoaded(FragmentEvent.GasStaionInfoLoadedEvent event){
  setGasStationInfo(event.getGasStation(), event.getFuelTypes());
 }

 @Subscribe public void onFuelPumpInfoLoaded(FragmentEvent.FuelPumpInfoLoadedEvent event){
  setFuelPumpInfo(event.getGasStationId(), event.getFuelPump(), event.getFuelTypes());
 }

 /**
  * Cancels any price load and returns the screen to its no-station state.
  */
 @Subscribe public void onCancelFuelPriceLoad(FragmentEvent.CancelFuelPriceLoadEvent event){
  mPresenter.cancelFuelPriceLoad();
  clearGasStationInfo();
 }

 @Subscribe public void onContactPickEvent(FragmentEvent.ContactPickEvent event){
  if(event!=null) mPresenter.parseContact(event.getContactUri());
 }

 /**
  * Takes paymentMethodData.tokenizationData.token from the payment data JSON and stores it UTF-8
  * Base64 encoded without line breaks, then starts the security check. A JSON that lacks these
  * keys throws.
  */
 @Subscribe public void onGooglePayCardSelectedEvent(FragmentEvent.GooglePayCardSelectedEvent event){
   String json=event.getPaymentData().toJson();
   try {
    JSONObject paymentMethodData = new JSONObject(json).getJSONObject("paymentMethodData");
    String token = paymentMethodData.getJSONObject("tokenizationData").getString("token");
    mRefuelRequest.setGooglePayCardToken(Base64.encodeToString(token.getBytes(StandardCharsets.UTF_8),Base64.NO_WRAP));
    onConfirmClick();
   } catch (JSONException e) {
    throw new RuntimeException("The selected garment cannot be parsed from the list of elements");
   }
 }

 /**
  * The order id is kept for confirmOtp; the dialog waits for onResume when paused.
  */
 @Override public void requestOtp(String orderId){
  mOrderId=orderId;
  if(isPaused) isShowInputDialog = true;
  else showOtpDialog();
  }

 /**
  * An empty result ends loading and re-enables confirm instead of sending it to the presenter.
  */
 @Override public void onOtpResult(String otpResult){
  if(!otpResult.isEmpty())mPresenter.confirmOtp(otpResult,mOrderId);
  else{
   isButtonEnable=true;
   hideLoading();
  }
 }

 /**
  * The FRIEND flag is passed on to the 3-D Secure screen.
  */
 @Override public void request3dSecure(PaymentResponse paymentResponse){
  getBaseActivity().replaceFragment(Confirm3dsFragment.newInstance(paymentResponse, (mRefuelMode == RefuelMode.FRIEND)),true, true);
 }

 @Override public void open3DSConfirm(String json, String orderId, String transactionId, String termUrl, Boolean isUseThreeDSOne) {
  getBaseActivity().replaceFragment(Confirm3ds2Fragment.newInstance(orderId,transactionId, json, termUrl, isUseThreeDSOne), true, true);
 }

 /**
  * The result dialog text depends on whether friend help was used.
  */
 @Override public void onRefuelResult(boolean isSuccess, boolean goFurther) {
  showResultDialog(isSuccess,isFriendHelpRequest,goFurther,null);
 }

 @Override public void onRefuelResult(boolean isSuccess, boolean goFurther, String errorText) {
  showResultDialog(isSuccess,isFriendHelpRequest,goFurther,errorText);
 }

 @Override public BrowserParams getBrowserParams() {
  return BrowserParamsKt.getBrowserParams(getContext());
 }

 /**
  * goFurther leaves the screen, to the main screen in MainActivity or back otherwise; else confirm
  * is enabled again for another try.
  */
 @Override public void onPaymentResultConfirm(boolean goFurther){
  if(goFurther&&getBaseActivity()!=null){
   if(getBaseActivity() instanceof MainActivity)
    ((MainActivity)getBaseActivity()).goToMain();
   else
    getBaseActivity().onBackPressed();
  }else binding.buttonConfirm.setEnabled(true);
 }
}
