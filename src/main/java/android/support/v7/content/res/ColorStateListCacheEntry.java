/*
 * Pairs one color state list with the configuration it was inflated under; getCachedColorStateList
 * compares that configuration with the current one before returning the list.
 */
package android.support.v7.content.res;

import android.content.res.ColorStateList;
import android.content.res.Configuration;

/**
 * One cached entry of AppCompatResources: the inflated list and the configuration it was inflated
 * under.
 */
final class ColorStateListCacheEntry
{
  final ColorStateList value;
  final Configuration configuration;
  
  ColorStateListCacheEntry(ColorStateList paramColorStateList, Configuration paramConfiguration)
  {
    value = paramColorStateList;
    configuration = paramConfiguration;
  }
}
