package app.event;

/**
 * An event a view model hands to its activity (the fifth kind ActivityEventObserver passes on);
 * the activity takes it in BaseVmActivity.onActivityEvent.
 */
public class ActivityEvent {
}
