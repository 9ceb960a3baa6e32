package uk.co.velrevia.unibus.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.concurrent.Callable;
import java.util.function.Consumer;

// Every screen shows one list of cards
public abstract class BaseActivity extends Activity {
    protected RecyclerView _recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _recyclerView = new RecyclerView(this);
        _recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(_recyclerView);
    }

    // Network calls run off the main thread; their result, null on failure, reaches the screen on it
    protected <T> void RunInBackground(final Callable<T> call, final Consumer<T> show) {
        new Thread(() -> {
            T result;
            try {
                result = call.call();
            } catch (Exception ex) {
                result = null;
            }

            final T output = result;
            runOnUiThread(() -> show.accept(output));
        }).start();
    }
}
