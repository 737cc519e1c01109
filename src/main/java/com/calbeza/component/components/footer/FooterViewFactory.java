package com.calbeza.component.components.footer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FooterBinding;

import footer.FooterView;

import androidx.viewbinding.ViewBinding;

import kotlin.NotImplementedError;

import app.resources2.LayoutIds;

/**
 * Creates the correct types of footers.
 */
public final class FooterViewFactory {

    /**
     * Single shared instance; the constructor is private, so no other instance exists.
     */
    public static final FooterViewFactory INSTANCE = new FooterViewFactory();

    /**
     * Specify the footer type you want.
     */
    public enum FooterType {
        /**
         * asBundle stores ordinals, so reordering or inserting constants changes which type an
         * existing bundle restores to. DEFAULT must stay first because a bundle without the key
         * restores ordinal 0.
         */
        DEFAULT(),
        EIGHT_IMMORTALS_LEGAL_SCREEN(),
        EIGHT_IMMORTALS_ALL_SCREEN();

        /**
         * Evaluates to "FooterType", so renaming the enum changes the bundle key.
         */
        private static final String BUNDLE_KEY =
                FooterType.class.getSimpleName();

        private final int helpLinksLayout;
        private final int regulatoryIconsLayout;
        private final int socialIconsLayout;

        public static final FooterTypeCompanion Companion =
                new FooterTypeCompanion();

        // Uses the default footer container layouts.
        FooterType() {
            this(LayoutIds.footer_help_link_container,
                    LayoutIds.footer_regulatory_icon_container,
                    LayoutIds.footer_social_icon_container);
        }

        FooterType(int helpLinksLayout, int regulatoryIconsLayout, int socialIconsLayout) {
            this.helpLinksLayout = helpLinksLayout;
            this.regulatoryIconsLayout = regulatoryIconsLayout;
            this.socialIconsLayout = socialIconsLayout;
        }

        /**
         * Holds only the ordinal, so the bundle is sized for that single entry.
         */
        public final Bundle asBundle() {
            final Bundle outBundle = new Bundle(1);
            outBundle.putInt(BUNDLE_KEY, ordinal());
            return outBundle;
        }

        public final int getHelpLinksLayout() {
            return helpLinksLayout;
        }

        public final int getRegulatoryIconsLayout() {
            return regulatoryIconsLayout;
        }

        public final int getSocialIconsLayout() {
            return socialIconsLayout;
        }

        /**
         * Use to inflate the appropriate footer layout android view for
         * the type of footer you need.
         *
         * @param inflater
         *  The layout inflater
         *
         * @param container
         *  The parent view group
         *
         * @return
         *  A footer binding of type relevant to your type of footer.
         *
         * @throws NotImplementedError
         *  If the footer type has no layout binding yet.
         *
         * */
        public final ViewBinding getMainLayoutBinding(
                LayoutInflater inflater, ViewGroup container) {
            // Only DEFAULT inflates; the other two types throw. The view is not attached to the
            // container, so the caller must add it.
            switch (this) {
                case DEFAULT: {
                    FooterBinding footerBinding =
                            FooterBinding.inflate(inflater, container, false);
                    return footerBinding;
                }
                case EIGHT_IMMORTALS_ALL_SCREEN: throw new NotImplementedError();
                case EIGHT_IMMORTALS_LEGAL_SCREEN: throw new NotImplementedError();
            }
            throw new NotImplementedError();
        }

        public static final class FooterTypeCompanion {
            private FooterTypeCompanion() {

            }

            public final String getBUNDLE_KEY() {
                return FooterType.BUNDLE_KEY;
            }

            public final FooterType fromBundle(Bundle bundle) {
                if (bundle == null) {
                    return DEFAULT;
                }

                // A missing key reads as 0 and yields DEFAULT. An ordinal beyond the constant
                // count throws ArrayIndexOutOfBoundsException.
                return values()[bundle.getInt(getBUNDLE_KEY())];
            }
        }
    }

    /**
     * Get the footer view you want (this method will do the transformation
     * from a type enum into an object of the relevant type).
     *
     * @param footerType
     *  This is how you specify the type of footer you need. There are three to choose from,
     *  see the enum above.
     *
     * @return FooterView
     *  A footer view instance having the relevant characteristics for the footer type
     *  we asked for.
     *
     * @throws NotImplementedError
     *  If the method doesn't know how to handle the type of footer we've asked for yet
     *  then it'll blow up.
     */
    public final FooterView getFooter(FooterType footerType) {
        // A null footerType throws NullPointerException at the switch, before any case is reached.
        switch (footerType) {
            case EIGHT_IMMORTALS_ALL_SCREEN : throw new NotImplementedError();
            case EIGHT_IMMORTALS_LEGAL_SCREEN : throw new NotImplementedError();
            case DEFAULT : return new FooterView();
        }
        throw new NotImplementedError();
    }

    private FooterViewFactory() {

    }
}
