package app.sequences;

import app.collections.ViewBindings;

/**
 * Declares no members of its own and simply places SequencesKt under ViewBindings.
 */
public class SequenceBase extends ViewBindings {
}
