/*
 * Hosts four accessory buttons (mustache, glasses, hat and beard) and turns each into a picker.
 * onCreateView attaches a touch listener to every button. When the finger lifts, that listener
 * calls one of the show...Dialog methods, which opens a dialog holding a two-column grid built
 * from a name array and a parallel drawable array. The item-click listener made for that dialog
 * gets both this fragment and the dialog, so it can record the pick and close the picker. The
 * listeners read the button fields when a touch happens, so onCreateView must assign those fields
 * before any touch can arrive.
 */
package com.ixrilix.funnyfacechanger.app.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;

import com.ixrilix.funnyfacechanger.R;
import com.ixrilix.funnyfacechanger.ui.adapter.ImageGridAdapter;

public class BottomFragment
  extends Fragment
{
  /**
   * Selected drawable ids. MustacheItemClickListener and GlassesItemClickListener write
   * mustacheResId and glassesResId and then pass them to the activity. A field stays 0, the Java
   * default, until its first pick.
   */
  int beardResId;
  int glassesResId;
  ImageButton mostacheButton;
  BitmapFactory.Options bitmapOptions;
  ImageButton glassesButton;
  /**
   * Entry i labels the drawable at mustacheIcons[i]. Both arrays must keep the same order and
   * length (20 each), because ImageGridAdapter takes its count from the icon array and indexes
   * this one with it.
   */
  public static String[] mustacheNames = { "Normal Mustache", "Twist Mustache", "Heavy Mustache", "Normal Mustache 2", "Twist Mustache 2", "Magic Mustache", "Twisted Mustache", "Real Lips", "Rose Lips", "Kissing Lips", "Beauty Lips", "Smiling Lips", "B Mustache", "Low Mustache", "White Mustache", "Brown Mustache", "Broken Teeth", "L Lips", "Ugly Mouth", "Ugly Mouth 2" };
  ImageButton hatsButton;
  MustacheFragment imageHolder;
  public static int[] hatThumbs;
  /**
   * Parallel to hatThumbs, 14 entries each.
   */
  public static String[] hatNames = { "King Hat", "Beach Hat", "Charlie Hat", "Real Hat", "Senta Hat 1", "Santa Hat 2", "Santa Hat 3", "King Hat 2", "Santa Hat 4", "Beach Hat 2", "Short Hairs", "Hairs 2", "Hairs 3", "Hairs 4" };
  int mustacheResId;
  public static int[] beardThumbs;
  /**
   * Parallel to glassesIcons, 26 entries each. GlassesItemClickListener sends the drawable at the
   * same index as the tapped label.
   */
  public static String[] glassesNames = { "Black & Pink", "Pink Shaded", "Magic Glass", "Casual", "Formal", "Formal 2", "Frame", "Magic 2", "Owl Eye 1 ", "Owl Eye 2", "Owl Eye 3 ", "Owl Eye 4", "Owl Eye 5", "Owl Eye 6", "Dive Glass", "Sun 1", "Mask 1", "Mask 2", "Mask 3", "Mask 4", "Mask 5", "Mask 6", "Mask 7", "Mask 8", "Mask 9", "Mask 10" };
  int hatResId;
  public static int[] mustacheIcons;
  /**
   * Parallel to beardThumbs, 12 entries each.
   */
  public static String[] beardNames = { "French Beard", "Stylish Beard", "Low Beard", "Cave Man", "Old Man", "Chin Beard", "Long Beard", "Santa Beard", "Cave Man 2", "Straight", "Low Beared 2", "Low 3" };
  ImageButton beardButton;
  public static int[] glassesIcons;
  
  @SuppressLint({"NewApi"})
  final void showMustacheDialog()
  {
    // The dialog is made before the grid because the item listener needs a reference to it to
    // dismiss it after a pick.
    AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
    GridView localGridView = new GridView(getActivity());
    localGridView.setBackgroundResource(R.drawable.bg);
    // Single choice mode lets the grid mark one picked cell at a time.
    localGridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
    localGridView.setAdapter(new ImageGridAdapter(getActivity(), mustacheNames, mustacheIcons));
    // Two columns means the 20 mustache cells fill 10 rows.
    localGridView.setNumColumns(2);
    localGridView.setOnItemClickListener(new MustacheItemClickListener(this, dialog));
    dialog.setView(localGridView);
    dialog.show();
  }
  
  @SuppressLint({"NewApi"})
  final void showHatDialog()
  {
    AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
    GridView localGridView = new GridView(getActivity());
    localGridView.setBackgroundResource(R.drawable.bg);
    localGridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
    localGridView.setAdapter(new ImageGridAdapter(getActivity(), hatNames, hatThumbs));
    // The 14 hat thumbnails fill 7 rows of two.
    localGridView.setNumColumns(2);
    localGridView.setOnItemClickListener(new HatClickListener(this, dialog));
    dialog.setView(localGridView);
    dialog.show();
  }
  
  @SuppressLint({"NewApi"})
  final void showBeardDialog()
  {
    AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
    GridView localGridView = new GridView(getActivity());
    localGridView.setBackgroundResource(R.drawable.bg);
    localGridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
    localGridView.setAdapter(new ImageGridAdapter(getActivity(), beardNames, beardThumbs));
    // The 12 beard thumbnails fill 6 rows of two.
    localGridView.setNumColumns(2);
    localGridView.setOnItemClickListener(new BeardClickListener(this, dialog));
    dialog.setView(localGridView);
    dialog.show();
  }
  
  @SuppressLint({"NewApi"})
  final void showGlassesDialog()
  {
    AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
    GridView localGridView = new GridView(getActivity());
    localGridView.setBackgroundResource(R.drawable.bg);
    localGridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
    localGridView.setAdapter(new ImageGridAdapter(getActivity(), glassesNames, glassesIcons));
    // The 26 glasses icons fill 13 rows of two.
    localGridView.setNumColumns(2);
    localGridView.setOnItemClickListener(new GlassesItemClickListener(this, dialog));
    dialog.setView(localGridView);
    dialog.show();
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // With a null parent, the layout's root layout_ attributes are not resolved against
    // paramViewGroup. The fragment framework attaches the returned view itself.
    View localView = paramLayoutInflater.inflate(R.layout.bottom_fragment_layout, null);
    mostacheButton = ((ImageButton)localView.findViewById(R.id.mostach));
    glassesButton = ((ImageButton)localView.findViewById(R.id.glasses));
    hatsButton = ((ImageButton)localView.findViewById(R.id.hats));
    beardButton = ((ImageButton)localView.findViewById(R.id.bread));
    imageHolder = new MustacheFragment();
    bitmapOptions = new BitmapFactory.Options();
    // RGB_565 decodes at 2 bytes per pixel and has no alpha channel.
    bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
    // Each listener gets this fragment so it can change its button's image and open the matching
    // dialog.
    mostacheButton.setOnTouchListener(new MustacheTouchListener(this));
    glassesButton.setOnTouchListener(new GlassesTouchListener(this));
    hatsButton.setOnTouchListener(new HatTouchListener(this));
    beardButton.setOnTouchListener(new BeardTouchListener(this));
    return localView;
  }
  
  /**
   * Runs once when the class loads, before any dialog can read these arrays. Each drawable array
   * lines up index by index with its name array.
   */
  static
  {
    mustacheIcons = new int[] { R.drawable.mos1, R.drawable.mos2, R.drawable.mos3, R.drawable.mos4, R.drawable.mos5, R.drawable.mos6, R.drawable.mos7, R.drawable.mos8, R.drawable.mos9, R.drawable.mos10, R.drawable.mos11, R.drawable.mos12, R.drawable.mos13, R.drawable.mos14, R.drawable.mos15, R.drawable.mos16, R.drawable.mos17, R.drawable.mos18, R.drawable.mos19, R.drawable.mos20 };
    glassesIcons = new int[] { R.drawable.glass1, R.drawable.glass2, R.drawable.glass3, R.drawable.glass4, R.drawable.glass5, R.drawable.glass6, R.drawable.glass7, R.drawable.glass8, R.drawable.glass9, R.drawable.glass10, R.drawable.glass11, R.drawable.glass12, R.drawable.glass13, R.drawable.glass14, R.drawable.glass15, R.drawable.glass16, R.drawable.glass17, R.drawable.glass18, R.drawable.glass19, R.drawable.glass20, R.drawable.glass21, R.drawable.glass22, R.drawable.glass23, R.drawable.glass24, R.drawable.glass25, R.drawable.glass26 };
    hatThumbs = new int[] { R.drawable.hat1thumb, R.drawable.hat2thumb, R.drawable.hat3thumb, R.drawable.hat4thumb, R.drawable.hat5thumb, R.drawable.hat6thumb, R.drawable.hat7thumb, R.drawable.hat8thumb, R.drawable.hat9thumb, R.drawable.hat10thumb, R.drawable.hat11thumb, R.drawable.hat12thumb, R.drawable.hat13thumb, R.drawable.hat14thumb };
    beardThumbs = new int[] { R.drawable.beared1thumb, R.drawable.beared2thumb, R.drawable.beared3thumb, R.drawable.beared4thumb, R.drawable.beared5thumb, R.drawable.beared6thumb, R.drawable.beared7thumb, R.drawable.beared8thumb, R.drawable.beared9thumb, R.drawable.beared10thumb, R.drawable.beared11thumb, R.drawable.beared12thumb };
  }
}
