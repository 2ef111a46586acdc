/*
 * Runs the Google Play in-app review flow in two steps: requestReview creates a ReviewManager from
 * the launcher and asks for a ReviewInfo, and its completion listener hands a successful result to
 * launchReviewFlow, which shows the flow on the stored activity. The manager is kept in a field so
 * the second step reuses the instance that made the request.
 */
package app.blocks;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.jalnetor.game.AndroidLauncher;

import com.badlogic.gdx.Gdx;

public class InAppReviewHelper {
    /**
     * Set on each requestReview call; launchReviewFlow does nothing while it is null.
     */
    ReviewManager reviewManager;

    private final AndroidLauncher launcher;
    private final Activity activity;

    public InAppReviewHelper(Activity activity, AndroidLauncher launcher) {
        this.activity = activity;
        this.launcher = launcher;
    }

    private static void logReviewFlowDone(Task<Void> task) {
        Gdx.app.log("OBGReviewManager", "launchReviewFlow addOnCompleteListener");
    }

    private void onRequestComplete(Task<ReviewInfo> task) {
        // An unsuccessful request ends here with no log and no retry.
        if (task.isSuccessful()) {
            Gdx.app.log("OBGReviewManager", "isSuccessful true");
            // We can get the review data object
            ReviewInfo reviewInfo = task.getResult();
            if (reviewInfo != null) {
                launchReviewFlow(reviewInfo);
            }
        }
    }

    private void launchReviewFlow(ReviewInfo reviewInfo) {
        if (reviewManager != null) {
            Task<Void> flow = reviewManager.launchReviewFlow(activity, reviewInfo);
            // Completion is only logged; the Play API does not report whether a review was left.
            flow.addOnCompleteListener(task -> logReviewFlowDone(task));
        }
    }

    public void requestReview() {
        Gdx.app.log("OBGReviewManager", "requestIAPPReview init");

        reviewManager = ReviewManagerFactory.create(launcher);
        if (reviewManager != null) {
            Task<ReviewInfo> request = reviewManager.requestReviewFlow();
            request.addOnCompleteListener(task -> onRequestComplete(task));
        }
    }
}
