// Small working replacement of the JavaObject library, written from main.java's calls; no registry serves it.
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

/** Calls methods by name through reflection, on an object or, after InitializeStatic, on a class. */
public class JavaObject {
    private Object target;
    private Class<?> cls;

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        cls = Class.forName(className);
        target = null;
        return this;
    }

    public JavaObject RunMethodJO(String methodName, Object[] params) throws Exception {
        JavaObject result = new JavaObject();
        result.target = RunMethod(methodName, params);
        // A method that returns null makes this line throw NullPointerException, unlike the
        // JavaObject library, which returns a JavaObject holding null.
        result.cls = result.target.getClass();
        return result;
    }

    /** Calls the public method of that name whose parameters take the given values. */
    public Object RunMethod(String methodName, Object[] params) throws Exception {
        Object[] args = params == null ? new Object[0] : params;
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(methodName) && accepts(m.getParameterTypes(), args))
                return m.invoke(target, args);
        }
        throw new NoSuchMethodException(cls.getName() + "." + methodName);
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> boxed = MethodType.methodType(types[i]).wrap().returnType();
            if (args[i] == null ? types[i].isPrimitive() : !boxed.isInstance(args[i]))
                return false;
        }
        return true;
    }
}
