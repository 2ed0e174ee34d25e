package unnamed;

/** An app-supplied account check (AdConfig2's account API): syncs a session reply and answers the login state. */
public interface AccountApi {
    void syncState(AdInfo2 info, BooleanCallback.Listener callback);
}
