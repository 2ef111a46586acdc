// Stand-in for a Google Mobile Ads internal (R8 name kept): one of the client's flag stores; none of its flags is read.
package com.google.android.gms.internal.ads;

public final class ts {
}
