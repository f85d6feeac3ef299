/*
 * Registers the Android platform and sets up the notifier with the given context, then builds the
 * single channel factory that callers reach through getFactory.
 */
package com.sdk.channel;

import android.content.Context;
import com.auth.Storage;
import com.app.android.AndroidPlatform;
import com.app.android.AndroidNotifier;

public class ChannelManager {
	
	private final ChannelFactory factory;
	
	public ChannelManager(Context context, String appId, Storage storage) {
		AndroidPlatform.register(context);
		AndroidNotifier.init(context);
		this.factory = new ChannelFactory(appId, storage);
	}

	public ChannelFactory getFactory() {
		return factory;
	}

}
