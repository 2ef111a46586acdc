// Stand-in for Unity SCAR's IAdsErrorHandler: receives the errors an ad adapter reports.
package com.unity3d.scar.adapter.common;

public interface IAdsErrorHandler<T> {
    void handleError(T error);
}
