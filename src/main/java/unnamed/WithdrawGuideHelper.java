package unnamed;

/** Whether the quiz guides a new user to the first answer (the page's withdrawGuide flag). */
public class WithdrawGuideHelper {

    public static final WithdrawGuideHelper instance = new WithdrawGuideHelper();

    private volatile int withdrawGuide;

    public static void setWithdrawGuide(int withdrawGuide) {
        instance.withdrawGuide = withdrawGuide;
    }

    public boolean isGuideEnabled() {
        return withdrawGuide == 1;
    }
}
