package app.ui;

public class MessageBuilder extends ProtoBuilder {
    public MessageBuilder(Message instance, boolean shared) {
        super(instance, shared);
    }
}
