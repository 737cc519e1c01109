/*
 * Builds the file-name suffix for a pod image and passes it to the app's content provider,
 * together with the CDN base URL, the version qualifier and a fixed folder name, for loading into
 * an ImageView. Subclasses can override the size and version qualifiers. The dependency component
 * is looked up again on every access, not kept in a field.
 */
package com.calbeza.component.models

import android.widget.ImageView
import com.calbeza.component.AppDepComponent
import app.navigation.CasinoHomeCallback
import app.navigation.ImageLoader

abstract class MelneVelModelBase {
    companion object {
        private const val IMAGE_PATH = "MelneVelImagesAwesome"
        private const val IMAGE_EXTENSION = ".jpg"
        private const val IMAGE_WITH_CHARACTER_MODIFIER = "_With-Character"
        const val BINGO_IMAGE_VERSION = "V3"
    }

    private val contentProvider: CasinoHomeCallback
        get() = AppDepComponent.getComponentDep().contentProviderInterface

    open val imageSizeQualifier: String
        get() = StandardImageSizes.CASINO_STANDARD_POD.sizeQualifier

    open val imageVersionQualifier: String? = null

    // The character variant is only used for authenticated users
    private fun getImageModifier(isAuth: Boolean, isCharacter: Boolean): String {
        val character = if (isAuth && isCharacter) IMAGE_WITH_CHARACTER_MODIFIER else ""
        // With the default qualifier, an authenticated user with isCharacter true gets
        // "_1000x400_With-Character.jpg"; every other case gets "_1000x400.jpg".
        return "_$imageSizeQualifier$character$IMAGE_EXTENSION"
    }

    fun loadPodImage(
        toView: ImageView,
        baseImageName: String,
        isCharacter: Boolean,
        callback: ImageLoader.ImageLoadCallback? = null
    ) {
        // Authentication is checked at call time, so the same model gives different suffixes
        // before and after login.
        contentProvider.loadPodImage(
            AppDepComponent.getComponentDep().orchestratorInterface.clientConstantsProviderInterface.cdnUrl,
            imageVersionQualifier,
            IMAGE_PATH,
            baseImageName,
            getImageModifier(
                AppDepComponent.getComponentDep().userConstantsInterface.isUserAuthenticated(),
                isCharacter
            ),
            toView,
            callback
        )
    }

    /**
     * Every size except CASINO_TALL_POD uses "1000x400".
     */
    enum class StandardImageSizes(val sizeQualifier: String) {
        STANDARD_GAME_POD("1000x400"),
        STANDARD_GAME_INFO_POD("1000x400"),
        CASINO_STANDARD_POD("1000x400"),
        CASINO_TALL_POD("546x1181"),
        BINGO_SCHEDULE_POD("1000x400")
    }
}
