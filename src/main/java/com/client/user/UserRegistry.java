package com.client.user;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserRegistry {

    /**
     * Placeholders use the text "null" as id and name, an empty avatar and age 0.
     */
    public static final UserInfo ANONYMOUS_MALE = new UserInfo("null",
            "null", Gender.MALE, "", 0);
    public static final UserInfo ANONYMOUS_FEMALE = new UserInfo("null",
            "null", Gender.FEMALE, "", 0);

    protected final List<UserInfo> users = new ArrayList<>();

    private final boolean persistent;

    /** Creates a user registry. */
    public UserRegistry(boolean persistent) {
        this.persistent = persistent;
    }

    /** Returns the descriptor of the user that's mapped to the userId parameter.
     * 
     * @param userId
     * @return UserInfo */
    public UserInfo selectUser(String userId) {
        UserInfo user;

        // A null id or an empty list gives null.
        if (userId == null || users.size() == 0) {
            user = null;
        } else {
            // The same id maps to the same slot while the list size is unchanged. E.g. hash 7 with
            // 3 users picks index 1.
            int n = Math.abs(userId.hashCode()) % users.size();
            // local_user_id is pinned to the first entry.
            if ("local_user_id".equals(userId)) {
                n = 0;
            }
            user = users.get(n);
        }
        return user;
    }

    /** Returns the descriptor of the user whose id equals the userId parameter.
     * 
     * @param userId
     * @return UserInfo */
    public UserInfo findUserById(String userId) {
        for (UserInfo u : users) {
            // Entries need non-null ids. A null userId never matches, since equals(null) is false.
            if (u.getId().equals(userId))
                return u;
        }
        return null;
    }
}
