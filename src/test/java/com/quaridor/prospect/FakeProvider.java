/*
 * Gives Robolectric tests a content provider they can script, since Robolectric has no real
 * contacts or calendar. install registers the class under an authority together with one fixed
 * answer table. Every query returns that table, and every insert is logged. The columns, rows and
 * insert log are static, so all instances share them and they carry over between tests until the
 * next install. A test must call install before the code under test touches the authority, and can
 * then read back what was written with insertedInto.
 */
package com.quaridor.prospect;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's contacts or calendar for a test (Robolectric has neither provider): every query
 * answers the rows given to {@link #install}, every insert is kept and gets the next id.
 */
public class FakeProvider extends ContentProvider {
    /**
     * Parallel lists: index i of insertedAt and index i of inserted come from the same insert
     * call, because insert appends to both in that order.
     */
    static final List<Uri> insertedAt = new ArrayList<>();
    static final List<ContentValues> inserted = new ArrayList<>();
    private static String[] columns;
    private static Object[][] rows;

    /**
     * Passing no answerRows gives an empty array, so queries return a cursor that has the columns
     * but no rows; FollowUpTest uses this for the calendar.
     */
    static void install(String authority, String[] answerColumns, Object[]... answerRows) {
        columns = answerColumns;
        rows = answerRows;
        // Clearing here keeps inserts from an earlier test from matching insertedInto in this one.
        insertedAt.clear();
        inserted.clear();
        Robolectric.setupContentProvider(FakeProvider.class, authority);
    }

    /** The values inserted under a path, e.g. "events". */
    static ContentValues insertedInto(String path) {
        // Matches on the URI path's suffix and returns the earliest match, so when several inserts
        // share a path the first one wins.
        for (int i = 0; i < insertedAt.size(); i++) {
            if (insertedAt.get(i).getPath().endsWith(path)) {
                return inserted.get(i);
            }
        }
        // Failing with the recorded URIs in the message shows what was inserted instead.
        throw new AssertionError("nothing inserted into " + path + ": " + insertedAt);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Projection, selection, arguments and order are all ignored; a fresh cursor on each call
        // lets every caller read the rows from the start.
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : rows) {
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        insertedAt.add(uri);
        inserted.add(values);
        // The id is the insert count after adding, so the first insert into ".../events" returns
        // ".../events/1" and the next insert returns id 2.
        return ContentUris.withAppendedId(uri, inserted.size());
    }

    @Override
    public String getType(Uri uri) {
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
