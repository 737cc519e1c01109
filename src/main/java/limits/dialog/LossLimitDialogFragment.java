/*
 * A dialog fragment that inflates its binding, wires a continue button and a close button through
 * DialogClickListener, and dismisses itself from either one. Both paths first mark the dismissal
 * as a user action. Continue then also looks up the account limits link in the members
 * configuration and builds a show-members-page message for it. TAG exposes the class's canonical
 * name through the Companion.
 */
package limits.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseDialogFragment2;
import app.ui.binding.ZeroLossLimitDialogBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.members_menu.UIEventMessage_ShowMembersPage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LossLimitDialogFragment extends BaseDialogFragment2<ZeroLossLimitDialogBinding> {

    public static final Companion Companion = new Companion(null);

    private static final String TAG;

    static {
        // Computed once when the class loads. The Kotlin check would throw on a null canonical
        // name, which Java returns only for local or anonymous classes.
        String canonicalName = LossLimitDialogFragment.class.getCanonicalName();
        Intrinsics.checkNotNullExpressionValue(
                canonicalName,
                "ZeroLossLimitDialogFragm\u2026:class.java.canonicalName"
        );
        TAG = canonicalName;
    }

    public static void onContinueClicked(LossLimitDialogFragment this$0, View view) {
        applyContinue(this$0, view);
    }

    private static final void applyContinue(LossLimitDialogFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The user-action flag is set before dismiss(), so it is already recorded when the
        // dismissal starts.
        this$0.getDialogControl().setDismissedViaUserAction();
        this$0.dismiss();
        String accountLimitsLink = AppDepComponent.getComponentDep().getMembersConfiguration().getAccountLimitsLink();
        // Without a configured link, continue does the same as close.
        if (accountLimitsLink != null) {
            new UIEventMessage_ShowMembersPage(accountLimitsLink, true);
        }
    }

    public static void onCloseClicked(LossLimitDialogFragment this$0, View view) {
        applyClose(this$0, view);
    }

    private static final void applyClose(LossLimitDialogFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getDialogControl().setDismissedViaUserAction();
        this$0.dismiss();
    }

    @Override
    public ZeroLossLimitDialogBinding injectLayout(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToParent false, so the binding's root comes back unattached to the
        // container.
        ZeroLossLimitDialogBinding inflate = ZeroLossLimitDialogBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ZeroLossLimitDialogBinding binding = getBinding();
        // Index 0 routes to continue and index 1 to close, following DialogClickListener's switch.
        binding.buttonContinue.setOnClickListener(new DialogClickListener(this, 0));
        binding.closeBtn.setOnClickListener(new DialogClickListener(this, 1));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getTAG() {
            return TAG;
        }
    }
}
