// Stand-in for the photo-editor project's sample screen, which its served library
// (ja.burhanrashid52.photoeditor) doesn't hold: a small editor over that library that opens the
// image named by the "curUrl" extra for drawing on and saves the result into the app's pictures.
package com.burhanrashid52.photoediting

import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView
import java.io.File

class EditImageActivity : AppCompatActivity() {
    private lateinit var photoEditor: PhotoEditor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_image)
        val editorView = ViewCompat.requireViewById<PhotoEditorView>(window.decorView, R.id.photoEditorView)
        Glide.with(this).load(intent.getStringExtra("curUrl")).into(editorView.source)
        photoEditor = PhotoEditor.Builder(this, editorView).build()
        photoEditor.setBrushDrawingMode(true)
        ViewCompat.requireViewById<View>(window.decorView, R.id.editSave).setOnClickListener { save() }
    }

    private fun save() {
        val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir
        val file = File(dir, "edited_${System.currentTimeMillis()}.png")
        photoEditor.saveAsFile(file.path, object : PhotoEditor.OnSaveListener {
            override fun onSuccess(imagePath: String) {
                Toast.makeText(this@EditImageActivity, imagePath, Toast.LENGTH_SHORT).show()
                finish()
            }

            override fun onFailure(exception: Exception) {
                Toast.makeText(this@EditImageActivity, exception.toString(), Toast.LENGTH_SHORT).show()
            }
        })
    }
}
