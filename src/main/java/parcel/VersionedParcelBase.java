package parcel;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * A parcel split into numbered fields: a writer opens each field with startField and closes it
 * with finishSection; a reader finds one with seekField. The method caches are shared with the
 * child parcels that createChild makes.
 */
public abstract class VersionedParcelBase {

    protected final ArrayMap<String, Method> readMethodCache;
    protected final ArrayMap<String, Method> writeMethodCache;
    protected final ArrayMap<String, Class> parcelCache;

    public VersionedParcelBase(ArrayMap<String, Method> readMethodCache,
                               ArrayMap<String, Method> writeMethodCache,
                               ArrayMap<String, Class> parcelCache) {
        this.readMethodCache = readMethodCache;
        this.writeMethodCache = writeMethodCache;
        this.parcelCache = parcelCache;
    }

    public abstract void startField(int fieldId);

    public abstract void finishSection();

    public abstract VersionedParcelBase createChild();

    public abstract boolean seekField(int fieldId);

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    public abstract int readInt();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    public abstract void writeBoolean(boolean val);

    public abstract void writeByteArray(byte[] b);

    public abstract void writeCharSequence(CharSequence val);

    public abstract void writeInt(int val);

    public abstract void writeParcelable(Parcelable p);

    public abstract void writeString(String val);
}
