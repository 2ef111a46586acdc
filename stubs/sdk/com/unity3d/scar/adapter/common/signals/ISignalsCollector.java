// Stand-in for Unity SCAR's ISignalsCollector: the adapter's signals collector type.
package com.unity3d.scar.adapter.common.signals;

public interface ISignalsCollector {
}
