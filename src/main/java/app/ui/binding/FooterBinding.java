/*
 * Binds the footer layout, whose root LinearLayout is exposed both as the private root and as
 * footerContainer. bind resolves three HorizontalFlowLayout link rows, an ImageView, a TextView
 * and four included sub-layouts by id, in field order. Each included view is handed to its own
 * binding class's bind, so an id missing inside an include fails there and not here. Any absent id
 * throws a NullPointerException naming it, so a returned binding never holds a null field. inflate
 * only loads the layout and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import com.calbeza.component.widgets.HorizontalFlowLayout;

public final class FooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HorizontalFlowLayout flowLayoutHelpLinks;

    @NonNull
    public final HorizontalFlowLayout flowLayoutRegulatedFooterLinks;

    @NonNull
    public final HorizontalFlowLayout flowLayoutSocialLinks;

    /**
     * Same object as rootView. bind casts the root view for both fields and does not look it up,
     * because findChildViewById searches only below the root.
     */
    @NonNull
    public final LinearLayout footerContainer;

    /**
     * Nested bindings for included layouts. Their inner views are reached through these objects,
     * not directly on this class.
     */
    @NonNull
    public final FooterGreeceContainerBinding footerGreeceContainer;

    @NonNull
    public final ImageView imageViewBet365Logo;

    @NonNull
    public final FooterCodiceFiscaleTelebetBinding includeCodiceFiscaleTelebet;

    @NonNull
    public final FooterHelpLinkContainerBinding includeFooterHelpLinkContainer;

    @NonNull
    public final FooterSocialIconContainerBinding includeSocialIconContainer;

    @NonNull
    public final TextView txtViewCopyright;

    private FooterBinding(
        @NonNull LinearLayout rootView,
        @NonNull HorizontalFlowLayout flowLayoutHelpLinks,
        @NonNull HorizontalFlowLayout flowLayoutRegulatedFooterLinks,
        @NonNull HorizontalFlowLayout flowLayoutSocialLinks,
        @NonNull LinearLayout footerContainer,
        @NonNull FooterGreeceContainerBinding footerGreeceContainer,
        @NonNull ImageView imageViewBet365Logo,
        @NonNull FooterCodiceFiscaleTelebetBinding includeCodiceFiscaleTelebet,
        @NonNull FooterHelpLinkContainerBinding includeFooterHelpLinkContainer,
        @NonNull FooterSocialIconContainerBinding includeSocialIconContainer,
        @NonNull TextView txtViewCopyright
    ) {
        this.rootView = rootView;
        this.flowLayoutHelpLinks = flowLayoutHelpLinks;
        this.flowLayoutRegulatedFooterLinks = flowLayoutRegulatedFooterLinks;
        this.flowLayoutSocialLinks = flowLayoutSocialLinks;
        this.footerContainer = footerContainer;
        this.footerGreeceContainer = footerGreeceContainer;
        this.imageViewBet365Logo = imageViewBet365Logo;
        this.includeCodiceFiscaleTelebet = includeCodiceFiscaleTelebet;
        this.includeFooterHelpLinkContainer = includeFooterHelpLinkContainer;
        this.includeSocialIconContainer = includeSocialIconContainer;
        this.txtViewCopyright = txtViewCopyright;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false so the return value is the inflated footer and not parent, which
        // bind requires.
        View root = inflater.inflate(LayoutIds.footer_container, parent, false);
        // Needs a non-null parent when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterBinding bind(@NonNull View view) {
        // Tracks the id currently sought so that missingId names the right one. The order is fixed
        // and the first miss ends the method.
        int id;

        id = ViewIds.flowLayoutHelpLinks;
        HorizontalFlowLayout flowLayoutHelpLinks = (HorizontalFlowLayout) ViewBindings.findChildViewById(view, id);
        if (flowLayoutHelpLinks == null) {
            throw missingId(view, id);
        }

        id = ViewIds.flowLayoutRegulatedFooterLinks;
        HorizontalFlowLayout flowLayoutRegulatedFooterLinks = (HorizontalFlowLayout) ViewBindings.findChildViewById(view, id);
        if (flowLayoutRegulatedFooterLinks == null) {
            throw missingId(view, id);
        }

        id = ViewIds.flowLayoutSocialLinks;
        HorizontalFlowLayout flowLayoutSocialLinks = (HorizontalFlowLayout) ViewBindings.findChildViewById(view, id);
        if (flowLayoutSocialLinks == null) {
            throw missingId(view, id);
        }

        // No lookup and no null check here, because the root itself is the container. The cast
        // throws ClassCastException if the view is not a LinearLayout.
        LinearLayout footerContainer = (LinearLayout) view;

        id = ViewIds.footerGreeceContainer;
        // Kept as a plain View because checking the included layout's root type is left to
        // FooterGreeceContainerBinding.bind.
        View footerGreeceContainer = ViewBindings.findChildViewById(view, id);
        if (footerGreeceContainer == null) {
            throw missingId(view, id);
        }
        // Resolves the include's own children, and can throw for ids missing inside the included
        // layout even though the outer lookup succeeded.
        FooterGreeceContainerBinding footerGreeceContainerBinding = FooterGreeceContainerBinding.bind(footerGreeceContainer);

        id = ViewIds.imageViewBet365Logo;
        ImageView imageViewBet365Logo = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageViewBet365Logo == null) {
            throw missingId(view, id);
        }

        id = ViewIds.includeCodiceFiscaleTelebet;
        View includeCodiceFiscaleTelebet = ViewBindings.findChildViewById(view, id);
        if (includeCodiceFiscaleTelebet == null) {
            throw missingId(view, id);
        }
        FooterCodiceFiscaleTelebetBinding includeCodiceFiscaleTelebetBinding = FooterCodiceFiscaleTelebetBinding.bind(includeCodiceFiscaleTelebet);

        id = ViewIds.includeFooterHelpLinkContainer;
        View includeFooterHelpLinkContainer = ViewBindings.findChildViewById(view, id);
        if (includeFooterHelpLinkContainer == null) {
            throw missingId(view, id);
        }
        FooterHelpLinkContainerBinding includeFooterHelpLinkContainerBinding = FooterHelpLinkContainerBinding.bind(includeFooterHelpLinkContainer);

        id = ViewIds.includeSocialIconContainer;
        View includeSocialIconContainer = ViewBindings.findChildViewById(view, id);
        if (includeSocialIconContainer == null) {
            throw missingId(view, id);
        }
        FooterSocialIconContainerBinding includeSocialIconContainerBinding = FooterSocialIconContainerBinding.bind(includeSocialIconContainer);

        id = ViewIds.txtViewCopyright;
        TextView txtViewCopyright = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtViewCopyright == null) {
            throw missingId(view, id);
        }

        // footerContainer fills both the root slot and the footerContainer slot.
        return new FooterBinding(
            footerContainer,
            flowLayoutHelpLinks,
            flowLayoutRegulatedFooterLinks,
            flowLayoutSocialLinks,
            footerContainer,
            footerGreeceContainerBinding,
            imageViewBet365Logo,
            includeCodiceFiscaleTelebetBinding,
            includeFooterHelpLinkContainerBinding,
            includeSocialIconContainerBinding,
            txtViewCopyright
        );
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // getResourceName returns package:type/entry and throws Resources.NotFoundException for an
        // id these resources do not know.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
