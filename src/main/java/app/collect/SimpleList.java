package app.collect;

/**
 * Declares nothing of its own; all behaviour comes from AbstractListBase.
 */
public class SimpleList extends AbstractListBase {
}
