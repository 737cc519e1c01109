package o9;

import java.util.Objects;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public class Reflection {

    public static final ReflectionFactory factory;

    public static final KClass[] EMPTY_K_CLASS_ARRAY;

    static {
        ReflectionFactory impl = null;
        try {
            // Loaded by name only when present; any load or cast failure leaves impl null and
            // the default ReflectionFactory is used.
            impl = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // Full reflection is optional; the default factory is used instead.
        }
        factory = impl == null ? new ReflectionFactory() : impl;
        EMPTY_K_CLASS_ARRAY = new KClass[0];
    }

    public static KClass getOrCreateKotlinClass(Class jClass) {
        Objects.requireNonNull(factory);
        return new ClassReference(jClass);
    }
}
