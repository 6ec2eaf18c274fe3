/*
 * Plain JUnit tests for three things: visibility ranking, the flag a ToolbarBridge derives from
 * its constructor arguments, and MultiDelegate used as a CopyBuilder. The bridge is an anonymous
 * subclass whose view, menu and title methods do nothing or return null or false, so only its
 * constructor logic is exercised.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.MenuInflater;
import android.view.View;

import annotations.AnnotationSet;

import api.ApiClient;

import descriptors.CopyBuilder;
import descriptors.Declaration;
import descriptors.DescriptorVisibility;
import descriptors.VisibilityRanks;

import errors.ErrorFunction;

import menu.MenuModel;

import names.Identifier;

import org.junit.Test;

import status.FeatureInfo;

import tasks.TaskSource;

import types.TypeRef;

public class ToolbarBridgeTest {
   @Test
   public void visibilitiesCompareByRank() {
      // Equal visibilities give 0 and PUBLIC against PRIVATE gives 2. Pairs with no order, such as
      // INTERNAL against PROTECTED or a custom local visibility, give null. A null argument throws
      // NullPointerException.
      assertEquals(Integer.valueOf(0), VisibilityRanks.PUBLIC.compareVisibility(VisibilityRanks.PUBLIC));
      assertEquals(Integer.valueOf(2), VisibilityRanks.PUBLIC.compareVisibility(VisibilityRanks.PRIVATE));
      assertNull(VisibilityRanks.INTERNAL.compareVisibility(VisibilityRanks.PROTECTED));
      assertNull(VisibilityRanks.PUBLIC.compareVisibility(new DescriptorVisibility("local", false)));
      assertThrows(NullPointerException.class, () -> VisibilityRanks.PUBLIC.compareVisibility(null));
   }

   @Test
   public void taskCallFlagNeedsFeaturesAndEnabled() {
      // The flag is true only when the feature array is non-null and enabled is true. An empty
      // array counts as present.
      assertTrue(taskCall(new FeatureInfo[0], true).flag);
      assertFalse(taskCall(new FeatureInfo[0], false).flag);
      assertFalse(taskCall(null, true).flag);
   }

   @Test
   public void copyBuilderGivesBackTheSameFunction() {
      ErrorFunction function = new ErrorFunction();
      // Built with 0 and a function, the MultiDelegate serves as a CopyBuilder.
      CopyBuilder builder = new MultiDelegate(0, function);
      // Every step of the chain must return the same builder, even for null substitution, value
      // parameters and type parameters.
      assertSame(builder, builder.copy().withAnnotations(new AnnotationSet()).withSubstitution(null).withKind(2)
            .withModality().withOwner(new Declaration()).withType(new TypeRef(null)).withValueParameters(null)
            .withDefaults().withOrigin().withNoSubstitution().withTypeParameters(null)
            .withVisibility(VisibilityRanks.PUBLIC).withName(new Identifier()).withOriginal().withReturnType());
      // build must return the very function the builder was made with.
      assertSame(function, builder.build());
      // A null name and kind 0 are still rejected with NullPointerException, although the chain
      // above accepts other nulls.
      assertThrows(NullPointerException.class, () -> builder.withName(null));
      assertThrows(NullPointerException.class, () -> builder.withKind(0));
   }

   /**
    * Stubs every member shown here, so a test sees only the flag the constructor sets from
    * features and enabled.
    */
   private static ToolbarBridge taskCall(FeatureInfo[] features, boolean enabled) {
      return new ToolbarBridge(features, enabled) {
         public void attach(ApiClient client, TaskSource source) {}
         public void reset() {}
         public View getView() { return null; }
         public MenuModel getMenu() { return null; }
         public MenuInflater getMenuInflater() { return null; }
         public CharSequence getTitle() { return null; }
         public CharSequence getSubtitle() { return null; }
         public void invalidate() {}
         public boolean isShowing() { return false; }
         public void setCustomView(View view) {}
         public void setDisplayOption(int option) {}
         public void setHomeEnabled(boolean enabled) {}
         public void setIconResource(int resId) {}
         public void setSubtitle(CharSequence subtitle) {}
         public void setTitle(CharSequence title) {}
      };
   }
}
