// A small stand-in for DBFlow 4, written for this project.
package com.raizlabs.android.dbflow.sql.queriable;

import android.os.AsyncTask;

import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.List;

/**
 * Runs a query's queryList() in an {@link AsyncTask} and hands the result to a callback on the
 * main thread.
 *
 * @param <T> the table's model class
 */
public class AsyncQuery<T> {

    /**
     * Receives the rows of an {@link AsyncQuery} on the main thread.
     */
    public interface QueryListResultCallback<T> {
        void onListQueryResult(AsyncQuery<T> query, List<T> result);
    }

    private final Where<T> where;
    private QueryListResultCallback<T> callback;

    public AsyncQuery(Where<T> where) {
        this.where = where;
    }

    public AsyncQuery<T> queryListResultCallback(QueryListResultCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Starts the query with AsyncTask.execute(), so it runs on AsyncTask's executor.
     */
    @SuppressWarnings("deprecation")
    public void execute() {
        new AsyncTask<Void, Void, List<T>>() {
            @Override
            protected List<T> doInBackground(Void... params) {
                return where.queryList();
            }

            @Override
            protected void onPostExecute(List<T> result) {
                if (callback != null) {
                    callback.onListQueryResult(AsyncQuery.this, result);
                }
            }
        }.execute();
    }
}
