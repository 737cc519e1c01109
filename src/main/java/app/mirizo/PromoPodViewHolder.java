/*
 * Holder that fills one PromoPod into an image, a title, two call-to-action text views and a legal
 * text view. The image URL joins the client CDN prefix to the portrait or landscape path, chosen
 * by the current configuration. The image loader, the constants and the action handler are looked
 * up from AppDepComponent on every use. Clicks on the image and on the two action views go through
 * CtaClickListener, which hands its payload to the ActionBridge, and each bind registers the five
 * views with setOnFocusChangeScroller.
 */
package app.mirizo;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bridge.ActionBridge;
import app.bridge.PromotionPayload;
import app.device2.RecyclerViewUtilsKt;
import app.navigation.ImageLoader;
import app.resources2.DrawableIds;
import app.resources2.ViewIds;
import app.ui.binding.PromoPodBinding;
import java.util.Arrays;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.call_to_action.CallToActionDictionary;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PromoPodViewHolder extends RecyclerView.ViewHolder {
    public static final PromoPodViewHolderCompanion Companion = new PromoPodViewHolderCompanion((DefaultConstructorMarker) null);
    /**
     * Canonical class name, or empty where Java gives none; passed to the image loader's source
     * callback.
     */
    private static final String TAG;
    private final PromoPodBinding binding;

    /**
     * Inner class so each click can reach the outer holder's getCTAProvider; the payload it holds
     * may be null, since initCtaTextView passes it through unchecked.
     */
    public final class CtaClickListener implements View.OnClickListener {
        private final PromotionPayload cta;

        public CtaClickListener(PromotionPayload promotionPayload) {
            Intrinsics.checkNotNullParameter(PromoPodViewHolder.this, "this$0");
            this.cta = promotionPayload;
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            // Each click looks up the ActionBridge afresh, after dropping focus from the tapped
            // view.
            view.clearFocus();
            PromoPodViewHolder.this.getCTAProvider().handle(this.cta);
        }
    }

    public static final class PromoPodViewHolderCompanion {
        private PromoPodViewHolderCompanion() {
        }

        public PromoPodViewHolderCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        String canonicalName = PromoPodViewHolder.class.getCanonicalName();
        if (canonicalName == null) {
            canonicalName = "";
        }
        TAG = canonicalName;
    }

    public PromoPodViewHolder(PromoPodBinding promoPodBinding) {
        super(promoPodBinding.getRoot());
        this.binding = promoPodBinding;
    }

    /**
     * Resolved through AppDepComponent on each call and not cached; the same holds for the two
     * getters below.
     */
    private final ActionBridge getCTAProvider() {
        ActionBridge ctaProvider = AppDepComponent.getComponentDep().getOrchestratorInterface().getCtaProvider();
        Intrinsics.checkNotNullExpressionValue(ctaProvider, "getComponentDep().orches…atorInterface.ctaProvider");
        return ctaProvider;
    }

    private final AppDepComponent.ClientConstantsInterface getClientConstantsProvider() {
        AppDepComponent.ClientConstantsInterface clientConstantsProviderInterface = AppDepComponent.getComponentDep().getOrchestratorInterface().getClientConstantsProviderInterface();
        Intrinsics.checkNotNullExpressionValue(clientConstantsProviderInterface, "getComponentDep().orches…onstantsProviderInterface");
        return clientConstantsProviderInterface;
    }

    private final ImageLoader getImageProvider() {
        ImageLoader imageProviderInterface = AppDepComponent.getComponentDep().getOrchestratorInterface().getImageProviderInterface();
        Intrinsics.checkNotNullExpressionValue(imageProviderInterface, "getComponentDep().orches…ce.imageProviderInterface");
        return imageProviderInterface;
    }

    private final void initCtaTextView(TextView textView, PromotionPayload promotionPayload) {
        boolean z;
        PromotionPayload promotionPayload2 = promotionPayload;
        // A non-null payload must be a CallToActionDictionary, or this cast throws
        // ClassCastException.
        String text = promotionPayload2 == null ? null : ((CallToActionDictionary) promotionPayload2).getText();
        if (text == null || text.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        // Null or empty text gives GONE (8) and no focus; otherwise the view becomes VISIBLE (0)
        // and focusable and shows the text.
        if (z) {
            textView.setVisibility(8);
            textView.setFocusable(false);
        } else {
            textView.setVisibility(0);
            textView.setFocusable(true);
            textView.setText(text);
        }
        // The listener is set even when the view is hidden, so it is replaced on every bind.
        textView.setOnClickListener(new CtaClickListener(promotionPayload));
    }

    private final void initLegalTextView(List<String> list) {
        boolean z;
        TextView textView = this.binding.txtViewLegalText;
        // Lines are joined with newlines, so ["A", "B"] gives "A\nB"; a null or empty list gives
        // "" and hides the view.
        CharSequence join = list == null ? "" : TextUtils.join("\n", list);
        Intrinsics.checkNotNullExpressionValue(join, "legalText");
        if (join.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            textView.setVisibility(8);
            textView.setFocusable(false);
            return;
        }
        textView.setVisibility(0);
        textView.setFocusable(true);
        textView.setText(join);
    }

    public final PromoPodBinding getBinding() {
        return this.binding;
    }

    public final void onBind(PromoPod promoPod) {
        Intrinsics.checkNotNullParameter(promoPod, "promotionsPagePod");
        // Orientation 2 is landscape.
        String str = this.itemView.getResources().getConfiguration().orientation == 2 ? promoPod.getLandscapeImageUrl() : promoPod.getPortraitImageUrl();
        // The path is appended to the CDN prefix with no separator added: prefix "p/" and path
        // "x.png" give "p/x.png".
        String cdnUrl = getClientConstantsProvider().getCdnUrl();
        ImageLoader imageProvider = getImageProvider();
        String stringPlus = Intrinsics.stringPlus(cdnUrl, str);
        // Drawable id handed to the loader along with the URL and the target ImageView.
        int i = DrawableIds.pod_border;
        ImageView imageView = this.binding.imageViewPromoPod;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageViewPromoPod");
        imageProvider.loadImage(stringPlus, i, imageView, ImageLoader.Companion.sourceCallback(TAG));
        TextView textView = this.binding.txtViewTitle;
        String title = promoPod.getTitle();
        // The title is hidden and unfocusable when null or empty; when shown, it becomes the
        // accessibility label of the pod image.
        if (title == null || title.length() == 0) {
            textView.setVisibility(8);
            textView.setFocusable(false);
        } else {
            textView.setVisibility(0);
            textView.setFocusable(true);
            textView.setText(title);
            textView.setLabelFor(ViewIds.imageViewPromoPod);
        }
        TextView textView2 = this.binding.txtViewActionButton;
        Intrinsics.checkNotNullExpressionValue(textView2, "txtViewActionButton");
        // The action button takes the primary payload and txtViewTC the secondary one; both follow
        // the same visibility rule.
        initCtaTextView(textView2, promoPod.getCallToActionDictionary());
        TextView textView3 = this.binding.txtViewTC;
        Intrinsics.checkNotNullExpressionValue(textView3, "txtViewTC");
        initCtaTextView(textView3, promoPod.getSecondaryCallToAction());
        initLegalTextView(promoPod.getTermsAndConditions());
        // Tapping the image fires the same primary payload as the action button.
        this.binding.imageViewPromoPod.setOnClickListener(new CtaClickListener(promoPod.getCallToActionDictionary()));
        // All five views are registered on every bind, hidden ones included.
        Iterable<View> asList = Arrays.asList(this.binding.imageViewPromoPod, this.binding.txtViewTitle, this.binding.txtViewTC, this.binding.txtViewActionButton, this.binding.txtViewLegalText);
        for (View onFocusChangeScroller : asList) {
            RecyclerViewUtilsKt.setOnFocusChangeScroller(this, onFocusChangeScroller);
        }
    }

    public final void onViewRecycled() {
        // Only the action button's listener is cleared; the image and txtViewTC listeners are
        // replaced on the next bind.
        this.binding.txtViewActionButton.setOnClickListener((View.OnClickListener) null);
    }
}
