package unnamed;

/** EventBus event of the app's ad lifecycle, listed in AppSubscriberIndex for MainActivity. */
public class AdLoadEvent {
}
