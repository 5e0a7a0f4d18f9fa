package android.support.v7.c.a;

import android.content.res.ColorStateList;
import android.content.res.Configuration;

/**
 * One cached entry of b: the inflated list and the configuration it was inflated under.
 */
final class c
{
  final ColorStateList a;
  final Configuration b;
  
  c(ColorStateList paramColorStateList, Configuration paramConfiguration)
  {
    a = paramColorStateList;
    b = paramConfiguration;
  }
}
