/*
 * Immutable user description holding id, name, gender, avatar URL and age, all set once in the
 * constructor; only the id has a getter.
 */
package com.client.user;

public final class UserInfo {
    private final String id;
    private final String name;
    private final Gender gender;
    private final String avatarUrl;
    private final int age;

    /**
     * The avatar argument is stored as avatarUrl.
     */
    public UserInfo(final String id, final String name, final Gender gender, final String avatar, final int age) {
        this.id = id;
        this.name = name;
        this.gender = gender;
        this.avatarUrl = avatar;
        this.age = age;
    }

    public String getId() {
        return id;
    }
}
