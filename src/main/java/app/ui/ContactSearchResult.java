/*
 * Pairs the contact rows of a search with the terms that produced them.
 */
package app.ui;

import java.util.ArrayList;

public class ContactSearchResult {
    public final ArrayList rows;
    public final ArrayList terms;

    public ContactSearchResult(ArrayList rows, ArrayList terms) {
        this.rows = rows;
        this.terms = terms;
    }
}
