// Device stand-in (tests only): replaces the framework's native GL binding, which Robolectric cannot load.
package com.google.android.gles_jni;

public class GLImpl {
}
