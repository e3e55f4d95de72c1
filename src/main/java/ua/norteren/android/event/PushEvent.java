package ua.norteren.android.event;

/**
 * Класс событий по пушам
 */
public class PushEvent {

  /**
   * Событие, возникающее в том случае,
   * если пришел пуш о заправке
   */
  public static class RefuelResultEvent {
    private String pushBody;

    /**
     * Holds the push body as received; this class does not parse it.
     */
    public RefuelResultEvent(String pushBody) {
      this.pushBody = pushBody;
    }

    public String getPushBody() {
      return pushBody;
    }
  }
}
