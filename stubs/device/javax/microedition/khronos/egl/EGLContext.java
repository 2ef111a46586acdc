// Device stand-in (tests only): the EGL entry point of the Android framework, which reaches native code
// outside Robolectric's sandbox. getEGL() answers every EGL10 call with success and no surface.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
                if (method.getName().equals("eglChooseConfig") && args != null && args[4] instanceof int[]
                        && ((int[]) args[4]).length > 0) {
                    ((int[]) args[4])[0] = 1;
                }
                Class<?> type = method.getReturnType();
                if (type == boolean.class) return true;
                if (type == int.class) return 0;
                return null;
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
