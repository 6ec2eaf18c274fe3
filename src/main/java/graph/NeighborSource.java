/*
 * Supplies the supertype classes of a graph node as an Iterable.
 */
package graph;

public interface NeighborSource {
   Iterable getSupertypeClasses(Object node);
}
