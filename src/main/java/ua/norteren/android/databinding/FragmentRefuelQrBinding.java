/*
 * Binds the refuel-QR layout, whose root is a ScrollView, to nine typed fields, among them a
 * QrScannerView, a ProgressBar and a rescan Button. inflate hands the inflated root to bind. bind
 * finds eight of the views below the root and sets refuelQrRoot to the root itself. It then builds
 * the binding through the private constructor. Any missing id ends in a NullPointerException
 * naming it, so a constructed binding has every field set.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.QrScannerView;

public final class FragmentRefuelQrBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind also stores this same object in refuelQrRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonRescanQr;

  @NonNull
  public final LinearLayout containerAddress;

  @NonNull
  public final FrameLayout containerQrScanner;

  @NonNull
  public final FrameLayout containerRefuelInfo;

  @NonNull
  public final ProgressBar progressBarAddress;

  /**
   * Typed as the app's QrScannerView. The view under qr_scanner must be that class or a subclass,
   * or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final QrScannerView qrScanner;

  /**
   * Filled by casting the root itself, not by a child lookup, so it always equals getRoot().
   */
  @NonNull
  public final ScrollView refuelQrRoot;

  @NonNull
  public final TextView textGasStationAddress;

  @NonNull
  public final TextView textHintAddress;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentRefuelQrBinding(@NonNull ScrollView rootView, @NonNull Button buttonRescanQr,
      @NonNull LinearLayout containerAddress, @NonNull FrameLayout containerQrScanner,
      @NonNull FrameLayout containerRefuelInfo, @NonNull ProgressBar progressBarAddress,
      @NonNull QrScannerView qrScanner, @NonNull ScrollView refuelQrRoot,
      @NonNull TextView textGasStationAddress, @NonNull TextView textHintAddress) {
    this.rootView = rootView;
    this.buttonRescanQr = buttonRescanQr;
    this.containerAddress = containerAddress;
    this.containerQrScanner = containerQrScanner;
    this.containerRefuelInfo = containerRefuelInfo;
    this.progressBarAddress = progressBarAddress;
    this.qrScanner = qrScanner;
    this.refuelQrRoot = refuelQrRoot;
    this.textGasStationAddress = textGasStationAddress;
    this.textHintAddress = textHintAddress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefuelQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefuelQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root manually below. parent still supplies
    // layout parameters, and attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_refuel_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefuelQrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before the lookup. A break out of this block therefore
    // leaves id naming the first view, in field order, that could not be found.
    missingId: {
      id = R.id.button_rescan_qr;
      Button buttonRescanQr = ViewBindings.findChildViewById(rootView, id);
      if (buttonRescanQr == null) {
        break missingId;
      }

      id = R.id.container_address;
      LinearLayout containerAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerAddress == null) {
        break missingId;
      }

      id = R.id.container_qr_scanner;
      FrameLayout containerQrScanner = ViewBindings.findChildViewById(rootView, id);
      if (containerQrScanner == null) {
        break missingId;
      }

      id = R.id.container_refuel_info;
      FrameLayout containerRefuelInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerRefuelInfo == null) {
        break missingId;
      }

      id = R.id.progress_bar_address;
      ProgressBar progressBarAddress = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAddress == null) {
        break missingId;
      }

      id = R.id.qr_scanner;
      // The returned view is cast to QrScannerView on assignment, so a different class under
      // qr_scanner fails with ClassCastException rather than the missing-id exception.
      QrScannerView qrScanner = ViewBindings.findChildViewById(rootView, id);
      if (qrScanner == null) {
        break missingId;
      }

      // This cast runs after the first six lookups. A non-ScrollView root fails here with
      // ClassCastException even if text_gas_station_address or text_hint_address is also missing.
      ScrollView refuelQrRoot = (ScrollView) rootView;

      id = R.id.text_gas_station_address;
      TextView textGasStationAddress = ViewBindings.findChildViewById(rootView, id);
      if (textGasStationAddress == null) {
        break missingId;
      }

      id = R.id.text_hint_address;
      TextView textHintAddress = ViewBindings.findChildViewById(rootView, id);
      if (textHintAddress == null) {
        break missingId;
      }

      // The same root is cast again for the constructor. Once the earlier cast has succeeded, this
      // one cannot fail.
      return new FragmentRefuelQrBinding((ScrollView) rootView, buttonRescanQr, containerAddress,
          containerQrScanner, containerRefuelInfo, progressBarAddress, qrScanner, refuelQrRoot,
          textGasStationAddress, textHintAddress);
    }
    // With text_hint_address absent, the message reads "Missing required view with ID:
    // ua.norteren.android:id/text_hint_address".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
