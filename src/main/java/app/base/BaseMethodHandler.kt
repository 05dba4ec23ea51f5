package app.base

/** Base of the contacts plugin's method handlers: the error code a missing permission answers with. */
abstract class BaseMethodHandler {
  abstract fun permissionErrorCode(): String
}
