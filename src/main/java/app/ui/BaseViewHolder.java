/*
 * Declares an empty holder class with no fields or methods.
 */
package app.ui;

public class BaseViewHolder {
}
