// Stand-in for the EGL context that EGL10.EGL_NO_CONTEXT builds, for tests only: the real one loads native GL.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	public EGLContextImpl (long handle) {}

	@Override
	public GL getGL () {return null;}
}
