package o9;

public interface e_2<R> extends e9.a_2<R> {

    /**
     * Arity: the count of arguments an implementation takes.
     */
    int getArity();
}
