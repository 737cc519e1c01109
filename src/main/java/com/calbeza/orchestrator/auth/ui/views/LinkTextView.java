/*
 * Shows text in which one substring is a tappable link that opens the phone dialer. applyText
 * wraps the first occurrence of the link text in a clickable span drawn in the given colour
 * without an underline. It then enables link movement so taps reach the span, and exposes the span
 * to accessibility services. Tapping the span passes the link text to openDialer as a phone
 * number.
 */
package com.calbeza.orchestrator.auth.ui.views;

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

public class LinkTextView extends AppCompatTextView {

    private static final String TEL = "tel:";

    public LinkTextView(Context context) {
        super(context);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void applyText(String text, final String supplementaryTextLink, int supplementaryColor) {
        ClickableSpan cs = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openDialer(supplementaryTextLink);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(supplementaryColor);
            }
        };

        SpannableString ss = new SpannableString(text);
        // The link text must occur in text; if it doesn't, indexOf returns -1 and setSpan throws
        // IndexOutOfBoundsException. For "Call 123 now" with link "123", the span covers indexes 5
        // to 8.
        int supplementaryTextStartIndex = text.indexOf(supplementaryTextLink);
        ss.setSpan(cs, supplementaryTextStartIndex, supplementaryTextStartIndex + supplementaryTextLink.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without a LinkMovementMethod, touches would not reach the ClickableSpan.
        this.setMovementMethod(new LinkMovementMethod());
        this.setText(ss);
        ViewCompat.enableAccessibleClickableSpanSupport(this);
    }

    private void openDialer(String number) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        // For example, "123" becomes "tel:123"; ACTION_DIAL opens the dialer with the number
        // filled in but does not place the call.
        callIntent.setData(Uri.parse(TEL+number));
        getContext().startActivity(callIntent);
    }
}
