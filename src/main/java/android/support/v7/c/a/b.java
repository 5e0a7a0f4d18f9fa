package android.support.v7.c.a;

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
public final class b
{
  private static final ThreadLocal a = new ThreadLocal();
  /**
   * Contexts are weak keys, so entries for a collected Context go away with it; each value maps
   * resource id to a cached entry.
   */
  private static final WeakHashMap b = new WeakHashMap(0);
  /**
   * Lock held around every read and write of the cache map.
   */
  private static final Object c = new Object();
  
  /**
   * From API 23 the platform call is used directly. Below that the order is cache, then inflate
   * from XML (cached on success), then the fallback call.
   */
  public static ColorStateList a(Context paramContext, int paramInt)
  {
    if (Build.VERSION.SDK_INT >= 23) {
      return paramContext.getColorStateList(paramInt);
    }
    ColorStateList localColorStateList = d(paramContext, paramInt);
    if (localColorStateList != null) {
      return localColorStateList;
    }
    localColorStateList = c(paramContext, paramInt);
    if (localColorStateList != null)
    {
      a(paramContext, paramInt, localColorStateList);
      return localColorStateList;
    }
    return android.support.v4.content.ContextCompat.getColorStateList(paramContext, paramInt);
  }
  
  /**
   * One TypedValue per thread is reused, so a caller must not keep it across another call on the
   * same thread.
   */
  private static TypedValue a()
  {
    TypedValue localTypedValue = (TypedValue)a.get();
    if (localTypedValue == null)
    {
      localTypedValue = new TypedValue();
      a.set(localTypedValue);
    }
    return localTypedValue;
  }
  
  /**
   * The list is stored with the configuration current at insert time, so a later configuration
   * change makes it stale.
   */
  private static void a(Context paramContext, int paramInt, ColorStateList paramColorStateList)
  {
    synchronized (c)
    {
      SparseArray localSparseArray = (SparseArray)b.get(paramContext);
      if (localSparseArray == null)
      {
        localSparseArray = new SparseArray();
        b.put(paramContext, localSparseArray);
      }
      localSparseArray.append(paramInt, new c(paramColorStateList, paramContext.getResources().getConfiguration()));
      return;
    }
  }
  
  public static Drawable b(Context paramContext, int paramInt)
  {
    return AppCompatDrawableManager.get().getDrawable(paramContext, paramInt);
  }
  
  /**
   * Returns null when the id resolves to a plain color value or when parsing throws; either way
   * the caller falls back.
   */
  private static ColorStateList c(Context paramContext, int paramInt)
  {
    ColorStateList localColorStateList = null;
    if (!e(paramContext, paramInt))
    {
      Resources localResources = paramContext.getResources();
      XmlResourceParser localXmlResourceParser = localResources.getXml(paramInt);
      try
      {
        localColorStateList = android.support.v4.content.res.ColorStateListInflaterCompat.createFromXml(localResources, localXmlResourceParser, paramContext.getTheme());
      }
      catch (Exception localException)
      {
        Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", localException);
      }
    }
    return localColorStateList;
  }
  
  /**
   * Returns the cached list only if it was stored under an equal configuration; a stale entry is
   * removed and null returned.
   */
  private static ColorStateList d(Context paramContext, int paramInt)
  {
    synchronized (c)
    {
      SparseArray localSparseArray = (SparseArray)b.get(paramContext);
      if ((localSparseArray != null) && (localSparseArray.size() > 0))
      {
        c localEntry = (c)localSparseArray.get(paramInt);
        if (localEntry != null)
        {
          if (localEntry.b.equals(paramContext.getResources().getConfiguration())) {
            return localEntry.a;
          }
          // A configuration change, such as rotation, makes the next lookup inflate again.
          localSparseArray.remove(paramInt);
        }
      }
      return null;
    }
  }
  
  // true when the resource value is one of the color types (28..31)
  private static boolean e(Context paramContext, int paramInt)
  {
    Resources localResources = paramContext.getResources();
    TypedValue localTypedValue = a();
    localResources.getValue(paramInt, localTypedValue, true);
    return (localTypedValue.type >= 28) && (localTypedValue.type <= 31);
  }
}
