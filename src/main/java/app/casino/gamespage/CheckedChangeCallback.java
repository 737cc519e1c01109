package app.casino.gamespage;

import android.widget.CompoundButton;

import app.casino.search.SearchResultViewHolder;

import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.widgets.SwitchWithText;

/**
 * Routes checked changes to one of three owner types, chosen by kind.
 */
public final class CheckedChangeCallback implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;
    public final Object subject;

    /**
     * kind 0 needs a CasinoMelnevelViewHolder owner, kind 1 a SearchResultViewHolder owner, both
     * with a GameDictionary subject. Any other kind needs a listener owner and a SwitchWithText
     * subject. A mismatch throws ClassCastException on the first toggle.
     */
    public CheckedChangeCallback(Object owner, Object subject, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.subject = subject;
    }

    // kind selects which owner type receives the checked change
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0:
                CasinoMelnevelViewHolder.onMelneVelInfoCheckedChanged((CasinoMelnevelViewHolder) this.owner, (GameDictionary) this.subject, compoundButton, isChecked);
                return;
            case 1:
                SearchResultViewHolder.onInfoButtonCheckedChanged((SearchResultViewHolder) this.owner, (GameDictionary) this.subject, compoundButton, isChecked);
                return;
            default:
                SwitchWithText.onSwitchCheckedChanged((CompoundButton.OnCheckedChangeListener) this.owner, (SwitchWithText) this.subject, compoundButton, isChecked);
                return;
        }
    }
}
