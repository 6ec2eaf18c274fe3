/*
 * Empty marker type passed to CopyBuilder.withAnnotations; it holds no data.
 */
package annotations;

public class AnnotationSet {
}
