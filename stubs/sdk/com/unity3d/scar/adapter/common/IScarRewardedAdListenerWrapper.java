// Stand-in for Unity SCAR's IScarRewardedAdListenerWrapper: rewarded ad events, with the earned reward, forwarded to Unity.
package com.unity3d.scar.adapter.common;

public interface IScarRewardedAdListenerWrapper extends IScarAdListenerWrapper {
    void onUserEarnedReward();
}
