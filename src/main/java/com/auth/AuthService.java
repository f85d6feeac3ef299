package com.auth;

import com.d.f.model.convert.Config;
import com.d.f.model.convert.RegistrationRequestTag;
import com.d.f.model.convert.ProfileRequest;
import com.d.f.model.convert.ProfileRequestType;
import com.d.f.model.convert.RegistrationRequest;
import com.client.auth.AuthProvider;
import com.client.auth.AuthToken;

/**
 * Client for the authentication services.
 */
public class AuthService {
    private final String appId;
    private final Storage storage;

    private final ProfileRequestType transport;
    private final AuthToken cache;
    private final RegistrationRequestTag sender;

    public AuthService(String appId, Storage storage) {
        // Builds the default collaborators from Config.environment.gamingUrl and the given storage.
        // The token cache comes from a new AuthProvider for this app id.
        this(appId,
                storage,
                new ProfileRequest(Config.environment.gamingUrl, storage),
                new AuthProvider(appId, storage).getAuthToken(),
                new RegistrationRequest(Config.environment.gamingUrl)
        );
    }

    /**
     * Package-private, so code in com.auth can supply its own transport, token cache and sender.
     */
    AuthService(String appId, Storage storage, ProfileRequestType transport, AuthToken cache, RegistrationRequestTag sender) {
        this.appId = appId;
        this.transport = transport;
        this.cache = cache;

        this.sender = sender;
        this.storage = storage;
    }
}
