package app.error

/** Why a file could not be fetched or written. */
class FileError(val message: String, val cause: Throwable? = null)
