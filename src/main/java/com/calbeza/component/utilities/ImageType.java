/*
 * Maps each image role (regulatory, social, prefetch, fade, character, preview, background,
 * foreground, logo, selected, unselected) to a fixed string identifier.
 */
package com.calbeza.component.utilities;

public enum ImageType
{
    REGULATORY("Regulatory"),
    SOCIAL("Social"),
    PREFETCH_BACKGROUND("PrefetchBackground"),
    PREFETCH_CHARACTER("PrefetchCharacter"),
    PREFETCH_PREVIEW("PrefetchPreview"),
    PREPARE_FADE("PrepareBackgroundFade"),
    FADE("FadeInBackground"),
    CHARACTER_TYPE("Character"),
    PREVIEW_TYPE("Preview"),
    BACKGROUND_IMAGE_TYPE("Background"),
    FOREGROUND_IMAGE_TYPE("Foreground"),
    LOGO_IMAGE_TYPE("Logo"),
    SELECTED_IMAGE_TYPE("Selected"),
    UNSELECTED_IMAGE_TYPE("Unselected");

    /**
     * Set once per constant from its constructor argument, so each constant always returns the
     * same identifier string.
     */
    private final String identifier;

    ImageType(String identifier)
    {
        this.identifier = identifier;
    }

    public final String getIdentifier()
    {
        return this.identifier;
    }
}
