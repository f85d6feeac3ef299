/*
 * Completes a login or sign-up attempt against the shared GameDatabase. A user with an id becomes
 * lobby.currentUser, is tracked, saved with the chosen maturity level and passed on, and then the
 * lobby's pending callback runs. Any other outcome resets currentUser to the default profile,
 * shows a message through the Notifier, and still forwards the result to the optional outer
 * callback.
 */
package com.d.game;

import com.talmetec.Analytics;
import com.talmetec.AnalyticsEvent;
import com.client.common.Callback;
import com.auth.AuthError;
import com.auth.User;
import com.app.core.platform.Notifier;

/**
 * Handles the result of a login or sign-up. On success it persists the session and maturity level;
 * otherwise it falls back to the default profile and shows a message.
 */
class LoginCallback extends Callback<User> {
	/**
	 * Package-visible and written directly: currentUser on every path, profile and saved state
	 * only after a good login.
	 */
	final GameDatabase lobby;
	private final User defaultProfile;
	private final String fallbackMessage;
	/**
	 * Raw Callback that may be null; every use checks it first.
	 */
	private final Callback callback;
	private final AnalyticsEvent loginEvent;
	private final MaturityLevel maturityLevel;

	LoginCallback(final GameDatabase lobby, final User defaultProfile, final String fallbackMessage, final Callback callback, final AnalyticsEvent loginEvent, final MaturityLevel maturityLevel) {
		this.lobby = lobby;
		this.defaultProfile = defaultProfile;
		this.fallbackMessage = fallbackMessage;
		this.callback = callback;
		this.loginEvent = loginEvent;
		this.maturityLevel = maturityLevel;
	}

	@Override
	public void onSuccess(final User user) {
		// A user without an id counts as a failed login, even though this is the success path.
		if ((user != null) && user.hasId()) {
			// Two events are tracked: the given login event, and a maturity event named by the
			// constant's text, then ": ", then the level's text.
			Analytics.getInstance().trackEvent(loginEvent);
			Analytics.getInstance().trackByName(AnalyticsEvent.GAME_MATURITY_LEVEL + ": " + maturityLevel);
			lobby.currentUser = user;
			// Sets the maturity level before saveState(), so the saved state includes it; the user
			// is saved with the lobby state.
			lobby.profile.setGameMaturityLevel(maturityLevel);
			lobby.saveState();
			// The outer callback runs before runPendingCallback(), so it sees the new user already
			// stored in the lobby.
			if (callback != null) {
				callback.onSuccess(user);
			}
			lobby.runPendingCallback();
		} else {
			// runPendingCallback is not called on this path.
			lobby.currentUser = defaultProfile;
			Notifier.getInstance().showShortToast(fallbackMessage);
			if (callback != null) {
				// The outer callback still gets onSuccess here, with the user as received, which
				// may be null.
				callback.onSuccess(user);
			}
		}
	}

	@Override
	public void onFailure(final String error, final Throwable t) {
		// The default profile is restored before any message is shown or the callback runs.
		lobby.currentUser = defaultProfile;
		// Four known AuthError values get their own message; every other result falls back to
		// fallbackMessage.
		final AuthError authError = AuthError.fromString(error);
		String message = null;
		if (authError == AuthError.NETWORK_FAILURE) {
			message = "Network connection failed. Try again after ensuring that the network is available.";
		} else if (authError == AuthError.USER_WITH_SAME_USERNAME_ALREADY_EXISTS) {
			message = "The username already exists. Try again with a different user name.";
		} else if (authError == AuthError.USER_WITH_SAME_EMAIL_ALREADY_EXISTS) {
			message = "The email address is already registered. Try again with a different email address or login with your existing account.";
		} else if (authError == AuthError.USER_WITH_SAME_FACEBOOK_ID_ALREADY_EXISTS) {
			message = "This Facebook account is already registered with another user account. Either use another Facebook account, or logout and login again to the app with Facebook.";
		} else {
			message = fallbackMessage;
		}
		// fallbackMessage may be null, in which case nothing is shown.
		if (message != null) {
			Notifier.getInstance().showShortToast(message);
		}
		if (callback != null) {
			// The original error text and throwable go to the outer callback unchanged.
			callback.onFailure(error, t);
		}
	}
}
