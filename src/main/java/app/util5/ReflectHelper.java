/*
 * Invokes methods by name and wraps each result, so calls can chain: new
 * ReflectHelper(obj).call("a").call("b"). For a Class target, the search runs through that class
 * and its superclasses, and invoke gets a null receiver, so only static methods work that way.
 * Failures come out as ReflectiveOperationException, including InvocationTargetException for an
 * exception inside the method.
 */
package app.util5;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

/**
 * Calls methods by name on an object, or static methods when the target is a Class.
 */
public final class ReflectHelper {
    public final Object target;

    public ReflectHelper(Object target) {
        this.target = target;
    }

    public static <T extends AccessibleObject> T makeAccessible(T member) {
        // Lets private and package methods be invoked.
        member.setAccessible(true);
        return member;
    }

    /**
     * Wraps the method's return value, null for a void method.
     */
    public ReflectHelper call(String name, Object... args) throws ReflectiveOperationException {
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        Method method = findMethod(type, name, args);
        return new ReflectHelper(method.invoke(isClass ? null : target, args));
    }

    private static Method findMethod(Class<?> type, String name, Object[] args) throws NoSuchMethodException {
        // Walks from the class up through its superclasses. Interfaces are not searched.
        for (Class<?> t = type; t != null; t = t.getSuperclass()) {
            for (Method method : t.getDeclaredMethods()) {
                // Among overloads that all match, the first one in getDeclaredMethods order wins,
                // and that order is not specified.
                if (method.getName().equals(name) && matches(method.getParameterTypes(), args)) {
                    return makeAccessible(method);
                }
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name);
    }

    private static boolean matches(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            // A null argument matches any parameter, including a primitive one. invoke then
            // rejects null for the primitive.
            if (args[i] != null && !box(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        // Boxing lets an Integer match an int parameter. There is no widening, so an Integer does
        // not match a long.
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == byte.class) {
            return Byte.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == char.class) {
            return Character.class;
        }
        // Only void.class reaches here among the primitives.
        return Void.class;
    }
}
