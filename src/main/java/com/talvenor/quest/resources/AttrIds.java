/*
 * Final class that declares no members.
 */
package com.talvenor.quest.resources;

public final class AttrIds {
}
