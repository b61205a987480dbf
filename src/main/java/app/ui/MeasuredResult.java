package app.ui;

/** The size a node measured at, with the specs it was measured against. */
public interface MeasuredResult {
    int getSpecWidth();

    int getSpecHeight();

    int getWidth();

    int getHeight();
}
