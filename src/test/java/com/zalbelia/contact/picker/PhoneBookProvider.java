/*
 * Answers platform contacts queries from the static ROWS list of (contact id, name, number),
 * ignoring uri, selection and sort; writes change nothing.
 */
package com.zalbelia.contact.picker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** The platform's contacts provider for tests: rows of (contact id, name, number). */
public class PhoneBookProvider extends ContentProvider {
    /**
     * Static and shared by every test that registers this provider, so each setUp clears it.
     */
    static final List<Object[]> ROWS = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : ROWS) {
            // A three-column projection gets the whole row; any other gets only name and number.
            // MatrixCursor rejects a row whose length differs from the projection's.
            cursor.addRow(projection.length == 3 ? row : new Object[]{row[1], row[2]});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
