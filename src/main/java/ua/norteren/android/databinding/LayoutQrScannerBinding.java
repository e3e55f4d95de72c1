/*
 * Binds the QR-scanner layout, whose FrameLayout root holds a flashlight ImageButton and a
 * QRCodeReaderView, to typed fields. inflate builds the hierarchy from the layout resource and
 * hands it to bind, which checks both children by id before constructing the binding.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import ua.norteren.android.R;

public final class LayoutQrScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, since bind sets both from one cast.
   */
  @NonNull
  public final FrameLayout containerQrScanner;

  @NonNull
  public final ImageButton imbFlashlight;

  @NonNull
  public final QRCodeReaderView qrReader;

  private LayoutQrScannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerQrScanner, @NonNull ImageButton imbFlashlight,
      @NonNull QRCodeReaderView qrReader) {
    this.rootView = rootView;
    this.containerQrScanner = containerQrScanner;
    this.imbFlashlight = imbFlashlight;
    this.qrReader = qrReader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's root, not parent, so bind gets the view it
    // expects. A true flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQrScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root by cast rather than by id, so it is never reported as missing. A root
      // of another type ends in ClassCastException.
      FrameLayout containerQrScanner = (FrameLayout) rootView;

      // id is updated before each lookup. If the flashlight button or the reader view is absent,
      // the code after the block turns that id into its resource name for the NullPointerException
      // message.
      id = R.id.imb_flashlight;
      ImageButton imbFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (imbFlashlight == null) {
        break missingId;
      }

      id = R.id.qr_reader;
      QRCodeReaderView qrReader = ViewBindings.findChildViewById(rootView, id);
      if (qrReader == null) {
        break missingId;
      }

      return new LayoutQrScannerBinding((FrameLayout) rootView, containerQrScanner, imbFlashlight,
          qrReader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
