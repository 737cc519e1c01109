package app.navigation;

/**
 * A class that represents the case where no redirection is required.
 */
public final class NoRedirection implements RedirectionPolicy {
}
