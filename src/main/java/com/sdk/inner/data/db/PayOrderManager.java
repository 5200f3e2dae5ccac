/*
 * Keeps the server's notice in a local SQLite table and decides whether to show it. refresh
 * fetches the notice on a worker thread, rewrites row 1 when the text changed and posts the dialog
 * to the main thread. Any of its db calls must come after open, since only open sets db.
 */
package com.sdk.inner.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import com.sdk.inner.http.HttpResult;
import com.sdk.inner.platform.ControlUI;
import com.sdk.inner.service.RequestService;

import java.util.ArrayList;
import java.util.List;

/**
 * The notice rows (id, content, flag): row 1 holds the server's notice; flag "0" means it is not
 * shown again.
 */
public class PayOrderManager extends SQLiteOpenHelper {
    private static PayOrderManager instance;
    private final Context context;
    private SQLiteDatabase db;

    private PayOrderManager(Context context) {
        super(context, "inner_notice.db", null, 1);
        this.context = context;
    }

    // One manager per context: the notice it shows needs that activity.
    public static synchronized PayOrderManager getInstance(Context context) {
        // Example: called from activity A and then B, the second call builds a new helper for B;
        // called twice with A, it returns the same one.
        if (instance == null || instance.context != context) {
            instance = new PayOrderManager(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE notice (id INTEGER PRIMARY KEY, content TEXT, flag TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        db = getWritableDatabase();
    }

    public List<OrderItem> queryAll() {
        List<OrderItem> items = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT content, flag FROM notice ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                items.add(new OrderItem(cursor.getString(0), cursor.getString(1)));
            }
        }
        return items;
    }

    public void update(long id, String flag) {
        ContentValues values = new ContentValues();
        values.put("flag", flag);
        db.update("notice", values, "id = ?", new String[]{String.valueOf(id)});
    }

    public void refresh() {
        new Thread(() -> {
            HttpResult result = new RequestService().notice();
            // A failed request leaves data null; nothing is stored or shown then.
            if (result.data == null) {
                return;
            }
            String content = result.data.optString("content");
            open();
            List<OrderItem> items = queryAll();
            // Example: stored "A" and server "A" gives false; stored "A" and server "B", or an
            // empty table, gives true.
            boolean isNew = items.isEmpty() || !items.get(0).getContent().equals(content);
            if (isNew) {
                ContentValues values = new ContentValues();
                values.put("id", 1);
                values.put("content", content);
                values.put("flag", "1");
                // Replacing row 1 resets its flag to "1", so a changed notice is shown again even
                // if the old one was turned off.
                db.replace("notice", null, values);
            }
            close();
            // When isNew is true the check stops before items.get(0), so an empty list is never
            // indexed; the dialog is posted because it must be built on the main thread.
            if (isNew || !"0".equals(items.get(0).flag)) {
                new Handler(Looper.getMainLooper()).post(() -> ControlUI.getInstance().showNotice(context));
            }
        }).start();
    }
}
