/*
 * Sends item events to Firebase Analytics and turns collection on at construction; logItemEvent
 * puts the id, name and category into the standard item-id, item-name and content-type params and
 * logs them under the given event name.
 */
package app.blocks;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsLogger {
    private final FirebaseAnalytics analytics;

    public AnalyticsLogger(Context context) {
    	analytics = FirebaseAnalytics.getInstance(context);
    	analytics.setAnalyticsCollectionEnabled(true);
    }

    public void logItemEvent(String id, String name, String category, String event) {
    	Bundle params = new Bundle();
    	params.putString(FirebaseAnalytics.Param.ITEM_ID, id);
    	params.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
    	params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, category);
    	
    	analytics.logEvent(event, params);
    }
}
