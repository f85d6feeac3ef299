package com.talvenor.quest.trymph;

/**
 * Message type enum for online challenge messages
 */
public enum MsgType {
    /**
     * Kind of online challenge message; only these two exist.
     */
    ROUND,
    RESIGN,
}
