/*
 * Declares a final class with no fields, methods or explicit constructors.
 */
package com.app.lock.service;

public final class EmptyMarker {
}
