package com.renlavel.gps.tracker.util

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.renlavel.gps.tracker.enums.DocType
import java.io.File

/**
 * Picks an attachment for a fragment: a photo from the camera, an image from the gallery or any
 * file. A picked content URI is copied into the cache directory; the file (camera or copy) is
 * kept as the current file and handed to the fragment with its document type.
 */
class FileHelper(private val fragment: Fragment) {

    /** The fragment hears of each file; it overrides one of the two names. */
    interface FileHelperListener {
        fun onFileSelected(file: File?, type: DocType) {}

        fun onFileAdded(file: File?, docType: DocType) = onFileSelected(file, docType)
    }

    private var galleryLauncher: ActivityResultLauncher<String>? = null
    private var filePickerLauncher: ActivityResultLauncher<Intent>? = null
    private var cameraLauncher: ActivityResultLauncher<Intent>? = null
    private var cameraUri: Uri? = null
    private var file: File? = null

    fun setGalleryLauncher(launcher: ActivityResultLauncher<String>) { galleryLauncher = launcher }

    fun setFilePickerLauncher(launcher: ActivityResultLauncher<Intent>) { filePickerLauncher = launcher }

    fun setFileLauncher(launcher: ActivityResultLauncher<Intent>) = setFilePickerLauncher(launcher)

    fun setCameraLauncher(launcher: ActivityResultLauncher<Intent>) { cameraLauncher = launcher }

    /** The camera writes into a new cache file, shared through the app's FileProvider. */
    fun openCamera(host: Fragment) {
        val context = host.requireContext()
        val photo = File(context.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", photo)
        cameraUri = uri
        file = photo
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        cameraLauncher?.launch(intent)
    }

    /** Images only through the gallery launcher; otherwise any openable file. */
    fun openFilePicker(host: Fragment, imagesOnly: Boolean = false) {
        if (imagesOnly) {
            galleryLauncher?.launch("image/*")
        } else {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
            filePickerLauncher?.launch(intent)
        }
    }

    fun openGallery(host: Fragment, imagesOnly: Boolean = false) = openFilePicker(host, imagesOnly)

    fun cameraImageUri(): Uri? = cameraUri

    fun getCameraUri(): Uri? = cameraUri

    fun currentFile(): File? = file

    fun getFile(): File? = file

    fun setCurrentFile(file: File?) { this.file = file }

    fun keepFile(file: File?) = setCurrentFile(file)

    /**
     * A picked URI (picked = true) is copied into the cache under its display name; the camera
     * URI is the file openCamera made. The listener then gets the file and its type.
     */
    fun handleUri(uri: Uri, picked: Boolean = false) {
        val context = fragment.requireContext()
        val resolver = context.contentResolver
        val type = resolver.getType(uri) ?: ""
        val result: File? = if (picked) {
            var name: String? = null
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) name = cursor.getString(0)
            }
            val copy = File(context.cacheDir, File(name ?: uri.lastPathSegment ?: "file_${System.currentTimeMillis()}").name)
            resolver.openInputStream(uri)?.use { input ->
                copy.outputStream().use { output -> input.copyTo(output) }
            }
            copy
        } else {
            file
        }
        val name = result?.name?.lowercase() ?: ""
        val docType = when {
            type == "application/pdf" || name.endsWith(".pdf") -> DocType.PDF
            type.contains("excel") || type.contains("spreadsheet") || name.endsWith(".xls") || name.endsWith(".xlsx") -> DocType.EXCEL
            else -> DocType.IMG
        }
        (fragment as FileHelperListener).onFileAdded(result, docType)
    }

    fun processUri(uri: Uri, picked: Boolean = false) = handleUri(uri, picked)
}
