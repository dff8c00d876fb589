package com.app.lock.ui.activities.fragments;

/**
 * Companion object
 */
public final class ActivitiesCompanion {
}
