package app.sequences;

/**
 * Declares no members of its own; SequencesKt extends it.
 */
public class SequenceBase {
}
