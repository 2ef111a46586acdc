// Stand-in for the Facebook share dialog: showing it logs the link and reports success to the
// registered callback. show is an instance method here, so it reaches this dialog's callback.
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog {
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(Activity activity, ShareContent content) {
        Log.i("ShareDialog", "share " + content.getContentUrl());
        if (callback != null) {
            callback.onSuccess(new Sharer.Result());
        }
    }
}
