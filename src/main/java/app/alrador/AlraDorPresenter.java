package app.alrador;

/**
 * Timer values and dialog tap actions. AlraDorTimer2 returns 0 for values when no timer
 * exists.
 */
public interface AlraDorPresenter {
    AlraDorTimer getAlraDor();
    int getLoggedInDurationSecs();
    int getIntervalSec();
    void onTapResponsibleGambling();
    void onTapStayLoggedIn();
    void onTapLogout();
    void onTapAccountHistory();
}
