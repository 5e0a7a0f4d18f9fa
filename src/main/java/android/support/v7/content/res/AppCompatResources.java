/*
 * Returns color state lists and drawables for a resource id, and on API levels below 23 keeps a
 * per-Context cache of the lists it inflates. getColorStateList first asks
 * getCachedColorStateList, then inflateColorStateList, which uses isColorInt to skip ids that hold
 * a plain color. A list that inflates is stored by addColorStateListToCache, and a later lookup
 * drops it once the Context's configuration differs. Both cache methods take the same lock, and
 * isColorInt reads into a TypedValue kept per thread by getTypedValue. Drawables go straight to
 * AppCompatDrawableManager.
 */
package android.support.v7.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

/**
 * Resolves color state lists and drawables by resource id, caching the lists it inflates itself
 * per Context.
 */
public final class AppCompatResources
{
  /**
   * Scratch value for isColorInt, handed out by getTypedValue; each thread has its own, so filling
   * it needs no lock.
   */
  private static final ThreadLocal<TypedValue> TL_TYPED_VALUE = new ThreadLocal<>();
  /**
   * Contexts are weak keys, so entries for a collected Context go away with it; each value maps
   * resource id to a cached entry.
   */
  private static final WeakHashMap<Context, SparseArray<ColorStateListCacheEntry>> sColorStateCaches =
      new WeakHashMap<>(0);
  /**
   * Lock held around every read and write of the cache map.
   */
  private static final Object sColorStateCacheLock = new Object();
  
  /**
   * From API 23 the platform call is used directly. Below that the order is cache, then inflate
   * from XML (cached on success), then the fallback call.
   */
  public static ColorStateList getColorStateList(Context paramContext, int paramInt)
  {
    // M is API 23, where Context.getColorStateList exists; on that path the cache is never read or
    // written.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      return paramContext.getColorStateList(paramInt);
    }
    // A hit here has already passed the configuration check, so it can be returned as is.
    ColorStateList localColorStateList = getCachedColorStateList(paramContext, paramInt);
    if (localColorStateList != null) {
      return localColorStateList;
    }
    // Reached on a miss or after a stale entry was removed, so the list is inflated fresh.
    localColorStateList = inflateColorStateList(paramContext, paramInt);
    if (localColorStateList != null)
    {
      // Only lists inflated here are cached; the fallback result below is not.
      addColorStateListToCache(paramContext, paramInt, localColorStateList);
      return localColorStateList;
    }
    // Reached when inflation gave null, for a plain color or a parse failure, so ContextCompat
    // resolves the id on every such call.
    return android.support.v4.content.ContextCompat.getColorStateList(paramContext, paramInt);
  }
  
  /**
   * One TypedValue per thread is reused, so a caller must not keep it across another call on the
   * same thread.
   */
  private static TypedValue getTypedValue()
  {
    TypedValue localTypedValue = TL_TYPED_VALUE.get();
    if (localTypedValue == null)
    {
      // Created on the thread's first call and reused for every later call on that thread.
      localTypedValue = new TypedValue();
      TL_TYPED_VALUE.set(localTypedValue);
    }
    return localTypedValue;
  }
  
  /**
   * The list is stored with the configuration current at insert time, so a later configuration
   * change makes it stale.
   */
  private static void addColorStateListToCache(Context paramContext, int paramInt, ColorStateList paramColorStateList)
  {
    // The same lock as the lookup, so a lookup never sees a half-built entry for a Context.
    synchronized (sColorStateCacheLock)
    {
      // The first list cached for a Context creates that Context's SparseArray.
      SparseArray<ColorStateListCacheEntry> localSparseArray = sColorStateCaches.get(paramContext);
      if (localSparseArray == null)
      {
        localSparseArray = new SparseArray<>();
        sColorStateCaches.put(paramContext, localSparseArray);
      }
      // SparseArray.append with an id that is already present replaces that entry, so a Context
      // never holds two entries for one id.
      localSparseArray.append(paramInt, new ColorStateListCacheEntry(paramColorStateList, paramContext.getResources().getConfiguration()));
    }
  }
  
  /**
   * Has no cache here; every call goes to the shared AppCompatDrawableManager instance.
   */
  public static Drawable getDrawable(Context paramContext, int paramInt)
  {
    return AppCompatDrawableManager.get().getDrawable(paramContext, paramInt);
  }
  
  /**
   * Returns null when the id resolves to a plain color value or when parsing throws; either way
   * the caller falls back.
   */
  private static ColorStateList inflateColorStateList(Context paramContext, int paramInt)
  {
    ColorStateList localColorStateList = null;
    // A plain color value has no XML behind it, so getXml is never called for one.
    if (!isColorInt(paramContext, paramInt))
    {
      Resources localResources = paramContext.getResources();
      // The parser comes from the same Resources whose theme is passed below.
      XmlResourceParser localXmlResourceParser = localResources.getXml(paramInt);
      try
      {
        // The Context's theme is passed so theme attribute references inside the XML can resolve.
        localColorStateList = android.support.v4.content.res.ColorStateListInflaterCompat.createFromXml(localResources, localXmlResourceParser, paramContext.getTheme());
      }
      catch (Exception localException)
      {
        // Any exception is logged and swallowed; the list stays null and getColorStateList moves
        // on to its fallback.
        Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", localException);
      }
    }
    return localColorStateList;
  }
  
  /**
   * Returns the cached list only if it was stored under an equal configuration; a stale entry is
   * removed and null returned.
   */
  private static ColorStateList getCachedColorStateList(Context paramContext, int paramInt)
  {
    // Held across the read, the configuration check and the removal, so another thread cannot add
    // between them.
    synchronized (sColorStateCacheLock)
    {
      SparseArray<ColorStateListCacheEntry> localSparseArray = sColorStateCaches.get(paramContext);
      // An empty array counts as a miss without a lookup.
      if ((localSparseArray != null) && (localSparseArray.size() > 0))
      {
        ColorStateListCacheEntry localEntry = localSparseArray.get(paramInt);
        if (localEntry != null)
        {
          if (localEntry.configuration.equals(paramContext.getResources().getConfiguration())) {
            return localEntry.value;
          }
          // A configuration change, such as rotation, makes the next lookup inflate again.
          localSparseArray.remove(paramInt);
        }
      }
      // Reached with no array, no entry, or an entry just removed as stale.
      return null;
    }
  }
  
  // true when the resource value is one of the color types
  private static boolean isColorInt(Context paramContext, int paramInt)
  {
    // Goes through getTypedValue, so this thread's scratch value is overwritten here.
    Resources localResources = paramContext.getResources();
    TypedValue localTypedValue = getTypedValue();
    // The true flag follows references, so an id that points at another color is judged by the
    // value it finally resolves to.
    localResources.getValue(paramInt, localTypedValue, true);
    // The range from TYPE_FIRST_COLOR_INT to TYPE_LAST_COLOR_INT covers the ARGB8, RGB8, ARGB4 and
    // RGB4 value forms.
    return (localTypedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT) && (localTypedValue.type <= TypedValue.TYPE_LAST_COLOR_INT);
  }
}
