/*
 * Empty interface used as the client argument of DescriptorVisibility.attach.
 */
package api;

public interface ApiClient {
}
