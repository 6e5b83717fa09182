/*
 * Shows the Google Play in-app review prompt at most once per interval, and only when the
 * IN_APP_REVIEW toggle is on. showInAppReview checks the toggle and a timestamp stored in the
 * "GLOBAL" shared preferences. If a review is due, it requests review info; a successful request
 * launches the review flow, and when that flow completes the current time is stored as the new
 * timestamp. Each step runs from the previous Task's completion listener, so the order is fixed. A
 * failed request is only logged and leaves the timestamp unchanged, so the next call tries again.
 */
package com.priverix.sportlinked.util

import android.app.Activity
import android.content.Context

import com.priverix.sportlinked.constants.Config
import com.priverix.sportlinked.featuretoggle.FeatureToggle
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import java.util.logging.Level
import java.util.logging.Logger

object InAppReviewManagerHelper {
    private val logger = Logger.getLogger(InAppReviewManagerHelper::class.java.name)

    private fun onReviewFlowComplete(activity: Activity, task: Task<Void>) {
        //save the date to prevent that an inapp review is launched to often
        val prefs = activity.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE)
        prefs.edit().putLong("inAppReviewTimestamp", System.currentTimeMillis()).apply()

        logger.log(Level.INFO, "In-app review launch flow completed", task.result)
    }

    private fun onReviewRequestComplete(activity: Activity, manager: ReviewManager, task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            logger.log(Level.INFO, "In-app review request flow success", task.result)

            // result is read only on the success branch, where the Task holds a ReviewInfo.
            val reviewInfo = task.result
            launchReview(activity, manager, reviewInfo)
        } else {
            // There was some problem, log the error.
            logger.log(Level.SEVERE, "In-app review request flow error", task.exception)
        }
    }

    /**
     * Debug builds use a one-month interval and all other builds use six months. The value is
     * passed to DateUtil.hasMonthsPassed.
     */
    private fun getReviewIntervalMonths(): Int {
        return if (Config.isDebug()) {
            1
        } else {
            6
        }
    }

    private fun launchReview(activity: Activity, manager: ReviewManager, reviewInfo: ReviewInfo) {
        val flow = manager.launchReviewFlow(activity, reviewInfo)
        flow.addOnCompleteListener { onReviewFlowComplete(activity, it) }
    }

    fun showInAppReview(activity: Activity) {
        if (!FeatureToggle.IN_APP_REVIEW.isEnabled()) {
            return
        }

        logger.log(Level.INFO, "In-app review flow started")

        val prefs = activity.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE)
        // A key that was never written reads as 0, so the very first call goes straight to the
        // review request.
        val lastTimestamp = prefs.getLong("inAppReviewTimestamp", 0)
        //check if the last inapp review timestamp is 0, or more than the review interval in months ago
        if (lastTimestamp == 0L || DateUtil.hasMonthsPassed(lastTimestamp, getReviewIntervalMonths())) {
            // The same manager is passed through onReviewRequestComplete to launchReview, which
            // calls launchReviewFlow on it.
            val manager = ReviewManagerFactory.create(activity)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { onReviewRequestComplete(activity, manager, it) }
        }
    }
}
