package app.casino2;

import android.widget.CompoundButton;

import app.gameinfo.GameInfoFragment;
import app.membersmenu.ShowBalanceMenuDelegate;

// Shared checked-change listener; kind selects which target handles the change
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * kind 0 expects a CasinoSortFragment target and kind 1 a GameInfoFragment. Any other
         * value expects a ShowBalanceMenuDelegate.ShowBalanceViewHolder. A mismatched target throws
         * ClassCastException on the first change.
         */
        public final int kind;
        public final Object target;

        public SwitchCheckedListener(Object target, int kind) {
            this.kind = kind;
            this.target = target;
        }

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Unknown kinds fall through to the default branch rather than being rejected.
            switch (kind) {
                case 0:
                    CasinoSortFragment.onSizeSwitchChanged((CasinoSortFragment) target, compoundButton, isChecked);
                    return;
                case 1:
                    GameInfoFragment.onSwitchChanged((GameInfoFragment) target, compoundButton, isChecked);
                    return;
                default:
                    ShowBalanceMenuDelegate.ShowBalanceViewHolder.onBalanceToggled((ShowBalanceMenuDelegate.ShowBalanceViewHolder) target, compoundButton, isChecked);
                    return;
            }
        }
    }
