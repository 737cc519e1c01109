package o9;

import java.util.Objects;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public class g_2 {

    public static final ReflectionFactory a;

    public static final KClass[] b;

    static {
        ReflectionFactory factory = null;
        try {
            // Loaded by name only when present; any load or cast failure leaves factory null and
            // h_2 is used.
            factory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // Full reflection is optional; the default factory is used instead.
        }
        a = factory == null ? new ReflectionFactory() : factory;
        b = new KClass[0];
    }

    public static KClass a(Class jClass) {
        Objects.requireNonNull(a);
        return new ClassReference(jClass);
    }
}
