package app.ui;

import java.util.LinkedHashMap;

/**
 * An ObserverRegistry's sources with their wrappers, in the order added.
 */
public class SourceMap extends LinkedHashMap {
}
