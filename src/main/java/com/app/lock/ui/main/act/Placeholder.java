/*
 * An empty final class with no fields and no methods.
 */
package com.app.lock.ui.main.act;

public final class Placeholder {}
