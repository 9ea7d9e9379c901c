/*
 * Provides one process-wide provider object that forwards query, insert, delete, update and
 * getType to a ProviderRouter created along with it. Its own table name is empty and injectContext
 * and init do nothing, so any setup must happen on the router or its targets. Callers obtain it
 * through getInstance, which creates it lazily with double-checked locking.
 */
package com.lorradex.gromore.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.lorradex.annotation.CompatVersions;
import com.lorradex.contract.ProviderContract;

/**
 * Singleton proxy that delegates every provider call to a ProviderRouter
 */
@CompatVersions(versions = {
	0, 1, 1548, 34
})
public class PerformProviderProxy implements ProviderContract.ProviderCallbacks {
    // volatile ensures a thread that sees a non-null instance also sees the fully constructed
    // object, including its impl.
    public static volatile PerformProviderProxy instance = null;
    public ProviderRouter impl = new ProviderRouter();

    private PerformProviderProxy() {}

    public static PerformProviderProxy getInstance() {
        // The outer check skips locking once the instance exists; the inner one, under the lock,
        // stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (PerformProviderProxy.class) {
                if (instance == null) {
                    instance = new PerformProviderProxy();
                }
            }
        }
        return instance;
    }

	@Override
	public String getTableName() {
		return "";
	}

	@Override
	public void injectContext(Context context) {
    }

	@Override
	public void init() {
    }

	@Override
	public String getType(Uri uri) {
		// Arguments pass through unchanged, and results, including null, come straight from the
		// router.
		return impl.getType(uri);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		return impl.query(uri, projection, selection, selectionArgs, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return impl.insert(uri, values);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return impl.delete(uri, selection, selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return impl.update(uri, values, selection, selectionArgs);
	}
}
