// Stand-in for the phone's EGL driver, for tests only: Robolectric has none. Its EGL10 reports one config to
// eglChooseConfig and answers every other call with plain success or an empty value; it draws nothing.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[]{EGL10.class}, (proxy, method, args) -> {
		// args[4] is num_config; reporting one config lets setup go on.
		if (method.getName().equals("eglChooseConfig") && args[4] != null)
			((int[]) args[4])[0] = 1;
		Class<?> type = method.getReturnType();
		if (type == boolean.class) return true;
		if (type == int.class) return method.getName().equals("eglGetError") ? EGL10.EGL_SUCCESS : 0;
		if (type == String.class) return "";
		return null;
	});

	public static EGL getEGL () {return EGL_INSTANCE;}

	public abstract GL getGL ();
}
