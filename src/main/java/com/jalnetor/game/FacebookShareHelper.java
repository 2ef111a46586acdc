/*
 * Shares the game's store link through the Facebook SDK share dialog and records the outcome in
 * the save data of the event that triggered the share. The dialog and its CallbackManager are
 * created on the first share. AndroidLauncher.onActivityResult has to route results to
 * handleActivityResult for the registered callback to fire. Each callback updates and saves the
 * event of the most recent share.
 */
package com.jalnetor.game;

import android.content.Intent;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import app.blocks.GameBase;

import game.save.GameEvent;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public class FacebookShareHelper {
    AndroidLauncher launcher;
    /**
     * Set on the first share and never reset, so the dialog and the callback manager are built
     * only once.
     */
    boolean initialized=false;
    /**
     * Assigned just before the dialog is shown, so the callbacks act on whichever event was shared
     * last.
     */
    GameEvent pendingListener;
    CallbackManager callbackManager;
    ShareDialog shareDialog;
    public FacebookShareHelper( AndroidLauncher launcher) {
        this.launcher = launcher;

    }
    protected void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Null until the first share, so results that arrive earlier are dropped.
        if(callbackManager!=null){
            callbackManager.onActivityResult(requestCode,resultCode,data);
        }
    }




    public void share(final GameEvent event) {
        if(initialized==false){
            initialized=true;
            callbackManager = CallbackManager.Factory.create();
            shareDialog=new ShareDialog(launcher);
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    // On success, marks the event shared and saves it, then asks the game screen
                    // for a pending effect and an ad listener refresh; a null result changes
                    // nothing.
                    if (result != null) {
                        pendingListener.getSaveData().setShared(true);
                        pendingListener.save();
                        launcher.getGameFragment().setPendingEffect(true);
                        launcher.getGameFragment().getAdListener().requestRefresh();

                    }
                }
                @Override
                public void onCancel() {
                    // Cancel and error both save shared as false.
                    pendingListener.getSaveData().setShared(false);
                    pendingListener.save();
                }
                @Override
                public void onError(FacebookException error) {
                    pendingListener.getSaveData().setShared(false);
                    pendingListener.save();
                }
            });
        }
        // Always true after the block above; the null checks skip the dialog for a null event and
        // leave pendingListener unchanged.
        if(initialized==true){
            if(shareDialog!=null && callbackManager!=null && event!=null){
                pendingListener = event;
                // iOS platform type shares GameBase.linkToShareIos; every other type shares
                // linkToShareAndroid.
                ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(Gdx.app.getType()== Application.ApplicationType.iOS? GameBase.linkToShareIos:GameBase.linkToShareAndroid))
                        .build();
                // Shows the dialog from the launcher activity, and its result returns through
                // onActivityResult.
                shareDialog.show(launcher, shareLinkContent);

            }
        }
    }
}
