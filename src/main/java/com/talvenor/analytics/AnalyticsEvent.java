/*
 * Lists the four event kinds these apps report.
 */
package com.talvenor.analytics;

/**
 * Analytics events of the quest apps; the constant name is the tracked event name.
 */
public enum AnalyticsEvent {
    INSTALL_METRICS,
    QUESTION_SEEN,
    APP_STORE_RATING,
    CROSS_PROMO_CLICKED_MORE_GAMES
}
