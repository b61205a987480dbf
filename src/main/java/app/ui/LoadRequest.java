/*
 * Pairs a load's input with the cancellation flag it should poll.
 */
package app.ui;

public class LoadRequest {
    public final Object input;
    public final LoadCancellation cancellation;

    public LoadRequest(Object input, LoadCancellation cancellation) {
        this.input = input;
        this.cancellation = cancellation;
    }
}
