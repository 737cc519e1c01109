/*
 * Reads and writes versioned data through an android.os.Parcel, framing each field as a section: a
 * size int, the field id, then the value. startField closes the previous section with
 * finishSection and reserves a size slot whose position it keeps in positions; finishSection later
 * back-fills that slot. On reading, seekField walks those headers from offset towards endOffset
 * until it meets the requested id, after which the plain read methods consume the value.
 * createChild makes a nested instance that shares the parcel and the method caches.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

// Includes mixed read/write behavior
public class ParcelWriter extends VersionedParcelBase {

    /**
     * Maps each field id to the parcel position of that field's size slot.
     */
    public final SparseIntArray positions;
    public final int startOffset;
    public final int endOffset;
    public int offset;
    /**
     * sectionKey is the id of the last section header read by seekField, and pendingKey the id of
     * the section being written; -1 means none yet.
     */
    public int sectionKey;
    public int pendingKey;
    public final Parcel parcel;
    public final String prefix;

    @Override
    public void startField(int fieldId) {
        // Closing the previous section first fixes its size before a new header is written after
        // it.
        finishSection();
        pendingKey = fieldId;
        /**
         * Save position of the section length in the parcel. This
         * position will be used later in {@link ParcelWriter#finishSection}
         * to determine the size of the parcel when we update it later in the parcel.
         */
        positions.put(pendingKey, parcel.dataPosition());
        // Reserve space for writing the size of the data size once it is known
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }

    public ParcelWriter(Parcel parcel) {
        this(
                parcel,
                parcel.dataPosition(),
                parcel.dataSize(),
                "",
                new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(),
                new ArrayMap<String, Class>());
    }

    public ParcelWriter(
            Parcel parcel,
            int start,
            int end,
            String prefix,
            ArrayMap<String, Method> readCache,
            ArrayMap<String, Method> writeCache,
            ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        positions = new SparseIntArray();
        pendingKey = -1;
        offset = 0;
        sectionKey = -1;
        this.parcel = parcel;
        startOffset = start;
        endOffset = end;
        offset = startOffset;
        this.prefix = prefix;
    }

    @Override
    public void finishSection() {
        if (pendingKey >= 0) {
            final int position = positions.get(pendingKey);
            final int value = parcel.dataPosition();
            parcel.setDataPosition(position);
            // The size counts from the start of the size slot, so it covers both header ints and
            // the value; for example a slot at 100 with 8 bytes of value ends at 116, giving 16,
            // and adding 16 to the section start in seekField lands on the next header.
            parcel.writeInt(value - position);
            // Restores the write position so later writes append after the section instead of
            // overwriting it.
            parcel.setDataPosition(value);
        }
    }

    @Override
    public VersionedParcelBase createChild() {
        // The child begins at the current position and ends at offset if seekField has moved it,
        // otherwise at this instance's end; its prefix gains two spaces.
        return new ParcelWriter(
                parcel,
                parcel.dataPosition(),
                offset != startOffset ? offset : endOffset,
                prefix + "  ",
                readMethodCache,
                writeMethodCache,
                parcelCache);
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int length = parcel.readInt();
        // A negative length is the -1 that writeByteArray writes for a null array.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public boolean seekField(int fieldId) {
        // Try to find a match for the field by iterating the fields from the current location.
        while (offset < endOffset) {
            if (sectionKey == fieldId) {
                return true;
            } else if (String.valueOf(sectionKey).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            } else {
                // Reads the next header at offset and advances offset by its size to the start of
                // the following section, leaving the parcel positioned at this section's value.
                parcel.setDataPosition(offset);
                int sectionSize = parcel.readInt();
                sectionKey = parcel.readInt();
                offset += sectionSize;
            }
        }
        return sectionKey == fieldId;
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelWriter.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void writeBoolean(boolean val) {
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] b) {
        if (b != null) {
            parcel.writeInt(b.length);
            parcel.writeByteArray(b);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence val) {
        TextUtils.writeToParcel(val, parcel, 0);
    }

    @Override
    public void writeInt(int val) {
        parcel.writeInt(val);
    }

    @Override
    public void writeParcelable(Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    @Override
    public void writeString(String val) {
        parcel.writeString(val);
    }
}
