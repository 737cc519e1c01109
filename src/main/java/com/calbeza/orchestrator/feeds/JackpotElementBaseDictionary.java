/*
 * Holds one jackpot's base values, which Gson maps from the IV, SV and JL keys: a starting amount,
 * a step amount and an integer level. The fields are private, so the parcel wrappers go through
 * the final getters and setters. Because those accessors are final, subclasses such as
 * JackpotElement cannot override how these values are read or set.
 */
package com.calbeza.orchestrator.feeds;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

@Parcel
public class JackpotElementBaseDictionary {

    @SerializedName("IV")
    private double initialJackpotValue;

    @SerializedName("SV")
    private double stepValue;

    @SerializedName("JL")
    private int jackpotLevel;

    public final double getInitialJackpotValue() {
        return this.initialJackpotValue;
    }

    public final void setInitialJackpotValue(final double initialJackpotValue) {
        this.initialJackpotValue = initialJackpotValue;
    }

    public final double getStepValue() {
        return this.stepValue;
    }

    public final void setStepValue(final double stepValue) {
        this.stepValue = stepValue;
    }

    public final int getJackpotLevel() {
        return this.jackpotLevel;
    }

    public final void setJackpotLevel(final int jackpotLevel) {
        this.jackpotLevel = jackpotLevel;
    }
}
