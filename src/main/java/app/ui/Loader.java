/*
 * Turns one input into a result; LoaderBinder passes it a LoadRequest.
 */
package app.ui;

public interface Loader {
    Object load(Object input);
}
