/*
 * Declares an empty final class, so only the implicit constructor exists.
 */
package app.telvolor.stub;

public final class NoResources {
}
