/*
 * Public post call that passes the value to the inherited postValue.
 */
package app.ui;

public class LiveValue extends ObservableBase {
    public void post(Object value) {
        postValue(value);
    }
}
