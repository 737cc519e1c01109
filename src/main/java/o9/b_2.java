package o9;

import kotlin.reflect.KDeclarationContainer;

public interface b_2 extends KDeclarationContainer {

    /**
     * Implementations return the Java class they wrap, as f_2 does.
     */
    Class<?> a();
}
