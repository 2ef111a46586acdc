package jalmevex;

import android.os.Parcel;

/**
 * Writes and reads a boolean in a {@link Parcel} as the int 1 or 0.
 */
final class ParcelBooleans {
  private ParcelBooleans() {}

  static void write(Parcel parcel, boolean value) {
    parcel.writeInt(value ? 1 : 0);
  }

  static boolean read(Parcel parcel) {
    return parcel.readInt() != 0;
  }
}
