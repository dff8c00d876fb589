/*
 * Serializable holder for a version string, empty by default.
 */
package com.app.lib_base.model

import java.io.Serializable

data class VersionBean(var and_version: String = "") : Serializable
