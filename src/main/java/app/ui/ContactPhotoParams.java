/*
 * Carries a placeholder drawable id, which ContactBinder shows for non-group chats.
 */
package app.ui;

public class ContactPhotoParams {
    public final int placeholder;
    public final ChatInfo chatInfo;

    public ContactPhotoParams(int placeholder, ChatInfo chatInfo) {
        this.placeholder = placeholder;
        this.chatInfo = chatInfo;
    }
}
