package app.ui;

/**
 * Builds a ProtoMessage in place; an instance that was built or came from toBuilder() is shared, so
 * copyOnWrite() copies it before the first change.
 */
public abstract class ProtoBuilder {
    public ProtoMessage instance;
    private boolean shared;

    protected ProtoBuilder(ProtoMessage instance, boolean shared) {
        this.instance = instance;
        this.shared = shared;
    }

    public void copyOnWrite() {
        if (shared) {
            instance = instance.copy();
            shared = false;
        }
    }

    public ProtoMessage build() {
        shared = true;
        return instance;
    }
}
