/*
 * Receives notice of profile compression, and of result codes together with attached data.
 */
package profile;

public interface InstallDiagnostics {
   void logProfileCompressed();

   void reportResult(int code, Object data);
}
