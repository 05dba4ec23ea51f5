package app.formats

/** The registry's name for a format handler. */
typealias ImageFormat = formats.FormatHandler
