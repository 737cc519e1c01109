/*
 * Text view that makes one substring of its text tappable, coloured, without an underline, and
 * opens the phone dialer with that substring as the number. applyText builds the span, installs a
 * LinkMovementMethod so taps reach it, and turns on accessible clickable-span support.
 */
package com.calbeza.component.widgets;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

public class LinkTextView extends AppCompatTextView
{
    // Fields ----------------------------------------------------------------------------------------------------------

    private static final String TEL = "tel:";

    // Constructors ----------------------------------------------------------------------------------------------------

    public LinkTextView(final Context context)
    {
        super(context);
    }

    public LinkTextView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    public LinkTextView(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    // Methods ---------------------------------------------------------------------------------------------------------

    public void applyText(final String text, final String supplementaryTextLink, final int color)
    {
        // Each call makes a new span that captures the link text and colour passed in.
        final ClickableSpan clickableSpan = new ClickableSpan()
        {
            @Override
            public void onClick(final View view)
            {
                openDialer(supplementaryTextLink);
            }

            @Override
            public void updateDrawState(final TextPaint textPaint)
            {
                super.updateDrawState(textPaint);

                // The link is drawn in the given colour with no underline.
                textPaint.setUnderlineText(false);
                textPaint.setColor(color);
            }
        };

        final Spannable spannable = new SpannableString(text);
        // Marks only the first occurrence. The link must appear in text; otherwise indexOf returns
        // -1 and setSpan gets a negative start. For text "Call 123 now" and link "123", start is 5
        // and the span covers 5 to 8.
        final int start = text.indexOf(supplementaryTextLink);

        // INCLUSIVE_EXCLUSIVE means text inserted at the span's start joins the link, while text
        // inserted at its end does not.
        spannable.setSpan(clickableSpan, start, start + supplementaryTextLink.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without a LinkMovementMethod, taps on a ClickableSpan would not call onClick.
        setMovementMethod(new LinkMovementMethod());
        setText(spannable);
        // Lets accessibility services find and activate the clickable span.
        ViewCompat.enableAccessibleClickableSpanSupport(this);
    }

    private void openDialer(final String suppText)
    {
        final Intent intent = new Intent(Intent.ACTION_DIAL);

        // ACTION_DIAL opens the dialer with "tel:" plus the link text filled in, so "123" becomes
        // "tel:123"; no call is placed until the user confirms.
        intent.setData(Uri.parse(TEL + suppText));

        final Context context = getContext();

        context.startActivity(intent);
    }
}
