package app.session.dialog

import android.os.Bundle

/**
 * The two texts of the restricted-play dialog: when play is allowed again, and the restriction
 * text. They travel to the dialog in its dialog data bundle.
 */
class RestrictedTimeModel(val playAgainTimeStampFromModel: String?, val restrictedTimeContentFromModel: String?)
{
    /**
     * A null bundle, or a missing key, gives a null text.
     */
    constructor(dialogData: Bundle?) : this(dialogData?.getString(PLAY_AGAIN_TIME_STAMP_KEY), dialogData?.getString(RESTRICTED_TIME_CONTENT_KEY))

    fun createDialogDataModel(): Bundle
    {
        val bundle = Bundle()
        bundle.putString(PLAY_AGAIN_TIME_STAMP_KEY, playAgainTimeStampFromModel)
        bundle.putString(RESTRICTED_TIME_CONTENT_KEY, restrictedTimeContentFromModel)
        return bundle
    }

    companion object
    {
        private const val PLAY_AGAIN_TIME_STAMP_KEY = "PLAY_AGAIN_TIME_STAMP_KEY"
        private const val RESTRICTED_TIME_CONTENT_KEY = "RESTRICTED_TIME_CONTENT_KEY"
    }
}
