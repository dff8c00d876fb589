package app.asset

/** Told how a background load (such as the profile install) went. */
interface LoadListener {
    fun reset()
    fun onDiagnosticReceived(code: Int)
    fun onProfileCompressed()
    fun onResultReceived(code: Int, data: Any?)
}
