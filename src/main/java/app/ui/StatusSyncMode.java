/*
 * Integer codes 0 to 3 for status sync modes, from initial bootstrap to recent.
 */
package app.ui;

public enum StatusSyncMode implements ProtoEnum {
    INITIAL_BOOTSTRAP(0),
    INITIAL_STATUS_V3(1),
    FULL(2),
    RECENT(3);
    public final int value;

    StatusSyncMode(int value) {
        this.value = value;
    }
}
