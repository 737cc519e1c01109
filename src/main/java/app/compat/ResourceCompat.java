package app.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.o0_2;

import app.content.ThemeHolder;
import app.res.ColorStateListInflater;
import app.res.ResourceCache;

import java.util.WeakHashMap;

@SuppressLint("RestrictedAPI")
public final class ResourceCompat {

    public static Drawable loadDrawable(Context context, int r) {

        return o0_2.c().e(context, r);

    }


    /**
     * Results are cached per Resources/Theme key and resource id. A hit is reused only while both
     * the configuration and the theme hash still match.
     */
    public static ColorStateList loadColorStateList(Context context, int r) {

        // Reads the field so that the holder class is initialized first
        Object RestrictedHide = ThemeHolder.lock;

        Resources _resources = context.getResources();
        Resources.Theme _theme = context.getTheme();
        ThreadLocal<TypedValue> _typedValues = ResourceCache.tempTypedValue;
        ResourceCache.CacheKey _key = new ResourceCache.CacheKey(_resources, _theme);

        // A cached entry is only valid for the current configuration and theme
        ColorStateList _csl = null;
        // The shared lock guards the static cache for both reads and writes; inflation runs
        // outside it.
        synchronized (ResourceCache.cacheLock) {
            SparseArray<ResourceCache.CacheEntry> _entries = ResourceCache.colorStateCaches.get(_key);
            if (_entries != null && _entries.size() > 0) {
                ResourceCache.CacheEntry _entry = _entries.get(r);
                if (_entry != null) {
                    if (_entry.configuration.equals(_resources.getConfiguration())
                            && (_theme == null && _entry.themeHash == 0 || _theme != null && _entry.themeHash == _theme.hashCode())) {
                        _csl = _entry.value;
                    } else {
                        // A stale entry is dropped, so this id is inflated again and re-added
                        // below.
                        _entries.remove(r);
                    }
                }
            }
        }
        if (_csl != null) {
            return _csl;
        }

        // One TypedValue per thread is reused; it is created on the first call in that thread.
        TypedValue _value = _typedValues.get();
        if (_value == null) {
            _value = new TypedValue();
            _typedValues.set(_value);
        }
        // With resolveRefs true, references are followed, so _type is the type of the final value.
        _resources.getValue(r, _value, true);
        int _type = _value.type;
        // Plain color values are not inflated from XML
        if (_type < TypedValue.TYPE_FIRST_COLOR_INT || _type > TypedValue.TYPE_LAST_COLOR_INT) {
            XmlResourceParser _parser = _resources.getXml(r);
            try {
                // Any inflation failure leaves _csl null, so nothing is cached and the platform
                // lookup is used.
                _csl = ColorStateListInflater.createFromXml(_resources, _parser, _theme);
            } catch (Exception e) {
                // Falls back to the platform lookup below
            }
        }
        if (_csl != null) {
            synchronized (ResourceCache.cacheLock) {
                WeakHashMap<ResourceCache.CacheKey, SparseArray<ResourceCache.CacheEntry>> _caches = ResourceCache.colorStateCaches;
                SparseArray<ResourceCache.CacheEntry> _entries = _caches.get(_key);
                if (_entries == null) {
                    _entries = new SparseArray<>();
                    _caches.put(_key, _entries);
                }
                // Stores the current configuration and theme, so later lookups can tell when the
                // entry has gone stale.
                _entries.append(r, new ResourceCache.CacheEntry(_csl, _key.resources.getConfiguration(), _theme));
            }
            return _csl;
        }

        // Reached for plain color values and failed inflation; these results are never cached
        // here.
        return ResourceCache.Platform.getColorStateList(_resources, r, _theme);
    }

}
