package ua.norteren.android.event;

/**
 * Класс ивентов родительской активити
 */
public class ActivityEvent {

    /**
     * Carries no data; the event type alone is the signal.
     */
    public static class CloseNavDrawerEvent {

    }
}
