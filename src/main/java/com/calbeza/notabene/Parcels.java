/*
 * Converts objects to and from Android Parcelables by pairing each class with a companion named
 * after it plus "$$Parcelable". wrap finds that companion and its public constructor by
 * reflection, and unwrap gets the carried object back through ParcelWrapper. Lists, queues and
 * maps are first copied into ListWrapper, QueueWrapper or MapWrapper, whose companions call the
 * read and write helpers here. Those helpers write a class-name record, then a count, then each
 * element wrapped on its own, and the readers must consume the parcel in exactly that order.
 * writeGeneric and readGeneric move a single value tagged by a type name.
 */
package com.calbeza.notabene;

import android.os.Bundle;
import android.os.Parcelable;

import appconfig.BuildConfig;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class Parcels {

    /**
     * Written in place of a class name to mark a null value or collection; the readers check for
     * it before loading any class.
     */
    private static final String NULL_CLASS_NAME = "null";

    /**
     * Appended to a class's binary name to find its companion; for example, a.B is looked up as
     * a.B$$Parcelable.
     */
    private static final String WRAPPER_NAME_EXTENSION = "$$Parcelable";

    /**
     * Canonical names of the types that writeGeneric sends through Parcel.writeValue instead of
     * wrapping; readGeneric checks the same list, so both sides take the same branch for a given
     * tag.
     */
    private static final List<String> allowedDeclaredTypes = new ArrayList<>();

    private Parcels() {

    }

    static {
        // Matching is by exact canonical name, so a tag such as "java.util.ArrayList" is not in
        // the list and takes the wrapping path, even though List is in it.
        allowedDeclaredTypes.add(Boolean.class.getCanonicalName());
        allowedDeclaredTypes.add(Byte.class.getCanonicalName());
        allowedDeclaredTypes.add(Short.class.getCanonicalName());
        allowedDeclaredTypes.add(Integer.class.getCanonicalName());
        allowedDeclaredTypes.add(Long.class.getCanonicalName());
        allowedDeclaredTypes.add(Character.class.getCanonicalName());
        allowedDeclaredTypes.add(Float.class.getCanonicalName());
        allowedDeclaredTypes.add(Double.class.getCanonicalName());
        allowedDeclaredTypes.add(String.class.getCanonicalName());
        allowedDeclaredTypes.add(CharSequence.class.getCanonicalName());
        allowedDeclaredTypes.add(List.class.getCanonicalName());
        allowedDeclaredTypes.add(Map.class.getCanonicalName());
        allowedDeclaredTypes.add(Bundle.class.getCanonicalName());
    }

    /**
     * Main method for converting a Parcelable to a PPT
     *
     * @param input  The Parcelable wrapper
     */
    public static <T> T unwrap(Parcelable input) {

        // Null in gives null out, so null elements and values written by the helpers below come
        // back as null.
        if (input == null) {
            return null;
        }

        // The cast throws ClassCastException if the Parcelable is not one of the ParcelWrapper
        // companions.
        ParcelWrapper wrapper = (ParcelWrapper) input;
        Object target = wrapper.getTarget();

        // If our input is any of our internal parcel wrappers, we should unwrap the list, map, or queue
        // from inside before passing it onward.
        if (target instanceof ListWrapper) {
            return (T) ((ListWrapper) target).getList();
        } else if (target instanceof MapWrapper) {
            return (T) ((MapWrapper) target).getMap();
        } else if (target instanceof QueueWrapper) {
            return (T) ((QueueWrapper) target).getQueue();
        }

       // Any other target is handed back as it is, through an unchecked cast to the caller's T; a
       // wrong T only shows up where the result is used.
       return (T) wrapper.getTarget();
    }

    /**
     * Main method for converting a PPT to a Parcelable
     * @param type The PPT class you want converted
     */
    public static <T> Parcelable wrap(Class<?> type, T input) {

        if (input == null) {
            return null;
        }

        // The companion must exist and have a public constructor that takes exactly type; for
        // example, ListWrapper needs ListWrapper$$Parcelable(ListWrapper). Otherwise a
        // RuntimeException is thrown.
        Class<?> wrapperClazz = getParcelWrapperClass(type);
        Constructor<?> constructor = getWrapperConstructor(wrapperClazz, type);

        return (Parcelable) newInstance(constructor, new Object[]{input});
    }

    public static <T> Parcelable wrap(T input) {

        if (input == null) {
            return null;
        }

        // Uses the runtime class, so an instance of a subclass needs the subclass's own companion,
        // not its parent's.
        return wrap(input.getClass(), input);
    }

    public static Parcelable wrap(Collection input) {

        if (input == null) {
            return null;
        }

        // The concrete class is passed on so the wrapper can copy into a fresh instance of it;
        // this needs an accessible no-argument constructor, or the wrapper's collection stays
        // null.
        Class<?> clazz = input.getClass();

        Object target;
        // A class that is both a List and a Queue, such as LinkedList, is treated as a List
        // because this test runs first. A Set or any other collection is rejected.
        if (input instanceof List) {
            target = new ListWrapper(clazz, (List) input);
        } else if (input instanceof Queue) {
            target = new QueueWrapper(clazz, (Queue) input);
        } else {
            throw new RuntimeException("Unsupported Collection type");
        }

        // target has static type Object, so this call resolves to the generic wrap, which picks
        // ListWrapper$$Parcelable or QueueWrapper$$Parcelable from the wrapper's runtime class.
        return wrap(target);
    }

    public static Parcelable wrap(Map input) {

        if (input == null) {
            return null;
        }

        Class<?> clazz = input.getClass();

        return wrap(new MapWrapper(clazz, input));
    }

    /**
     * Returns the canonical name of the imported BuildConfig class, not any of its field values.
     */
    public static String getBuildConfig() {
        return BuildConfig.class.getCanonicalName();
    }

    /**
     * Produces the type tag for writeGeneric: the value's canonical class name, or the null marker
     * for null. Only interfaces the class itself declares are checked, so ArrayList is rejected
     * because it declares List, while a subclass that declares no interfaces passes.
     */
    public static String determineDataType(Object input) {

        if (input != null) {

            Class c = input.getClass();
            List interfaces = Arrays.asList(c.getInterfaces());

            if (interfaces.contains(Collection.class) || interfaces.contains(List.class) || interfaces.contains(Queue.class) || interfaces.contains(Set.class) || interfaces.contains(Map.class)) {
                throw new RuntimeException("NotaBene does not support Generics fields using Collection/Map classes");
            }

            return c.getCanonicalName();
        } else {
            return NULL_CLASS_NAME;
        }
    }

    public static void writeGeneric(android.os.Parcel dest, String type, int flags, Object input) {

        // The tag is written unconditionally, even for null, so readGeneric can read it first and
        // decide whether a payload follows.
        dest.writeString(type);

        if (!type.equals(NULL_CLASS_NAME)) {
            // The branch depends on the declared type string passed in, not on input's runtime
            // class. Unlisted types are wrapped into their companion, and listed ones go through
            // writeValue.
            if (!allowedDeclaredTypes.contains(type)) {
                dest.writeParcelable(Parcels.wrap(input), flags);
            } else {
                dest.writeValue(input);
            }
        }
    }

    public static Object readGeneric(android.os.Parcel source) {

        Object output = null;
        // A null tag or the null marker means no payload was written, so output stays null.
        String type = source.readString();

        if (type != null && !type.equals(NULL_CLASS_NAME)) {

            if (allowedDeclaredTypes.contains(type)) {
                ClassLoader classLoader = Parcels.class.getClassLoader();
                output = source.readValue(classLoader);
            } else {
                try {
                    // Loads the named class without initializing it, only to get its class loader
                    // for readParcelable; if the class cannot be found, Parcels' own loader is
                    // used instead.
                    Class clazz = Class.forName(type, false, Parcels.class.getClassLoader());
                    ClassLoader classLoader = clazz.getClassLoader();
                    output = Parcels.unwrap(source.readParcelable(classLoader));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    output = Parcels.unwrap(source.readParcelable(Parcels.class.getClassLoader()));
                }
            }
        }

        return output;
    }

    public static void writeParceledList(android.os.Parcel parcel, int flags, List input) {

        if (input == null) {
            return;
        }

        // Layout is the element count, then one Parcelable per element in index order. A null list
        // writes nothing, which matches readParceledList returning early when its list is null.
        int size = input.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            Object value = input.get(index);
            // value is typed Object, so a nested List or Map goes to the generic wrap and is
            // looked up by its own class, not through the collection overloads. wrap and unwrap
            // both map a null element to null.
            parcel.writeParcelable(wrap(value), flags);
        }
    }

    public static void readParceledList(android.os.Parcel parcel, List input, ClassLoader classLoader) {

        if (input == null) {
            return;
        }

        // Appends to the supplied list, which should be the empty instance just built from the
        // type data; a count of zero or less reads nothing more.
        int size = parcel.readInt();
        while (size > 0) {
            Parcelable value = parcel.readParcelable(classLoader);
            input.add(unwrap(value));
            size--;
        }
    }

    public static List readParceledListTypeData(android.os.Parcel parcel) {

        String className = parcel.readString();

        // The null marker yields null, and the element reader then skips the parcel's element
        // section, which was never written.
        if (className.equals(NULL_CLASS_NAME)) {
            return null;
        }

        // Resolved through the system class loader. The code falls back to an ArrayList when the
        // class is not found, is not a List, or newInstance fails with an instantiation or access
        // error.
        ClassLoader classLoader = ClassLoader.getSystemClassLoader();
        List list = null;

        try {
            Class<?> listClass = classLoader.loadClass(className);
            if (List.class.isAssignableFrom(listClass)) {
                list = (List) listClass.newInstance();
            } else {
                list = new ArrayList();
            }
        } catch (InstantiationException|IllegalAccessException|ClassNotFoundException e) {
            e.printStackTrace();
            list = new ArrayList();
        }

        return list;
    }

    public static void writeParceledListTypeData(android.os.Parcel parcel, List input) {
        if (input == null) {
            parcel.writeString(NULL_CLASS_NAME);
        } else {
            // Canonical class name of the list, or the null marker, read back later by
            // readParceledListTypeData.
            parcel.writeString(input.getClass().getCanonicalName());
        }
    }

    public static void writeParceledMap(android.os.Parcel dest, int flags, Map input) {
        // The entry count is written inside writeParceledMapInternal, whereas on the read side
        // readParceledMap reads it before delegating.
        writeParceledMapInternal(dest, flags, input);
    }

    public static void readParceledMap(android.os.Parcel source, Map map, ClassLoader classLoader) {

        if (map == null) {
            return;
        }

        int entryCount = source.readInt();
        readParceledMapInternal(source, map, entryCount, classLoader);
    }

    public static void writeParceledMapInternal(android.os.Parcel dest, int flags, Map<String, Object> input) {

        if (input == null) {
            return;
        }

        // Layout is the entry count, then for each entry the key through writeValue and the value
        // wrapped as its own Parcelable. Keys must therefore be types that writeValue accepts, and
        // values need companions. Entries follow the map's own iteration order.
        Set<Map.Entry<String, Object>> entries = input.entrySet();
        dest.writeInt(entries.size());
        for (Map.Entry<String, Object> entry : entries) {
            Object key = entry.getKey();
            dest.writeValue(key);
            Object value = entry.getValue();
            dest.writeParcelable(wrap(value), flags);
        }
    }

    public static void readParceledMapInternal(android.os.Parcel source, Map map, int entryCount, ClassLoader classLoader) {
        // Reads exactly entryCount key and value pairs in write order and puts each into map; a
        // count of zero or less adds nothing.
        while (entryCount > 0) {
            Object key = source.readValue(classLoader);
            Parcelable value = source.readParcelable(classLoader);
            map.put(key, unwrap(value));
            entryCount--;
        }
    }

    public static Map readParceledMapTypeData(android.os.Parcel parcel) {

        String className = parcel.readString();

        if (className.equals(NULL_CLASS_NAME)) {
            return null;
        }

        // Same lookup as for lists, falling back to a HashMap when the class is not found, is not
        // a Map, or cannot be instantiated.
        ClassLoader classLoader = ClassLoader.getSystemClassLoader();
        Map map = null;

        try {
            Class<?> mapClass = classLoader.loadClass(className);
            if (Map.class.isAssignableFrom(mapClass)) {
                map = (Map) mapClass.newInstance();
            } else {
                map = new HashMap();
            }
        } catch (InstantiationException|IllegalAccessException|ClassNotFoundException e) {
            e.printStackTrace();
            map = new HashMap();
        }

        return map;
    }

    public static void writeParceledMapTypeData(android.os.Parcel parcel, Map input) {
        if (input == null) {
            parcel.writeString(NULL_CLASS_NAME);
        } else {
            parcel.writeString(input.getClass().getCanonicalName());
        }
    }

    public static void writeParceledQueue(android.os.Parcel parcel, int flags, Queue input) {

        if (input == null) {
            return;
        }

        int size = input.size();
        parcel.writeInt(size);
        // Copied to an array so elements are written in the queue's iteration order; for a
        // PriorityQueue that is not necessarily priority order.
        Object[] array = input.toArray();
        for (int index = 0; index < size; index++) {
            Object value = array[index];
            parcel.writeParcelable(wrap(value), flags);
        }
    }

    public static void readParceledQueue(android.os.Parcel source, Queue input, ClassLoader classLoader) {

        if (input == null) {
            return;
        }

        // Elements are appended with add in the order they were written, so a FIFO queue is
        // rebuilt in its original order.
        int size = source.readInt();
        while (size > 0) {
            Parcelable value = source.readParcelable(classLoader);
            input.add(unwrap(value));
            size--;
        }
    }

    public static Queue readParceledQueueTypeData(android.os.Parcel parcel) {

        String className = parcel.readString();

        if (className.equals(NULL_CLASS_NAME)) {
            return null;
        }

        // Same lookup as for lists, falling back to a ConcurrentLinkedQueue when the class is not
        // found, is not a Queue, or cannot be instantiated.
        ClassLoader classLoader = ClassLoader.getSystemClassLoader();
        Queue queue = null;

        try {
            Class<?> queueClass = classLoader.loadClass(className);
            if (Queue.class.isAssignableFrom(queueClass)) {
                queue = (Queue) queueClass.newInstance();
            } else {
                queue = new ConcurrentLinkedQueue();
            }
        } catch (InstantiationException|IllegalAccessException|ClassNotFoundException e) {
            e.printStackTrace();
            queue = new ConcurrentLinkedQueue();
        }

        return queue;
    }

    public static void writeParceledQueueTypeData(android.os.Parcel parcel, Queue input) {
        if (input == null) {
            parcel.writeString(NULL_CLASS_NAME);
        } else {
            parcel.writeString(input.getClass().getCanonicalName());
        }
    }

    public static Class<?> getParcelWrapperClass(Class<?> clazz) {

        Class<?> parcelWrapperClazz = null;

        try {
            // getName gives the binary name, so a nested class Outer.Inner is looked up as
            // Outer$Inner$$Parcelable; this Class.forName form resolves through Parcels' own class
            // loader.
            parcelWrapperClazz = Class.forName(clazz.getName() + WRAPPER_NAME_EXTENSION);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Unable to find class. " + clazz.getName() + WRAPPER_NAME_EXTENSION);
        }

        return parcelWrapperClazz;
    }

    public static Constructor<?> getWrapperConstructor(Class<?> wrapperClass, Class<?> parameterTypes) {

        Constructor<?> constructor = null;

        try {
            // getConstructor only finds public constructors whose parameter list is exactly this
            // one type; a constructor that takes a supertype does not match.
            constructor = wrapperClass.getConstructor(parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Unable to find constructor.");
        }

        return constructor;
    }

    public static Object newInstance(Constructor<?> constructor, Object... parameters) {

        Object object = null;

        try {
            // Any failure, including an exception thrown inside the constructor, is rethrown as a
            // RuntimeException that carries only the caught exception's message, not the exception
            // itself as cause.
            object = constructor.newInstance(parameters);
        } catch (Exception e) {
            throw new RuntimeException("Unable to instantiate object. " + e.getMessage());
        }

        return object;
    }
}
