package app.sequences;

/**
 * A sequence that can fold a further drop into itself instead of stacking wrappers.
 */
public interface DroppableSequence<T> extends IterableSource<T> {

    IterableSource<T> drop(int count);
}
