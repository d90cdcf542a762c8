/*
 * Writes each payload to its own file in the directory as a fixed run of binary fields, and reads
 * such files back into payloads. serialize and deserialize must keep the same field order: id,
 * attempt count, url, data, then creation time. The payload type is not stored in the file; on
 * reading, the classifier works it out from the file. I/O failures go to the optional logger
 * instead of being thrown.
 */
package app.cache.disk

import com.lorvofen.analytics.e_2
import com.lorvofen.analytics.g_2

import app.cache.classifier.CacheTypeClassifier
import app.json.isDirectoryInvalid

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class FilePayloadSerializer(
    private val logger: e_2?,
    private val directory: File,
    private val classifier: CacheTypeClassifier
) : PayloadSerializer {

    override fun serialize(payload: g_2) {
        if (directory.isDirectoryInvalid) return

        // The file name is the payload id plus its type's extension, so a payload with the same id
        // and type overwrites the earlier file.
        val file = File(directory, "${payload.id}.${payload.type.extension}")
        file.length()
        try {
            DataOutputStream(BufferedOutputStream(FileOutputStream(file))).use { stream ->
                stream.writeUTF(payload.id)
                stream.writeInt(payload.payloadAttempts)
                stream.writeUTF(payload.url)
                // writeUTF throws an IOException for strings over 65535 encoded bytes, so very
                // large data ends in the catch below.
                stream.writeUTF(payload.data)
                stream.writeLong(payload.createdAt)
                stream.flush()
            }
        } catch (exception: IOException) {
            // Removes the partly written file so a later deserialize does not read a truncated
            // entry.
            file.delete()
            logger?.error("Failed to serialize payload: ${exception.message}, Payload: $payload")
        }
    }

    override fun deserialize(file: File): g_2? {
        if (directory.isDirectoryInvalid) return null

        return try {
            DataInputStream(BufferedInputStream(FileInputStream(file))).use { stream ->
                // Fields are read in the order serialize() writes them
                val id = stream.readUTF()
                val payloadAttempts = stream.readInt()
                val url = stream.readUTF()
                val data = stream.readUTF()
                val createdAt = stream.readLong()
                // The type comes from the classifier, not from the stream.
                g_2(id, payloadAttempts, url, data, classifier.classify(file), createdAt)
            }
        } catch (exception: IOException) {
            // A truncated file raises EOFException, which is an IOException, so it yields null
            // here.
            logger?.error("Failed to deserialize payload: ${exception.message}")
            null
        }
    }
}
