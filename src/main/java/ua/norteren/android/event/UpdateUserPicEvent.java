/*
 * Carries no data; receivers act on the event type alone.
 */
package ua.norteren.android.event;

public class UpdateUserPicEvent {
  public UpdateUserPicEvent() {
  }
}
