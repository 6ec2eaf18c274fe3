/*
 * Serves many unrelated roles from one class: each instance uses only the methods that match its
 * role and casts delegate to the type that role expects, so calling a method meant for another
 * role fails with ClassCastException. Roles include reporting profile install results to a
 * ProfileInstallReceiver, wrapping a ReentrantLock, turning declaration descriptors into
 * reflection objects for a DeclarationContainer, and forwarding menu events to a presenter, popup
 * or ActionMenuView. Others complete a CompletableResult from a TaskResult, react to a service
 * connection, and assemble a balanced rope on a Stack. Many builder and visitor methods are fixed
 * no-ops returning this, null or false.
 */
package app.ui;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.ActionMenuView;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;

import accessibility.NodeInfo;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderBase;

import annotations.AnnotationSet;

import api.FailureListener;

import bytes.ByteSequence;
import bytes.RopeSequence;

import checks.NullChecks;

import client.ConnectionCallback;
import client.ScopedClient;
import client.ServiceClient;
import client.UriRecord;

import common.Util;

import content.ContentInfoApi25;

import descriptors.ClassDecl;
import descriptors.ClassifierDecl;
import descriptors.CopyBuilder;
import descriptors.Declaration;
import descriptors.DeclarationHandler;
import descriptors.DescriptorVisibility;
import descriptors.DescriptorVisitor;
import descriptors.FunctionDecl;
import descriptors.Substitution;

import errors.ErrorFunction;

import futures.BaseFuture;
import futures.CompletableResult;
import futures.FailureValue;

import graph.NeighborSource;

import impl.AnnotationDecl;
import impl.ClassImpl;
import impl.ConstructorDecl;
import impl.EnumEntryDecl;
import impl.FunctionImpl;
import impl.InitializerDecl;
import impl.PropertyDecl;
import impl.PropertySetterDecl;
import impl.ReceiverDecl;
import impl.SupertypeDecl;
import impl.TypeAliasDecl;
import impl.TypeParameterDecl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Stack;
import java.util.concurrent.locks.ReentrantLock;

import mapping.ClassMapper;

import menu.CascadingPopup;
import menu.HoverRunnable;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuModel;
import menu.PresenterCallback;
import menu.ShownMenu;
import menu.SubMenuModel;

import names.Identifier;

import profile.InstallDiagnostics;

import reflection.ContextProperty;
import reflection.DeclarationContainer;
import reflection.MutableContextProperty;
import reflection.MutableProperty0;
import reflection.MutableProperty1;
import reflection.MutableProperty2;
import reflection.Property0;
import reflection.Property1;
import reflection.Property2;
import reflection.ReflectedFunction;
import reflection.ReflectionError;

import scopes.ScopeHolder;

import status.ConnectionOutcome;

import storage.SimpleLock;

import tasks.CompletionListener;
import tasks.TaskResult;

import types.TypeRef;

import values.LazyValues;

import view.MenuItemProvider;

import widget.HoverListener;
import widget.ItemClickListener;
import widget.MenuBarPresenter;
import widget.StateListener;
import widget.ToolbarCallbacks;

/**
 * Shared implementation behind several callback, visitor and builder interfaces;
 * {@code kind} selects the role an instance plays and {@code delegate} holds its target.
 */
public class MultiDelegate
      implements NeighborSource,
      ConnectionCallback,
      DescriptorVisitor,
      DeclarationHandler,
      CopyBuilder,
      SimpleLock,
      StateListener,
      PresenterCallback,
      MenuCallback,
      HoverListener,
      CompletionListener,
      InstallDiagnostics {
   /**
    * Role tag. The constructors fix it to 3 for a service client, 24 for a collection item, 27 for
    * a rope stack and 28 for content info, and toString treats kind 11 specially; the other
    * methods ignore it.
    */
   public final int kind;
   /**
    * Target of the current role; it is null after the (int, boolean) constructor until something
    * assigns it.
    */
   public Object delegate;

   public MultiDelegate(int kind, Object delegate) {
      this.kind = kind;
      this.delegate = delegate;
   }

   /**
    * Failing here on a null client keeps the error at construction rather than at the first
    * onStateChanged.
    */
   public MultiDelegate(ServiceClient serviceClient) {
      this.kind = 3;
      Objects.requireNonNull(serviceClient);
      this.delegate = serviceClient;
   }

   /**
    * The argument order differs from obtain: selected comes first here but is passed last, and the
    * heading flag is always false.
    */
   public static MultiDelegate obtainCollectionItem(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
      return new MultiDelegate(24, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
   }

   /**
    * Every CopyBuilder method in this class returns this without recording its argument; only the
    * null and enum checks have any effect, so build always yields the delegate unchanged whatever
    * was chained before it.
    */
   @Override
   public CopyBuilder withAnnotations(AnnotationSet additionalAnnotations) {
      NullChecks.checkParameter(additionalAnnotations, "additionalAnnotations");
      return this;
   }

   @Override
   public void logProfileCompressed() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   @Override
   public CopyBuilder withSubstitution(Substitution substitution) {
      return this;
   }

   /**
    * Each code is turned into its constant's name for the log.
    * RESULT_META_FILE_REQUIRED_BUT_NOT_FOUND and any unknown code log an empty message.
    */
   @Override
   public void reportResult(int code, Object data) {
      String message;
      switch(code) {
         case ProfileInstaller.RESULT_INSTALL_SUCCESS:
            message = "RESULT_INSTALL_SUCCESS";
            break;
         case ProfileInstaller.RESULT_ALREADY_INSTALLED:
            message = "RESULT_ALREADY_INSTALLED";
            break;
         case ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION:
            message = "RESULT_UNSUPPORTED_ART_VERSION";
            break;
         case ProfileInstaller.RESULT_NOT_WRITABLE:
            message = "RESULT_NOT_WRITABLE";
            break;
         case ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED:
            message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;
         case ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND:
            message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;
         case ProfileInstaller.RESULT_IO_EXCEPTION:
            message = "RESULT_IO_EXCEPTION";
            break;
         case ProfileInstaller.RESULT_PARSE_EXCEPTION:
            message = "RESULT_PARSE_EXCEPTION";
            break;
         case ProfileInstaller.RESULT_META_FILE_REQUIRED_BUT_NOT_FOUND:
         default:
            message = "";
            break;
         case ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS:
            message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            break;
         case ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS:
            message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
      }

      // Only these three failure codes log at error level and cast data to Throwable, so callers
      // must pass a Throwable or null with them. For every code, the value is then stored on the
      // receiver with setResultCode.
      if (code != ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND
            && code != ProfileInstaller.RESULT_IO_EXCEPTION
            && code != ProfileInstaller.RESULT_PARSE_EXCEPTION) {
         Log.d("ProfileInstaller", message);
      } else {
         Log.e("ProfileInstaller", message, (Throwable)data);
      }

      ((ProfileInstallReceiver)this.delegate).setResultCode(code);
   }

   @Override
   public void setFlags(int flags) {
   }

   @Override
   public Object visitPropertySetter(PropertySetterDecl descriptor, Object data) {
      return null;
   }

   @Override
   public Object visitTypeParameter(TypeParameterDecl descriptor, Object data) {
      return null;
   }

   @Override
   public void setPriority(int priority) {
   }

   /**
    * lock and unlock go straight to the ReentrantLock, so ReentrantLock rules hold: unlock from a
    * thread that does not hold the lock throws IllegalMonitorStateException.
    */
   @Override
   public void lock() {
      ((ReentrantLock)this.delegate).lock();
   }

   /**
    * Classes, functions and type aliases all go through createDescriptorFor, so each becomes a
    * ReflectedFunction on the same container; the other visit methods return null.
    */
   @Override
   public Object visitClass(ClassImpl descriptor, Object data) {
      return this.createDescriptorFor(descriptor, data);
   }

   @Override
   public CopyBuilder withKind(int kind) {
      Util.checkEnumArgument("kind", kind);
      return this;
   }

   @Override
   public Object visitInitializer(InitializerDecl descriptor, Object data) {
      return null;
   }

   @Override
   public Object visitFunction(FunctionImpl descriptor, Object data) {
      return this.createDescriptorFor(descriptor, data);
   }

   @Override
   public FunctionDecl build() {
      // Works only when delegate is an ErrorFunction; any other delegate throws
      // ClassCastException.
      return (ErrorFunction)this.delegate;
   }

   @Override
   public CopyBuilder withModality() {
      return this;
   }

   @Override
   public CopyBuilder withOwner(Declaration owner) {
      NullChecks.checkParameter(owner, "owner");
      return this;
   }

   @Override
   public CopyBuilder withType(TypeRef type) {
      NullChecks.checkParameter(type, "type");
      return this;
   }

   /**
    * Picks a property class from mutability and receiver count. A val with both a dispatch and an
    * extension receiver counts 2 and gets Property2. A var with any context receivers gets
    * MutableContextProperty, whatever its other receivers.
    */
   @Override
   public Object createPropertyAccessor(PropertyDecl descriptor, Object data) {
      DeclarationContainer container = (DeclarationContainer)this.delegate;
      NullChecks.checkParameter(descriptor, "descriptor");
      Collection contextReceivers = descriptor.getContextReceiverParameters();
      NullChecks.checkExpression(contextReceivers, "getContextReceiverParameters(...)");
      // -1 marks a property with context receivers, otherwise the number of receivers
      int receiverCount;
      if (!contextReceivers.isEmpty()) {
         receiverCount = -1;
      } else {
         receiverCount = (descriptor.dispatchReceiver != null ? 1 : 0) + (descriptor.extensionReceiver != null ? 1 : 0);
      }

      if (descriptor.isVar) {
         if (receiverCount == -1) {
            return new MutableContextProperty(container, descriptor);
         }
         if (receiverCount == 0) {
            return new MutableProperty0(container, descriptor);
         }
         if (receiverCount == 1) {
            return new MutableProperty1(container, descriptor);
         }
         if (receiverCount == 2) {
            return new MutableProperty2(container, descriptor);
         }
      } else {
         if (receiverCount == -1) {
            return new ContextProperty(container, descriptor);
         }
         if (receiverCount == 0) {
            return new Property0(container, descriptor);
         }
         if (receiverCount == 1) {
            return new Property1(container, descriptor);
         }
         if (receiverCount == 2) {
            return new Property2(container, descriptor);
         }
      }

      throw new ReflectionError("Unsupported property: " + descriptor);
   }

   public NodeInfo findSession(int id) {
      return null;
   }

   @Override
   public CopyBuilder withValueParameters(List parameters) {
      return this;
   }

   @Override
   public CopyBuilder withDefaults() {
      return this;
   }

   @Override
   public CopyBuilder withOrigin() {
      return this;
   }

   @Override
   public CopyBuilder withNoSubstitution() {
      return this;
   }

   @Override
   public Object visitTypeAlias(TypeAliasDecl descriptor, Object data) {
      return this.createDescriptorFor(descriptor, data);
   }

   @Override
   public void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
      // A closing submenu first closes its parent's root menu with false passed to close; the
      // presenter's callback, if any, is told afterwards.
      if (menu instanceof SubMenuModel) {
         ((SubMenuModel)menu).parentMenu.getRootMenu().close(false);
      }

      PresenterCallback callback = ((MenuBarPresenter)this.delegate).callback;
      if (callback != null) {
         callback.onMenuClosed(menu, allMenusAreClosing);
      }

   }

   /**
    * Removes only messages posted with this menu as token, which is how postMenuDismiss schedules
    * its HoverRunnable.
    */
   @Override
   public void cancelHover(MenuModel menu, MenuItem item) {
      ((CascadingPopup)this.delegate).handler.removeCallbacksAndMessages(menu);
   }

   @Override
   public void onFloatChanged(int index, float value) {
   }

   @Override
   public Object visitEnumEntry(EnumEntryDecl descriptor, Object data) {
      return null;
   }

   @Override
   public CopyBuilder copy() {
      return this;
   }

   @Override
   public CopyBuilder withTypeParameters(ConstructorDecl descriptor) {
      return this;
   }

   /**
    * cancel(false) cancels without interrupting. compareAndSetValue from null means only the first
    * completion is stored, and a lost race is dropped silently.
    */
   @Override
   public void onFutureCompleted(TaskResult task) {
      CompletableResult future = (CompletableResult)this.delegate;
      if (task.canceled) {
         future.cancel(false);
      } else if (task.isSuccessful()) {
         Object value = task.getResult();
         if (value == null) {
            // A null result is replaced by the NULL_VALUE sentinel, so a null value slot still
            // means the future has not completed.
            value = BaseFuture.NULL_VALUE;
         }

         if (BaseFuture.HELPER.compareAndSetValue(future, null, value)) {
            CompletableResult.complete(future);
         }
      } else {
         Exception exception = task.getException();
         if (exception == null) {
            // A task that is neither canceled nor successful must carry an exception, otherwise it
            // is treated as an illegal state.
            throw new IllegalStateException();
         }

         FailureValue failure = new FailureValue(exception);
         if (BaseFuture.HELPER.compareAndSetValue(future, null, failure)) {
            CompletableResult.complete(future);
         }
      }

   }

   @Override
   public CopyBuilder withVisibility(DescriptorVisibility visibility) {
      NullChecks.checkParameter(visibility, "visibility");
      return this;
   }

   @Override
   public CopyBuilder withName(Identifier name) {
      NullChecks.checkParameter(name, "name");
      return this;
   }

   @Override
   public CopyBuilder withOriginal() {
      return this;
   }

   @Override
   public CopyBuilder withReturnType() {
      return this;
   }

   @Override
   public void unlock() {
      ((ReentrantLock)this.delegate).unlock();
   }

   /**
    * The root menu itself is never collapsed here. Any other menu must be a SubMenuModel; a null
    * item on it throws NullPointerException.
    */
   @Override
   public boolean tryCollapseItem(MenuModel menu) {
      // Besides the rules in the comment above, the answer comes from the presenter's callback and
      // is false when no callback is set.
      MenuBarPresenter presenter = (MenuBarPresenter)this.delegate;
      if (menu == presenter.menu) {
         return false;
      } else {
         Objects.requireNonNull(((SubMenuModel)menu).item);
         PresenterCallback callback = presenter.callback;
         return callback != null && callback.tryCollapseItem(menu);
      }
   }

   @Override
   public Object visitReceiver(ReceiverDecl descriptor, Object data) {
      return null;
   }

   @Override
   public Object visitAnnotation(AnnotationDecl descriptor, Object data) {
      return null;
   }

   @Override
   public Object visitSupertype(Object data, SupertypeDecl descriptor) {
      return null;
   }

   @Override
   public Object visitConstructor(ConstructorDecl descriptor, Object data) {
      return null;
   }

   public boolean handleCommand(int virtualViewId, int action, Bundle arguments) {
      return false;
   }

   @Override
   public void onStateChanged(ConnectionOutcome outcome) {
      // Code 0 means connected: the client then requests the service with its scopes, which
      // requires it to be a ScopedClient. Any other code is handed to the failure callback's
      // FailureListener, and is dropped when no failure callback is set.
      ServiceClient serviceClient = (ServiceClient)this.delegate;
      if (outcome.code == 0) {
         serviceClient.requestService(null, ((ScopedClient)serviceClient).scopes);
      } else {
         MultiDelegate failureCallback = serviceClient.failureCallback;
         if (failureCallback != null) {
            ((FailureListener)failureCallback.delegate).onFailure(outcome);
         }
      }

   }

   @Override
   public Object createDescriptorFor(FunctionDecl descriptor, Object data) {
      return new ReflectedFunction((DeclarationContainer)this.delegate, descriptor);
   }

   @Override
   public void postMenuDismiss(MenuModel menu, MenuEntry item) {
      // Clears every pending message on the handler, since a null token removes them all, before
      // looking the menu up among the shown menus.
      CascadingPopup popup = (CascadingPopup)this.delegate;
      Handler handler = popup.handler;
      handler.removeCallbacksAndMessages(null);
      ArrayList shownMenus = popup.shownMenus;
      int size = shownMenus.size();
      int index = -1;

      for(int i = 0; i < size; ++i) {
         if (menu == ((ShownMenu)shownMenus.get(i)).menu) {
            index = i;
            break;
         }
      }

      // A menu that is not currently shown schedules nothing, but the pending messages were still
      // cleared.
      if (index == -1) {
         return;
      } else {
         ++index;
         ShownMenu next;
         if (index < shownMenus.size()) {
            next = (ShownMenu)shownMenus.get(index);
         } else {
            next = null;
         }

         // HoverRunnable runs 200 ms later with the next shown menu, or null when this menu is the
         // last. Using the menu as token lets cancelHover(menu) remove it.
         handler.postAtTime(new HoverRunnable(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L);
      }
   }

   @Override
   public String toString() {
      switch(this.kind) {
         case 11:
            ScopeHolder holder = (ScopeHolder)this.delegate;
            // Prints the holder followed by the key set of the map read lazily from its entries.
            return holder + ": " + ((Map)LazyValues.getValue(holder.entries, ScopeHolder.PROPERTIES[0])).keySet();
         default:
            return super.toString();
      }
   }

   // Pushes a piece onto the rope stack, merging smaller trailing pieces so depths stay balanced.
   public void appendRope(ByteSequence piece) {
      if (piece.isBalanced()) {
         int size = piece.size();
         int[] lengths = RopeSequence.MIN_LENGTHS;
         // binarySearch returns the index on an exact match, else minus the insertion point minus
         // one. The next line turns a miss into the index of the largest length below size: if
         // size lies between lengths[3] and lengths[4], the search returns -5 and -(-5 + 1) - 1
         // gives 3.
         int depth = Arrays.binarySearch(lengths, size);
         if (depth < 0) {
            depth = -(depth + 1) - 1;
         }

         // Stack entries shrink from bottom to top. A new piece can be pushed directly when the
         // stack is empty or the top is at least the next depth's minimum length.
         int nextLength = lengths[depth + 1];
         Stack stack = (Stack)this.delegate;
         if (stack.isEmpty() || ((ByteSequence)stack.peek()).size() >= nextLength) {
            stack.push(piece);
         } else {
            // Otherwise the top is popped along with every further piece shorter than the current
            // depth's minimum. Earlier pieces go on the left so byte order is kept.
            int depthLength = lengths[depth];

            ByteSequence left = (ByteSequence)stack.pop();
            while(!stack.isEmpty() && ((ByteSequence)stack.peek()).size() < depthLength) {
               ByteSequence popped = (ByteSequence)stack.pop();
               left = new RopeSequence(popped, left);
            }

            RopeSequence rope = new RopeSequence(left, piece);

            // The joined rope keeps absorbing the stack top while that top is shorter than the
            // minimum for the rope's own next depth. This restores the shrinking order before the
            // push.
            while(!stack.isEmpty()) {
               int ropeDepth = Arrays.binarySearch(lengths, rope.totalSize);
               if (ropeDepth < 0) {
                  ropeDepth = -(ropeDepth + 1) - 1;
               }

               int limit = lengths[ropeDepth + 1];
               if (((ByteSequence)stack.peek()).size() >= limit) {
                  break;
               }

               ByteSequence popped = (ByteSequence)stack.pop();
               rope = new RopeSequence(popped, rope);
            }

            stack.push(rope);
         }
      } else if (piece instanceof RopeSequence) {
         RopeSequence rope = (RopeSequence)piece;
         this.appendRope(rope.left);
         this.appendRope(rope.right);
      } else {
         throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + piece.getClass());
      }

   }

   public NodeInfo getWrappedInfo(int id) {
      return null;
   }

   @Override
   public Iterable getSupertypeClasses(Object node) {
      // Returns the direct supertypes of a ClassDecl node in declaration order, each resolved to
      // its classifier's original. Null and non-class classifiers are skipped, and each class is
      // swapped for the mapper's mapping when it has one.
      ClassMapper mapper = (ClassMapper)this.delegate;
      Iterable supertypes = ((ClassDecl)node).getTypeConstructor().getSupertypes();
      NullChecks.checkExpression(supertypes, "getSupertypes(...)");
      ArrayList result = new ArrayList();
      Iterator iterator = supertypes.iterator();

      while(iterator.hasNext()) {
         ClassifierDecl classifier = ((TypeRef)iterator.next()).getTypeConstructor().getClassifier();
         if (classifier != null) {
            classifier = classifier.getOriginal();
         }

         if (classifier instanceof ClassDecl) {
            ClassDecl classDecl = (ClassDecl)classifier;
            ClassDecl mapped = mapper.mapClass(classDecl);
            result.add(mapped != null ? mapped : classDecl);
         }
      }

      return result;
   }

   @Override
   public void dismissMenu(MenuModel menu) {
      // Forwards to the ToolbarCallbacks held by the ActionMenuView, and does nothing when none is
      // set.
      ToolbarCallbacks callbacks = ((ActionMenuView)this.delegate).x;
      if (callbacks != null) {
         callbacks.dismissMenu(menu);
      }

   }

   @Override
   public boolean invokeMenuCallbacks(MenuModel menu, MenuItem item) {
      // The listener must be a ToolbarCallbacks. Providers are asked in iteration order and the
      // first that handles the item stops the search, so true means some provider consumed it.
      ItemClickListener listener = ((ActionMenuView)this.delegate).C;
      if (listener != null) {
         ToolbarCallbacks callbacks = (ToolbarCallbacks)listener;
         Iterator iterator = callbacks.toolbar.menuHost.providers.iterator();

         while(iterator.hasNext()) {
            if (((MenuItemProvider)iterator.next()).onItemSelected(item)) {
               return true;
            }
         }
      }

      return false;
   }

   public MultiDelegate(int kind, boolean unused) {
      this.kind = kind;
   }

   /**
    * Kind 27 gets an empty Stack for appendRope. Every other kind gets an accessibility node
    * provider built around this instance, using the API 26 variant on Android O and above.
    */
   public MultiDelegate(int kind) {
      this.kind = kind;
      switch(kind) {
         case 27:
            this.delegate = new Stack();
            break;
         default:
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
               this.delegate = new NodeProviderApi26(this);
            } else {
               this.delegate = new NodeProviderBase(this);
            }
      }

   }

   /**
    * Always kind 28: uses ContentInfoApi25 from Android 7.1 (N_MR1) upward, and UriRecord on older
    * releases.
    */
   public MultiDelegate(Uri uri, ClipDescription description, Uri linkUri) {
      this.kind = 28;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
         this.delegate = new ContentInfoApi25(uri, description, linkUri);
      } else {
         this.delegate = new UriRecord(uri, description, linkUri, 8);
      }

   }
}
