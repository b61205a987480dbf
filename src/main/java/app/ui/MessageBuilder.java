package app.ui;

public class MessageBuilder extends ProtoBuilder {
    public MessageBuilder(Message instance, boolean shared) {
        super(instance, shared);
    }

    /** A builder that starts from a message's shared default instance. */
    public MessageBuilder(ProtoMessage defaultInstance) {
        super(defaultInstance, true);
    }
}
