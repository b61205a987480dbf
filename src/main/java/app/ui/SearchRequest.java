package app.ui;

import java.util.ArrayList;

/**
 * A search for a page: the query as typed and its terms.
 */
public class SearchRequest {
    public String query;
    public Object filter;
    public ArrayList terms = new ArrayList();

    public void setFilterTerms(ArrayList terms) {
        this.terms = terms == null ? new ArrayList() : terms;
    }
}
