/*
 * Data-free row item that passes 102 to ListItem and carries no fields.
 */
package app.ui;

public class BlankItem extends ListItem {
    public BlankItem() {
        super(102);
    }
}
