/*
 * Each constant stores a text equal to its own name. toString returns that text and getByName
 * matches against it, so getByName(x.toString()) gives back x for every constant.
 */
package com.calbeza.orchestrator.enums;

public enum OptInStatus {
    None("None"),
    UserIsNotCurrentlyLoggedIn("UserIsNotCurrentlyLoggedIn"),
    UserIsLoggedInAndCanAttemptToOptInNow("UserIsLoggedInAndCanAttemptToOptInNow"),
    UserHasJustSuccessfullyOptedIn("UserHasJustSuccessfullyOptedIn"),
    UserHasTriedToOptInButWasAlreadyOptedInToThisOffer("UserHasTriedToOptInButWasAlreadyOptedInToThisOffer"),
    UserHasTriedToLogInToOptInButAuthenticationFailed("UserHasTriedToLogInToOptInButAuthenticationFailed"),
    UserHasTriedToOptInButSomethingUnexpectedWentWrong("UserHasTriedToOptInButSomethingUnexpectedWentWrong"),
    OfferIsNotAvailable("OfferIsNotAvailable");

    private final String text;

    OptInStatus(String text) {
        this.text = text;
    }

    /**
     * Matching is exact and case-sensitive on the stored text. A null, empty or unknown name falls
     * through to None; for example "none" matches nothing and returns None only through the
     * fallback.
     */
    public static OptInStatus getByName(String name) {
        if (name != null && !name.isEmpty()) {
            for (OptInStatus fb : values()) {
                if (fb.text.equals(name)) {
                    return fb;
                }
            }
        }
        return None;
    }

    @Override
    public String toString() {
        return text;
    }
}
