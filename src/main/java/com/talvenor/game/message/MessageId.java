/*
 * Gives each message a distinct integer key for the maps that MessageCatalog fills. Keys come from
 * MessageCatalog's shared counter during class initialization, so they follow declaration order.
 */
package com.talvenor.game.message;

/**
 * Message identifier constants.
 */
public final class MessageId {
	/**
	 * With a fresh counter this is 1 and foundOpponent is 17; inserting or moving a line renumbers
	 * every constant after it.
	 */
	public static final int facebookError = MessageCatalog.nextId();
	public static final int facebookAuthorize = MessageCatalog.nextId();
	public static final int usernameAgeLimit = MessageCatalog.nextId();
	public static final int unexpectedError = MessageCatalog.nextId();
	public static final int accountUpdated = MessageCatalog.nextId();
	public static final int gameStartError = MessageCatalog.nextId();
	public static final int startingGameWith = MessageCatalog.nextId();
	public static final int networkError = MessageCatalog.nextId();
	public static final int invalidUsername = MessageCatalog.nextId();
	public static final int letsPlay = MessageCatalog.nextId();
	public static final int hints = MessageCatalog.nextId();
	public static final int hint = MessageCatalog.nextId();
	public static final int example = MessageCatalog.nextId();
	public static final int foundMatchWith = MessageCatalog.nextId();
	public static final int startingYourTurnFirst = MessageCatalog.nextId();
	public static final int turnToPlayFirst = MessageCatalog.nextId();
	public static final int foundOpponent = MessageCatalog.nextId();
}
