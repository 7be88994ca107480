// Stand-in for Icepick's entry point, written for this project: finds the generated
// NAME$$Icepick injector of the target's class (or of its nearest superclass that has one) and
// lets it save or restore the target's @State fields.
package icepick;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class Icepick {
    private static final Injector.Object<java.lang.Object> NONE = new Injector.Object<>();
    private static final Map<Class<?>, Injector.Object<java.lang.Object>> INJECTORS = new HashMap<>();

    public static <T> void saveInstanceState(T target, Bundle state) {
        injectorFor(target.getClass()).save(target, state);
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
        injectorFor(target.getClass()).restore(target, state);
    }

    @SuppressWarnings("unchecked")
    private static synchronized Injector.Object<java.lang.Object> injectorFor(Class<?> cls) {
        Injector.Object<java.lang.Object> injector = INJECTORS.get(cls);
        if (injector == null) {
            try {
                injector = (Injector.Object<java.lang.Object>)
                        Class.forName(cls.getName() + "$$Icepick").getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                Class<?> parent = cls.getSuperclass();
                injector = parent == null ? NONE : injectorFor(parent);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create the state injector of " + cls.getName(), e);
            }
            INJECTORS.put(cls, injector);
        }
        return injector;
    }
}
