/*
 * Holds two values, either of which may be null; equality and hashing use both.
 */
package app.util;

import java.util.Objects;

/*
 * Immutable pair of two values.
 *
 * @param <F> type of the first value
 * @param <S> type of the second value
 */
public class Pair2<F, S> {

    public final F first;
    public final S second;

    public Pair2(F f, S s) {
        this.first = f;
        this.second = s;
    }

    @Override
    public boolean equals(Object obj) {
        // Any Pair2 can match whatever its type arguments, and a null value equals only null
        // through Objects.equals.
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 pair2 = (Pair2) obj;
        return Objects.equals(pair2.first, this.first) && Objects.equals(pair2.second, this.second);
    }

    @Override
    public int hashCode() {
        F f = this.first;
        int i = 0;
        int hashCode = f == null ? 0 : f.hashCode();
        S s = this.second;
        if (s != null) {
            i = s.hashCode();
        }
        // XOR of both hashes, with null counted as 0, so (a, b) and (b, a) hash alike and a pair
        // of two equal values hashes to 0.
        return hashCode ^ i;
    }

    @Override
    public String toString() {
        StringBuilder r = new StringBuilder("Pair{");
        r.append(this.first);
        r.append(" ");
        r.append(this.second);
        r.append("}");
        return r.toString();
    }
}
