// Stand-in for Play in-app review's ReviewInfo: an opaque handle for one review flow.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
