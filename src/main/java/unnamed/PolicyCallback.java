package unnamed;

/** The app's privacy-policy flow callback: the dialog's state (0 shown, 1 agreed, 2 refused) and completion. */
public interface PolicyCallback {
    void setStatus(int status);

    void complete();
}
