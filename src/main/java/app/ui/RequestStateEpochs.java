package app.ui;

/**
 * Request state counters. Handed to HomeBase; nothing reads it yet.
 */
public class RequestStateEpochs {
}
