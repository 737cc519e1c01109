package o9;

public interface b_2 extends u9.d_2 {

    /**
     * Implementations return the Java class they wrap, as f_2 does.
     */
    Class<?> a();
}
