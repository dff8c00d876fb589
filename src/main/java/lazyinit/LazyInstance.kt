package lazyinit

/**
 * The object ToastAction's factory kind hands out: a new one on each call.
 */
class LazyInstance
