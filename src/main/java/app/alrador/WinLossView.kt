package app.alrador

/**
 * The reality check's win/loss figures as the dialog shows them (AppDepComponent's
 * REALITY_CHECK_PROVIDER): the header and the sports and gaming amounts, already formatted.
 * setUpWinLoss asks for fresh figures.
 */
interface WinLossView {
    var winLossHeader: String
    var sportsAmount: String
    var gamingAmount: String

    fun setUpWinLoss()
}
