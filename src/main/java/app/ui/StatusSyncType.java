/*
 * Integer codes 0 to 3 for status sync types, from initial bootstrap to recent.
 */
package app.ui;

public enum StatusSyncType implements ProtoEnum {
    INITIAL_BOOTSTRAP(0),
    INITIAL_STATUS_V3(1),
    FULL(2),
    RECENT(3);
    public final int value;

    StatusSyncType(int value) {
        this.value = value;
    }
}
