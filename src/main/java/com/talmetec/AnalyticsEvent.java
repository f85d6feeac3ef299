package com.talmetec;

/**
 * List of analytics events that get tracked for given app.
 */
public enum AnalyticsEvent {
    /**
     * Constants reach Analytics.trackEvent through toString, so renaming one changes the event
     * name that gets tracked.
     */
    AVATAR_PURCHASED,           // avatar picture item is purchased
    AVATAR_PURCHASE_FAILED_LOW_BALANCE,
    CREATE_GAME_FB,             // on create game via fb
    CREATE_GAME_RANDOM,         // random
    CREATE_GAME_LOCAL,          // start of a local single device game
    CREATE_GAME_USERNAME,       // create game via username search
    CREATE_GAME_PLAY_AGAIN,
    CREATE_GAME_RECENT_OPPONENTS,
    CHAT_SEND,                  // on game chat event

    GAME_MATURITY_LEVEL,

    LOGIN_LOCAL,
    LOGIN_ANON,
    LOGIN_BACK,
    LOGIN_FB,
    LOGIN_FB_SUCCESS,
    /**
     * Account upgrades have their own constants, separate from the login events above.
     */
    UPGRADE_ACCOUNT_ANON_TO_FB,
    UPGRADE_ACCOUNT_ANON_TO_USERNAME,
    LOGIN_SUCCESS,

    FACEBOOK_WALL_POST_SELECTED,
    FACEBOOK_WALL_POST_COMPLETED,
    FACEBOOK_WALL_POST_CANCELED,

    FACEBOOK_INVITE_SELECTED,
    FACEBOOK_INVITE_COMPLETED,
    FACEBOOK_INVITE_CANCELED,

    RECOVER_PASSWORD_BY_EMAIL,
    RECOVER_USERNAME_BY_EMAIL,

    USERNAME_REGISTRATION_SUCCESS,
    USERNAME_LOGIN_SUCCESS
}
