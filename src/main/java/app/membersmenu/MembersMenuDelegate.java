/*
 * Adapter delegate for the alternate login row. It claims MenuLink items of type
 * LINK_TYPE_ALT_LOGIN, such as the one the companion's generateMenuLink builds. On bind, the view
 * holder reads the members menu provider to show, enable and check the fingerprint and passcode
 * switches, then shows the divider only when both are allowed. Toggling a switch reaches the
 * provider through a SwitchCheckChangedListener that calls back into the holder's static handlers.
 */
package app.membersmenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.adapter.DataSetProvider;
import app.config.MenuLink;
import app.ui.binding.MembersMenuAltLoginItemBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.enums.LinkType;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

/**
 * Entity used to create the custom view used for the alternate login options.
 */
public final class MembersMenuDelegate extends AdapterDelegate<List<? extends DisplayableItem>> {
    
    public static final MembersMenuDelegateCompanion Companion = new MembersMenuDelegateCompanion();

    @Override
    public boolean isForViewType(final List<? extends DisplayableItem> items, final int position) {
        final DisplayableItem item = items.get(position);

        // Items that are not MenuLinks, and MenuLinks of any other type, are rejected.
        return item instanceof MenuLink &&
                ((MenuLink) item).type == LinkType.LINK_TYPE_ALT_LOGIN;
    }

    /**
     * Binding ignores the item, position and payloads; the row's state comes entirely from the
     * members menu provider.
     */
    @Override
    public void onBindViewHolder(final List<? extends DisplayableItem> items, final ItemClickListener clickListener, final Bundle context, final DataSetProvider provider, final int position, final RecyclerView.ViewHolder holder, final List<?> payloads) {
        ((MembersMenuDelegate.AltLoginViewHolder)holder).bind();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        final MembersMenuAltLoginItemBinding binding =
                MembersMenuAltLoginItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false);
        return new AltLoginViewHolder(binding);
    }

    
    public final class AltLoginViewHolder extends RecyclerView.ViewHolder {
        
        private final MembersMenuAltLoginItemBinding binding;
        private final CompoundButton.OnCheckedChangeListener passcodeCheckChangedListener;
        private final CompoundButton.OnCheckedChangeListener fingerprintCheckChangedListener;

        
        private final MembersMenuProvider getMembersMenuProvider() {
            // The provider is looked up from the app component on every call rather than cached,
            // so each read uses whatever provider the component returns at that moment.
            final MembersMenuProvider membersMenuProvider = AppDepComponent.getComponentDep().getMembersMenuProvider();
            return membersMenuProvider;
        }

        
        private final boolean shouldShowMenuDivider() {
            // Both must be allowed. With only one switch visible, the divider stays hidden.
            return this.getMembersMenuProvider().isPasscodeAuthAllowed() && this.getMembersMenuProvider().isFingerprintAuthAllowed();
        }

        
        private final void initDividerVisibility() {
            MembersMenuAltLoginItemBinding binding = this.binding;
            // 0 is View.VISIBLE and 8 is View.GONE.
            binding.membersMenuAltLoginDivider.setVisibility(this.shouldShowMenuDivider() ? 0 : 8);
        }

        
        private final void initFingerprintSwitch() {
            if (this.getMembersMenuProvider().isFingerprintAuthAllowed()) {
                // Enabled state, checked state and listener are all set before the switch is made
                // visible. On the first bind, setChecked runs before any listener is attached, so
                // it does not call the provider.
                this.binding.membersMenuFingerprintSwitch.setEnabled(!this.getMembersMenuProvider().uiShouldDisableFingerprint());
                this.binding.membersMenuFingerprintSwitch.setChecked(this.getMembersMenuProvider().fingerprintIsEnabled());
                this.binding.membersMenuFingerprintSwitch.setOnCheckedChangeListener(this.fingerprintCheckChangedListener);
                this.binding.membersMenuFingerprintSwitch.setVisibility(0);
            } else {
                // A disallowed switch is removed from layout with GONE; its listener, if one was
                // set earlier, stays attached.
                this.binding.membersMenuFingerprintSwitch.setVisibility(8);
            }

        }

        
        private final void initPasscodeSwitch() {
            if (this.getMembersMenuProvider().isPasscodeAuthAllowed()) {
                this.binding.membersMenuPasscodeSwitch.setEnabled(!this.getMembersMenuProvider().uiShouldDisablePasscode());
                this.binding.membersMenuPasscodeSwitch.setChecked(this.getMembersMenuProvider().passcodeIsEnabled());
                this.binding.membersMenuPasscodeSwitch.setOnCheckedChangeListener(this.passcodeCheckChangedListener);
                this.binding.membersMenuPasscodeSwitch.setVisibility(0);
            } else {
                this.binding.membersMenuPasscodeSwitch.setVisibility(8);
            }

        }

        /**
         * buttonView is not used; only the new checked value reaches the provider.
         */
        private static final void applyFingerprintChange(AltLoginViewHolder this$0, CompoundButton buttonView, boolean isChecked) {
            this$0.getMembersMenuProvider().enableFingerprint(isChecked);
        }

        private static final void applyPasscodeChange(AltLoginViewHolder this$0, CompoundButton buttonView, boolean isChecked) {
            this$0.getMembersMenuProvider().enablePasscode(isChecked);
        }

        /**
         * Entry point used by SwitchCheckChangedListener with index 0.
         */
        public static void onFingerprintCheckChanged(AltLoginViewHolder holder, CompoundButton buttonView, boolean isChecked) {
            applyFingerprintChange(holder, buttonView, isChecked);
        }

        /**
         * Entry point used by SwitchCheckChangedListener with any index other than 0.
         */
        public static void onPasscodeCheckChanged(AltLoginViewHolder holder, CompoundButton buttonView, boolean isChecked) {
            applyPasscodeChange(holder, buttonView, isChecked);
        }

        /**
         * The divider is handled last and uses the same provider checks as the switches.
         */
        public final void bind() {
            this.initFingerprintSwitch();
            this.initPasscodeSwitch();
            this.initDividerVisibility();
        }

        public final MembersMenuAltLoginItemBinding getBinding() {
            return binding;
        }
        
        public AltLoginViewHolder(final MembersMenuAltLoginItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            // Each holder creates its two listeners once, so every rebind reuses the same
            // instances: index 0 routes to fingerprint and 1 to passcode.
            this.fingerprintCheckChangedListener = new SwitchCheckChangedListener(this, 0);
            this.passcodeCheckChangedListener = new SwitchCheckChangedListener(this, 1);
        }
    }
    
    public static final class MembersMenuDelegateCompanion {
        
        /**
         * Utility function to generate a `MenuLink` which holds the `LINK_TYPE_ALT_LOGIN`
         * type in order to create the custom view type.
         */
        public final MenuLink generateMenuLink() {
            // Only the type is set after construction, and each call returns a new MenuLink.
            final MenuLink menuLink = new MenuLink(null, null, null, null, null, null, null, null, null, 511, null);
            menuLink.type = LinkType.LINK_TYPE_ALT_LOGIN;
            return menuLink;
        }

        
        private MembersMenuDelegateCompanion() {
        }

        public MembersMenuDelegateCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
