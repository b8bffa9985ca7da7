/*
 * Content provider that registers one URI pattern and serves no data: query, getType and insert
 * return null, and delete and update report zero rows. The matcher is filled in onCreate, which
 * returns true to report a successful start.
 */
package com.raltebex.up.sku;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Provider for the "loc" path under authority com.raltebex.up. That is the only URI registered; any
 * other URI matches UriMatcher.NO_MATCH.
 */
public class LocContentProvider extends ContentProvider {
    private static final String AUTHORITY = "com.raltebex.up";
    private static final int LOC_CODE = 1;
    private static final String PATH = "loc";

    private UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    @Override
    public boolean onCreate() {
        // Registers the loc path with code 1 and no wildcard, so sub-paths under loc do not match.
        uriMatcher.addURI(AUTHORITY, PATH, LOC_CODE);
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection,
                        @Nullable String selection, @Nullable String[] selectionArgs,
                        @Nullable String sortOrder) {
        uriMatcher.match(uri);
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    /**
     * Reports that no rows were removed, for any URI.
     */
    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values,
                      @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
