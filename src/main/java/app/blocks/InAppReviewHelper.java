package app.blocks;

import android.app.Activity;

import com.jalnetor.game.AndroidLauncher;

import engine.Log2;
import review.ReviewClient;
import review.ReviewClientFactory;
import review.ReviewData;
import tasks.TaskResult;

/**
 * Runs the review in two steps: request review data, then launch the flow with that data. Failure
 * at either step is only logged or dropped.
 */
public class InAppReviewHelper {
    ReviewClient reviewManager;

    private final AndroidLauncher launcher;
    private final Activity activity;

    public InAppReviewHelper(Activity activity, AndroidLauncher launcher) {
        this.activity = activity;
        this.launcher = launcher;
    }

    private static void logReviewFlowDone(TaskResult<Void> task) {
        Log2.app.log("OBGReviewManager", "launchReviewFlow addOnCompleteListener");
    }

    private void onRequestComplete(TaskResult<ReviewData> task) {
        // On failure nothing is shown and nothing is retried.
        if (task.isSuccessful()) {
            Log2.app.log("OBGReviewManager", "isSuccessful true");
            // We can get the review data object
            ReviewData reviewInfo = task.getResult();
            if (reviewInfo != null) {
                launchReviewFlow(reviewInfo);
            }
        }
    }

    private void launchReviewFlow(ReviewData reviewInfo) {
        if (reviewManager != null) {
            TaskResult<Void> flow = reviewManager.launchFlow(activity, reviewInfo);
            // Completion is only logged; nothing else waits on the flow.
            flow.addListener(task -> logReviewFlowDone(task));
        }
    }

    public void requestReview() {
        Log2.app.log("OBGReviewManager", "requestIAPPReview init");

        // A new client is created on every request and replaces the field that launchReviewFlow
        // uses.
        reviewManager = ReviewClientFactory.create(launcher);
        if (reviewManager != null) {
            TaskResult<ReviewData> request = reviewManager.requestFlow();
            request.addListener(task -> onRequestComplete(task));
        }
    }
}
