package app.collect;

/**
 * Declares nothing of its own; all behaviour comes from AbstractSetBase.
 */
public class SimpleSet extends AbstractSetBase {
}
