/*
 * Holds a local and remote path pair, compared and hashed by both strings.
 */
package io.gallero.sdk.entity

class Blob(
    var localPath:String,
    var remotePath:String)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Blob) return false

        return localPath == other.localPath && remotePath == other.remotePath
    }

    override fun hashCode(): Int {
        var result = localPath.hashCode()
        // Mixes both field hashes as 31 times localPath's plus remotePath's, consistent with
        // equals comparing the same two fields.
        result = 31 * result + remotePath.hashCode()
        return result
    }

    override fun toString(): String{
        return "Blob{localPath='$localPath', remotePath='$remotePath'}"
    }
}
