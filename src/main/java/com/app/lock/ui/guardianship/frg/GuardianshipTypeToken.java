package com.app.lock.ui.guardianship.frg;

import com.google.gson.reflect.TypeToken;

/**
 * Empty subclass with no type argument; it adds nothing to TypeToken.
 */
public final class GuardianshipTypeToken extends TypeToken {
}
