/*
 * Backs content-provider operations on one fixed table with a PerformDbHelper built from the
 * global context. init must succeed before data calls do anything, since until then query, insert
 * and delete return null or 0 without touching storage. update and getType return 0 and null for
 * any input.
 */
package com.lorradex.gromore.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.lorradex.annotation.CompatVersions;
import com.lorradex.contract.ProviderContract;
import com.lorradex.core.GlobalContext;
import com.lorradex.db.PerformDbHelper;

/**
 * GroMore 渠道性能数据 Provider 实现类
 * 实现 ProviderContract.ProviderCallbacks 接口
 */
@CompatVersions(versions = {
	0, 1, 1548, 30
})
public class PerformProvider implements ProviderContract.ProviderCallbacks {
	public PerformDbHelper dbHelper;

	@Override
	public String getTableName() {
		return "gromore_prime_rit_adn_perform";
	}

	@Override
	public void injectContext(Context context) {
	}

	@Override
	public void init() {
		// If the global context is still null, dbHelper stays unset, and a later init call can
		// create it.
		if(GlobalContext.getContext() != null)
			dbHelper = new PerformDbHelper(GlobalContext.getContext());
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		if(dbHelper != null) {
			// Only selection and its arguments reach the helper; uri, projection and sortOrder are
			// ignored.
			return dbHelper.query(selection, selectionArgs);
		}
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if(dbHelper != null) {
			dbHelper.insert(values);
			// The incoming uri is returned unchanged, so callers get no row id from it.
			return uri;
		}
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		if(dbHelper != null) {
			dbHelper.delete(selection, selectionArgs);
			// Returns 1 whenever the helper exists, however many rows matched, including none.
			return 1;
		}
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
