// Stand-in for agraham's Reflection library: plain Java reflection on Target.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	/**
	 * Each name goes to Class.forName, which rejects primitive names; agraham's Reflection also
	 * accepts names such as java.lang.int for primitive parameters.
	 */
	private static Class<?>[] types(String[] names) throws ClassNotFoundException {
		Class<?>[] c = new Class<?>[names == null ? 0 : names.length];
		for (int i = 0; i < c.length; i++)
			c[i] = Class.forName(names[i]);
		return c;
	}

	private static Object invoke(Class<?> cls, Object target, String method, Object[] args, String[] types) throws Exception {
		Method m = cls.getMethod(method, types(types));
		m.setAccessible(true);
		return m.invoke(target, args == null ? new Object[0] : args);
	}

	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		return invoke(Class.forName(className), null, method, args, types);
	}

	public Object RunMethod(String method) throws Exception {
		return invoke(Target.getClass(), Target, method, null, null);
	}

	public Object RunMethod2(String method, String arg, String type) throws Exception {
		// Arg is passed on as a String whatever the type; agraham's Reflection first converts it
		// to Type.
		return invoke(Target.getClass(), Target, method, new Object[] {arg}, new String[] {type});
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		return invoke(Target.getClass(), Target, method, args, types);
	}

	/** The value of the named field of Target, declared on its class or a superclass. */
	public Object GetField(String name) throws Exception {
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(Target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	public BA GetActivityBA(BA ba) {
		return ba.sharedProcessBA.activityBA.get();
	}

	public android.content.Context GetContext(BA ba) {
		return ba.context;
	}
}
