/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package tasks;

public interface TaskSource {
}
