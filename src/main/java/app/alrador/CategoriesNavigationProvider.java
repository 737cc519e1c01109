/*
 * Getter and setter pairs for the sports amount, gaming amount and win/loss header strings, plus a
 * setUpWinLoss step.
 */
package app.alrador;

public interface CategoriesNavigationProvider {
    String getSportsAmount();
    void setSportsAmount(String amount);
    String getGamingAmount();
    void setGamingAmount(String amount);
    String getWinLossHeader();
    void setWinLossHeader(String amount);
    void setUpWinLoss();
}
