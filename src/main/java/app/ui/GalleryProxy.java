package app.ui;

/**
 * The gallery screen's proxy. Handed to HomeBase; nothing reads it yet.
 */
public class GalleryProxy {
}
