/*
 * Typed holder for the two string arguments, musicName and musicUrl, that a destination receives
 * through a Bundle. fromBundle is the only way to build one: it copies both values into a private
 * map and rejects a missing or null value with IllegalArgumentException. After that, the getters,
 * equals, hashCode and toString all work on two non-null strings.
 */
package app.music;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MusicDetailFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; written only inside fromBundle and read by the getters.
   */
  private final HashMap arguments = new HashMap();

  private MusicDetailFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MusicDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MusicDetailFragmentArgs __result = new MusicDetailFragmentArgs();
    // Sets the loader the bundle uses when it unmarshals its contents, so app classes stored in it
    // can be found.
    bundle.setClassLoader(MusicDetailFragmentArgs.class.getClassLoader());
    // musicName is checked first, so a bundle missing both keys reports musicName.
    if (bundle.containsKey("musicName")) {
      String musicName;
      musicName = bundle.getString("musicName");
      if (musicName == null) {
        throw new IllegalArgumentException("Argument \"musicName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("musicName", musicName);
    } else {
      throw new IllegalArgumentException("Required argument \"musicName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("musicUrl")) {
      String musicUrl;
      musicUrl = bundle.getString("musicUrl");
      if (musicUrl == null) {
        throw new IllegalArgumentException("Argument \"musicUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("musicUrl", musicUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"musicUrl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMusicName() {
    return (String) arguments.get("musicName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMusicUrl() {
    return (String) arguments.get("musicUrl");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    MusicDetailFragmentArgs that = (MusicDetailFragmentArgs) object;
    // After fromBundle both maps always hold both keys, so these key checks pass and the value
    // comparisons decide.
    if (arguments.containsKey("musicName") != that.arguments.containsKey("musicName")) {
      return false;
    }
    if (getMusicName() != null ? !getMusicName().equals(that.getMusicName()) : that.getMusicName() != null) {
      return false;
    }
    if (arguments.containsKey("musicUrl") != that.arguments.containsKey("musicUrl")) {
      return false;
    }
    if (getMusicUrl() != null ? !getMusicUrl().equals(that.getMusicUrl()) : that.getMusicUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a name hash of 5 and a url hash of 7: 31*1+5 = 36, then 31*36+7 = 1123.
    result = 31 * result + (getMusicName() != null ? getMusicName().hashCode() : 0);
    result = 31 * result + (getMusicUrl() != null ? getMusicUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MusicDetailFragmentArgs{"
        + "musicName=" + getMusicName()
        + ", musicUrl=" + getMusicUrl()
        + "}";
  }
}
