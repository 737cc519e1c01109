/*
 * A sequence whose further drops can fold into its own count, as DropSequence does.
 */
package app.sequences;

import kotlin.sequences.Sequence;

public interface DroppableSequence<T> extends Sequence<T> {

    Sequence<T> drop(int count);
}
