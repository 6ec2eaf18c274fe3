/*
 * Abstract base that pairs a kind tag with a general payload and flag, and declares the toolbar
 * operations subclasses must implement: view, menu, title, subtitle, display options and
 * visibility. The feature-array constructor builds kind 0, the name constructor kind 2, and
 * toString prints the name only for kind 2. compareVisibility orders instances by rank.
 */
package app.ui;

import android.view.MenuInflater;
import android.view.View;

import api.ApiClient;

import checks.NullChecks;

import collections.RankMap;

import descriptors.VisibilityRanks;

import menu.MenuModel;

import status.FeatureInfo;

import tasks.TaskSource;

public abstract class ToolbarBridge {
   public final int kind;
   public Object payload;
   public boolean flag;

   public ToolbarBridge(int kind) {
      this.kind = kind;
   }

   public ToolbarBridge(FeatureInfo[] features, boolean enabled) {
      this.kind = 0;
      this.payload = features;
      // True only when a feature array is present and enabled is set.
      this.flag = features != null && enabled;
   }

   /**
    * The same instance compares as 0. Otherwise the result is the difference of the two ranks:
    * ranks 3 and 1 give 2. It is null when either rank is missing or the ranks are equal.
    */
   public Integer compareVisibility(ToolbarBridge visibility) {
      NullChecks.checkParameter(visibility, "visibility");
      if (this == visibility) {
         return 0;
      } else {
         RankMap ranks = VisibilityRanks.ORDER;
         Integer ownRank = (Integer)ranks.get(this);
         Integer otherRank = (Integer)ranks.get(visibility);
         if (ownRank != null && otherRank != null && !ownRank.equals(otherRank)) {
            return ownRank - otherRank;
         } else {
            return null;
         }
      }
   }

   public String getStringValue() {
      // Only meaningful for kind 2; a kind 0 payload is a FeatureInfo array and the cast throws
      // ClassCastException.
      return (String)this.payload;
   }

   public ToolbarBridge normalize() {
      return this;
   }

   public String toString() {
      switch(this.kind) {
         case 2:
            return this.getStringValue();
         default:
            return super.toString();
      }
   }

   public ToolbarBridge(String name, boolean flag) {
      this.kind = 2;
      this.payload = name;
      this.flag = flag;
   }

   public abstract void attach(ApiClient client, TaskSource source);

   public abstract void reset();

   public abstract View getView();

   public abstract MenuModel getMenu();

   public abstract MenuInflater getMenuInflater();

   public abstract CharSequence getTitle();

   public abstract CharSequence getSubtitle();

   public abstract void invalidate();

   public abstract boolean isShowing();

   public abstract void setCustomView(View view);

   public abstract void setDisplayOption(int option);

   public abstract void setHomeEnabled(boolean enabled);

   public abstract void setIconResource(int resId);

   public abstract void setSubtitle(CharSequence subtitle);

   public abstract void setTitle(CharSequence title);
}
