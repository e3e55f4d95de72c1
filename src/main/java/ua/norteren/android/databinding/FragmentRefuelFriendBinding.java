/*
 * Wraps the inflated refuel-friend layout, whose root is a ScrollView, and holds typed references
 * to nine of its views so callers need no repeated findViewById calls. Both inflate overloads read
 * the layout and hand its root to bind. bind can also be called directly on a root that is already
 * inflated. bind looks up each required child id in turn and builds the object through the private
 * constructor. A missing child stops the lookups and raises a NullPointerException naming that id,
 * so an instance exists only when every view was found.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class FragmentRefuelFriendBinding implements ViewBinding {
  /**
   * The root of the whole tree, returned by getRoot. bind stores the same object here and in
   * refuelFriendRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout containerRefuelInfo;

  @NonNull
  public final ImageView imageDecorator;

  /**
   * Not filled by a child lookup. bind casts the root itself into it, so this field and getRoot()
   * refer to one view.
   */
  @NonNull
  public final ScrollView refuelFriendRoot;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textHintAddress;

  @NonNull
  public final TextView textHintName;

  @NonNull
  public final TextView textHintPhoneNumber;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhoneNumber;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private FragmentRefuelFriendBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout containerRefuelInfo, @NonNull ImageView imageDecorator,
      @NonNull ScrollView refuelFriendRoot, @NonNull TextView textAddress,
      @NonNull TextView textHintAddress, @NonNull TextView textHintName,
      @NonNull TextView textHintPhoneNumber, @NonNull TextView textName,
      @NonNull TextView textPhoneNumber) {
    this.rootView = rootView;
    this.containerRefuelInfo = containerRefuelInfo;
    this.imageDecorator = imageDecorator;
    this.refuelFriendRoot = refuelFriendRoot;
    this.textAddress = textAddress;
    this.textHintAddress = textHintAddress;
    this.textHintName = textHintName;
    this.textHintPhoneNumber = textHintPhoneNumber;
    this.textName = textName;
    this.textPhoneNumber = textPhoneNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static FragmentRefuelFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and calls addView itself afterwards, so bind runs the same
   * way either way. parent is still used to build the root's layout parameters. attachToParent
   * true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentRefuelFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_refuel_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ScrollView, or the casts throw ClassCastException. Each step writes its id
   * into id before the lookup, so a break leaves id holding exactly the id that was not found.
   */
  @NonNull
  public static FragmentRefuelFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.container_refuel_info;
      FrameLayout containerRefuelInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerRefuelInfo == null) {
        break missingId;
      }

      id = R.id.image_decorator;
      ImageView imageDecorator = ViewBindings.findChildViewById(rootView, id);
      if (imageDecorator == null) {
        break missingId;
      }

      // This cast runs before the remaining six lookups. A root of the wrong type therefore fails
      // here with ClassCastException even when a later child is also missing.
      ScrollView refuelFriendRoot = (ScrollView) rootView;

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_hint_address;
      TextView textHintAddress = ViewBindings.findChildViewById(rootView, id);
      if (textHintAddress == null) {
        break missingId;
      }

      id = R.id.text_hint_name;
      TextView textHintName = ViewBindings.findChildViewById(rootView, id);
      if (textHintName == null) {
        break missingId;
      }

      id = R.id.text_hint_phone_number;
      TextView textHintPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textHintPhoneNumber == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_phone_number;
      TextView textPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumber == null) {
        break missingId;
      }

      return new FragmentRefuelFriendBinding((ScrollView) rootView, containerRefuelInfo,
          imageDecorator, refuelFriendRoot, textAddress, textHintAddress, textHintName,
          textHintPhoneNumber, textName, textPhoneNumber);
    }
    // For a missing text_name the message reads "Missing required view with ID:
    // ua.norteren.android:id/text_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
