/*
 * ServiceClient that keeps the scope set it was given at construction.
 */
package client;

import java.util.Set;

public abstract class ScopedClient extends ServiceClient {
   public final Set scopes;

   public ScopedClient(Set scopes) {
      this.scopes = scopes;
   }
}
