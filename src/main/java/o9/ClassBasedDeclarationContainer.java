package o9;

import kotlin.reflect.KDeclarationContainer;

public interface ClassBasedDeclarationContainer extends KDeclarationContainer {

    /**
     * Implementations return the Java class they wrap, as PackageReference does.
     */
    Class<?> getJClass();
}
