/*
 * Shares a file from the app's private files directory: getMimeType maps a name's extension to a
 * MIME type (null if unmapped), and shareFile wraps the file in a FileProvider URI and starts the
 * system chooser.
 */
package app.music;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import java.io.File;

public class FileShareHelper {

  public static String getMimeType(String url) {
    String type = null;
    String extension = MimeTypeMap.getFileExtensionFromUrl(url);
    if (extension != null) {
      type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
    return type;
  }

  public static void shareFile(Activity activity, String mimeType, String fileSource, String fileName) {
    // fileSource is joined to fileName with no separator, so it must end in one: "music/" and
    // "a.mp3" give <filesDir>/music/a.mp3.
    Uri uri = Uri.parse(
        activity.getFilesDir().getAbsolutePath()
            + File.separator
            + fileSource
            + fileName
    );
    // The authority must match a manifest provider whose paths cover this file, or getUriForFile
    // throws IllegalArgumentException.
    Uri fileUri = FileProvider.getUriForFile(
        activity,
        activity.getPackageName() + ".fileProvider",
        new File(uri.toString())
    );

    Intent shareIntent = ShareCompat.IntentBuilder.from(activity)
        .setType(mimeType)
        .setStream(fileUri)
        .createChooserIntent()
        .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
    activity.startActivity(shareIntent);
  }
}
