/*
 * Abstract base class with no members.
 */
package com.app.lock.utils;

public abstract class LockUtilsBase {
}
