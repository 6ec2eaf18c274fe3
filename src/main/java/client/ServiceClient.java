package client;

import app.ui.MultiDelegate;

import java.util.Set;

public abstract class ServiceClient {
   // Its delegate is the api.FailureListener that hears failed connections.
   public MultiDelegate failureCallback;

   public abstract void requestService(Object accountAccessor, Set scopes);
}
