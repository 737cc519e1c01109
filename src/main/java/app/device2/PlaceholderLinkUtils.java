/*
 * Turns placeholder tokens in styled text into clickable links. The replacement works on two
 * builders that must hold the same text: a plain StringBuilder used to find positions, and a
 * SpannableStringBuilder that receives the new text and the link span. The span opens its URL
 * through the app's utility interface and draws without an underline, in an optional colour.
 */
package app.device2;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.calbeza.component.AppDepComponent;

public class PlaceholderLinkUtils {
    // Replaces each placeholder with the substitute text and links it; a single pass when both texts are equal.
    public static void applyPlaceHolderLink(String placeHolderText, String subsText, String urlText, SpannableStringBuilder spanBuilder, StringBuilder stringBuilder, Integer linkColor) {
        int placeholderStartIndex;
        int placeholderEndIndex;
        int spanEndIndex;

        do {
            placeholderStartIndex = stringBuilder.indexOf(placeHolderText);
            if (placeholderStartIndex == -1) {
                return;
            }

            // Both indexes come from stringBuilder before it is changed, so they still point at
            // the placeholder position that spanBuilder holds too.
            placeholderEndIndex = stringBuilder.indexOf(placeHolderText) + placeHolderText.length();
            spanBuilder.replace(placeholderStartIndex, placeholderEndIndex, subsText);

            // This indexOf still returns the start, so the span covers exactly the inserted text.
            // For "Read %s now" with "%s" and "terms", the span runs from 5 to 10.
            spanEndIndex = stringBuilder.indexOf(placeHolderText) + subsText.length();
            spanBuilder.setSpan(new ColoredUrlSpan(urlText, linkColor), placeholderStartIndex, spanEndIndex, 0);
            // Applying the same replacement to stringBuilder keeps the two builders aligned, so
            // the next search finds the next placeholder.
            stringBuilder.replace(placeholderStartIndex, placeholderEndIndex, subsText);
        } while(!placeHolderText.equals(subsText));

    }

    @SuppressLint("ParcelCreator")
    public static class ColoredUrlSpan extends URLSpan {
        public Integer linkColor;

        public ColoredUrlSpan(String linkUrl, Integer color) {
            super(linkUrl);
            this.linkColor = color;
        }

        @Override
        public void onClick(View view) {
            AppDepComponent.getComponentDep().getUtilityInterface().openExternalUrl(this.getURL());
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            super.updateDrawState(textPaint);
            textPaint.setUnderlineText(false);
            // With a null colour, the paint keeps the colour that URLSpan's own draw state set.
            Integer linkColor = this.linkColor;
            if (linkColor != null) {
                textPaint.setColor(linkColor.intValue());
            }

        }
    }
}
