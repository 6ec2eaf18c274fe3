/*
 * Names a declaration visibility through the name and flag it passes to ToolbarBridge.
 * VisibilityRanks creates the four standard instances and gives each of them a rank.
 */
package descriptors;

import android.view.MenuInflater;
import android.view.View;

import api.ApiClient;

import app.ui.ToolbarBridge;

import menu.MenuModel;

import tasks.TaskSource;

// A visibility uses only the name and flag of ToolbarBridge; its view and task methods do nothing.
public class DescriptorVisibility extends ToolbarBridge {
   public DescriptorVisibility(String name, boolean flag) {
      super(name, flag);
   }

   public void attach(ApiClient client, TaskSource source) {
   }

   public void reset() {
   }

   /**
    * Each view-side getter here returns null and isShowing returns false, so callers cannot reach
    * a real toolbar through a visibility.
    */
   public View getView() {
      return null;
   }

   public MenuModel getMenu() {
      return null;
   }

   public MenuInflater getMenuInflater() {
      return null;
   }

   public CharSequence getTitle() {
      return null;
   }

   public CharSequence getSubtitle() {
      return null;
   }

   public void invalidate() {
   }

   public boolean isShowing() {
      return false;
   }

   public void setCustomView(View view) {
   }

   public void setDisplayOption(int option) {
   }

   public void setHomeEnabled(boolean enabled) {
   }

   public void setIconResource(int resId) {
   }

   public void setSubtitle(CharSequence subtitle) {
   }

   public void setTitle(CharSequence title) {
   }
}
