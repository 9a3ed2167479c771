/*
 * Mutable outcome of a save, recording success, the written path or error text, and any existing
 * file found instead.
 */
package app.file

data class SaveResult(
    var isSuccess: Boolean,
    var filePath: String? = null,
    var errorMessage: String? = null,
    var foundExistingFile: Boolean = false,
    var existingFilePath: String? = null
) {
    /**
     * Keys repeat the property names; a new HashMap is built on each call.
     */
    fun toMap(): HashMap<String, Any?> {
        return hashMapOf(
            "isSuccess" to isSuccess,
            "filePath" to filePath,
            "errorMessage" to errorMessage,
            "foundExistingFile" to foundExistingFile,
            "existingFilePath" to existingFilePath
        )
    }
    
    override fun toString(): String {
        return "SaveResultModel(isSuccess=$isSuccess, filePath=$filePath, errorMessage=$errorMessage, foundExistingFile=$foundExistingFile, existingFilePath=$existingFilePath)"
    }
}
