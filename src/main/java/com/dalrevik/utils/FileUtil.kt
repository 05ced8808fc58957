/*
 * Saves a bitmap as a JPEG named after the current time in milliseconds and returns a file path.
 * From Android 10 on, it inserts the image into MediaStore under Pictures/GoGo. It then copies the
 * stored image into the app's private files directory and returns the path of that copy. On older
 * versions it writes straight into a GoGo folder on external storage and returns that path.
 */
package com.dalrevik.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import java.io.File
import java.io.FileOutputStream

object FileUtil {

    private var IMAGES_FOLDER_NAME = "GoGo"

    @JvmStatic fun saveBitmap(bitmap: Bitmap, imageQuality: Int, context: Context): String {

        val name = System.currentTimeMillis().toString()+".jpeg"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentResolver = context.contentResolver
            // When the resolver is null, this branch is skipped and the method returns an empty
            // string.
            contentResolver?.let {
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + File.separator + IMAGES_FOLDER_NAME
                    )
                }

                val imageUri = contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )

                imageUri?.let {
                    val imageOutputStream = contentResolver.openOutputStream(it)
                    // The use block closes the stream after compression. imageQuality is the 0–100
                    // value that Bitmap.compress takes.
                    imageOutputStream?.use{ outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, imageQuality, outputStream)
                    }
                }
                // The returned path points at the private copy, not the MediaStore entry. A failed
                // insert leaves imageUri null, and this call then throws.
                return getRealPathFromURI(imageUri!!, context)
            }

        } else {
            val directory = File(Environment.getExternalStorageDirectory().absolutePath + "/GoGo")
            if (!directory.exists()) {
                directory.mkdirs()
            }

            // Two saves in the same millisecond get the same name, and the second overwrites the
            // first.
            val fileName = System.currentTimeMillis().toString()+".jpeg"
            val file = File(directory, fileName)

            FileOutputStream(file).use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, imageQuality, it)
            }

            return file.path

        }
        return ""

    }

    /**
     * Reads the row's display name and copies the content into filesDir under that name. Copy
     * errors are only logged, and the path is returned even if the file is partial or missing.
     */
    private fun getRealPathFromURI(uri: Uri, context: Context): String {
        val returnCursor = context.contentResolver.query(uri, null, null, null, null)!!
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        val name = returnCursor.getString(nameIndex)
        returnCursor.close()
        val file = File(context.filesDir, name)
        try {
            context.contentResolver.openInputStream(uri)!!.use { inputStream ->
                FileOutputStream(file).use { output ->
                    // available() may report 0, which would give an empty buffer that never reaches end of stream
                    val buffer = ByteArray(1048576.coerceAtMost(inputStream.available()).takeIf { it > 0 } ?: 1048576)
                    var read: Int
                    // The loop copies chunk by chunk until read returns -1 at end of stream.
                    while (inputStream.read(buffer).also { read = it } != -1) {
                        output.write(buffer, 0, read)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("FileUtil", "getRealPathFromURI: ",e )
        }
        return file.absolutePath
    }
}
