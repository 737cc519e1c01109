/*
 * Wraps a Java class as a Kotlin declaration container for builds without the full Kotlin
 * reflection runtime. It answers getJClass, and equality and hashing depend on that class alone.
 */
package o9;

import java.util.Collection;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KCallable;

public final class PackageReference implements ClassBasedDeclarationContainer {

    public final Class<?> jClass;

    @Override
    public boolean equals(Object other) {
        return (other instanceof PackageReference) && Intrinsics.areEqual(this.jClass, ((PackageReference) other).jClass);
    }

    @Override
    public int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }

    /**
     * moduleName is checked but not stored, so equals and hashCode depend only on the wrapped
     * class.
     */
    public PackageReference(Class<?> jClass, String moduleName) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        this.jClass = jClass;
    }

    @Override
    public Collection<KCallable<?>> getMembers() {
        // Members can't be listed without the reflection runtime, so every call throws instead of
        // returning an empty collection.
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public Class<?> getJClass() {
        return this.jClass;
    }
}
