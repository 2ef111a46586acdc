// Stand-in for Google UMP's FormError: only the type is named.
package com.google.android.ump;

public class FormError {
}
