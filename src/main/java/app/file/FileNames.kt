package app.file

import android.os.Environment
import android.webkit.MimeTypeMap
import java.io.File
import java.util.Locale

object FileNames {
    
    /**
     * Builds a path with optional subdirectory
     */
    fun buildPath(directoryType: String, subDirectory: String?): String {
        return if (!subDirectory.isNullOrEmpty()) {
            // A subdirectory that is directoryType itself or lies under it is returned as is, with no
            // separator added.
            if (subDirectory == directoryType || subDirectory.startsWith("$directoryType${File.separator}")) {
                // Subdirectory already starts with the directory type
                subDirectory
            } else {
                // Relative subdirectory path
                "$directoryType${File.separator}$subDirectory"
            }
        } else {
            directoryType
        }
    }
    
    /**
     * Appends extension to filename if it doesn't already end with it
     */
    fun appendExtension(fileName: String, extension: String): String {
        // Extension string must start with a dot
        val extensionString = if (extension.startsWith(".")) {
            extension
        } else {
            ".$extension"
        }

        // Check if the file name already ends with the extension
        return if (!fileName.lowercase().endsWith(extensionString.lowercase())) {
            "$fileName$extensionString"
        } else {
            fileName
        }
    }
    
    /**
     * Determines the appropriate directory
     * based on MIME type
     */
    fun directoryForMimeType(mimeType: String?): String {
        // Null or unmatched MIME types fall through to Downloads.
        return when {
            mimeType.matchesMediaType("video/") ->
                Environment.DIRECTORY_MOVIES
            mimeType.matchesMediaType("audio/") ->
                Environment.DIRECTORY_MUSIC
            mimeType.matchesMediaType("image/") ->
                Environment.DIRECTORY_PICTURES
            else ->
                Environment.DIRECTORY_DOWNLOADS
        }
    }
    
    /**
     * Detects MIME type from file extension
     */
    fun mimeTypeForExtension(extension: String): String? {
        // An empty extension returns null without querying MimeTypeMap.
        if (extension.isEmpty()) return null

        val mimeTypeMap = MimeTypeMap.getSingleton()
        // Locale.ROOT keeps lowercasing independent of the device language; unknown extensions
        // give null.
        return mimeTypeMap.getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))
    }
    
    /**
     * Checks if MIME type starts with the given media type prefix
     */
    fun String?.matchesMediaType(mediaType: String): Boolean {
        return this != null && this.startsWith(mediaType)
    }
}
