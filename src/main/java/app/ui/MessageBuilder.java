package app.ui;

/** A builder of a protocol message, starting from the message's default instance. */
public class MessageBuilder {
    public Object instance;

    public MessageBuilder(Object defaultInstance) {
        this.instance = defaultInstance;
    }
}
