// Small working replacement of the Reflection add-on, written from main.java's calls; no registry serves it.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
    public Object Target;

    /** Calls Target's public method with the given parameter types; java.lang.int and java.lang.boolean name the primitives. */
    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) {
            // Only int and boolean become primitives here; the library also takes java.lang.float,
            // which throws here.
            switch (types[i]) {
                case "java.lang.int":
                    classes[i] = int.class;
                    break;
                case "java.lang.boolean":
                    classes[i] = boolean.class;
                    break;
                default:
                    classes[i] = Class.forName(types[i]);
            }
        }
        return Target.getClass().getMethod(method, classes).invoke(Target, args);
    }
}
