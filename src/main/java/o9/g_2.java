package o9;

import java.util.Objects;

public class g_2 {

    public static final h_2 a;

    public static final u9.c[] b;

    static {
        h_2 factory = null;
        try {
            // Loaded by name only when present; any load or cast failure leaves factory null and
            // h_2 is used.
            factory = (h_2) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // Full reflection is optional; the default factory is used instead.
        }
        a = factory == null ? new h_2() : factory;
        b = new u9.c[0];
    }

    public static u9.c a(Class jClass) {
        Objects.requireNonNull(a);
        return new c(jClass);
    }
}
