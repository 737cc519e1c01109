package o9;

import java.util.Collection;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KCallable;

public final class f_2 implements b_2 {

    public final Class<?> a;

    @Override
    public boolean equals(Object other) {
        return (other instanceof f_2) && Intrinsics.areEqual(this.a, ((f_2) other).a);
    }

    @Override
    public int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public String toString() {
        return this.a.toString() + " (Kotlin reflection is not available)";
    }

    /**
     * moduleName is checked but not stored, so equals and hashCode depend only on the wrapped
     * class.
     */
    public f_2(Class<?> jClass, String moduleName) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        this.a = jClass;
    }

    @Override
    public Collection<KCallable<?>> getMembers() {
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public Class<?> a() {
        return this.a;
    }
}
