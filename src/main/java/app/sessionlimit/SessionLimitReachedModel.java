/*
 * Dialog model for the session limit warning: on construction it sets the title, an OK button and
 * a message built from string and color resources. The message is a colored subtitle, a blank
 * line, and a body whose link text is passed to PlaceholderLinkUtils with a tel: URI.
 */
package app.sessionlimit;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.providers.StackingDialogModel;

import app.device2.PlaceholderLinkUtils;

import app.resources2.ColorResources;
import app.resources2.StringResources;

import androidx.core.content.ContextCompat;

public final class SessionLimitReachedModel extends StackingDialogModel {

    /**
     * Identifies this model; getUuid and setUuid read and replace it.
     */
    private String uuid = "SESSION_LIMIT_REACHED";

    /**
     * Builds the message, stores it with setMessage and returns it through getMessage.
     */
    private final CharSequence getFormatMessage() {
        String linkUrl = getString(StringResources.link_url_1_800_GAMBLER).toString();

        int subTitleColor = ContextCompat.getColor(AppDepComponent.getComponentDep().getAppContext(), ColorResources.sessionLimitReachedSubTitle);

        SpannableString spHTMLSubTitle = new SpannableString(getString(StringResources.Your_requested_session_limit_is_about_to_be_reached));
        ForegroundColorSpan spColorSubTitle = new ForegroundColorSpan(subTitleColor);
        // The color span covers the whole subtitle, from 0 to its length.
        spHTMLSubTitle.setSpan(spColorSubTitle, 0, spHTMLSubTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder spHTMLBodyMessage = new SpannableStringBuilder(getString(StringResources.If_you_or_someone_you_know_has_a_gambling_problem));

        int linkColor = ContextCompat.getColor((AppDepComponent.getComponentDep().getAppContext()), ColorResources.green_button_v8);
        // The number string is passed twice and once more as a tel: URI, with the body builder and
        // a separate copy of the body text.
        PlaceholderLinkUtils.applyPlaceHolderLink(
                linkUrl,
                linkUrl,
                "tel:" + linkUrl,
                spHTMLBodyMessage,
                new StringBuilder(getString(StringResources.If_you_or_someone_you_know_has_a_gambling_problem)),
                linkColor
        );

        setMessage(new SpannableStringBuilder(spHTMLSubTitle)
                .append("\n")
                .append("\n")
                .append(spHTMLBodyMessage)
        );

        return getMessage();
    }

    {
        withTitle(StringResources.You_are_about_to_be_logged_out);
        withButtonPositive(StringResources.ok);
        withMessage(getFormatMessage());
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public void setUuid(String s) {
        uuid = s;
    }
}
