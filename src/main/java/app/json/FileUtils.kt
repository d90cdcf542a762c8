package app.json

import java.io.File

/** A cache directory that can't be used: it doesn't exist or isn't a directory. */
val File.isDirectoryInvalid: Boolean
    get() = !exists() || !isDirectory
